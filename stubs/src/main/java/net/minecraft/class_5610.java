// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.ModelPartData: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5610 {
    public class_5610 method_32117(String a0, class_5606 a1, class_5603 a2) { return null; } // addChild
}

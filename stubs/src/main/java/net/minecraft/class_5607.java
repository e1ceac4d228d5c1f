// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.TexturedModelData: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5607 {
    public static class_5607 method_32110(class_5609 a0, int a1, int a2) { return null; } // of
}

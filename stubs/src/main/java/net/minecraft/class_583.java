// Stand-in for Minecraft 1.20.1's EntityModel: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public boolean field_3448; // child
}

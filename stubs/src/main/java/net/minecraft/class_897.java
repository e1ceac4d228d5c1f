// Stand-in for Minecraft 1.20.1's EntityRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_897<T extends class_1297> {
    public class_2960 method_3931(class_1297 a0) { return null; } // getTexture
}

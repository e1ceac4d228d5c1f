// Stand-in for Minecraft 1.20.1's net.minecraft.util.math.RotationAxis: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_7833 {
    public static class_7833 field_40718; // POSITIVE_Z
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.util.math.MatrixStack: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_4587 {
    public void method_22903() { } // push
    public void method_22904(double a0, double a1, double a2) { } // translate
    public void method_22905(float a0, float a1, float a2) { } // scale
    public void method_22907(Quaternionf a0) { } // multiply
    public void method_22909() { } // pop
    public class_4587.class_4665 method_23760() { return null; } // peek
    public void method_46416(float a0, float a1, float a2) { } // translate
    public static class class_4665 {
        public Matrix4f method_23761() { return null; } // getPositionMatrix
        public Matrix3f method_23762() { return null; } // getNormalMatrix
    }
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.ModelPart: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_630 {
    public float field_3654; // pitch
    public float field_3655; // pivotZ
    public float field_3656; // pivotY
    public float field_3657; // pivotX
    public boolean field_3665; // visible
    public float field_3674; // roll
    public float field_3675; // yaw
    public float field_37938; // xScale
    public float field_37939; // yScale
    public float field_37940; // zScale
    public void method_22698(class_4587 a0, class_4588 a1, int a2, int a3) { } // render
    public void method_22703(class_4587 a0) { } // rotate
    public void method_2851(float a0, float a1, float a2) { } // setPivot
    public class_630 method_32086(String a0) { return null; } // getChild
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.DrawContext: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_332 {
    public void method_25294(int a0, int a1, int a2, int a3, int a4) { } // fill
    public void method_25302(class_2960 a0, int a1, int a2, int a3, int a4, int a5, int a6) { } // drawTexture
    public int method_51421() { return 0; } // getScaledWindowWidth
    public void method_51427(class_1799 a0, int a1, int a2) { } // drawItem
    public void method_51434(class_327 a0, List a1, int a2, int a3) { } // drawTooltip
    public int method_51439(class_327 a0, class_2561 a1, int a2, int a3, int a4, boolean a5) { return 0; } // drawText
    public int method_51443() { return 0; } // getScaledWindowHeight
    public class_4587 method_51448() { return null; } // getMatrices
}

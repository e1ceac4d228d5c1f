// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screen.ingame.HandledScreen: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_465<T extends class_1703> extends class_437 {
    public int field_25267; // titleX
    public int field_25268; // titleY
    public int field_25269; // playerInventoryTitleX
    public int field_25270; // playerInventoryTitleY
    public int field_2776; // x
    public int field_2779; // backgroundHeight
    public int field_2792; // backgroundWidth
    public class_1703 field_2797; // handler
    public int field_2800; // y
    public class_2561 field_29347; // playerInventoryTitle
    public void method_2380(class_332 a0, int a1, int a2) { } // drawMouseoverTooltip
    protected void method_2388(class_332 a0, int a1, int a2) { } // drawForeground
    protected void method_2389(class_332 a0, float a1, int a2, int a3) { } // drawBackground
}

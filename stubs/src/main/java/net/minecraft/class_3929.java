// Stand-in for Minecraft 1.20.1's net.minecraft.client.gui.screen.ingame.HandledScreens: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_3929 {
    public static void method_17542(class_3917 a0, class_3929.class_3930 a1) { } // register
    public static interface class_3930<M extends class_1703, U extends class_437> {
    }
}

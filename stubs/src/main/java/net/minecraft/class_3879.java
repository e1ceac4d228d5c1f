// Stand-in for Minecraft 1.20.1's Model: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3879 {
    public void method_2828(class_4587 a0, class_4588 a1, int a2, int a3, float a4, float a5, float a6, float a7) { } // render
}

// Stand-in for Minecraft 1.20.1's Screen: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_437 implements class_4068 {
    public class_2561 field_22785; // title
    public class_327 field_22793; // textRenderer
    public void method_25420(class_332 a0) { } // renderBackground
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.item.ModelPredicateProviderRegistry: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_5272 {
    public static void method_27879(class_1792 a0, class_2960 a1, class_6395 a2) { } // register
}

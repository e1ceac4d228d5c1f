// Stand-in for Minecraft 1.20.1's net.minecraft.world.gen.structure.Structure: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_3195 {
    protected Optional method_38676(class_3195.class_7149 a0) { return null; } // getStructurePosition
    public class_6885 method_41607() { return null; } // getValidBiomes
    public class_3449 method_41614(class_5455 a0, class_2794 a1, class_1966 a2, class_7138 a3, class_3485 a4, long a5, class_1923 a6, int a7, class_5539 a8, Predicate a9) { return null; } // createStructureStart
    public class_7151 method_41618() { return null; } // getType
    public Codec method_42699(Function a0) { return null; } // createCodec
    public static class class_7149 {
        public class_5455 comp_561; // dynamicRegistryManager
        public class_7138 comp_564; // noiseConfig
        public class_5539 comp_569; // world
    }
    public static class class_7150 {
    }
    public static class class_7302 {
    }
}

// Stand-in for Minecraft 1.20.1's NbtHelper: not the game's code; block positions and states as NBT.
package net.minecraft;

import java.util.Map;

public class class_2512 {
    public static class_2487 method_10692(class_2338 p) { // fromBlockPos
        class_2487 n = new class_2487();
        n.method_10569("X", p.method_10263()); n.method_10569("Y", p.method_10264()); n.method_10569("Z", p.method_10260());
        return n;
    }
    public static class_2338 method_10691(class_2487 n) { return new class_2338(n.method_10550("X"), n.method_10550("Y"), n.method_10550("Z")); } // toBlockPos
    public static class_2487 method_10686(class_2680 s) { // fromBlockState
        class_2487 n = new class_2487();
        n.method_10582("Name", String.valueOf(class_7923.field_41175.method_10221(s.method_26204())));
        if (!s.method_11656().isEmpty()) {
            class_2487 props = new class_2487();
            for (Map.Entry<class_2769<?>, Comparable<?>> e : s.method_11656().entrySet())
                props.method_10582(e.getKey().method_11899(), e.getValue() instanceof class_3542 v ? v.method_15434() : String.valueOf(e.getValue()));
            n.method_10566("Properties", props);
        }
        return n;
    }
}

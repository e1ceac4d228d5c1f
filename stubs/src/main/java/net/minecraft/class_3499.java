// Stand-in for Minecraft 1.20.1's StructureTemplate: not the game's code, only the members this mod uses.
package net.minecraft;

public class class_3499 {
    public static class_2338 method_15168(class_2338 p, class_2415 mirror, class_2470 rotation, class_2338 pivot) { // transformAround (mirror NONE only)
        int x = p.method_10263() - pivot.method_10263(), z = p.method_10260() - pivot.method_10260();
        for (int i = 0; i < rotation.ordinal(); i++) { int t = x; x = -z; z = t; } // quarter turns clockwise
        return new class_2338(pivot.method_10263() + x, p.method_10264(), pivot.method_10260() + z);
    }
}

// Stand-in for Minecraft 1.20.1's StructurePoolElement: not the game's code; a single template, sized by the template manager.
package net.minecraft;

import java.util.function.Function;

public class class_3784 {
    public final class_2960 location;
    private class_3784(class_2960 location) { this.location = location; }
    /**
     * Processors and projection are dropped here; the game keeps both on the element.
     */
    public static Function<class_3785.class_3786, class_3784> method_30435(String id, class_6880<class_5497> processors) { // ofProcessedSingle
        return projection -> new class_3784(new class_2960(id));
    }
    public int method_19308() { return 1; } // getGroundLevelDelta
    public class_3341 method_16628(class_3485 templates, class_2338 pos, class_2470 rotation) { // getBoundingBox: the template turned around pos
        class_2382 s = templates.sizes.get(location);
        class_2338 far = class_3499.method_15168(pos.method_10069(s.method_10263() - 1, s.method_10264() - 1, s.method_10260() - 1),
                class_2415.field_11302, rotation, pos);
        return new class_3341(Math.min(pos.method_10263(), far.method_10263()), pos.method_10264(), Math.min(pos.method_10260(), far.method_10260()),
                Math.max(pos.method_10263(), far.method_10263()), far.method_10264(), Math.max(pos.method_10260(), far.method_10260()));
    }
}

// Stand-in for Minecraft 1.20.1's LootPool: not the game's code; rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
    public void generate(class_5819 random, List<class_1799> out) {
        // Conditions are tested on each roll and entries picked uniformly here, while the game's
        // LootPool tests conditions once per pool and picks entries by weight.
        for (int i = Math.round(rolls.nextFloat(random)); i > 0; i--)
            if (conditions.stream().allMatch(c -> c.test(random)) && !entries.isEmpty())
                out.add(entries.get(random.method_43048(entries.size())).stack());
    }
    public static class_55.class_56 method_347() { return new class_56(); } // builder
    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();
        public class_55.class_56 method_352(class_5658 r) { rolls = r; return this; } // rolls
        public class_55.class_56 method_356(class_5341.class_210 c) { conditions.add(c.method_840()); return this; } // conditionally
        public class_55.class_56 method_351(class_79.class_80 e) { entries.add(e.method_419()); return this; } // with
        public class_55 method_355() { return new class_55(rolls, List.copyOf(conditions), List.copyOf(entries)); } // build
    }
}

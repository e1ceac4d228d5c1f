// Stand-in for Minecraft 1.20.1's LootTable: not the game's code; pools rolled into stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_52(List<class_55> pools) {
    public List<class_1799> generate(class_5819 random) { List<class_1799> out = new ArrayList<>(); pools.forEach(p -> p.generate(random, out)); return out; }
    public static class class_53 {
        public final List<class_55.class_56> pools = new ArrayList<>();
        public class_52.class_53 method_336(class_55.class_56 pool) { pools.add(pool); return this; } // pool
        public class_52 method_338() { return new class_52(pools.stream().map(class_55.class_56::method_355).toList()); } // build
    }
}

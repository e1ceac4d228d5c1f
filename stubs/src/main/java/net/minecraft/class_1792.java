// Stand-in for Minecraft 1.20.1's Item: not the game's code; an item's settings and the hooks players reach it through.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    static final Map<class_2248, class_1792> BY_BLOCK = new HashMap<>();
    private final int maxCount, maxDamage;
    private final class_1814 rarity;
    private final boolean fireproof;
    public class_1792(class_1792.class_1793 s) { maxCount = s.maxCount; maxDamage = s.maxDamage; rarity = s.rarity; fireproof = s.fireproof; }
    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; } // getMaxCount
    public int method_7841() { return maxDamage; } // getMaxDamage
    public boolean method_7846() { return maxDamage > 0; } // isDamageable
    /**
     * Ignores the stack, while the game's Item gives an enchanted stack a higher rarity.
     */
    public class_1814 method_7862(class_1799 stack) { return rarity; } // getRarity
    public boolean method_24358() { return fireproof; } // isFireproof
    public String method_7876() { return "item." + String.valueOf(class_7923.field_41178.method_10221(this)).replace(':', '.'); } // getTranslationKey
    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); } // getName
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip
    public class_1269 method_7884(class_1838 ctx) { return class_1269.field_5811; } // useOnBlock
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); } // use
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; } // useOnEntity
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { } // onStoppedUsing
    public int method_7881(class_1799 stack) { return 0; } // getMaxUseTime
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { } // inventoryTick
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { } // usageTick
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }
    public static class class_1793 {
        int maxCount = 64, maxDamage;
        class_1814 rarity = class_1814.field_8906;
        boolean fireproof;
        /**
         * Makes no check here, while the game's Item.Settings throws when a max count is set after
         * a max damage.
         */
        public class_1792.class_1793 method_7889(int n) { maxCount = n; return this; } // maxCount
        public class_1792.class_1793 method_7895(int n) { maxDamage = n; maxCount = 1; return this; } // maxDamage
        public class_1792.class_1793 method_7894(class_1814 r) { rarity = r; return this; } // rarity
        public class_1792.class_1793 method_24359() { fireproof = true; return this; } // fireproof
    }
}

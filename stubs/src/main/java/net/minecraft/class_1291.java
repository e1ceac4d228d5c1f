// Stand-in for Minecraft 1.20.1's StatusEffect: not the game's code; a category, a colour and attribute modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_1320, class_1322> modifiers = new LinkedHashMap<>();
    protected class_1291(class_4081 category, int color) { this.category = category; this.color = color; }
    public class_4081 method_18792() { return category; } // getCategory
    public int method_5556() { return color; } // getColor
    public class_1291 method_5566(class_1320 a, String uuid, double amount, class_1322.class_1323 op) { // addAttributeModifier
        modifiers.put(a, new class_1322(UUID.fromString(uuid), "effect", amount, op));
        return this;
    }
    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
    public void method_5572(class_1309 entity, int amplifier) { } // applyUpdateEffect
    /**
     * Adds each modifier at its fixed amount, ignoring the amplifier, while the game multiplies
     * the amount by amplifier + 1.
     */
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) { modifiers.forEach((a, m) -> entity.method_5996(a).method_26835(m)); } // onApplied
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) { modifiers.forEach((a, m) -> entity.method_5996(a).method_6200(m.id())); } // onRemoved
}

// Stand-in for Minecraft 1.20.1's EntityAttributeInstance: not the game's code; a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    public class_1324(double base) { this.base = base; }
    public void method_6192(double v) { base = v; } // setBaseValue
    public double method_6201() { return base; } // getBaseValue
    public void method_26835(class_1322 m) { modifiers.put(m.id(), m); } // addTemporaryModifier
    public void method_6200(UUID id) { modifiers.remove(id); } // removeModifier
    /**
     * The total is returned unclamped here, unlike Minecraft, which clamps it to the attribute's
     * allowed range.
     */
    public double method_6194() { // getValue
        double v = base;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) v += m.amount();
        double total = v;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6330) total += v * m.amount();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) total *= 1 + m.amount();
        return total;
    }
}

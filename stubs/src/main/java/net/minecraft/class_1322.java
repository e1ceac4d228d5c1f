// Stand-in for Minecraft 1.20.1's EntityAttributeModifier: not the game's code; an id, an amount and an operation.
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID id, String name, double amount, class_1322.class_1323 operation) {
    public enum class_1323 { field_6328, field_6330, field_6331 } // ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
}

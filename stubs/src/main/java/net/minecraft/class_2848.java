// Stand-in for Minecraft 1.20.1's ClientCommandC2SPacket: not the game's code; an entity's id and what it asks for.
package net.minecraft;

public class class_2848 implements class_2596<Object> {
    public final int entityId;
    public final class_2849 mode;
    public class_2848(class_1297 entity, class_2849 mode) { entityId = entity.method_5628(); this.mode = mode; }
    public enum class_2849 { // Mode
        field_12982 // START_FALL_FLYING
    }
}

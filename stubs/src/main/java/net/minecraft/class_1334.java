// Stand-in for Minecraft 1.20.1's JumpControl: not the game's code; a jump asked for this tick.
package net.minecraft;

public class class_1334 {
    private final class_1308 mob;
    public class_1334(class_1308 mob) { this.mob = mob; }
    /**
     * Jumps at once; Minecraft only flags a jump for the next movement tick.
     */
    public void method_6233() { if (mob.method_24828()) mob.method_18800(mob.method_18798().field_1352, 0.42, mob.method_18798().field_1350); } // setActive
}

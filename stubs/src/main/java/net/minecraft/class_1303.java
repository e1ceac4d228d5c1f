// Stand-in for Minecraft 1.20.1's ExperienceOrbEntity: not the game's code; an orb worth some experience.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;
    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(null, world);
        method_5814(x, y, z);
        // Unlike Minecraft, no random yaw or starting velocity is set.
        this.amount = amount;
    }
}

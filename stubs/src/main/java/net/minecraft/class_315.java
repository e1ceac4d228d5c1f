// Stand-in for Minecraft 1.20.1's GameOptions: not the game's code; the options the mod reads.
package net.minecraft;

public class class_315 {
    public boolean field_1842; // hudHidden
    public int viewDistance = 12; // chunks; the normal fog ends there
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement"); // jumpKey
    private class_5498 perspective = class_5498.field_26664;
    public class_5498 method_31044() { return perspective; } // getPerspective
    public void method_31043(class_5498 p) { perspective = p; } // setPerspective
}

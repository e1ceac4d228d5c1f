// Stand-in for Minecraft 1.20.1's PassiveEntity: not the game's code; a breeding age.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int breedingAge;
    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }
    public class_1296 method_5613(class_3218 world, class_1296 partner) { return null; } // createChild
    /**
     * The game also updates the tracked baby flag.
     */
    public void method_5614(int age) { breedingAge = age; } // setBreedingAge
    public int method_5618() { return breedingAge; } // getBreedingAge
    public boolean method_6109() { return breedingAge < 0; } // isBaby
    public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("Age", breedingAge); }
    public void method_5749(class_2487 nbt) { super.method_5749(nbt); breedingAge = nbt.method_10550("Age"); }
}

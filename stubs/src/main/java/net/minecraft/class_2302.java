// Stand-in for Minecraft 1.20.1's CropBlock: not the game's code; ages 0-7 on random ticks, planted on farmland.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 field_10835 = class_2741.field_12550; // AGE
    public class_2302(class_4970.class_2251 settings) { super(settings); }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_10835); }
    protected class_1935 method_9832() { return class_1802.field_8162; } // getSeedsItem
    public int method_9827() { return 7; } // getMaxAge
    public boolean method_9825(class_2680 s) { return s.method_11654(field_10835) >= method_9827(); } // isMature
    public boolean method_9542(class_2680 s) { return !method_9825(s); } // hasRandomTicks
    public void method_9514(class_2680 s, class_3218 world, class_2338 pos, class_5819 random) { // randomTick
        // A fixed one-in-three chance with no light check; vanilla needs light level 9 and scales
        // the chance by nearby moisture.
        if (!method_9825(s) && random.method_43048(3) == 0) world.method_8652(pos, s.method_11657(field_10835, s.method_11654(field_10835) + 1), 2);
    }
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) { return floor.method_27852(class_2246.field_10362); } // canPlantOnTop
    public boolean method_9558(class_2680 s, class_4538 world, class_2338 pos) { return method_9695(world.method_8320(pos.method_10074()), world, pos.method_10074()); } // canPlaceAt
}

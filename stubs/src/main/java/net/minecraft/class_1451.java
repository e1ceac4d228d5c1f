// Stand-in for Minecraft 1.20.1's CatEntity: not the game's code; a tameable cat with a variant and a sleeping pose.
package net.minecraft;

public class class_1451 extends class_1321 {
    private class_7375 variant = class_7375.field_16286;
    private boolean sleeping;
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }
    protected void method_5693() { } // initDataTracker
    protected void method_5959() { } // initGoals
    /**
     * Always PASS here, unlike the game, where a cat is tamed, fed or told to sit.
     */
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interactMob
    public class_7375 method_47843() { return variant; } // getVariant
    public void method_47842(class_7375 v) { variant = v; } // setVariant
    public void method_16088(boolean b) { sleeping = b; } // setInSleepingPose
    public boolean method_16086() { return sleeping; } // isInSleepingPose
}

package com.example.hookah.catnip;

/**
 * Catnip state added to cats ({@link net.minecraft.class_1451}) by a mixin. The byte constants
 * are the catnip poses.
 */
public interface CatnipCat {

    byte NONE = 0;
    byte SPIN = 1;
    byte FLOP = 2;
    byte ARCH = 3;
    byte FLY = 4;

    byte hookah$catnipPose();

    void hookah$setCatnipPose(byte pose);

    /**
     * Above zero means high; CatnipHighGoal lowers it by one each tick.
     */
    int hookah$highTicks();

    void hookah$setHighTicks(int ticks);

    void hookah$setSafeFall(boolean safe);
}

package com.example.hookah;

import java.util.function.Consumer;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/** Marks an active tobacco line; runs its callback (may be null) on the effect's last tick. */
public class TobaccoMarkerEffect extends class_1291 {
    private final Consumer<class_1309> callback;

    public TobaccoMarkerEffect(int color, Consumer<class_1309> callback) {
        super(class_4081.field_18273, color);
        this.callback = callback;
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True only on the tick with one tick left, so the callback runs once, as the effect runs
        // out. A null callback never ticks, so 377 never sees null.
        return duration == 1 && callback != null;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        callback.accept(entity);
    }
}

package com.example.hookah;

import net.minecraft.class_1935;
import net.minecraft.class_2302;
import net.minecraft.class_4970;

/** The tobacco crop; drops by its loot table. */
public class TobaccoPlantBlock extends class_2302 {
    public TobaccoPlantBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1935 method_9832() {
        return HookahMod.TOBACCO_SEEDS;
    }
}

package com.example.hookah;

import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4970;

/** The tobacco crop; drops by its loot table. Grows wild on dirt and grass, and is planted on farmland. */
public class TobaccoPlantBlock extends class_2302 {
    public TobaccoPlantBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1935 method_9832() {
        return HookahMod.TOBACCO_SEEDS;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // The tag is tried first; anything else falls back to the crop's own ground check.
        return floor.method_26164(class_3481.field_29822) || super.method_9695(floor, world, pos);
    }
}

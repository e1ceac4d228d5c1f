/*
 * Renders the hookah master with a humanoid model baked from an entity model layer, a 0.5 shadow
 * radius and one texture shared by every instance.
 */
package com.example.hookah.client;

import com.example.hookah.HookahMasterEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_909;

/**
 * 水烟大师渲染：玩家形人形模型 + 固定贴图。
 */
@Environment(EnvType.CLIENT)
public class HookahMasterRenderer extends class_909<HookahMasterEntity, class_591<HookahMasterEntity>> {

    private static final class_2960 TEXTURE =
            new class_2960("hookah", "textures/entity/hookah_master.png");

    public HookahMasterRenderer(class_5617.class_5618 ctx) {
        // 阴影半径 0.5
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    /**
     * The entity is ignored, so every master returns the same TEXTURE.
     */
    @Override
    public class_2960 method_3931(HookahMasterEntity entity) {
        return TEXTURE;
    }
}

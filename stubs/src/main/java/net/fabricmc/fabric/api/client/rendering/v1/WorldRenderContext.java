// Stand-in for Fabric API's WorldRenderContext: not Fabric's code; what a world render event
// hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record WorldRenderContext(class_4587 matrixStack, float tickDelta, class_4184 camera,
        class_4597 consumers) {}

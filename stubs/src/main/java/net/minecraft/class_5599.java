// Stand-in for Minecraft 1.20.1's EntityModelLoader: not the game's code; builds parts from the model data of each
// layer: the vanilla layers (their named parts only: no art is modelled) and those registered with Fabric.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class class_5599 {
    public final Map<class_5601, class_5607> models = new HashMap<>();
    public class_5599() {
        // Only the player and cat layers are here; any other vanilla layer throws in method_32072.
        models.put(class_5602.field_27577, parts("head", "hat", "body"));
        models.put(class_5602.CAT, parts("head", "body", "tail1", "tail2", "left_hind_leg", "right_hind_leg", "left_front_leg", "right_front_leg"));
        EntityModelLayerRegistry.PROVIDERS.forEach((layer, p) -> models.put(layer, p.createModelData()));
    }
    private static class_5607 parts(String... names) {
        class_5609 data = new class_5609();
        for (String n : names) data.method_32111().method_32117(n, class_5606.method_32108(), class_5603.field_27701);
        return class_5607.method_32110(data, 64, 32);
    }
    public class_630 method_32072(class_5601 layer) { // getModelPart
        class_5607 m = models.get(layer);
        if (m == null) throw new IllegalArgumentException("No model for layer " + layer);
        return m.method_32109();
    }
}

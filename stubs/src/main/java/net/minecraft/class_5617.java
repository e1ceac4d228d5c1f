// Stand-in for Minecraft 1.20.1's EntityRendererFactory: not the game's code.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    class class_5618 { // Context
        private final class_5599 models;
        public class_5618(class_5599 models) { this.models = models; }
        public class_5599 method_32170() { return models; } // getModelLoader
        public class_630 method_32167(class_5601 layer) { return models.method_32072(layer); } // getPart
        /** Makes the renderer for an entity type; a living one gets the feature layers registered with Fabric. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends class_1297> class_897<T> renderer(class_1299<?> type, class_5617<T> factory) {
            class_897<T> r = factory.create(this);
            if (r instanceof class_922 living)
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) type, living,
                        new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                            public <E extends class_1309> void register(class_3887<E, ? extends class_583<E>> f) { living.method_4046(f); }
                        }, this);
            return r;
        }
    }
}

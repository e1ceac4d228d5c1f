// Stand-in for Minecraft 1.20.1's AbstractBlock: not the game's code; a block's settings and the hooks the world calls.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Holds a block's settings, built by chained setters, and the default hooks the world calls; the
 * nested state class reads luminance, piston behaviour and shapes back through its owner block's
 * settings.
 */
public abstract class class_4970 {
    protected final class_4970.class_2251 settings;
    protected class_4970(class_4970.class_2251 settings) { this.settings = settings; }
    public class_1792 method_8389() { return class_1792.BY_BLOCK.getOrDefault((class_2248) this, class_1802.field_8162); } // asItem
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1077(); } // getOutlineShape
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { // getCollisionShape
        return settings.collidable ? state.method_26218(world, pos) : class_259.method_1073();
    }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; } // onUse
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
        // This stub removes the block entity whenever the block changes, unlike Minecraft, which
        // does so only if the old state has a block entity.
        if (!state.method_27852(newState.method_26204())) world.method_8544(pos);
    }
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source, class_2338 sourcePos, boolean notify) { } // neighborUpdate
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { } // randomTick
    public boolean method_9542(class_2680 state) { return settings.randomTicks; } // hasRandomTicks
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; } // canPlaceAt
    public static class class_2251 {
        boolean collidable = true, randomTicks, opaque = true, instant;
        float hardness, resistance;
        class_2498 sounds = class_2498.field_11544;
        class_3620 mapColor = class_3620.field_16005;
        class_3619 piston = class_3619.field_15974;
        ToIntFunction<class_2680> luminance = s -> 0;
        public static class_4970.class_2251 method_9637() { return new class_2251(); } // create
        public class_4970.class_2251 method_22488() { opaque = false; return this; } // nonOpaque
        public class_4970.class_2251 method_31710(class_3620 c) { mapColor = c; return this; } // mapColor
        public class_4970.class_2251 method_50012(class_3619 p) { piston = p; return this; } // pistonBehavior
        public class_4970.class_2251 method_9618() { instant = true; return this; } // breakInstantly
        public class_4970.class_2251 method_9626(class_2498 s) { sounds = s; return this; } // sounds
        public class_4970.class_2251 method_9629(float h, float r) { hardness = h; resistance = r; return this; } // strength
        public class_4970.class_2251 method_9632(float h) { return method_9629(h, h); } // strength
        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> l) { luminance = l; return this; } // luminance
        public class_4970.class_2251 method_9634() { collidable = false; return this; } // noCollision
        public class_4970.class_2251 method_9640() { randomTicks = true; return this; } // ticksRandomly
        public class_4970.class_2251 method_26250(boolean b) { return this; } // replaceable marker, kept plain
    }
    public static abstract class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
        public class_2248 method_26204() { return owner; } // getBlock
        public boolean method_27852(class_2248 b) { return owner == b; } // isOf
        public boolean method_26215() { return owner == class_2246.field_10124; } // isAir
        public int method_26213() { return owner.settings.luminance.applyAsInt((class_2680) this); } // getLuminance
        public class_3619 method_26223() { return owner.settings.piston; } // getPistonBehavior
        public class_265 method_26218(class_1922 w, class_2338 p) { return owner.method_9530((class_2680) this, w, p, class_3726.method_16194()); } // getOutlineShape
        public class_265 method_26220(class_1922 w, class_2338 p) { return owner.method_9549((class_2680) this, w, p, class_3726.method_16194()); } // getCollisionShape
        public boolean method_26216(class_1922 w, class_2338 p) { return owner.settings.opaque && !method_26215() && method_26218(w, p).equals(class_259.method_1077()); } // isOpaqueFullCube
        public class_3610 method_26227() { // getFluidState
            // This stub gives water only for the water block or a true waterlogged property,
            // unlike Minecraft, which asks the block's own getFluidState.
            if (owner == class_2246.field_10382 || method_28498(class_2741.field_12508) && method_11654(class_2741.field_12508)) return class_3612.field_15910.method_15785();
            return class_3612.EMPTY.method_15785();
        }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.members().contains(class_7923.field_41175.method_10221(owner)); } // isIn
    }
}

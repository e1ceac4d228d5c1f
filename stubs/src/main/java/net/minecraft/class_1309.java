// Stand-in for Minecraft 1.20.1's LivingEntity: not the game's code; health, attributes, status effects,
// held items and damage, ticked by the world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private float health;
    private class_1309 attacker;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = type == null ? null : class_5132.DEFAULTS.get(type);
        if (defaults != null) defaults.values.forEach((a, v) -> attributes.put(a, new class_1324(v)));
        health = method_6063();
    }
    public static class_5132.class_5133 method_26827() { return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23719, 0.7).method_26868(class_5134.field_23721, 2); } // createLivingAttributes
    public class_1324 method_5996(class_1320 attribute) { // getAttributeInstance
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.fallback));
    }
    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6194(); } // getMaxHealth
    public float method_6032() { return health; } // getHealth
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); } // setHealth
    public boolean method_29504() { return dead; } // isDead
    public boolean method_5805() { return !dead && super.method_5805(); } // isAlive
    public class_5819 method_6051() { return field_5974; } // getRandom
    public boolean method_6109() { return false; } // isBaby
    public class_1309 method_6065() { return attacker; } // getAttacker
    private int lastAttackedTime;
    public int method_6117() { return lastAttackedTime; } // getLastAttackedTime
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack
    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); } // setStackInHand
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); } // getMainHandStack
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); } // getOffHandStack
    public boolean method_6092(class_1293 effect) { // addStatusEffect
        class_1293 old = effects.get(effect.method_5579());
        if (old != null && old.method_5584() > effect.method_5584() && old.method_5578() >= effect.method_5578()) return false;
        effects.put(effect.method_5579(), effect);
        if (old == null) effect.method_5579().method_5555(this, null, effect.method_5578());
        return true;
    }
    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); } // hasStatusEffect
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); } // getStatusEffect
    public boolean method_6016(class_1291 effect) { // removeStatusEffect
        class_1293 e = effects.remove(effect);
        if (e != null) effect.method_5562(this, null, e.method_5578());
        return e != null;
    }
    public Map<class_1291, class_1293> method_6088() { return effects; } // getActiveStatusEffectsByType
    private class_1799 activeItem = class_1799.field_8037;
    private int useTimeLeft;
    public void method_6019(class_1268 hand) { activeItem = method_5998(hand); useTimeLeft = activeItem.method_7909().method_7881(activeItem); } // setCurrentHand
    public boolean method_6115() { return !activeItem.method_7960(); } // isUsingItem
    public class_1799 method_6030() { return activeItem; } // getActiveItem
    public int method_6048() { return method_6115() ? activeItem.method_7909().method_7881(activeItem) - useTimeLeft : 0; } // getItemUseTime
    public int method_6014() { return useTimeLeft; } // getItemUseTimeLeft
    public void method_6075() { if (!activeItem.method_7960()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, useTimeLeft); method_6021(); } // stopUsingItem
    public void method_6021() { activeItem = class_1799.field_8037; useTimeLeft = 0; } // clearActiveItem
    /**
     * Always false here, whereas Minecraft checks the block at the entity for climbables such as
     * ladders.
     */
    public boolean method_6101() { return false; } // isClimbing
    public boolean method_6128() { return method_5795(7); } // isFallFlying
    public void method_6053() { // tickFallFlying: the glide goes on only airborne, not riding, with an elytra worn
        boolean glide = method_6128() && !method_24828() && !method_5765() && method_6118(class_1304.field_6174).method_31574(class_1802.field_8833);
        if (!method_37908().field_9236) method_5729(7, glide);
    }
    protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound
    protected class_3414 method_6002() { return null; } // getDeathSound
    /** Fabric's ALLOW_DAMAGE runs first; then the damage is applied and death follows at zero health. */
    public boolean method_5643(class_1282 source, float amount) { // damage
        // There is no hurt-cooldown window here, so several hits in one tick all land, unlike
        // Minecraft.
        if (dead || method_37908().field_9236) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (source.method_5529() instanceof class_1309 l) { attacker = l; lastAttackedTime = field_6012; }
        method_6074(source, amount);
        class_3414 s = health <= 0 ? method_6002() : method_6011(source);
        if (s != null) method_5783(s, 1, 1);
        if (health <= 0) method_6078(source);
        return true;
    }
    /**
     * The raw amount is subtracted here, with none of Minecraft's armor, enchantment, resistance
     * or absorption reductions.
     */
    public void method_6074(class_1282 source, float amount) { method_6033(health - amount); } // applyDamage
    public void method_6078(class_1282 source) { dead = true; method_31472(); } // onDeath
    public boolean method_5747(float distance, float multiplier, class_1282 source) { // handleFallDamage
        // The rounding comes before the multiplier here: a fall of 5.5 with a multiplier of 0.5
        // gives ceil(2.5) × 0.5 = 1.5. Minecraft rounds after it, giving ceil(1.25) = 2, and also
        // subtracts a jump-boost bonus.
        int d = (int) Math.ceil(distance - 3);
        return d > 0 && method_5643(source, d * multiplier);
    }
    public void method_6007() { } // tickMovement
    public void method_5773() { // tick
        for (class_1293 e : new ArrayList<>(effects.values())) {
            if (e.method_5579().method_5552(e.method_5584(), e.method_5578())) e.method_5579().method_5572(this, e.method_5578());
            if (!e.tick() && effects.get(e.method_5579()) == e) method_6016(e.method_5579());
        }
        // Nothing finishes the use when the count reaches zero here, while Minecraft consumes the
        // item at that point.
        if (method_6115()) { useTimeLeft--; activeItem.method_7909().method_7852(method_37908(), this, activeItem, useTimeLeft); }
        method_6007();
        if (method_6128()) method_6053();
        super.method_5773();
        float f = method_24828() ? 0.546F : 0.91F; // friction: ground (0.6 slipperiness × 0.91) or air, and air drag on the fall
        method_18799(method_18798().method_18805(f, 0.98, f));
    }
    public void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10548("Health", health);
        class_2499 list = new class_2499();
        effects.values().forEach(e -> list.add(e.write()));
        nbt.method_10566("active_effects", list);
    }
    public void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
        // The saved health is assigned without clamping here. Minecraft passes it through
        // setHealth, which limits it to 0 to max.
        for (class_2520 t : nbt.method_10554("active_effects", 10)) method_6092(class_1293.read((class_2487) t));
    }
}

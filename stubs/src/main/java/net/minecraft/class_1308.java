// Stand-in for Minecraft 1.20.1's MobEntity: not the game's code; goals, target, navigation and a home, run each tick.
package net.minecraft;

public abstract class class_1308 extends class_1309 implements class_8152 {
    public class_1355 field_6185 = new class_1355(); // targetSelector
    public class_1355 field_6201 = new class_1355(); // goalSelector
    private final class_1408 navigation = new class_1409(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1334 jumpControl = new class_1334(this);
    private class_1309 target;
    private class_2338 home = class_2338.field_10980;
    private float homeRange = -1;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) method_5959();
    }
    protected void method_5959() { } // initGoals
    public static class_5132.class_5133 method_26828() { return class_1309.method_26827().method_26868(class_5134.field_23717, 16); } // createMobAttributes
    public class_1408 method_5942() { return navigation; } // getNavigation
    public class_1333 method_5988() { return lookControl; } // getLookControl
    public class_1334 method_5993() { return jumpControl; } // getJumpControl
    public class_1309 method_5968() { return target; } // getTarget
    public void method_5980(class_1309 t) { target = t; } // setTarget
    public void method_18408(class_2338 pos, int range) { home = pos; homeRange = range; } // setPositionTarget
    public boolean method_18410() { return homeRange != -1; } // hasPositionTarget
    public class_2338 method_18412() { return home; } // getPositionTarget
    public float method_18413() { return homeRange; } // getPositionTargetRange
    /**
     * The empty body stores nothing, unlike Minecraft, which keeps the drop chance per slot.
     */
    public void method_5946(class_1304 slot, float chance) { } // setEquipmentDropChance
    public void method_5971() { persistent = true; } // setPersistent
    public boolean method_5947() { return persistent; } // isPersistent
    public boolean method_5974(double distance) { return true; } // canImmediatelyDespawn
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interactMob
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); } // interact
    protected class_3414 method_5994() { return null; } // getAmbientSound
    /**
     * This deals only the attack-damage attribute as mob damage, with none of Minecraft's
     * enchantment, knockback or fire additions.
     */
    public boolean method_6121(class_1297 target) { // tryAttack
        return target.method_5643(method_48923().method_48812(this), (float) method_5996(class_5134.field_23721).method_6194());
    }
    /**
     * Unlike Minecraft, this never calls the living-entity movement logic of the superclass.
     */
    public void method_6007() { // tickMovement
        if (method_37908() == null || method_37908().field_9236) return;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
    }
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
    }
}

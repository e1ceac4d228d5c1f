// Stand-in for Minecraft 1.20.1's PlayerEntity: not the game's code; a profile, an inventory, abilities, an open
// menu and the messages and stats the game shows it.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    public class_1703 field_7512; // currentScreenHandler
    public boolean spectator;
    public class_1916 shownOffers;
    public final List<class_2561> messages = new ArrayList<>(), actionBar = new ArrayList<>();
    public final Map<class_2960, Integer> stats = new HashMap<>();
    private int syncId;
    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
        method_5826(profile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
    }
    protected void method_5693() { super.method_5693(); } // initDataTracker
    public void method_6074(class_1282 source, float amount) { super.method_6074(source, amount); } // applyDamage
    public GameProfile method_7334() { return profile; } // getGameProfile
    public class_2561 method_5476() { return class_2561.method_43470(profile.getName()); }
    public class_1661 method_31548() { return inventory; } // getInventory
    public void method_6007() { inventory.method_7381(); super.method_6007(); } // tickMovement: the inventory's items tick
    public class_1656 method_31549() { return abilities; } // getAbilities
    public boolean method_7337() { return abilities.field_7477; } // isCreative
    public boolean method_7325() { return spectator; } // isSpectator
    public boolean method_5715() { return method_5795(1); } // isSneaking
    public void method_5660(boolean b) { method_5729(1, b); } // setSneaking
    public boolean method_21823() { return method_5715(); } // shouldCancelInteraction
    public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return slot == class_1304.field_6173 ? inventory.method_7391() : slot == class_1304.field_6171 ? inventory.field_7544.get(0) : super.method_6118(slot);
    }
    public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else super.method_5673(slot, stack);
    }
    public void method_7353(class_2561 text, boolean overlay) { (overlay ? actionBar : messages).add(text); } // sendMessage
    public void method_43496(class_2561 text) { messages.add(text); }
    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); } // incrementStat
    /**
     * Deals only the base attack damage attribute, while the game's attack also applies the attack
     * cooldown, critical hits, sweeping and knockback.
     */
    public void method_7324(class_1297 target) { target.method_5643(method_48923().method_48802(this), (float) method_5996(class_5134.field_23721).method_6194()); } // attack
    /**
     * Always false in this stub, while the game's PlayerEntity starts fall flying and returns true
     * when the player is in the air with a usable elytra on the chest.
     */
    public boolean method_23668() { // checkFallFlying
        if (method_24828() || method_6128() || method_5799()) return false;
        return false;
    }
    public void method_23669() { method_5729(7, true); } // startFallFlying
    public void method_23670() { method_5729(7, false); } // stopFallFlying
    /** Opens the factory's menu; the game shows its screen on the client. */
    public OptionalInt method_17355(class_3908 factory) { // openHandledScreen
        if (factory == null) return OptionalInt.empty();
        class_1703 handler = factory.createMenu(++syncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        if (class_3222.SCREENS != null) class_3222.SCREENS.accept(this, factory, handler);
        return OptionalInt.of(syncId);
    }
    /**
     * Sets no menu and never calls the handler's onClosed, so a cursor stack is not given back,
     * while the game puts the player's own inventory menu back in place.
     */
    public void method_7346() { field_7512 = null; } // closeHandledScreen
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2499 items = new class_2499();
        for (int i = 0; i < inventory.method_5439(); i++)
            if (!inventory.method_5438(i).method_7960()) { class_2487 n = inventory.method_5438(i).method_7953(new class_2487()); n.method_10569("Slot", i); items.add(n); }
        nbt.method_10566("Inventory", items);
    }
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        for (class_2520 t : nbt.method_10554("Inventory", 10)) inventory.method_5447(((class_2487) t).method_10550("Slot"), class_1799.method_7915((class_2487) t));
    }
}

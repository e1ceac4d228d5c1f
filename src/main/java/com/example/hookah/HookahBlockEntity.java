package com.example.hookah;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

/** Block entity of a hookah.
 *
 *  Three slots: coal, tobacco, water. While the coal burns the burn time
 *  counts down, and tobacco left alone burns one unit per idle minute. */
public class HookahBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory {

    public static final int SLOT_COAL = 0, SLOT_TOBACCO = 1, SLOT_WATER = 2;

    /** Ticks one coal burns for. */
    public static final int COAL_BURN_TICKS = 12000;
    /**
     * 20 ticks per second times 60 gives 1200 ticks, so one tobacco unit burns per idle minute.
     */
    private static final int IDLE_BURN_TICKS = 20 * 60;

    private final class_2371<class_1799> items = class_2371.method_10213(3, class_1799.field_8037);
    private int burnTime;
    private int idleTicks;
    private boolean legacyChecked;
    /** Whether this hookah belongs to a lounge. Persistent. */
    private boolean lounge;
    /** Game time of the next lounge pickup. */
    private long loungePickup;

    private final class_3913 data = new class_3913() {
        @Override
        public int method_17390(int i) {
            // Index 0 is the live burn time and any other index reports the full coal duration, so
            // a menu can draw burn progress as slot 0 out of slot 1.
            return i == 0 ? burnTime : COAL_BURN_TICKS;
        }
        @Override
        public void method_17391(int i, int value) {
            // Only the burn time can be written back; writes to the second value are ignored
            // because it is a constant.
            if (i == 0) burnTime = value;
        }
        @Override
        public int method_17389() {
            return 2;
        }
    };

    public HookahBlockEntity(class_2338 pos, class_2680 state) {
        super(HookahMod.HOOKAH_BLOCK_ENTITY, pos, state);
    }

    public HookahStyle style() {
        class_2680 s = method_11010();
        // If the block is not a hookah block, the classic style is used.
        return s.method_26204() instanceof HookahBlock hb ? hb.style() : HookahStyle.CLASSIC;
    }

    // --- what fits in which slot ----------------------------------------

    public static boolean isCoal(class_1799 stack) {
        return stack.method_31574(HookahMod.HOT_HOOKAH_COAL);
    }

    public static boolean isTobacco(class_1799 stack) {
        return stack.method_7909() instanceof TobaccoItem;
    }

    public static boolean isWater(class_1799 stack) {
        // Only a potion item holding the water potion counts as water.
        return stack.method_31574(class_1802.field_8574) && class_1844.method_8063(stack) == class_1847.field_8991;
    }

    // --- queries ----------------------------------------------------------

    public boolean isLounge() {
        return lounge;
    }

    /** Marks this hookah as part of a lounge, or not. */
    public void setLounge(boolean lounge) {
        this.lounge = lounge;
        method_5431();
    }

    /** Records the game time of the next lounge pickup. */
    public void setLoungePickup(long gameTime) {
        this.loungePickup = gameTime;
        method_5431();
    }

    /** Ticks until the next lounge pickup; 0 once it is due. */
    public long ticksUntilPickup() {
        // With no level there is no game time, so the pickup counts as due.
        return field_11863 == null ? 0L : Math.max(0L, loungePickup - field_11863.method_8510());
    }

    public boolean isLit() {
        return burnTime > 0;
    }

    public boolean hasWater() {
        return isWater(items.get(SLOT_WATER));
    }

    public boolean canLight() {
        return isLit() || isCoal(items.get(SLOT_COAL));
    }

    public class_1799 tobacco() {
        return items.get(SLOT_TOBACCO);
    }

    public TobaccoType tobaccoType() {
        return TobaccoType.fromItem(tobacco().method_7909());
    }

    public int tobaccoUnits() {
        class_1799 t = tobacco();
        return t.method_7960() ? 0 : TobaccoItem.units(t);
    }

    // --- mechanics shared by every style's holder ------------------------

    /** Lights the hookah from one coal unless it is already burning. */
    public boolean ensureLit() {
        // A burning hookah keeps its current burn time, and no coal is spent.
        if (isLit()) return true;
        class_1799 coal = items.get(SLOT_COAL);
        if (!isCoal(coal)) return false;
        // Exactly one coal is taken from the stack for each full burn period.
        coal.method_7934(1);
        burnTime = COAL_BURN_TICKS;
        method_5431();
        return true;
    }

    /** Burns tobacco units off the stack; a full update is sent only when
     *  the fade level changes or the tobacco runs out. */
    public void burnTobacco(int units) {
        class_1799 t = tobacco();
        if (t.method_7960()) return;
        int before = TobaccoItem.units(t);
        if (before <= 0) return;
        // Units are clamped at zero, so burning more units than remain empties the tobacco without
        // going negative.
        int after = Math.max(0, before - units);
        TobaccoItem.setUnits(t, after);
        boolean fadeChanged = TobaccoType.fadeLevel(after) != TobaccoType.fadeLevel(before);
        if (fadeChanged || after == 0) method_5431();
        else markDirty();
    }

    // --- server tick -------------------------------------------------------

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, HookahBlockEntity be) {
        be.tick(level, pos, state);
    }

    private void tick(class_1937 level, class_2338 pos, class_2680 state) {
        // This flag is not saved, so the migration check runs once after every load rather than
        // once ever.
        if (!legacyChecked) {
            legacyChecked = true;
            // Tobacco kept only in the block state is moved into the slot, once.
            TobaccoType old = state.method_11654(HookahBlock.TOBACCO).orNone();
            // The block state's tobacco fills the slot only when the slot is empty, so real slot
            // contents are never overwritten.
            if (old != TobaccoType.NONE && tobacco().method_7960()) {
                items.set(SLOT_TOBACCO, new class_1799(old.item()));
            }
            method_5431();
        }
        // Once a second, resync the block state's tobacco if it drifted.
        if (level.method_8510() % 20L == 0 && state.method_11654(HookahBlock.TOBACCO) != tobaccoType()) {
            method_5431();
        }
        if (burnTime <= 0) return;
        // The per-tick countdown only marks the chunk for saving and does not notify clients each
        // tick. Clients see burn time through the menu data.
        burnTime--;
        markDirty();
        // The idle counter advances only while nobody drags and tobacco remains. It is not reset
        // while someone drags, so idle time adds up across short breaks.
        if (!HookahBlock.isSomeoneDragging(level, pos)
                && tobaccoUnits() > 0 && ++idleTicks >= IDLE_BURN_TICKS) {
            idleTicks = 0;
            burnTobacco(1);
        }
        // When the coal runs out, it relights from the next coal only if at least one hose holder
        // is present. Otherwise, or if no coal is left, a full update tells clients the hookah
        // went out.
        if (burnTime == 0 && (HookahBlock.hoseHolders(level, pos) <= 0 || !ensureLit())) method_5431();
    }

    /** Marks the chunk for saving without a block update. */
    private void markDirty() {
        if (field_11863 != null) field_11863.method_8524(field_11867);
    }

    @Override
    public void method_5431() {
        super.method_5431();
        // Block state changes and client sync happen only on the server side.
        if (field_11863 != null && !field_11863.field_9236) {
            // Keep the block state's tobacco in step with the slot.
            class_2680 st = field_11863.method_8320(field_11867);
            TobaccoType t = tobaccoType();
            if (st.method_28498(HookahBlock.TOBACCO) && st.method_11654(HookahBlock.TOBACCO) != t) {
                // The state is only changed if it has the tobacco property, so other blocks using
                // this entity are left alone.
                field_11863.method_8652(field_11867, st.method_11657(HookahBlock.TOBACCO, t), 3);
            }
            // Send the new data to clients.
            field_11863.method_8413(field_11867, st, st, 3);
        }
    }

    // --- persistence & sync ------------------------------------------------

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        items.clear();
        // The list is cleared first, so slots absent from the tag load as empty instead of keeping
        // old stacks.
        class_1262.method_5429(tag, items);
        burnTime = tag.method_10550("BurnTime");
        idleTicks = tag.method_10550("IdleTicks");
        lounge = tag.method_10577("Lounge");
        loungePickup = tag.method_10537("LoungePickup");
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        class_1262.method_5427(tag, items, true);
        tag.method_10569("BurnTime", burnTime);
        tag.method_10569("IdleTicks", idleTicks);
        // The lounge fields are written only for lounge hookahs. On load, missing keys read back
        // as false and 0.
        if (lounge) {
            tag.method_10556("Lounge", true);
            tag.method_10544("LoungePickup", loungePickup);
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    // --- Container -------------------------------------------------------

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 s : items) if (!s.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int count) {
        class_1799 out = class_1262.method_5430(items, slot, count);
        if (!out.method_7960()) method_5431();
        return out;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is trimmed in place to the container's maximum stack size after it is stored.
        if (stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return switch (slot) {
            case SLOT_COAL -> isCoal(stack);
            // Tobacco and water are accepted only into an empty slot, while coal may be added onto
            // an existing stack.
            case SLOT_TOBACCO -> isTobacco(stack) && tobacco().method_7960();
            case SLOT_WATER -> isWater(stack) && items.get(SLOT_WATER).method_7960();
            default -> false;
        };
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    // --- menu -------------------------------------------------------------

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // The position is written before the style, and the menu's reader must read them in this
        // same order.
        buf.method_10807(field_11867);
        buf.method_10817(style());
    }

    @Override
    public class_2561 method_5476() {
        return method_11010().method_26204().method_9518();
    }

    @Override
    public class_1703 createMenu(int id, class_1661 inv, class_1657 player) {
        return new HookahMenu(id, inv, this, data, style(), field_11867);
    }
}

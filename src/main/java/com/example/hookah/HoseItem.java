/*
 * A hose is an item stack whose tag records the hookah base it hangs from, its port index and the
 * hookah style. Holding use starts a drag only on a hookah that can light; each use tick then
 * keeps it lit and burns tobacco every BURN_EVERY ticks, and letting go passes the drag length to
 * Exhale.start. On each server inventory tick, the hose is removed when its hookah is gone or its
 * holder is farther than REACH from the port, and HookahBlock.release is told.
 */
package com.example.hookah;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/** A hose taken from a hookah: hold use to drag, release to exhale. */
public class HoseItem extends class_1792 {
    /** Blocks from its port a hose reaches before it is taken back. */
    public static final double REACH = 4.0;
    /** Drag ticks per tobacco unit burnt. */
    public static final int BURN_EVERY = 5;
    /**
     * The use time granted to a drag; elapsed drag ticks are this minus the remaining use ticks.
     */
    private static final int MAX_USE = 72000;

    public HoseItem(class_1792.class_1793 settings) {
        super(settings);
    }

    static class_1799 create(class_2338 anchor, int index, HookahStyle style) {
        class_1799 stack = new class_1799(HookahMod.HOSE);
        class_2487 tag = stack.method_7948();
        // Stores the anchor as a packed long, which getAnchor unpacks.
        tag.method_10544("Anchor", anchor.method_10063());
        tag.method_10569("Index", index);
        // Stores the style by enum name, which getStyle turns back with valueOf.
        tag.method_10582("Style", style.name());
        return stack;
    }

    @Nullable
    public static class_2338 getAnchor(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        // A stack without a tag, or without Anchor, belongs to no hookah: anchoredAt is false for
        // it and hookah returns null.
        return tag != null && tag.method_10545("Anchor") ? class_2338.method_10092(tag.method_10537("Anchor")) : null;
    }

    public static int getIndex(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        // A missing tag, or a tag without Index, reads as port 0.
        return tag == null ? 0 : tag.method_10550("Index");
    }

    public static HookahStyle getStyle(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        // Falls back to CLASSIC when the tag has no style; a name that is not among HookahStyle's
        // constants makes valueOf throw.
        return tag != null && tag.method_10545("Style") ? HookahStyle.valueOf(tag.method_10558("Style")) : HookahStyle.CLASSIC;
    }

    static boolean anchoredAt(class_1799 stack, class_2338 pos) {
        // Checks the item first, so another item with an Anchor tag does not count as a hose.
        return stack.method_31574(HookahMod.HOSE) && pos.equals(getAnchor(stack));
    }

    @Nullable
    private static HookahBlockEntity hookah(class_1937 world, class_1799 stack) {
        class_2338 anchor = getAnchor(stack);
        // Null when the stack has no anchor or no hookah block entity stands there.
        return anchor == null ? null : HookahBlock.entity(world, anchor);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return MAX_USE;
    }

    /** A drag starts only on a hookah that is lit or has coal to light. */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        HookahBlockEntity be = hookah(world, stack);
        // Runs on the client too, against the client's copy of the block entity; on failure no use
        // starts.
        if (be == null || !be.canLight()) return class_1271.method_22431(stack);
        player.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (world.field_9236) return;
        HookahBlockEntity be = hookah(world, stack);
        // ensureLit is evaluated first, on every tick. A unit burns only when it reports lit and
        // the elapsed ticks are a multiple of BURN_EVERY, so a 20-tick drag burns about four
        // units.
        if (be != null && be.ensureLit() && (MAX_USE - remainingUseTicks) % BURN_EVERY == 0) be.burnTobacco(1);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        HookahBlockEntity be = hookah(world, stack);
        // The elapsed ticks become the drag length: in Exhale.start, 30 ticks gives half strength,
        // 60 or more gives full strength, and more than 100 also starts a cough.
        if (!world.field_9236 && be != null && user instanceof class_1657 player)
            Exhale.start(player, be, MAX_USE - remainingUseTicks);
    }

    /** Out of reach, or with its hookah gone, the hose goes back. */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        class_2338 anchor = getAnchor(stack);
        // Runs only on the server and only for hoses with an anchor.
        if (world.field_9236 || anchor == null) return;
        class_2680 state = world.method_8320(anchor);
        if (!(state.method_26204() instanceof HookahBlock hb)
                || entity.method_5707(HoseGeometry.port(anchor, state.method_11654(HookahBlock.FACING), hb.style(), getIndex(stack))) > REACH * REACH) {
            // A count of 0 empties the stack so it leaves the inventory; release then marks the
            // hookah's block entity dirty.
            stack.method_7939(0);
            HookahBlock.release(world, anchor);
        }
    }
}

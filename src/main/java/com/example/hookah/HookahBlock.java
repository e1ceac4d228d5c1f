/*
 * Implements a hookah that may stand several blocks tall. part gives a state's section, and
 * basePos steps down to the section-0 block that owns the HookahBlockEntity; every interaction and
 * hose lookup goes through that base position. Hoses are not stored in the block: the static
 * helpers find them by scanning players' inventories or active items for hose stacks anchored at
 * the base. A bare-handed use hands out a hose for the first port that no present hose uses, and
 * removing any section clears the rest and drops the base's items.
 */
package com.example.hookah;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/** A hookah of one style; its block entity sits in the base block. */
public class HookahBlock extends class_2248 implements class_2343 {
    /**
     * Horizontal facing, used for the style's shapes and port positions.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * A tobacco value kept in the block state, starting as TobaccoType.NONE.
     */
    public static final class_2754<TobaccoType> TOBACCO = class_2754.method_11850("tobacco", TobaccoType.class);

    private final HookahStyle style;

    public HookahBlock(class_4970.class_2251 settings, HookahStyle style) {
        super(settings);
        this.style = style;
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(TOBACCO, TobaccoType.NONE));
    }

    public HookahStyle style() {
        return style;
    }

    /** Section of the hookah this state is; 0 for a one-block hookah. */
    protected int part(class_2680 state) {
        // Always 0 here, so basePos is pos itself and every state gets a block entity; a section
        // above 0 would make basePos step down that many blocks and make method_10123 skip the
        // block entity.
        return 0;
    }

    /** Position of the block holding the block entity. */
    public class_2338 basePos(class_2680 state, class_2338 pos) {
        // Steps down part(state) blocks: a section 2 at y 70 gives the base at y 68.
        return pos.method_10087(part(state));
    }

    @Nullable
    public static HookahBlockEntity entity(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof HookahBlockEntity be ? be : null;
    }

    public static boolean isHookah(class_2680 state) {
        return state.method_26204() instanceof HookahBlock;
    }

    /** Whether a player is drawing on a hose anchored at pos. */
    public static boolean isSomeoneDragging(class_1937 level, class_2338 pos) {
        // Counts only players currently using an item, and only the item in use, so a hose that is
        // held but not being drawn on does not count.
        for (class_1657 p : level.method_18456())
            if (p.method_6115() && HoseItem.anchoredAt(p.method_6030(), pos)) return true;
        return false;
    }

    /** Number of hoses out of the hookah at pos. */
    public static int hoseHolders(class_1937 level, class_2338 pos) {
        // Counts matching stacks, one for each inventory slot holding a hose anchored at pos.
        return hoses(level, pos).size();
    }

    /** A hose anchored at anchor is gone: clients hear of the hookah's state again. */
    public static void release(class_1937 world, class_2338 anchor) {
        HookahBlockEntity be = entity(world, anchor);
        // With no hookah block entity at anchor, this does nothing.
        if (be != null) be.method_5431();
    }

    private static List<class_1799> hoses(class_1937 level, class_2338 pos) {
        List<class_1799> out = new ArrayList<>();
        // Goes through every player in the world and every slot of each inventory, so a hose
        // anywhere in an inventory, not just in hand, keeps its port taken.
        for (class_1657 p : level.method_18456()) {
            class_1263 inv = p.method_31548();
            for (int i = 0; i < inv.method_5439(); i++)
                if (HoseItem.anchoredAt(inv.method_5438(i), pos)) out.add(inv.method_5438(i));
        }
        return out;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TOBACCO);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces the placing player, opposite to the horizontal direction the player looks.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Outline and collision both use the style's shape for this facing and section.
        return style.shape(state.method_11654(FACING), part(state));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return style.shape(state.method_11654(FACING), part(state));
    }

    /** An empty main hand takes a hose from the first free port. */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // Only an empty main hand takes a hose; anything else passes, so other uses of the held
        // item can still run.
        if (hand != class_1268.field_5808 || !player.method_6047().method_7960()) return class_1269.field_5811;
        // The client reports success without choosing a port; the server decides which port to
        // use.
        if (world.field_9236) return class_1269.field_5812;
        // Hoses are anchored at the base, so every section hands out and counts the same hoses.
        class_2338 base = basePos(state, pos);
        List<Integer> taken = new ArrayList<>();
        for (class_1799 s : hoses(world, base)) taken.add(HoseItem.getIndex(s));
        // Takes the lowest index not in use: with two ports and index 0 taken, the player gets
        // index 1; with both taken, the message is shown.
        for (int i = 0; i < style.hoses; i++) {
            if (taken.contains(i)) continue;
            player.method_6122(hand, HoseItem.create(base, i, style));
            return class_1269.field_21466;
        }
        // The true flag shows the message on the action bar rather than in chat.
        player.method_7353(class_2561.method_43471("message.hookah.no_hose"), true);
        return class_1269.field_21466;
    }

    /** Leaving: drops the slots (not a lounge's own hookah) and removes the other parts. */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block turns into a different block, not on a FACING or TOBACCO
        // change.
        if (!state.method_27852(newState.method_26204())) {
            // Only the base has the block entity, so only it drops items; a lounge's own hookah
            // keeps its items.
            if (world.method_8321(pos) instanceof HookahBlockEntity be && !be.isLounge())
                class_1264.method_5451(world, pos, be);
            class_2338 base = basePos(state, pos);
            // Clears every other section of this same block, from the base up through style.height
            // blocks. Each section set to air runs this method too, so breaking an upper section
            // also reaches the base, which then drops the items.
            for (int i = 0; i < style.height; i++) {
                class_2338 p = base.method_10086(i);
                if (!p.equals(pos) && world.method_8320(p).method_27852(this))
                    world.method_8652(p, class_2246.field_10124.method_9564(), 3);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Only section 0 gets a block entity, matching basePos.
        return part(state) == 0 ? new HookahBlockEntity(pos, state) : null;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Gives a server-only ticker, and only for the hookah's own block entity type.
        return world.field_9236 || type != HookahMod.HOOKAH_BLOCK_ENTITY ? null
                : (w, p, s, be) -> HookahBlockEntity.serverTick(w, p, s, (HookahBlockEntity) be);
    }
}

/*
 * Drives hookah blocks through a Game, with stone laid under each spot. One test places every
 * hookah style and checks its stacked parts and shapes, a refused tall placement and a whole
 * break. One opens the menu by sneak-use, fills its slots and reads the client screen's drawings
 * and tooltips. One follows coal and tobacco burning, a save and load, relighting, and a hookah
 * that takes its tobacco from its block state.
 */
package com.example.hookah;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.client.HookahScreen;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Jobs 2-4: hookah blocks, the hookah screen, burning. */
class HookahBlockTest {
    private static final class_2350 EAST = class_2350.field_11034, UP = class_2350.field_11036;

    /** A new game whose player stands on a block rather than falling through the empty world. */
    private static Game game() {
        Game game = new Game();
        game.world.method_8652(new class_2338(0, -1, 0), class_2246.field_10340.method_9564(), 3);
        return game;
    }

    /**
     * Stone goes under the target first so the placement has something to stand on, and the item
     * is put in the main hand before placing.
     */
    private static void place(Game game, class_1792 item, class_2338 pos) {
        game.world.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
        game.player.method_6122(class_1268.field_5808, new class_1799(item));
        game.place(game.player, pos);
    }

    /**
     * Draws the screen into a fresh class_332 sized to the client, with the mouse at the given
     * point, so tests can inspect what was drawn.
     */
    private static class_332 render(Game game, HookahScreen screen, int mouseX, int mouseY) {
        class_332 g = new class_332(game.client.width, game.client.height);
        screen.method_25394(g, mouseX, mouseY, 0);
        return g;
    }

    private static int burnTime(HookahBlockEntity be) {
        return be.method_38244().method_10550("BurnTime");
    }

    @Test
    void everyStyleIsPlacedFacingThePlayerWithItsPartsAndBreaksWhole() {
        Game game = game();
        game.player.method_36456(90); // looking west: the hookah faces east, toward the player
        int placed = 0;
        // Only block items whose block is a HookahBlock are placed, each one two blocks further
        // along x than the last: 2, 4, 6 and so on.
        for (class_1792 item : class_7923.field_41178) {
            if (!(item instanceof class_1747 bi && bi.method_7711() instanceof HookahBlock block)) continue;
            class_2338 pos = new class_2338(2 + 2 * placed++, 0, 3);
            place(game, item, pos);
            HookahStyle style = block.style();
            // Every part k from 0 to height - 1 must be the same block facing east and carry PART
            // k when the style is taller than one, and both shape queries must match style.shape
            // for east and k.
            for (int k = 0; k < style.height; k++) {
                class_2338 at = pos.method_10086(k);
                class_2680 s = game.world.method_8320(at);
                assertTrue(s.method_27852(block), style + " part " + k);
                assertEquals(EAST, s.method_11654(HookahBlock.FACING));
                if (style.height > 1) assertEquals(k, s.method_11654(TallHookahBlock.PART));
                assertEquals(style.shape(EAST, k), s.method_26218(game.world, at));
                assertEquals(style.shape(EAST, k), s.method_26220(game.world, at));
            }
            assertTrue(game.world.method_8320(pos.method_10086(style.height)).method_26215());
        }
        // Sixteen hookah block items exist, so sixteen were placed.
        assertEquals(16, placed);

        // A three-high hookah does not fit under a block two above: refused, the item kept.
        class_2338 low = new class_2338(-4, 0, 3);
        game.world.method_8652(low.method_10086(2), class_2246.field_10340.method_9564(), 3);
        place(game, HookahMod.HOOKAH_AK47_ITEM, low);
        // Neither the base nor the block above it was set, and the main hand still holds the item.
        assertTrue(game.world.method_8320(low).method_26215());
        assertTrue(game.world.method_8320(low.method_10084()).method_26215());
        assertTrue(game.player.method_6047().method_31574(HookahMod.HOOKAH_AK47_ITEM));

        // Breaking the middle of a three-high hookah removes all three parts and drops its slots.
        class_2338 pos = new class_2338(-4, 0, -3);
        place(game, HookahMod.HOOKAH_AK47_ITEM, pos);
        HookahBlockEntity be = HookahBlock.entity(game.world, pos);
        // Five hot coal and a grape tobacco go in first so the drops can be checked after breaking
        // the middle part.
        be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL, 5));
        be.method_5447(HookahBlockEntity.SLOT_TOBACCO, new class_1799(TobaccoType.GRAPE.item()));
        game.world.method_22352(pos.method_10084(), true);
        for (int k = 0; k < 3; k++) assertTrue(game.world.method_8320(pos.method_10086(k)).method_26215());
        List<class_1799> drops = game.world.entities().stream()
                .filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
        assertTrue(drops.stream().anyMatch(s -> s.method_31574(HookahMod.HOT_HOOKAH_COAL) && s.method_7947() == 5));
        assertTrue(drops.stream().anyMatch(s -> s.method_31574(TobaccoType.GRAPE.item())));
    }

    @Test
    void sneakUseOpensTheMenuWhoseSlotsAndScreenFollowTheHookah() {
        Game game = game();
        class_3222 p = game.player;
        class_1661 inv = p.method_31548();
        class_2338 pos = new class_2338(2, 0, 0);
        place(game, HookahMod.HOOKAH_SKULL_ITEM, pos);
        // A plain use goes to the block's own use: the empty hand takes a hose.
        game.useBlock(p, pos.method_10084(), UP);
        assertTrue(p.method_6047().method_31574(HookahMod.HOSE));

        // The grape is set to 500 units, and the tooltip later reports whatever tobaccoUnits then
        // holds, against 1000.
        class_1799 grape = new class_1799(TobaccoType.GRAPE.item());
        TobaccoItem.setUnits(grape, 500);
        // Hotbar slots 1 to 6 get two hot coal, one hot coal, the grape, a citrus, a potion made
        // with class_1847.field_8991 and one plain hookah coal, which the shift-clicks below try
        // in that order.
        inv.method_5447(1, new class_1799(HookahMod.HOT_HOOKAH_COAL, 2));
        inv.method_5447(2, new class_1799(HookahMod.HOT_HOOKAH_COAL));
        inv.method_5447(3, grape);
        inv.method_5447(4, new class_1799(TobaccoType.CITRUS.item()));
        inv.method_5447(5, class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991));
        inv.method_5447(6, new class_1799(HookahMod.HOOKAH_COAL));
        // Sneaking makes the use open the menu instead of running the block's own action.
        p.method_5660(true);
        game.useBlock(p, pos.method_10084(), EAST); // the upper part opens the base's menu
        HookahMenu menu = assertInstanceOf(HookahMenu.class, p.field_7512);
        HookahScreen screen = assertInstanceOf(HookahScreen.class, game.client.field_1755);
        assertEquals(HookahMod.HOOKAH_SKULL.method_9518().getString(), screen.field_22785.getString());
        for (int slot = 31; slot <= 36; slot++) game.click(p, slot, true); // hotbar 1..6 shift-clicked in
        HookahBlockEntity be = HookahBlock.entity(game.world, pos);
        assertEquals(3, be.method_5438(HookahBlockEntity.SLOT_COAL).method_7947()); // hot coal stacks
        assertTrue(be.tobacco().method_31574(TobaccoType.GRAPE.item()));
        assertTrue(inv.method_5438(4).method_31574(TobaccoType.CITRUS.item())); // refused: the tobacco slot is taken
        assertTrue(be.hasWater());
        assertTrue(inv.method_5438(6).method_31574(HookahMod.HOOKAH_COAL)); // cold coal fits nowhere

        // Light it with a drag, let it burn half a coal, and draw the client's screen.
        game.use(p);
        // One held tick is enough of a drag to light it, and the following 6000 ticks leave the
        // client menu's coalFraction at one half.
        game.holdUse(1);
        game.release(p);
        game.tick(6000);
        HookahMenu shown = (HookahMenu) game.clientPlayer.field_7512;
        assertEquals(0.5F, shown.coalFraction());
        // The panel's left and top are field_2776 and field_2800, and each render below puts the
        // mouse at an offset from them.
        int x = screen.field_2776, y = screen.field_2800;
        class_332 g = render(game, screen, x + 160, y + 50);
        // A u-176 texture 36 high and a fill from x + 53 to x + 61 must be drawn, and hovering at
        // x + 160, y + 50 gives the coal-time tooltip with arguments 5 and 00.
        assertTrue(g.drawn(class_332.Texture.class).stream().anyMatch(t -> t.u() == 176 && t.height() == 36));
        assertTrue(g.drawn(class_332.Fill.class).stream().anyMatch(f -> f.x1() == x + 53 && f.x2() == x + 61));
        assertEquals(List.of("gui.hookah.coal_burning[5, 00]"), g.drawn(class_332.Tooltip.class).get(0).lines());
        // Tooltips are compared as translation keys with their arguments in brackets: tobacco
        // units over 1000 at x + 60, y + 41, the title and 3 smokers at x + 100, y + 40, and the
        // hot coal's name and description at x + 20, y + 26.
        assertEquals(List.of("gui.hookah.tobacco_left[" + be.tobaccoUnits() + ", 1000]"),
                render(game, screen, x + 60, y + 41).drawn(class_332.Tooltip.class).get(0).lines());
        assertEquals(List.of(screen.field_22785.getString(), "gui.hookah.smokers[3]"),
                render(game, screen, x + 100, y + 40).drawn(class_332.Tooltip.class).get(0).lines());
        assertEquals(List.of("item.hookah.hot_hookah_coal", "tooltip.hookah.hot_hookah_coal"),
                render(game, screen, x + 20, y + 26).drawn(class_332.Tooltip.class).get(0).lines());

        // A lounge's hookah opens nothing and says so on the action bar.
        p.method_7346();
        // With the menu closed and the client screen cleared, a lounge hookah opens neither, and
        // the last action-bar message is the lounge key.
        game.client.method_1507(null);
        be.setLounge(true);
        game.useBlock(p, pos, UP);
        assertNull(p.field_7512);
        assertNull(game.client.field_1755);
        assertEquals("message.hookah.lounge.own_hookah", p.actionBar.get(p.actionBar.size() - 1).getString());
        game.server.stop();
    }

    @Test
    void coalBurnsTobaccoIdlesAwayAndCoalRelightsOnlyWhileAHoseIsOut() {
        Game game = game();
        class_3222 p = game.player;
        class_2338 pos = new class_2338(2, 0, 0);
        place(game, HookahMod.HOOKAH_ITEM, pos);
        HookahBlockEntity be = HookahBlock.entity(game.world, pos);
        // Putting the grape straight into its slot is enough for the block state's TOBACCO to read
        // GRAPE.
        be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL, 2));
        be.method_5447(HookahBlockEntity.SLOT_TOBACCO, new class_1799(TobaccoType.GRAPE.item()));
        assertEquals(TobaccoType.GRAPE, game.world.method_8320(pos).method_11654(HookahBlock.TOBACCO));
        // Taking a hose, then using and releasing after one held tick, lights the hookah, uses up
        // one coal and sets BurnTime to COAL_BURN_TICKS.
        game.useBlock(p, pos, UP);
        game.use(p);
        game.holdUse(1);
        game.release(p);
        assertEquals(1, be.method_5438(HookahBlockEntity.SLOT_COAL).method_7947());
        assertEquals(HookahBlockEntity.COAL_BURN_TICKS, burnTime(be));

        int units = be.tobaccoUnits();
        // Tobacco units stay put for 1199 ticks and fall by exactly one on tick 1200.
        game.tick(1199);
        assertEquals(units, be.tobaccoUnits());
        game.tick(1);
        assertEquals(units - 1, be.tobaccoUnits());

        // Slots, burn time, idle ticks, the lounge flag and the pickup time survive save and load.
        game.tick(300);
        // The pickup is set 500 ticks past the world's time, and with no tick in between, the
        // loaded copy reports 500 left.
        be.setLounge(true);
        be.setLoungePickup(game.world.method_8510() + 500);
        HookahBlockEntity loaded = new HookahBlockEntity(pos, be.method_11010());
        loaded.method_11014(be.method_38244());
        loaded.method_31662(game.world);
        // The copy's saved data must equal the original's, and IdleTicks reads 300 after the 300
        // ticks just run.
        assertEquals(be.method_38244(), loaded.method_38244());
        assertEquals(300, loaded.method_38244().method_10550("IdleTicks"));
        assertTrue(loaded.isLounge());
        assertEquals(500, loaded.ticksUntilPickup());

        // The coal runs out with a hose out: the next coal lights.
        game.tick(burnTime(be));
        assertTrue(be.method_5438(HookahBlockEntity.SLOT_COAL).method_7960());
        assertEquals(HookahBlockEntity.COAL_BURN_TICKS, burnTime(be));
        // With the hose dropped it goes out and keeps its coal.
        be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL));
        // After the hose is dropped, a full coal's burn time leaves the hookah unlit, with the
        // added coal still in the slot.
        game.drop(p);
        game.tick(HookahBlockEntity.COAL_BURN_TICKS);
        assertFalse(be.isLit());
        assertEquals(1, be.method_5438(HookahBlockEntity.SLOT_COAL).method_7947());

        // A hookah whose state names a tobacco and whose slot is empty takes it on its first tick.
        class_2338 old = new class_2338(-2, 0, 0);
        // The block is set directly with TOBACCO = CITRUS and no item in the slot, and one tick
        // fills the slot with citrus.
        game.world.method_8652(old, HookahMod.HOOKAH_BLOCK.method_9564().method_11657(HookahBlock.TOBACCO, TobaccoType.CITRUS), 3);
        game.tick(1);
        assertTrue(HookahBlock.entity(game.world, old).tobacco().method_31574(TobaccoType.CITRUS.item()));
        game.server.stop();
    }
}

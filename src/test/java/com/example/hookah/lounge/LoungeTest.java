/*
 * Tests the hookah lounge end to end inside a simulated game. Each test builds the same furnished
 * room around the lounge block at the origin and ticks once. It then drives the lounge either
 * through the order screen or with raw ORDER packets. It advances ticks and checks what happens:
 * serving, refilling and pickup, refusals, closure and reopening, seating, and state kept across
 * save and load. The position constants, the room layout and the emerald count in inventory slot 8
 * are shared by all tests, so changing one changes the numbers the assertions expect.
 */
package com.example.hookah.lounge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.hookah.HookahBlock;
import com.example.hookah.HookahBlockEntity;
import com.example.hookah.HookahMasterEntity;
import com.example.hookah.HookahMod;
import com.example.hookah.SeatEntity;
import com.example.hookah.TobaccoType;
import com.example.hookah.client.LoungeOrderScreen;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_8113;
import org.junit.jupiter.api.Test;
import standin.Game;

/** Job 10: the hookah lounge, in a room the test builds around the lounge block at the origin. */
class LoungeTest {
    /**
     * The lounge block; every packet, master binding and save in these tests is keyed by this
     * origin position.
     */
    private static final class_2338 L = new class_2338(0, 0, 0);
    /**
     * FAR_SPOT sits one above the slab at (3, 1, -2), which is the two-slab table's cell nearest
     * the lounge; SOFA is just east of that slab.
     */
    private static final class_2338 FAR_SPOT = new class_2338(3, 2, -2), SOFA = new class_2338(4, 1, -2);
    /**
     * The origin block's box grown by 40 on every side, so entity searches cover the whole room
     * and more.
     */
    private static final class_238 AREA = new class_238(L).method_1014(40);

    /**
     * An 11x11 room (stone floor and roof at y 0 and 4, plank walls), a counter two blocks north of the master's
     * home, a table of two top slabs along z with a sofa east of its near end and a one-slab table with a sofa
     * west of it. 368 blocks in all. Ticks once, so the lounge opens.
     */
    private static LoungeBlockEntity build(Game game) {
        // Block count: 121 floor + 121 roof + 120 wall + 1 counter + 3 slabs + 2 sofas = 368; the
        // lounge block replaces a floor cell, so it adds nothing.
        class_3218 w = game.world;
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) {
            set(w, x, 0, z, class_2246.field_10340);
            set(w, x, 4, z, class_2246.field_10340);
            // The ring where |x| or |z| is 5 has 11 * 4 - 4 = 40 cells, three high, giving 120
            // plank blocks.
            if (Math.abs(x) == 5 || Math.abs(z) == 5) for (int y = 1; y <= 3; y++) set(w, x, y, z, class_2246.field_10161);
        }
        set(w, 0, 0, 0, HookahMod.LOUNGE);
        set(w, 0, 1, -2, class_2246.field_37577);
        // The two slabs at x 3 form one table running along z; the lone slab at (-2, 1, 2) is the
        // second table, with its sofa to the west.
        for (class_2338 p : List.of(new class_2338(3, 1, -3), new class_2338(3, 1, -2), new class_2338(-2, 1, 2)))
            w.method_8652(p, class_2246.field_10601.method_9564().method_11657(class_2482.field_11501, class_2771.field_12679), 3);
        w.method_8652(SOFA, class_2246.field_10563.method_9564(), 3);
        set(w, -3, 1, 2, class_2246.field_10563);
        // The player stands south of the lounge, well within ordering range.
        game.player.method_5859(0.5, 1, 2.5);
        // After this single tick the tests expect exactly one master and the table list to be
        // present already.
        game.tick(1);
        // The cast only holds if the lounge block placed a LoungeBlockEntity at L.
        return (LoungeBlockEntity) w.method_8321(L);
    }

    private static void set(class_3218 w, int x, int y, int z, class_2248 block) {
        w.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    /** Removes, or puts back, the east wall (33 blocks) and that many blocks of the roof. */
    private static void damage(class_3218 w, int roof, boolean remove) {
        // The east wall is x 5, for z -5..5 and y 1..3, which is 33 blocks. The roof cut runs
        // along z 0 from x -4, so roof 3 removes 36 blocks (about 9.8% of 368) and roof 4 removes
        // 37 (just over a tenth).
        for (int z = -5; z <= 5; z++) for (int y = 1; y <= 3; y++) set(w, 5, y, z, remove ? class_2246.field_10124 : class_2246.field_10161);
        for (int x = 0; x < roof; x++) set(w, x - 4, 4, 0, remove ? class_2246.field_10124 : class_2246.field_10340);
    }

    /** Ticks until the lounge has run its damage check (every 100 ticks). */
    private static void tickPastCheck(Game game) {
        // Worked example: at time 250, 100 - 50 = 50, then 50 % 100 = 50, plus 1 gives 51 ticks,
        // reaching 301. At time 300 the outer modulo turns 100 into 0, so a single tick is enough
        // rather than 101.
        game.tick((int) ((100 - game.world.method_8510() % 100) % 100) + 1);
    }

    private static List<HookahMasterEntity> masters(Game game) {
        // Only masters bound to L count; unbound masters are left out.
        return game.world.method_8390(HookahMasterEntity.class, AREA, m -> L.equals(m.lounge()));
    }

    private static List<class_8113.class_8123> signs(Game game) {
        return game.world.method_8390(class_8113.class_8123.class, AREA, e -> true);
    }

    private static void kill(HookahMasterEntity m) {
        // A hit of 1000 from the entity's own damage source, enough to kill it in one blow.
        m.method_5643(m.method_48923().method_48830(), 1000);
    }

    private static void emeralds(Game game, int n) {
        // Overwrites slot 8 instead of adding to it: setting 17 and then 40 leaves 40, not 57.
        game.player.method_31548().field_7547.set(8, new class_1799(class_1802.field_8687, n));
    }

    private static int emeralds(Game game) {
        // Sums every emerald stack in the main inventory, so it still counts correctly after a
        // payment has shrunk slot 8.
        return game.player.method_31548().field_7547.stream().filter(s -> s.method_31574(class_1802.field_8687)).mapToInt(class_1799::method_7947).sum();
    }

    /** The ORDER packet as a client sends it. */
    private static void order(class_2338 pos, int menu, int tobacco, int table) {
        // The fields go in the order the server reads them: position, menu index, tobacco ordinal,
        // then table index. Table 0 is the one shown as "table[1]".
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10804(menu);
        buf.method_10804(tobacco);
        buf.method_10804(table);
        ClientPlayNetworking.send(LoungeNet.ORDER, buf);
    }

    private static String last(List<? extends Object> texts) {
        // An empty list gives "" so a failed endsWith or equals check reports cleanly instead of
        // throwing.
        return texts.isEmpty() ? "" : texts.get(texts.size() - 1).toString();
    }

    private static class_332 render(LoungeOrderScreen screen) {
        // Draws the screen with the mouse at 0, 0 into a context that records each draw call for
        // later inspection.
        class_332 g = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25394(g, 0, 0, 0);
        return g;
    }

    private static List<String> texts(LoungeOrderScreen screen) {
        // Texts come out as translation keys with their arguments, for example
        // "screen.hookah.lounge_order.price[18]".
        return render(screen).drawn(class_332.Text.class).stream().map(class_332.Text::text).toList();
    }

    /** A left click on the text drawn as shown. */
    private static void click(LoungeOrderScreen screen, String shown) {
        // Uses the first drawn text that matches; orElseThrow fails the test if the label was
        // never drawn.
        class_332.Text t = render(screen).drawn(class_332.Text.class).stream().filter(x -> x.text().equals(shown)).findFirst().orElseThrow();
        // Clicks 2 pixels inside the text's top-left corner so the click lands on it; button 0 is
        // the left button.
        screen.method_25402(t.x() + 2, t.y() + 2, 0);
    }

    @Test
    void anOrderFromTheScreenIsDeliveredRefilledAndPickedUp() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        class_3218 w = game.world;
        // Tables farthest first; the hookah spot is the cell nearest the lounge, facing the sofa.
        assertEquals(List.of(FAR_SPOT, new class_2338(-2, 2, 2)), be.tables().stream().map(LoungeBlockEntity.Table::spot).toList());
        // The far table's two slabs become two cells.
        assertEquals(2, be.tables().get(0).cells().size());
        assertEquals(class_2350.field_11034, be.tables().get(0).facing());
        assertEquals(class_2350.field_11039, be.tables().get(1).facing());
        HookahMasterEntity master = masters(game).get(0);
        assertEquals(1, masters(game).size());
        assertEquals(L, master.lounge());
        // The master is placed on the top center of the lounge block.
        assertEquals(new class_243(0.5, 1, 0.5), master.method_19538());
        assertEquals(class_2350.field_11043.method_10144(), master.method_36454(), "faces the counter");

        emeralds(game, 30);
        game.interact(game.player, master);
        LoungeOrderScreen screen = assertInstanceOf(LoungeOrderScreen.class, game.client.field_1755);
        TobaccoType tobacco = be.menuTobaccos().get(0);
        String tobaccoName = "block.hookah.tobacco_" + tobacco.method_15434();
        assertTrue(texts(screen).containsAll(List.of("block.hookah.hookah_heart", "3", "block.hookah.hookah_ak47", "25", tobaccoName,
                "screen.hookah.lounge_order.table[1]", "screen.hookah.lounge_order.table[2]")));
        // One dark fill for each of the 40 wall cells, in step with the ring counted in build.
        assertEquals(40, render(screen).drawn(class_332.Fill.class).stream().filter(f -> f.color() == 0xFF505050).count(), "the map's walls");
        click(screen, "block.hookah.hookah_heart");
        click(screen, tobaccoName);
        click(screen, "screen.hookah.lounge_order.table[1]");
        assertTrue(texts(screen).contains("screen.hookah.lounge_order.price[18]"));
        click(screen, "screen.hookah.lounge_order.order");
        assertNull(game.client.field_1755);
        // 30 - 18 = 12, the price shown before ordering.
        assertEquals(12, emeralds(game));
        assertTrue(last(game.player.messages).endsWith("message.hookah.lounge.ordered[1, 3]]"), last(game.player.messages));
        game.interact(game.player, master);
        assertTrue(texts((LoungeOrderScreen) game.client.field_1755).contains("screen.hookah.lounge_order.table_busy[1, 1080]"));

        // Stops 10 ticks before cooking ends, so the spot must still be air; the next 200 ticks
        // leave plenty of slack.
        game.tick(LoungeBlockEntity.COOK_TICKS - 10);
        assertTrue(w.method_8320(FAR_SPOT).method_26215(), "still cooking");
        game.tick(200);
        assertTrue(w.method_8320(FAR_SPOT).method_27852(HookahMod.HOOKAH_HEART));
        assertEquals(class_2350.field_11034, w.method_8320(FAR_SPOT).method_11654(HookahBlock.FACING));
        HookahBlockEntity hookah = HookahBlock.entity(w, FAR_SPOT);
        assertTrue(hookah.isLounge());
        assertTrue(HookahBlockEntity.isCoal(hookah.method_5438(0)));
        assertTrue(hookah.tobacco().method_31574(tobacco.item()));
        assertTrue(hookah.hasWater());
        assertTrue(last(game.player.messages).endsWith("message.hookah.lounge.served[1]]"));
        // A display entity showing the served block appears at the spot's corner and is gone again
        // within 200 ticks.
        class_8113.class_8115 glow = w.method_8390(class_8113.class_8115.class, AREA, e -> true).get(0);
        assertEquals(new class_243(3, 2, -2), glow.method_19538());
        assertEquals("hookah:hookah_heart", glow.blockState.method_10558("Name"));
        game.tick(200);
        assertTrue(w.method_8390(class_8113.class_8115.class, AREA, e -> true).isEmpty());

        // Emptying slot 0 lets the lounge's periodic check find no coal, and it puts in a stack of
        // 4.
        hookah.method_5447(0, class_1799.field_8037); // the coal has burnt out
        game.tick(100);
        assertEquals(4, hookah.method_5438(0).method_7947());
        assertTrue(last(game.player.messages).endsWith("message.hookah.lounge.refill[4]]"));

        // Once SERVE_TICKS have passed, the hookah is removed, the table is freed and the master
        // walks home.
        game.tick(LoungeBlockEntity.SERVE_TICKS);
        assertTrue(w.method_8320(FAR_SPOT).method_26215());
        assertFalse(be.isTableBusy(0));
        assertTrue(last(game.player.messages).endsWith("message.hookah.lounge.pickup]"));
        // Compares squared distances, so this means within 0.35 blocks of the home spot.
        assertTrue(master.method_5649(0.5, 1, 0.5) < 0.35 * 0.35, "back at the counter");
        assertTrue(master.method_6047().method_7960());
    }

    @Test
    void refusedOrdersCostNothingAndSayWhy() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        // A tobacco that the menu offers, used for every valid order here.
        int ok = be.menuTobaccos().get(0).ordinal();
        // One emerald short of the 18 price, so the order is refused with the price in the
        // message.
        emeralds(game, 17);
        order(L, 0, ok, 0);
        assertEquals("message.hookah.lounge.no_money[18]", last(game.player.actionBar));
        emeralds(game, 40);
        // In turn: menu 4 (menu 3 is valid further down), the NONE tobacco, and table 2 when only
        // tables 0 and 1 exist.
        for (int[] bad : new int[][] {{4, ok, 0}, {0, TobaccoType.NONE.ordinal(), 0}, {0, ok, 2}}) {
            game.player.actionBar.clear();
            order(L, bad[0], bad[1], bad[2]);
            assertEquals("message.hookah.lounge.bad_order", last(game.player.actionBar));
        }
        order(L, 0, ok, 0);
        // 40 - 18 = 22.
        assertEquals(22, emeralds(game));
        // Table 0 is now busy, so this order is refused and nothing is charged.
        order(L, 1, ok, 0);
        assertEquals("message.hookah.lounge.table_busy[1]", last(game.player.actionBar));
        assertEquals(22, emeralds(game));

        // What the server cannot check is dropped without a word: a tobacco number out of range, a place
        // without a lounge, a player more than 32 blocks away.
        game.player.actionBar.clear();
        // An ordinal equal to the number of values is one past the last tobacco.
        order(L, 0, TobaccoType.values().length, 1);
        order(L.method_10084(), 0, ok, 1);
        // z 40 puts the player more than 32 blocks from the lounge.
        game.player.method_5859(0.5, 1, 40);
        order(L, 0, ok, 1);
        assertTrue(game.player.actionBar.isEmpty());
        // Table 1 staying free shows that none of the three silent orders was taken.
        assertFalse(be.isTableBusy(1));

        game.player.method_5859(0.5, 1, 2.5);
        // Creative abilities; menu 3 then goes through without payment.
        game.player.method_31549().field_7477 = true;
        order(L, 3, ok, 1);
        assertTrue(be.isTableBusy(1));
        assertEquals(22, emeralds(game), "a creative player pays nothing");
    }

    @Test
    void theMastersDeathClosesTheLoungeUnderASignUntilANewMasterComes() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        HookahMasterEntity master = masters(game).get(0);
        // A second master bound to L whose death must not close the lounge.
        HookahMasterEntity stray = HookahMod.HOOKAH_MASTER.method_5883(game.world);
        stray.setLounge(L);
        game.world.method_8649(stray);
        kill(stray);
        assertFalse(be.isClosed(), "only the lounge's own master closes it");

        kill(master);
        assertTrue(be.isClosed());
        assertEquals("message.hookah.lounge.closed_sign", last(game.player.actionBar));
        // The sign hangs above the lounge block, at y 3.2.
        assertEquals(new class_243(0.5, 3.2, 0.5), signs(game).get(0).method_19538());
        assertTrue(signs(game).get(0).text.contains("message.hookah.lounge.closed_sign"));
        emeralds(game, 30);
        // While the lounge is closed an order is refused and the 30 emeralds stay put.
        order(L, 0, be.menuTobaccos().get(0).ordinal(), 0);
        assertEquals("message.hookah.lounge.closed", last(game.player.actionBar));
        assertEquals(30, emeralds(game));

        // Still closed one tick short of CLOSED_TICKS; two ticks later a new master (different
        // UUID) stands at the same home and the sign is gone.
        game.tick(LoungeBlockEntity.CLOSED_TICKS - 1);
        assertTrue(be.isClosed());
        assertTrue(masters(game).isEmpty());
        game.tick(2);
        assertFalse(be.isClosed());
        assertEquals(1, masters(game).size());
        assertNotEquals(master.method_5667(), masters(game).get(0).method_5667());
        assertEquals(new class_243(0.5, 1, 0.5), masters(game).get(0).method_19538());
        assertTrue(signs(game).isEmpty());
    }

    @Test
    void aBuildingDamagedByATenthClosesAndPurgesItsMastersUntilRepaired() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        emeralds(game, 30);
        order(L, 0, be.menuTobaccos().get(0).ordinal(), 0);
        // 36 of 368 is under a tenth, so the lounge stays open.
        damage(game.world, 3, true); // 36 of 368 blocks gone
        tickPastCheck(game);
        assertFalse(be.isClosed());
        assertEquals(1, masters(game).size());

        // The fourth roof block makes 37, which crosses a tenth.
        damage(game.world, 4, true); // 37
        tickPastCheck(game);
        assertTrue(be.isClosed());
        assertTrue(masters(game).isEmpty());
        assertFalse(be.isTableBusy(0), "orders are dropped");
        assertEquals(12, emeralds(game), "without a refund");

        // Putting the blocks back and waiting for the next check reopens the lounge with one
        // master.
        damage(game.world, 4, false);
        tickPastCheck(game);
        assertFalse(be.isClosed());
        assertEquals(1, masters(game).size());
    }

    @Test
    void removingTheLoungeBlockFreesItsMasterAndDropsItsOrders() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        HookahMasterEntity master = masters(game).get(0);
        emeralds(game, 30);
        order(L, 0, be.menuTobaccos().get(0).ordinal(), 0);
        // The block is broken without drops; its orders vanish and the master lives on unbound.
        game.world.method_22352(L, false);
        assertNull(game.world.method_8321(L));
        assertFalse(be.isTableBusy(0));
        assertNull(master.lounge());
        assertTrue(master.method_5805());
    }

    @Test
    void aSofaSeatsThePlayerUntilHeGetsUp() {
        Game game = new Game();
        build(game);
        emeralds(game, 1);
        // Slot 8 holds the emerald, so the player has something in hand.
        game.player.method_31548().field_7545 = 8;
        game.useBlock(game.player, SOFA, class_2350.field_11036);
        assertNull(game.player.method_5854(), "not with something in hand");
        game.player.method_31548().field_7545 = 0;
        assertTrue(game.useBlock(game.player, SOFA, class_2350.field_11036).method_23665());
        SeatEntity seat = assertInstanceOf(SeatEntity.class, game.player.method_5854());
        // The seat is at the sofa block's x/z center, 0.35 above its base.
        assertEquals(new class_243(4.5, 1.35, -1.5), seat.method_19538());
        game.tick(5);
        assertTrue(game.world.entities().contains(seat));
        // Dismounting makes the seat go away on the next tick.
        game.player.method_29239();
        game.tick(1);
        assertFalse(game.world.entities().contains(seat));
    }

    /** Saves the lounge and every entity but the player, unloads them, runs what happens meanwhile and loads them again. */
    private static LoungeBlockEntity reload(Game game, Runnable meanwhile) {
        class_3218 w = game.world;
        // The lounge's tag is taken before anything is unloaded, so it reflects the state before
        // the unload.
        class_2487 lounge = w.method_8321(L).method_38244();
        List<class_2487> saved = new ArrayList<>();
        // Every non-player entity that is still alive is saved and then discarded; removeIf then
        // clears them from the list.
        for (class_1297 e : w.entities())
            if (!(e instanceof class_1657) && !e.method_31481()) {
                saved.add(e.method_5647(new class_2487()));
                e.method_31472();
            }
        w.entities().removeIf(class_1297::method_31481);
        // With the block entity removed as well, nothing of the lounge is live while `meanwhile`
        // changes the world.
        w.method_8544(L);
        meanwhile.run();
        // A fresh block entity is filled from the saved tag and put back, then each saved entity
        // is recreated from its tag.
        LoungeBlockEntity be = new LoungeBlockEntity(L, w.method_8320(L));
        be.method_11014(lounge);
        w.method_8438(be);
        for (class_2487 tag : saved) w.method_8649(class_1299.method_17842(tag, w, e -> e));
        return be;
    }

    @Test
    void ordersTablesSnapshotMasterSignAndClosureSurviveSaveAndLoad() {
        Game game = new Game();
        LoungeBlockEntity be = build(game);
        // A copy of the table list, to compare against the table list after reloading.
        List<LoungeBlockEntity.Table> tables = List.copyOf(be.tables());
        emeralds(game, 30);
        order(L, 0, be.menuTobaccos().get(0).ordinal(), 0);
        // The master dies with an order still pending, so both the closure and the busy table must
        // survive the save.
        kill(masters(game).get(0));

        be = reload(game, () -> { });
        assertEquals(tables, be.tables());
        assertTrue(be.isClosed());
        assertTrue(be.isTableBusy(0));
        // After the closure plus 200 ticks, the sign is gone and the pending order is served.
        game.tick(LoungeBlockEntity.CLOSED_TICKS + 200);
        assertTrue(signs(game).isEmpty());
        assertTrue(game.world.method_8320(FAR_SPOT).method_27852(HookahMod.HOOKAH_HEART), "the order is served after the closure");
        HookahMasterEntity master = masters(game).get(0);

        // A second reload must keep the same master, still bound to L, rather than spawning
        // another.
        be = reload(game, () -> { });
        game.tick(1);
        assertEquals(List.of(master.method_5667()), masters(game).stream().map(HookahMasterEntity::method_5667).toList());
        assertEquals(L, masters(game).get(0).lounge());
        assertTrue(be.isTableBusy(0));

        // 37 of the building's blocks go while it is unloaded: the saved snapshot still tells.
        be = reload(game, () -> damage(game.world, 4, true));
        // The check compares against the snapshot saved before the unload, so damage done while
        // unloaded still closes the lounge.
        tickPastCheck(game);
        assertTrue(be.isClosed());
    }
}

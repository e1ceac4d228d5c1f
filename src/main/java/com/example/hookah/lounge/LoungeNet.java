/*
 * Server-side networking for the lounge order screen. init registers a receiver for ORDER packets.
 * The receiver reads a position and three integers on the network thread, then hands them to the
 * server thread, where order checks distance, the block entity and the tobacco index before
 * calling placeOrder. Unless the lounge is closed, openOrder packs the menu, tobacco list, prices,
 * map and per-table state into one OPEN packet. The client must read and write these fields in
 * exactly the order used here.
 */
package com.example.hookah.lounge;

import com.example.hookah.HookahStyle;
import com.example.hookah.TobaccoType;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** Lounge networking: sends the order screen's menu, map and table data, and receives orders. */
public final class LoungeNet {

    public static final class_2960 OPEN = new class_2960("hookah", "lounge_open");
    public static final class_2960 ORDER = new class_2960("hookah", "lounge_order");

    private LoungeNet() {}

    public static void init() {
        ServerPlayNetworking.registerGlobalReceiver(ORDER,
                (server, player, handler, buf, sender) -> {
                    class_2338 pos = buf.method_10811();
                    int menu = buf.method_10816();
                    int tobacco = buf.method_10816();
                    int table = buf.method_10816();
                    // The fields are read into locals first, because the buffer belongs to the
                    // packet callback. The world is then touched only inside server.execute, on
                    // the server thread.
                    server.execute(() -> order(player, pos, menu, tobacco, table));
                });
    }

    public static void openOrder(class_3222 player, LoungeBlockEntity be) {
        // A closed lounge gets a formatted message through method_7353 instead of the screen, and
        // no packet is sent.
        if (be.isClosed()) {
            player.method_7353(
                    class_2561.method_43471("message.hookah.lounge.closed_sign")
                            .method_27692(class_124.field_1061), true);
            return;
        }
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(be.method_11016());
        buf.writeBoolean(be.isDeep());

        HookahStyle[] menu = be.menu();
        // Each list is preceded by its count so the reader knows how many entries follow; each
        // style is paired with the price at the same index.
        buf.method_10804(menu.length);
        for (int i = 0; i < menu.length; i++) {
            buf.method_10817(menu[i]);
            buf.method_10804(be.menuPrice(i));
        }
        List<TobaccoType> tobaccos = be.menuTobaccos();
        buf.method_10804(tobaccos.size());
        for (TobaccoType tobacco : tobaccos) {
            // Tobaccos travel as enum ordinals, and order() maps them back through
            // TobaccoType.values(), so both sides need the same enum order.
            buf.method_10804(tobacco.ordinal());
        }
        buf.method_10804(be.tobaccoPrice());
        buf.method_10804(be.servicePrice());

        // be.map fills bounds as an out parameter; the first two go out as full ints and the last
        // two as varints.
        int[] bounds = new int[4];
        byte[] map = be.map(bounds);
        buf.writeInt(bounds[0]);
        buf.writeInt(bounds[1]);
        buf.method_10804(bounds[2]);
        buf.method_10804(bounds[3]);
        buf.method_10813(map);

        List<LoungeBlockEntity.Table> tables = be.tables();
        buf.method_10804(tables.size());
        for (int t = 0; t < tables.size(); t++) {
            LoungeBlockEntity.Table table = tables.get(t);
            buf.writeBoolean(be.isTableBusy(t));
            // Ticks become whole seconds, clamped at zero: 59 ticks sends 1 (integer division), -5
            // sends 0.
            buf.method_10804(Math.max(0, be.ticksUntilFree(t)) / 20);
            buf.method_10804(table.cells().size());
            for (class_2338 cell : table.cells()) {
                // Only the x and z of each table cell are sent.
                buf.writeInt(cell.method_10263());
                buf.writeInt(cell.method_10260());
            }
        }
        ServerPlayNetworking.send(player, OPEN, buf);
    }

    private static void order(class_3222 player, class_2338 pos, int menu, int tobacco,
            int table) {
        // Squared distance from the point above the block centre is compared with 32*32 = 1024, so
        // orders from farther than 32 blocks are dropped silently.
        if (player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5) > 32 * 32) {
            return;
        }
        // The position must still hold a lounge block entity; anything else ends the order without
        // a message.
        if (!(player.method_37908().method_8321(pos) instanceof LoungeBlockEntity be)) {
            return;
        }
        TobaccoType[] all = TobaccoType.values();
        // The tobacco index is range-checked before indexing; menu and table pass through as
        // received.
        if (tobacco < 0 || tobacco >= all.length) {
            return;
        }
        // A null result means the order went through; otherwise the returned text is shown to the
        // player.
        class_2561 error = be.placeOrder(player, menu, all[tobacco], table);
        if (error != null) {
            player.method_7353(error.method_27661().method_27692(class_124.field_1061), true);
        }
    }
}

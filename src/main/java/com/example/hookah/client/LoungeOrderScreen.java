/*
 * Shows the lounge order form built from one packet and sends the chosen order back. The private
 * constructor reads the menu styles with prices, the tobaccos, the prices of tobacco and service,
 * a cell map with its origin and size, and each table's busy state, its freeIn count and its
 * cells. Rendering and clicks share the layout helpers left(), cell() and tablesTop(), so the hit
 * zones match what is drawn. Clicks set the style, tobacco and table indices, and the order button
 * sends them only when all three are set.
 */
package com.example.hookah.client;

import com.example.hookah.HookahStyle;
import com.example.hookah.TobaccoType;
import com.example.hookah.lounge.LoungeBlockEntity;
import com.example.hookah.lounge.LoungeNet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The lounge's order screen, built from LoungeNet.OPEN: three columns (styles with prices,
 * tobaccos, then the map and the tables), the total price and an order button. A click picks a
 * row; busy tables cannot be picked.
 */
@Environment(EnvType.CLIENT)
public class LoungeOrderScreen extends class_437 {
    /**
     * Layout in pixels: TOP is the header row, ROW the row height, COL the column width.
     */
    private static final int TOP = 22, ROW = 12, COL = 100, BUTTON_W = 80, BUTTON_H = 16;
    /** Map colour of each cell code, LoungeBlockEntity.OUT to TERRACE. */
    private static final int[] CELL = {0, 0xFF8A6A48, 0xFF505050, 0xFF9AD0E8, 0xFF6A4A2A, 0xFF3E8E3E,
            0xFFB06050, 0xFFC89A5A, 0xFFFFD040, 0xFF7A6A9A, 0xFF6AA04A};

    /**
     * The lounge block's position, sent back with the order.
     */
    private final class_2338 pos;
    private final boolean deep;
    private final HookahStyle[] menu;
    private final int[] menuPrice;
    private final TobaccoType[] tobaccos;
    private final int tobaccoPrice, servicePrice;
    private final int mapX, mapZ, mapW, mapH;
    private final byte[] map;
    private final boolean[] busy;
    private final int[] freeIn;
    /** Each table's cells as x, z pairs. */
    private final int[][] cells;
    /**
     * -1 means nothing picked yet.
     */
    private int style = -1, tobacco = -1, table = -1;

    public LoungeOrderScreen(class_2540 buf) {
        // The position and the deep flag are read first, then the constructor reads the rest.
        this(buf.method_10811(), buf.readBoolean(), buf);
    }

    /** Reads the rest of the packet in the order LoungeNet.openOrder writes it. */
    private LoungeOrderScreen(class_2338 pos, boolean deep, class_2540 buf) {
        super(class_2561.method_43471(deep ? "screen.hookah.lounge_order.title_deep" : "screen.hookah.lounge_order.title"));
        this.pos = pos;
        this.deep = deep;
        menu = new HookahStyle[buf.method_10816()];
        menuPrice = new int[menu.length];
        for (int i = 0; i < menu.length; i++) {
            menu[i] = buf.method_10818(HookahStyle.class);
            menuPrice[i] = buf.method_10816();
        }
        tobaccos = new TobaccoType[buf.method_10816()];
        // Tobaccos arrive as enum ordinals, so both sides need the same TobaccoType order.
        for (int i = 0; i < tobaccos.length; i++) tobaccos[i] = TobaccoType.values()[buf.method_10816()];
        tobaccoPrice = buf.method_10816();
        servicePrice = buf.method_10816();
        mapX = buf.readInt();
        mapZ = buf.readInt();
        mapW = buf.method_10816();
        mapH = buf.method_10816();
        // Row-major, mapW codes per row.
        map = buf.method_10795();
        int n = buf.method_10816();
        busy = new boolean[n];
        freeIn = new int[n];
        cells = new int[n][];
        for (int t = 0; t < n; t++) {
            busy[t] = buf.readBoolean();
            freeIn[t] = buf.method_10816();
            // A cell count, then two ints, x and z, per cell.
            cells[t] = new int[2 * buf.method_10816()];
            for (int i = 0; i < cells[t].length; i++) cells[t][i] = buf.readInt();
        }
    }

    private int left() {
        // Centres the three columns: on a 400-pixel-wide screen the first starts at 200 − 150 =
        // 50.
        return field_22789 / 2 - 3 * COL / 2;
    }

    /** Map cell size in pixels: the map fits a column. */
    private int cell() {
        // A 16-wide map gets (100 − 4) / 16 = 6 pixels a cell, a 40-wide one 2; maps wider than 96
        // are clamped to 1 pixel.
        return Math.max(1, Math.min(6, (COL - 4) / Math.max(mapW, mapH)));
    }

    private int tablesTop() {
        // Table rows start just below the drawn map, with a 4-pixel gap.
        return TOP + ROW + mapH * cell() + 4;
    }

    private boolean ready() {
        return style >= 0 && tobacco >= 0 && table >= 0;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        method_25420(g);
        int x = left(), y = TOP + ROW;
        g.method_27534(field_22793, field_22785, field_22789 / 2, 6, 0xFFFFFF);
        g.method_51439(field_22793, class_2561.method_43471("screen.hookah.lounge_order.style"), x, TOP, 0xFFD080, false);
        g.method_51439(field_22793, class_2561.method_43471("screen.hookah.lounge_order.tobacco"), x + COL, TOP, 0xFFD080, false);
        for (int i = 0; i < menu.length; i++) {
            row(g, x, y + i * ROW, i == style, LoungeBlockEntity.styleBlock(menu[i]).method_9518(), 0xFFFFFF);
            g.method_51439(field_22793, class_2561.method_43470(String.valueOf(menuPrice[i])), x + COL - 16, y + i * ROW, 0x80FF80, false);
        }
        for (int i = 0; i < tobaccos.length; i++)
            row(g, x + COL, y + i * ROW, i == tobacco,
                    class_2561.method_43471("block.hookah.tobacco_" + tobaccos[i].method_15434()), tobaccos[i].rgb());

        // the map, tables in green (free), red (busy) or yellow (picked)
        int mx = x + 2 * COL, s = cell();
        for (int j = 0; j < mapH; j++) for (int i = 0; i < mapW; i++) {
            // Codes past the end of CELL take its last colour; entries of 0 are skipped below,
            // leaving those cells undrawn.
            int c = CELL[Math.min(map[j * mapW + i], CELL.length - 1)];
            if (c != 0) g.method_25294(mx + i * s, y + j * s, mx + (i + 1) * s, y + (j + 1) * s, c);
        }
        for (int t = 0; t < cells.length; t++) {
            // Picked wins over busy, so the chosen table shows yellow.
            int c = t == table ? 0xFFFFFF40 : busy[t] ? 0xFFE04040 : 0xFF40E040;
            for (int k = 0; k < cells[t].length; k += 2) {
                // Table cells are in world coordinates; subtracting the map origin places them on
                // the grid.
                int cx = mx + (cells[t][k] - mapX) * s, cz = y + (cells[t][k + 1] - mapZ) * s;
                g.method_25294(cx, cz, cx + s, cz + s, c);
            }
            // Tables are numbered from 1 on screen while indices start at 0.
            class_2561 name = busy[t] ? class_2561.method_43469("screen.hookah.lounge_order.table_busy", t + 1, freeIn[t])
                    : class_2561.method_43469("screen.hookah.lounge_order.table", t + 1);
            row(g, mx, tablesTop() + t * ROW, t == table, name, busy[t] ? 0x909090 : 0xFFFFFF);
        }

        int bx = (field_22789 - BUTTON_W) / 2, by = field_22790 - BUTTON_H - 8;
        // The total of the style, tobacco and service prices is shown once a style is picked.
        if (style >= 0)
            g.method_27534(field_22793, class_2561.method_43469(deep ? "screen.hookah.lounge_order.price_deep"
                    : "screen.hookah.lounge_order.price", menuPrice[style] + tobaccoPrice + servicePrice),
                    field_22789 / 2, by - ROW, 0xFFFFFF);
        g.method_25294(bx, by, bx + BUTTON_W, by + BUTTON_H, ready() ? 0xFF3A7A3A : 0xFF404040);
        g.method_27534(field_22793, class_2561.method_43471("screen.hookah.lounge_order.order"),
                field_22789 / 2, by + 4, ready() ? 0xFFFFFF : 0x909090);
    }

    private void row(class_332 g, int x, int y, boolean picked, class_2561 text, int color) {
        if (picked) g.method_25294(x - 2, y - 2, x + COL - 4, y + ROW - 2, 0x60FFFFFF);
        g.method_51439(field_22793, text, x, y, color, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = left(), bx = (field_22789 - BUTTON_W) / 2, by = field_22790 - BUTTON_H - 8;
        // i is the row under the mouse in the style and tobacco columns, t the row in the table
        // list; flooring turns clicks above the first row into negatives, which the range checks
        // reject.
        int i = (int) Math.floor((mouseY - TOP - ROW) / ROW), t = (int) Math.floor((mouseY - tablesTop()) / ROW);
        if (mouseX >= bx && mouseX < bx + BUTTON_W && mouseY >= by && mouseY < by + BUTTON_H) {
            if (ready()) order();
        } else if (mouseX >= x && mouseX < x + COL && i >= 0 && i < menu.length) {
            style = i;
        } else if (mouseX >= x + COL && mouseX < x + 2 * COL && i >= 0 && i < tobaccos.length) {
            tobacco = i;
        } else if (mouseX >= x + 2 * COL && mouseX < x + 3 * COL && t >= 0 && t < busy.length && !busy[t]) {
            table = t;
        } else {
            return false;
        }
        return true;
    }

    private void order() {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.method_10804(style);
        // Sends the tobacco's ordinal, not its list index, while style and table go as indices
        // into the received lists.
        buf.method_10804(tobaccos[tobacco].ordinal());
        buf.method_10804(table);
        ClientPlayNetworking.send(LoungeNet.ORDER, buf);
        // The screen closes right after sending.
        class_310.method_1551().method_1507(null);
    }
}

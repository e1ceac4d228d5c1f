/*
 * Runs a hookah lounge from a block entity. On its first server tick it scans nearby table tops
 * into numbered tables and records the surrounding building, then keeps one master entity at the
 * block above itself. Players place prepaid orders through placeOrder, and each order moves from
 * COOKING to SERVED. Each tick the work loop picks the earliest due delivery, refill or pickup,
 * walks the master to that table and carries it out. Tables, orders, the building record and the
 * closure deadline are saved with the block, while the current job is not and is chosen again
 * after loading. A master's death closes the lounge for CLOSED_TICKS, and the lounge also stays
 * closed while at least BROKEN_SHARE of the recorded blocks differ.
 */
package com.example.hookah.lounge;

import com.example.hookah.HookahBlock;
import com.example.hookah.HookahBlockEntity;
import com.example.hookah.HookahMasterEntity;
import com.example.hookah.HookahMod;
import com.example.hookah.HookahStyle;
import com.example.hookah.TallHookahBlock;
import com.example.hookah.TobaccoType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_11;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2389;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2487;
import net.minecraft.class_2494;
import net.minecraft.class_2499;
import net.minecraft.class_2504;
import net.minecraft.class_2510;
import net.minecraft.class_2512;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_2533;
import net.minecraft.class_2561;
import net.minecraft.class_2577;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The hookah lounge controller. Scans the tables around it, keeps a {@link HookahMasterEntity},
 * takes paid orders and has the master deliver, refill and collect hookahs. The lounge closes
 * for a while when the master dies and stays closed while the building is damaged.
 */
public class LoungeBlockEntity extends class_2586 {

    /**
     * Shared logger, used for the opening, destruction and repair messages.
     */
    private static final Logger LOG = LoggerFactory.getLogger("hookah");

    /** Cooking time of an order (3 minutes). */
    public static final int COOK_TICKS = 3600;
    /** How long a served hookah stays on the table before pickup (15 minutes). */
    public static final int SERVE_TICKS = 18000;
    /** Closure after the master dies (10 minutes). */
    public static final int CLOSED_TICKS = 12000;
    /**
     * Ticks the gold outline stays after a serve (200 ticks, 10 seconds); also the delay before a
     * failed delivery is tried again.
     */
    private static final int GLOW_TICKS = 200;
    /** After this long without reaching the table the master is moved next to it. */
    private static final int TASK_TIMEOUT = 900;
    /**
     * Speed factor passed with every path the master follows, both to tables and back home.
     */
    private static final double WALK_SPEED = 0.42;
    /**
     * Half-width of the square searched for table tops: 24 gives 49 by 49 columns. The building
     * record and map use 26, two more, so walls just past the outermost tables still count.
     */
    private static final int SCAN_RADIUS = 24;
    /**
     * Coals added per refill; also the size of the stack the master carries while on a refill job.
     */
    private static final int REFILL_COALS = 4;

    /** Menu: which style the master brews. */
    public static final HookahStyle[] MENU = {HookahStyle.HEART, HookahStyle.BOILERMAKER,
                                              HookahStyle.ORIENTAL, HookahStyle.AK47};
    /** Price of each menu item. */
    public static final int[] MENU_PRICE = {3, 8, 10, 25};
    /** Tobacco surcharge per hookah. */
    public static final int TOBACCO_PRICE = 5;
    /** Service fee per hookah. */
    public static final int SERVICE_PRICE = 10;

    // ---- The Deep Lounge: its own menu and prices ----

    public static final HookahStyle[] DEEP_MENU = {HookahStyle.MOTHER_TEARS, HookahStyle.SKULL,
            HookahStyle.FRENCH_DREAM, HookahStyle.LOYAL_SERVANT, HookahStyle.TUTANKHAMUN};
    /**
     * Prices by DEEP_MENU index. A full Deep order is item price plus 3 for tobacco plus 5 for
     * service, so index 4 costs 30 + 3 + 5 = 38.
     */
    public static final int[] DEEP_MENU_PRICE = {8, 12, 16, 24, 30};
    public static final int DEEP_TOBACCO_PRICE = 3;
    public static final int DEEP_SERVICE_PRICE = 5;

    /**
     * COOKING lasts past readyAt until the hookah is actually placed; SERVED starts at servedAt
     * and lasts until the order is finished.
     */
    enum Stage { COOKING, SERVED }
    /**
     * Kind of job chosen by pickTask; it is kept only in memory, together with taskOrder.
     */
    enum Task { DELIVER, REFILL, PICKUP }

    /** One table: its top cells, where the hookah goes, and the direction it faces. */
    public record Table(List<class_2338> cells, class_2338 spot, class_2350 facing) {}

    /**
     * A single prepaid order, tied to a table by its index into tables, so the table list must
     * keep its order while orders exist.
     */
    static final class Order {
        int id;
        UUID player;
        String playerName;
        HookahStyle style;
        TobaccoType tobacco;
        /**
         * Index into tables; players see it as table + 1.
         */
        int table;
        Stage stage = Stage.COOKING;
        long readyAt; // cooking done
        long servedAt; // hookah placed on the table
        /**
         * Set once per burn-out by checkServed and cleared by the REFILL job.
         */
        boolean refill; // coals burned out, a refill is due
        /**
         * UUID of the glowing display spawned on serving; null once that display has been removed.
         */
        @Nullable UUID glow;
        /**
         * Game time at which the tick loop removes the glow display.
         */
        long glowUntil;
    }

    /**
     * Filled by scan in farthest-first order; an Order's table field is an index into this list.
     */
    private final List<Table> tables = new ArrayList<>();
    /**
     * All open orders, at most one per table, because placeOrder rejects busy tables.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * Saved with the block, so the scan runs once per lounge block and is not repeated after a
     * reload.
     */
    private boolean scanned;
    /**
     * Next order id. Load clamps it to at least 1, which keeps ids apart from the -1 that
     * taskOrder uses for no job.
     */
    private int nextOrderId = 1;

    /**
     * UUID of the current master. Null means none is known, and tick then spawns one at once.
     */
    @Nullable private UUID masterId;
    /**
     * Reset to 0 whenever the master is found. Once it passes 200 ticks, the master that cannot be
     * found is replaced.
     */
    private int masterMissing; // ticks the master has been missing
    /**
     * Game time at which the death closure ends; 0 means no closure is running.
     */
    private long closedUntil;
    /**
     * UUID of the text display put up by onMasterDied.
     */
    @Nullable private UUID signId;
    /**
     * Direction the master faces when idle. scan points it towards a bar block if one is found;
     * otherwise it keeps this default.
     */
    private class_2350 front = class_2350.field_11035;

    // ---- Current job (not persisted) ----
    private int taskOrder = -1;
    /**
     * Job for the order with id taskOrder; the two are cleared together when the job ends or the
     * order is finished.
     */
    private Task task;
    /**
     * Time at which startTask was called; work measures TASK_TIMEOUT from it.
     */
    private long taskStart;
    /**
     * idle clears this and empties his hand once he is back home.
     */
    private boolean carryingBack; // he carries a picked-up hookah back to the counter

    // ---- Field grid ----
    public static final byte OUT = 0;
    /**
     * Cell codes returned by cell and kept in map's byte grid. Every code other than OUT (0) marks
     * a column that snapshot records.
     */
    public static final byte FLOOR = 1;
    public static final byte WALL = 2;
    public static final byte WINDOW = 3;
    public static final byte DOOR = 4;
    public static final byte TABLE = 5;
    public static final byte SOFA = 6;
    /** A block of the counter. */
    public static final byte BAR = 7;
    /**
     * The lounge block's own indoor cell.
     */
    public static final byte MASTER = 8;
    public static final byte DECOR = 9;
    /**
     * Open-air cell over terrace ground with nothing standing on it.
     */
    public static final byte TERRACE = 10;

    /**
     * Binds the block entity to the type registered as LOUNGE_BLOCK_ENTITY.
     */
    public LoungeBlockEntity(class_2338 pos, class_2680 state) {
        super(HookahMod.LOUNGE_BLOCK_ENTITY, pos, state);
    }

    /**
     * A Deep Lounge is told apart only by its block state matching DEEP_LOUNGE. The menu, prices,
     * currency, floor rules and guard master all follow from this check.
     */
    public boolean isDeep() {
        return method_11010().method_27852(HookahMod.DEEP_LOUNGE);
    }

    public HookahStyle[] menu() {
        return isDeep() ? DEEP_MENU : MENU;
    }

    /**
     * An index outside the menu throws ArrayIndexOutOfBoundsException; placeOrder checks the range
     * before any price is read.
     */
    public int menuPrice(int menuIndex) {
        return (isDeep() ? DEEP_MENU_PRICE : MENU_PRICE)[menuIndex];
    }

    public int tobaccoPrice() {
        return isDeep() ? DEEP_TOBACCO_PRICE : TOBACCO_PRICE;
    }

    public int servicePrice() {
        return isDeep() ? DEEP_SERVICE_PRICE : SERVICE_PRICE;
    }

    /** The item the lounge is paid in. */
    public class_1792 currency() {
        // The Deep Lounge is paid in a different item. countMoney and takeMoney both ask for the
        // currency on each call.
        return isDeep() ? class_1802.field_8477 : class_1802.field_8687;
    }

    /**
     * Total charge. On the regular menu, index 2 gives 10 + 5 + 10 = 25 and index 3 gives 25 + 5 +
     * 10 = 40.
     */
    public int price(int menuIndex) {
        return menuPrice(menuIndex) + tobaccoPrice() + servicePrice();
    }

    /**
     * The tobaccos on sale: the regular ones matching this lounge's kind, plus, in the Deep
     * Lounge, the extra ones that have an addon.
     */
    public List<TobaccoType> menuTobaccos() {
        List<TobaccoType> out = new ArrayList<>();
        boolean deep = isDeep();
        for (TobaccoType t : TobaccoType.values()) {
            // NONE and ABSOLUTE_MIX are never offered.
            if (t == TobaccoType.NONE || t == TobaccoType.ABSOLUTE_MIX) continue;
            // Extra tobaccos skip the isDeep match: they depend only on the lounge kind and on
            // having a non-null addon.
            if (t.isExtra()) {
                if (deep && t.addon() != null) out.add(t);
            } else if (t.isDeep() == deep) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * The block above the lounge block. The master spawns, idles and returns here, and the closed
     * sign hangs 2.2 blocks above it.
     */
    public class_2338 home() {
        return field_11867.method_10084();
    }

    public boolean isClosed() {
        // Closed while the building counts as broken, or until closedUntil passes. With no level
        // only the broken flag counts.
        return broken || field_11863 != null && closedUntil > field_11863.method_8510();
    }

    public List<Table> tables() {
        // Returns the live list, so a caller that changed it would shift the table indices held by
        // orders.
        return tables;
    }

    public boolean isTableBusy(int table) {
        // Any order, cooking or served, keeps its table busy until finish removes it.
        for (Order o : orders) if (o.table == table) return true;
        return false;
    }

    /** Ticks until the table is free again, or -1 if it has no order. */
    public int ticksUntilFree(int table) {
        if (field_11863 == null) return -1;
        long now = field_11863.method_8510();
        for (Order o : orders) {
            if (o.table != table) continue;
            // A served order frees its table SERVE_TICKS after servedAt. A cooking order is
            // treated as served at readyAt, or at now if readyAt has passed. Example: readyAt 1000
            // ticks ahead gives 19000; served 5000 ticks ago gives 13000.
            long freeAt = o.stage == Stage.SERVED ? o.servedAt + SERVE_TICKS
                    : Math.max(o.readyAt, now) + SERVE_TICKS;
            // Clamped to 0 for a pickup that is overdue but has not happened yet.
            return (int) Math.max(0, freeAt - now);
        }
        return -1;
    }

    // ---- Tick ----

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, LoungeBlockEntity be) {
        // Ticker entry point; client-side levels do nothing.
        if (level instanceof class_3218 server) be.tick(server);
    }

    private void tick(class_3218 level) {
        long now = level.method_8510();

        // Runs on the first server tick, because scan reads the world; tables found now keep their
        // indices for the life of the block.
        if (!scanned) {
            scanned = true;
            scan(level);
            method_5431();
            LOG.info("Hookah lounge opened at {} ({} tables)", field_11867.method_23854(), tables.size());
        }

        // Glow fades GLOW_TICKS after the serve, the hookah stays until pickup.
        for (Order o : orders) {
            // Runs every tick before the broken and closed checks, so outlines vanish even while
            // the lounge is closed.
            if (o.glow != null && now >= o.glowUntil) {
                class_1297 e = level.method_14190(o.glow);
                // The display may be unloaded or already gone; the id is dropped either way.
                if (e != null) e.method_31472();
                o.glow = null;
                method_5431();
            }
        }

        // Once a second: check the served hookahs.
        if (now % 20L == 0) checkServed(level, now);

        // Remember the building once, then check it for damage every 5 seconds.
        if (buildingPos.length == 0) snapshot(level);
        // Runs every 100 ticks. With no record, damage returns 0 and nothing changes; an empty
        // record is taken again on the next tick by the snapshot check above.
        if (now % 100L == 0) checkDamage(level);

        // Wrecked: no master while the building is damaged.
        if (broken) {
            // Once a second, any master that appeared in the meantime is removed again.
            if (now % 20L == 0) purgeMasters(level);
            return;
        }

        // Closed after the master's death.
        if (closedUntil > 0) {
            // While closed, no master is looked up or spawned. Served orders are still checked
            // above and wait for pickup until the lounge reopens.
            if (now < closedUntil) return;
            // Removes the sign and spawns a fresh master; the dead master's job was already
            // cleared in onMasterDied.
            reopen(level);
        }

        // master may also adopt a nearby master or remove duplicates as a side effect.
        HookahMasterEntity master = master(level);
        // In the Deep Lounge, an adopted or loaded master is made a guard too, not only a freshly
        // spawned one.
        if (master != null && isDeep() && !master.isGuard()) master.makeGuard();
        if (master == null) {
            // No known master yet, or missing for too long: spawn a new one.
            masterMissing++;
            // A master that was never known is spawned at once. A known master that cannot be
            // found gets 200 ticks (10 seconds) to reappear before it is replaced.
            if (masterId == null || masterMissing > 200) spawnMaster(level);
            return;
        }
        masterMissing = 0;
        // Reached only with a living master and an open lounge.
        work(level, master, now);
    }

    // ---- Damage tracking ----
    //
    // The building's blocks are remembered once; when too many of them are gone the lounge
    // closes and the master leaves, once they are back it opens again.

    /** Share of missing blocks at which the lounge counts as destroyed. */
    private static final double BROKEN_SHARE = 0.1;

    /**
     * Packed positions of recorded blocks; buildingBlock runs parallel to it, index by index.
     */
    private long[] buildingPos = new long[0];
    /**
     * Index into buildingPalette of the block name recorded at the same index of buildingPos.
     */
    private int[] buildingBlock = new int[0];
    /**
     * Registry names of recorded blocks, each stored once; saved as a string list.
     */
    private final List<String> buildingPalette = new ArrayList<>();

    /**
     * Saved with the block, so a destroyed lounge stays closed across reloads until checkDamage
     * sees it repaired.
     */
    private boolean broken;

    /** Records every non-air block of the building as it stands right now. */
    private void snapshot(class_3218 level) {
        // Covers the same 53 by 53 columns as map, ten blocks high from the lounge block's level,
        // but only columns that cell does not mark OUT.
        int r = SCAN_RADIUS + 2;
        List<Long> pos = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        buildingPalette.clear();
        for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) {
            class_2338 floor = field_11867.method_10069(dx, 0, dz);
            if (cell(floor) == OUT) continue;
            for (int dy = 0; dy <= 9; dy++) {
                class_2338 p = floor.method_10086(dy);
                class_2680 st = level.method_8320(p);
                // Air is skipped, so blocks later placed into empty space never count as damage.
                // Hookah blocks are skipped because served ones appear and vanish.
                if (st.method_26215() || st.method_26204() instanceof HookahBlock) continue; // hookahs come and go
                String name = class_7923.field_41175.method_10221(st.method_26204()).toString();
                int idx = buildingPalette.indexOf(name);
                // A new name is appended to the palette; a repeated name reuses its index.
                if (idx < 0) { idx = buildingPalette.size(); buildingPalette.add(name); }
                pos.add(p.method_10063());
                ids.add(idx);
            }
        }
        // Unboxed into plain arrays, which is the form the save code writes.
        buildingPos = pos.stream().mapToLong(Long::longValue).toArray();
        buildingBlock = ids.stream().mapToInt(Integer::intValue).toArray();
        method_5431();
    }

    /** Share of the recorded blocks that are missing or changed, 0..1. */
    private double damage(class_3218 level) {
        // With no record, the building counts as intact.
        if (buildingPos.length == 0) return 0;
        int missing = 0;
        for (int i = 0; i < buildingPos.length; i++) {
            class_2680 st = level.method_8320(class_2338.method_10092(buildingPos[i]));
            String name = class_7923.field_41175.method_10221(st.method_26204()).toString();
            // Compares registry names only, so the same block in another state still counts as
            // intact, while air or a different block where one stood counts as missing.
            if (!name.equals(buildingPalette.get(buildingBlock[i]))) missing++;
        }
        // Example: 2000 recorded blocks with 200 differing gives 0.1, which reaches BROKEN_SHARE.
        return (double) missing / buildingPos.length;
    }

    private void checkDamage(class_3218 level) {
        // Acts only when the state changes, so the purge and the log line run once per break or
        // repair.
        boolean now = damage(level) >= BROKEN_SHARE;
        if (now == broken) return;
        broken = now;
        method_5431();
        if (broken) {
            purgeMasters(level);
            // Clearing the master id and the job leaves nothing for the tick loop to resume after
            // repair.
            masterId = null;
            task = null;
            taskOrder = -1;
            // Any running death closure is dropped, so the lounge opens as soon as it is repaired.
            closedUntil = 0;
            removeSign(level);
            // Iterates over a copy because finish removes from orders. Served hookahs are taken
            // off their tables; cooking orders are simply dropped.
            for (Order o : List.copyOf(orders)) {
                Table t = table(o);
                if (o.stage == Stage.SERVED && t != null) removeHookah(level, t);
                finish(level, o);
            }
            LOG.info("Hookah lounge at {} is destroyed and closed", field_11867.method_23854());
        } else {
            // Repair spawns the new master directly instead of waiting for the tick loop.
            spawnMaster(level);
            LOG.info("Hookah lounge at {} is repaired and open again", field_11867.method_23854());
        }
    }

    private void purgeMasters(class_3218 level) {
        // Searches 40 blocks around the lounge for masters that name this lounge or carry the
        // stored id. Each one gets a particle burst, is unlinked and is removed.
        for (HookahMasterEntity m : level.method_8390(HookahMasterEntity.class,
                new class_238(field_11867).method_1014(40), m1 -> field_11867.equals(m1.lounge())
                        || m1.method_5667().equals(masterId))) {
            level.method_14199(class_2398.field_11203, m.method_23317(), m.method_23318() + 1, m.method_23321(),
                    20, 0.3, 0.5, 0.3, 0.02);
            m.setLounge(null);
            m.method_31472();
        }
    }

    @Nullable
    private HookahMasterEntity master(class_3218 level) {
        // Fast path: the stored id resolves to a living master. Every 100 ticks, other masters
        // within 40 blocks that name this lounge are removed, so only one serves it.
        if (masterId != null && level.method_14190(masterId) instanceof HookahMasterEntity m && m.method_5805()) {
            // Every 5 seconds: remove other masters that claim this lounge.
            if (level.method_8510() % 100 == 0) for (HookahMasterEntity other : level.method_8390(
                    HookahMasterEntity.class, new class_238(field_11867).method_1014(40),
                    o -> o != m && field_11867.equals(o.lounge()))) other.method_31472();
            return m;
        }
        // Every 2 seconds: adopt a master nearby that belongs to this lounge.
        if (level.method_8510() % 40 == 0) for (HookahMasterEntity m : level.method_8390(
                HookahMasterEntity.class, new class_238(field_11867).method_1014(40),
                m1 -> field_11867.equals(m1.lounge()))) { masterId = m.method_5667(); method_5431(); return m; }
        // Off the 40-tick adoption ticks, or with no candidate, a master that cannot be found
        // reads as null, and tick counts this in masterMissing.
        return null;
    }

    private void spawnMaster(class_3218 level) {
        // The entity type can return null. Nothing then changes, and tick tries again on a later
        // tick.
        HookahMasterEntity m = HookahMod.HOOKAH_MASTER.method_5883(level);
        // Deep Lounge masters are made guards before they enter the world.
        if (m != null && isDeep()) m.makeGuard();
        if (m == null) return;
        class_2338 h = home();
        // Placed at the centre of home and turned towards front.
        m.method_5808(h.method_10263() + 0.5, h.method_10264(), h.method_10260() + 0.5, front.method_10144(), 0);
        m.method_5847(front.method_10144());
        m.setLounge(field_11867);
        m.method_5971(); // never despawns
        // Starts with an empty hand in the slot that jobs fill later.
        m.method_5673(class_1304.field_6173, class_1799.field_8037);
        level.method_8649(m);
        masterId = m.method_5667();
        masterMissing = 0;
        // Any job of the previous master is dropped; pickTask chooses again from the saved orders.
        task = null;
        taskOrder = -1;
        carryingBack = false;
        method_5431();
    }

    // ---- Scanner ----

    private void scan(class_3218 level) {
        // Rebuilds the table list from scratch. It is called only once, so tables built later are
        // not found.
        tables.clear();
        // Table tops are looked for one block above the lounge block; their hookah cells are one
        // block higher still.
        int y = field_11867.method_10264() + 1;
        List<class_2338> tops = new ArrayList<>();
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                class_2338 leg = new class_2338(field_11867.method_10263() + dx, y, field_11867.method_10260() + dz);
                // Adds the cell above each accepted block, which is where a hookah would stand.
                if (isTableTop(level.method_8320(leg))) tops.add(leg.method_10084());
            }
        }
        // Adjacent tops form one table; tables farthest from the lounge come first, then by x.
        // Within a table the cell nearest to the lounge is the hookah spot.
        List<List<class_2338>> groups = new ArrayList<>();
        // A top joins the first group that already holds a cell one step away (Manhattan distance
        // 1); otherwise it starts a new group. Diagonal neighbours do not join.
        for (class_2338 t : tops) {
            List<class_2338> group = null;
            for (List<class_2338> g : groups) {
                for (class_2338 o : g) if (t.method_19455(o) == 1) { group = g; break; }
                if (group != null) break;
            }
            if (group == null) groups.add(group = new ArrayList<>());
            group.add(t);
        }
        // The sort key is each group's first-found cell, taken before the cells are sorted. Its
        // squared distance is negated so the farthest table gets index 0; ties go to the smaller
        // x.
        groups.sort(Comparator.comparingDouble((List<class_2338> g) -> -g.get(0).method_10262(field_11867))
                .thenComparingInt(g -> g.get(0).method_10263()));
        for (List<class_2338> g : groups) {
            // Nearest cell first, so the spot is the cell closest to the lounge and facingFor sees
            // the nearest two cells.
            g.sort(Comparator.comparingDouble(p -> p.method_10262(field_11867)));
            class_2338 spot = g.get(0);
            tables.add(new Table(List.copyOf(g), spot, facingFor(level, spot, g)));
        }
        // Face the first direction with a bar block within two blocks of home.
        class_2338 h = home();
        // Directions are tried in the library's horizontal order. The first with the bar block one
        // or two steps from home wins; otherwise front keeps its value.
        for (class_2350 d : class_2350.class_2353.field_11062) {
            for (int k = 1; k <= 2; k++) {
                if (level.method_8320(h.method_10079(d, k)).method_27852(class_2246.field_37577)) {
                    front = d;
                    return;
                }
            }
        }
    }

    public static boolean isTableTop(class_2680 state) {
        // Accepts one block type only, with one property at one fixed value; scan and cell both
        // use it to find tables.
        return state.method_27852(class_2246.field_10601)
                && state.method_11654(class_2482.field_11501) == class_2771.field_12679;
    }

    private static class_2350 facingFor(class_3218 level, class_2338 spot, List<class_2338> cells) {
        // With two or more cells, the nearest two give the table's axis; a single-cell table
        // checks all four directions.
        boolean alongX = cells.size() > 1 && cells.get(0).method_10263() != cells.get(1).method_10263();
        boolean alongZ = cells.size() > 1 && !alongX;
        for (class_2350 d : class_2350.class_2353.field_11062) {
            // For a long table, directions on one axis are skipped, chosen by which coordinate the
            // nearest two cells differ in.
            if (alongX && d.method_10166() == class_2350.class_2351.field_11048) continue;
            if (alongZ && d.method_10166() == class_2350.class_2351.field_11051) continue;
            // Returns the first direction where the neighbour of the block under the spot is of
            // the class that cell reports as SOFA, so the hookah faces the seat.
            if (level.method_8320(spot.method_10074().method_10093(d)).method_26204() instanceof class_2510) return d;
        }
        // With no such seat, the default direction is used.
        return class_2350.field_11035;
    }

    // ---- Orders ----

    /** Takes an order with full prepayment. Returns null on success or a message with the reason. */
    @Nullable
    public class_2561 placeOrder(class_3222 player, int menuIndex, TobaccoType tobacco, int table) {
        // Outside a server level nothing is checked, and null, meaning success, is returned.
        if (!(field_11863 instanceof class_3218 server)) return null;
        // Needs a master present right now, not just an open lounge.
        if (isClosed() || master(server) == null) return class_2561.method_43471("message.hookah.lounge.closed");
        // Validates the menu index, the tobacco and the table index before price is read, so price
        // never sees a bad index.
        if (menuIndex < 0 || menuIndex >= menu().length || !menuTobaccos().contains(tobacco)
                || table < 0 || table >= tables.size()) {
            return class_2561.method_43471("message.hookah.lounge.bad_order");
        }
        if (isTableBusy(table)) {
            return class_2561.method_43469("message.hookah.lounge.table_busy", table + 1);
        }
        int cost = price(menuIndex);
        // Creative players skip both the balance check and the payment.
        boolean creative = player.method_31549().field_7477;
        if (!creative && countMoney(player) < cost) {
            return class_2561.method_43469(
                    isDeep() ? "message.hookah.lounge.no_money_deep" : "message.hookah.lounge.no_money", cost);
        }
        // takeMoney relies on the balance check just above and takes the whole cost.
        if (!creative) takeMoney(player, cost);

        Order o = new Order();
        // Ids grow by one and are saved, so an id is not reused within one lounge.
        o.id = nextOrderId++;
        o.player = player.method_5667();
        o.playerName = player.method_7334().getName();
        o.style = menu()[menuIndex];
        o.tobacco = tobacco;
        o.table = table;
        // Ready COOK_TICKS (3600 ticks, three minutes) from now; pickTask ignores the order until
        // then.
        o.readyAt = server.method_8510() + COOK_TICKS;
        orders.add(o);
        method_5431();

        server.method_8396(null, field_11867.method_10084(), class_3417.field_14815,
                class_3419.field_15254, 0.8f, 1.0f);
        say(server, o.player, class_2561.method_43469(
                "message.hookah.lounge.ordered", table + 1, COOK_MINUTES));
        return null;
    }

    /**
     * 3600 / 20 / 60 = 3. This is a compile-time constant, so using it above its declaration is
     * legal.
     */
    private static final int COOK_MINUTES = COOK_TICKS / 20 / 60;

    private int countMoney(class_1657 player) {
        int n = 0;
        // Counts only stacks in this inventory list; takeMoney walks the same list, so the two
        // agree.
        for (class_1799 s : player.method_31548().field_7547) {
            if (s.method_31574(currency())) n += s.method_7947();
        }
        return n;
    }

    private void takeMoney(class_1657 player, int n) {
        for (class_1799 s : player.method_31548().field_7547) {
            // Stops once the cost is covered, draining earlier matching stacks first. Example:
            // stacks of 3 and 10 paying 8 leave 0 and 5.
            if (n <= 0) break;
            if (s.method_31574(currency())) {
                int k = Math.min(n, s.method_7947());
                s.method_7934(k);
                n -= k;
            }
        }
        // Marks the inventory changed after its stacks were shrunk in place.
        player.method_31548().method_5431();
    }

    /** Sends a chat line in the master's name to the player, if online. */
    private void say(class_3218 level, UUID player, class_2561 text) {
        // Looks the UUID up among online players. A buyer who is offline gets nothing, and no
        // error is raised.
        class_3222 p = level.method_8503().method_3760().method_14602(player);
        if (p == null) return;
        HookahMasterEntity m = master(level);
        // Falls back to the entity type's name when there is no master, as after a death.
        class_2561 name = m != null ? m.method_5476() : HookahMod.HOOKAH_MASTER.method_5897();
        // Sent in the normal chat line format, with the master as speaker and the text in one
        // colour.
        p.method_43496(class_2561.method_43469("chat.type.text", name,
                text.method_27661().method_27692(class_124.field_1065)));
    }

    // ---- Serving ----

    private void checkServed(class_3218 level, long now) {
        // Copy, because finish removes from orders.
        for (Order o : List.copyOf(orders)) {
            if (o.stage != Stage.SERVED) continue;
            Table t = table(o);
            HookahBlockEntity be = t == null ? null : HookahBlock.entity(level, t.spot());
            // A served order is closed when the hookah's block entity is gone or no longer carries
            // the lounge flag.
            if (be == null || !be.isLounge()) { // the hookah is gone — close the order
                finish(level, o);
                continue;
            }
            // A refill is due when the hookah is not lit and its coal slot holds no coal. The
            // refill flag stops this from marking changes every second.
            if (!o.refill && !be.isLit() && !HookahBlockEntity.isCoal(be.method_5438(HookahBlockEntity.SLOT_COAL))) {
                o.refill = true;
                method_5431();
            }
        }
    }

    @Nullable
    private Table table(Order o) {
        // Guards against a stale index, such as a loaded order whose table index lies outside the
        // loaded list.
        return o.table >= 0 && o.table < tables.size() ? tables.get(o.table) : null;
    }

    private void finish(class_3218 level, Order o) {
        // Removes the glow early if the order ends before the glow has faded.
        if (o.glow != null) {
            class_1297 e = level.method_14190(o.glow);
            if (e != null) e.method_31472();
        }
        orders.remove(o);
        // Clearing the job here keeps work from acting on an order that no longer exists.
        if (taskOrder == o.id) {
            task = null;
            taskOrder = -1;
        }
        method_5431();
    }

    // ---- Master's work loop ----

    private void work(class_3218 level, HookahMasterEntity m, long now) {
        // The whole loop pauses, pathing included, while isFighting holds; the current job is
        // kept.
        if (m.isFighting()) return; // someone is hitting him — that's a fight, not work
        // Finds the order of the current job; null if it was finished in the meantime.
        Order o = taskOrder < 0 ? null
                : orders.stream().filter(x -> x.id == taskOrder).findFirst().orElse(null);
        if (o == null || task == null) {
            // pickTask also sets task, leaving it null when nothing is due.
            o = pickTask(now);
            if (o != null) startTask(m, o, now);
        }
        if (o == null || task == null) {
            // No job is due: he returns home and waits.
            idle(m, now);
            return;
        }
        Table t = table(o);
        if (t == null) { // the table no longer exists
            finish(level, o);
            return;
        }
        class_243 target = class_243.method_24955(t.spot());
        double dx = m.method_23317() - target.field_1352;
        double dz = m.method_23321() - target.field_1350;
        // Near means within 2.6 blocks of the target point horizontally and within 1.5 blocks of
        // the table layer, one below the spot. Example: offsets of 1.0 and 0.7 give 1.49, under
        // 6.76.
        boolean near = dx * dx + dz * dz <= 2.6 * 2.6
                && Math.abs(m.method_23318() - (t.spot().method_10264() - 1)) < 1.5;
        // After TASK_TIMEOUT (900 ticks, 45 seconds) since startTask, he is moved beside the
        // table; if there is no free spot, he keeps walking.
        if (!near && now - taskStart > TASK_TIMEOUT) {
            // Stuck for too long: teleport him to a free spot next to the table.
            class_2338 stand = standNear(level, t);
            if (stand != null) {
                m.method_5859(stand.method_10263() + 0.5, stand.method_10264(), stand.method_10260() + 0.5);
                near = true;
            }
        }
        if (near) {
            // His navigation is stopped and he looks at the spot before acting.
            m.method_5942().method_6340();
            m.method_5988().method_20248(target.field_1352, target.field_1351 + 0.5, target.field_1350);
            perform(level, m, o, t, now);
            // One action per trip: the job ends here whether or not it succeeded. A failed
            // delivery comes back later through its new readyAt.
            task = null;
            taskOrder = -1;
        } else if (now % 10 == 0 || m.method_5942().method_6357()) {
            class_11 path = m.method_5942().method_6348(t.spot().method_10074(), 1);
            if (path != null) m.method_5942().method_6334(path, WALK_SPEED);
        }
    }

    /** Picks the task due earliest: deliver when cooked, pick up after standing time, else refill. */
    @Nullable
    private Order pickTask(long now) {
        Order best = null;
        Task bestTask = null;
        long bestDue = Long.MAX_VALUE;
        // Earliest due time wins, and ties keep list order. Example: a refill dated servedAt 500
        // beats a delivery dated readyAt 900.
        for (Order o : orders) {
            Task t;
            long due;
            if (o.stage == Stage.COOKING) {
                if (now < o.readyAt) continue;
                t = Task.DELIVER;
                due = o.readyAt;
            } else if (now >= o.servedAt + SERVE_TICKS) {
                t = Task.PICKUP;
                due = o.servedAt + SERVE_TICKS;
            } else if (o.refill) {
                t = Task.REFILL;
                // A refill is dated by servedAt, so it usually comes before deliveries that became
                // ready later.
                due = o.servedAt;
            } else {
                continue;
            }
            if (due < bestDue) {
                bestDue = due;
                best = o;
                bestTask = t;
            }
        }
        // Side effect: task follows the chosen order and is null when nothing is due.
        task = bestTask;
        return best;
    }

    private void startTask(HookahMasterEntity m, Order o, long now) {
        taskOrder = o.id;
        taskStart = now;
        // A new job cancels any carried-back hookah, which the switch below replaces in his hand.
        carryingBack = false;
        // In hand on the way: DELIVER carries the hookah, REFILL the coals, PICKUP nothing.
        m.method_5673(class_1304.field_6173, switch (task) {
            case DELIVER -> new class_1799(styleItem(o.style));
            case REFILL -> new class_1799(HookahMod.HOT_HOOKAH_COAL, REFILL_COALS);
            case PICKUP -> class_1799.field_8037;
        });
    }

    private void perform(class_3218 level, HookahMasterEntity m, Order o, Table t, long now) {
        switch (task) {
            case DELIVER -> {
                // placeHookah fails when the spot, or any cell above it up to the style's height,
                // is not air.
                if (placeHookah(level, o, t)) {
                    o.stage = Stage.SERVED;
                    o.servedAt = now;
                    // The outline lasts GLOW_TICKS, after which tick removes it.
                    o.glowUntil = now + GLOW_TICKS;
                    o.glow = glow(level, t.spot());
                    say(level, o.player,
                            class_2561.method_43469("message.hookah.lounge.served", o.table + 1));
                } else { // the spot is occupied — try again later
                    // The order stays COOKING, and pickTask picks it again 200 ticks later.
                    o.readyAt = now + GLOW_TICKS;
                }
                m.method_5673(class_1304.field_6173, class_1799.field_8037);
            }
            case REFILL -> {
                HookahBlockEntity be = HookahBlock.entity(level, t.spot());
                if (be != null) {
                    class_1799 coal = be.method_5438(HookahBlockEntity.SLOT_COAL);
                    int have = HookahBlockEntity.isCoal(coal) ? coal.method_7947() : 0;
                    // Existing coals are topped up, so 1 coal left becomes 5; anything else in the
                    // slot is replaced by 4.
                    be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL, have + REFILL_COALS));
                    level.method_8396(null, t.spot(), class_3417.field_15013, class_3419.field_15245, 0.4f, 1.4f);
                    say(level, o.player, class_2561.method_43469("message.hookah.lounge.refill", REFILL_COALS));
                }
                // Cleared even when the hookah's entity is gone; checkServed then finishes the
                // order.
                o.refill = false;
                m.method_5673(class_1304.field_6173, class_1799.field_8037);
            }
            case PICKUP -> {
                // Only the base block is removed here, and only if it is still a hookah.
                removeHookah(level, t);
                // He carries the hookah back to the counter and drops it there.
                m.method_5673(class_1304.field_6173, new class_1799(styleItem(o.style)));
                carryingBack = true;
                say(level, o.player, class_2561.method_43471("message.hookah.lounge.pickup"));
                // The order is done at pickup, which frees the table at once.
                finish(level, o);
            }
        }
        // The order's stage, times and flags may have changed above, so the state is marked for
        // saving.
        method_5431();
    }

    private void idle(HookahMasterEntity m, long now) {
        class_2338 h = home();
        double dx = m.method_23317() - (h.method_10263() + 0.5);
        double dz = m.method_23321() - (h.method_10260() + 0.5);
        // Home counts as reached within 0.35 blocks horizontally and 0.6 blocks vertically of its
        // centre.
        if (dx * dx + dz * dz > 0.35 * 0.35 || Math.abs(m.method_23318() - h.method_10264()) > 0.6) {
            if (now % 20 == 0 || m.method_5942().method_6357()) {
                // Walk back to the exact home spot.
                class_11 path = m.method_5942().method_6348(h, 0);
                // Reach 0 asks for the exact home cell. A teleport happens only on ticks divisible
                // by 200, so at most every 10 seconds.
                if (path != null) m.method_5942().method_6334(path, WALK_SPEED);
                else if (now % 200 == 0) // no path home: teleport there
                    m.method_5859(h.method_10263() + 0.5, h.method_10264(), h.method_10260() + 0.5);
            }
            return;
        }
        // His navigation is stopped so he stays at home.
        m.method_5942().method_6340();
        if (carryingBack) { // back at the counter: put the hookah away
            carryingBack = false;
            m.method_5673(class_1304.field_6173, class_1799.field_8037);
        }
        // With no player near, face the front.
        if (now % 40 == 0 && m.method_37908().method_18460(m, 6) == null) {
            m.method_36456(front.method_10144());
            m.method_5636(front.method_10144());
            m.method_5847(front.method_10144());
        }
    }

    /** A free two-block-high spot with solid ground near the table. */
    @Nullable
    private class_2338 standNear(class_3218 level, Table t) {
        // Candidates lie one block above the block two below the spot, in squares of radius 1 and
        // then 2; the radius-2 pass checks the inner ring again.
        class_2338 floor = t.spot().method_10087(2);
        for (int r = 1; r <= 2; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = floor.method_10069(dx, 1, dz);
                    // Needs air in both cells and, below them, a block that passes the
                    // method_26216 test.
                    if (level.method_8320(p).method_26215() && level.method_8320(p.method_10084()).method_26215()
                            && level.method_8320(p.method_10074()).method_26216(level, p.method_10074())) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    // ---- Hookah placement ----

    public static class_2248 styleBlock(HookahStyle style) {
        // Styles not listed here fall back to HOOKAH_BLOCK.
        return switch (style) {
            case HEART -> HookahMod.HOOKAH_HEART;
            case SKULL -> HookahMod.HOOKAH_SKULL;
            case ORIENTAL -> HookahMod.HOOKAH_ORIENTAL;
            case AK47 -> HookahMod.HOOKAH_AK47;
            case MOTHER_TEARS -> HookahMod.HOOKAH_MOTHER_TEARS;
            case BOILERMAKER -> HookahMod.HOOKAH_BOILERMAKER;
            case FRENCH_DREAM -> HookahMod.HOOKAH_FRENCH_DREAM;
            case LOYAL_SERVANT -> HookahMod.HOOKAH_LOYAL_SERVANT;
            case TUTANKHAMUN -> HookahMod.HOOKAH_TUTANKHAMUN;
            case AK47_DIAMOND -> HookahMod.HOOKAH_AK47_DIAMOND;
            default -> HookahMod.HOOKAH_BLOCK;
        };
    }

    public static class_1792 styleItem(HookahStyle style) {
        // The item form of the style's block; this is what the master carries.
        return styleBlock(style).method_8389();
    }

    private boolean placeHookah(class_3218 level, Order o, Table t) {
        class_2338 spot = t.spot();
        // Every cell up to the style's height must be air, or nothing is placed.
        if (!level.method_8320(spot).method_26215()) return false;
        for (int i = 1; i < o.style.height; i++) {
            if (!level.method_8320(spot.method_10086(i)).method_26215()) return false;
        }
        class_2248 block = styleBlock(o.style);
        class_2680 base = block.method_9564().method_11657(HookahBlock.FACING, t.facing());
        // A tall block marks its base as part 0; the loop below sets part i on each upper cell.
        if (block instanceof TallHookahBlock) base = base.method_11657(TallHookahBlock.PART, 0);
        level.method_8652(spot, base, 3);
        for (int i = 1; i < o.style.height; i++) {
            level.method_8652(spot.method_10086(i), base.method_11657(TallHookahBlock.PART, i), 3);
        }
        HookahBlockEntity be = HookahBlock.entity(level, spot);
        // The new hookah gets the lounge flag, which checkServed relies on, its pickup time and
        // its slots filled for one burn, with a single coal.
        if (be != null) {
            be.setLounge(true);
            be.setLoungePickup(level.method_8510() + SERVE_TICKS);
            be.method_5447(HookahBlockEntity.SLOT_WATER, class_1844.method_8061(new class_1799(class_1802.field_8574), class_1847.field_8991));
            be.method_5447(HookahBlockEntity.SLOT_COAL, new class_1799(HookahMod.HOT_HOOKAH_COAL));
            be.method_5447(HookahBlockEntity.SLOT_TOBACCO, new class_1799(o.tobacco.item()));
        }
        level.method_8396(null, spot, class_3417.field_14843, class_3419.field_15245, 0.8f, 1.0f);
        return true;
    }

    private static void removeHookah(class_3218 level, Table t) {
        class_2338 spot = t.spot();
        // Acts only if a hookah block still stands on the spot.
        if (level.method_8320(spot).method_26204() instanceof HookahBlock) {
            level.method_8652(spot, class_2246.field_10124.method_9564(), 3 | 32);
            level.method_8396(null, spot, class_3417.field_14583, class_3419.field_15245, 0.8f, 1.0f);
        }
    }

    /** Spawns a glowing copy of the served hookah block; returns its id. */
    @Nullable
    private static UUID glow(class_3218 level, class_2338 spot) {
        // Builds the saved form of a block display entity that copies the hookah's current block
        // state, glows gold and carries a tag for lookup.
        class_2487 tag = new class_2487();
        tag.method_10582("id", "minecraft:block_display");
        tag.method_10566("block_state", class_2512.method_10686(level.method_8320(spot)));
        tag.method_10556("Glowing", true);
        tag.method_10569("glow_color_override", 0xFFD84A); // gold
        class_2487 tr = new class_2487();
        // Identity rotations (x, y, z, w = 0, 0, 0, 1).
        tr.method_10566("left_rotation", floats(0, 0, 0, 1));
        tr.method_10566("right_rotation", floats(0, 0, 0, 1));
        // Scale 1.02 with a shift of -0.01 makes the copy span -0.01 to 1.01 on each axis, just
        // enclosing the real block.
        tr.method_10566("translation", floats(-0.01f, -0.01f, -0.01f));
        tr.method_10566("scale", floats(1.02f, 1.02f, 1.02f));
        tag.method_10566("transformation", tr);
        class_2499 tags = new class_2499();
        tags.add(class_2519.method_23256("hookah_lounge_glow"));
        tag.method_10566("Tags", tags);

        // The entity is created from the tag and placed at the block's minimum corner, matching
        // the translation above.
        class_1297 e = class_1299.method_17842(tag, level, ent -> {
            ent.method_5808(spot.method_10263(), spot.method_10264(), spot.method_10260(), 0, 0);
            return ent;
        });
        // Null if the tag could not become an entity; the order then has no glow.
        if (e == null) return null;
        level.method_8649(e);
        return e.method_5667();
    }

    /**
     * Float list tag, the form the transformation fields are written in.
     */
    private static class_2499 floats(float... v) {
        class_2499 l = new class_2499();
        for (float f : v) l.add(class_2494.method_23244(f));
        return l;
    }

    /**
     * Single-string list, used for the sign's Tags.
     */
    private static class_2499 tagList(String s) {
        class_2499 l = new class_2499();
        l.add(class_2519.method_23256(s));
        return l;
    }

    // ---- Death of the master ----

    public void onMasterDied(HookahMasterEntity m) {
        // Only the lounge's own master closes it.
        if (!(field_11863 instanceof class_3218 server) || !m.method_5667().equals(masterId)) return;
        // The lounge forgets its master and job, and closedUntil starts the CLOSED_TICKS closure
        // (12000 ticks, ten minutes) that tick waits out.
        masterId = null;
        task = null;
        taskOrder = -1;
        carryingBack = false;
        closedUntil = server.method_8510() + CLOSED_TICKS;
        // Removes any earlier sign, so only one hangs at a time.
        removeSign(server);
        // A "closed" sign above the master's spot.
        class_2487 tag = new class_2487();
        tag.method_10582("id", "minecraft:text_display");
        // The text is stored as a serialized component styled with two formatting codes.
        tag.method_10582("text", class_2561.class_2562.method_10867(
                class_2561.method_43471("message.hookah.lounge.closed_sign")
                        .method_27695(class_124.field_1061, class_124.field_1067)));
        tag.method_10582("billboard", "center");
        tag.method_10569("line_width", 160);
        tag.method_10569("background", 0xB0000000);
        tag.method_10566("Tags", tagList("hookah_lounge_sign"));
        class_2338 h = home();
        class_1297 e = class_1299.method_17842(tag, server, ent -> {
            // Centred over home and 2.2 blocks above it.
            ent.method_5808(h.method_10263() + 0.5, h.method_10264() + 2.2, h.method_10260() + 0.5, 0, 0);
            return ent;
        });
        if (e != null) {
            server.method_8649(e);
            signId = e.method_5667();
        }
        // Tell the players nearby.
        for (class_3222 p : server.method_18467(class_3222.class, new class_238(field_11867).method_1014(40))) {
            p.method_7353(class_2561.method_43471("message.hookah.lounge.closed_sign")
                    .method_27692(class_124.field_1061), true);
        }
        method_5431();
    }

    /**
     * Called from tick once closedUntil has passed. It clears the closure first, so tick goes
     * straight on to the new master.
     */
    private void reopen(class_3218 level) {
        closedUntil = 0;
        removeSign(level);
        spawnMaster(level);
        method_5431();
    }

    private void removeSign(class_3218 level) {
        // The known sign is removed by its id, and the id is dropped even if the entity is not
        // loaded.
        if (signId != null) {
            class_1297 e = level.method_14190(signId);
            if (e != null) e.method_31472();
            signId = null;
        }
        // Also any stray sign found by its tag.
        for (class_1297 e : level.method_8333(null, new class_238(field_11867).method_1014(6),
                e1 -> e1.method_5752().contains("hookah_lounge_sign"))) e.method_31472();
    }

    /** Lounge block removed: release the master, drop pending orders and the sign. */
    void shutdown() {
        // Served hookah blocks stay in place. Only the orders, their glows and the sign go, and
        // the master is unlinked but left alive.
        if (!(field_11863 instanceof class_3218 server)) return;
        removeSign(server);
        HookahMasterEntity m = master(server);
        if (m != null) m.setLounge(null);
        // Copy, because finish removes entries.
        for (Order o : List.copyOf(orders)) finish(server, o);
    }

    // ---- Map ----

    /**
     * The lounge's map: cell codes of the used area, row by row. {@code bounds} receives the
     * area's min x, min z, width and depth.
     */
    public byte[] map(int[] bounds) {
        // Uses the same radius of 26 as snapshot: a 53 by 53 grid at the lounge block's level.
        int r = SCAN_RADIUS + 2;
        int y = field_11867.method_10264();
        // One pass for the cells and the bounds of everything inside.
        int size = 2 * r + 1;
        byte[] grid = new byte[size * size];
        int minX = size, minZ = size, maxX = -1, maxZ = -1;
        for (int i = 0; i < size; i++) for (int j = 0; j < size; j++) {
            class_2338 floor = new class_2338(field_11867.method_10263() - r + i, y, field_11867.method_10260() - r + j);
            byte c = cell(floor);
            // Row-major, with x along each row (i) and z down the rows (j).
            grid[j * size + i] = c;
            if (c != OUT) {
                minX = Math.min(minX, i);
                maxX = Math.max(maxX, i);
                minZ = Math.min(minZ, j);
                maxZ = Math.max(maxZ, j);
            }
        }
        // With no used cell, the result is a single OUT cell with bounds 0, 0, 1, 1.
        if (maxX < 0) {
            bounds[0] = bounds[1] = 0;
            bounds[2] = bounds[3] = 1;
            return new byte[1];
        }
        int w = maxX - minX + 1, h = maxZ - minZ + 1;
        byte[] out = new byte[w * h];
        // Copies each used row. Example: used i 3 to 10 and j 5 to 7 give w 8 and h 3, with
        // bounds[0] = lounge x - 26 + 3.
        for (int j = 0; j < h; j++) System.arraycopy(grid, (minZ + j) * size + minX, out, j * w, w);
        // The bounds array must hold at least four entries.
        bounds[0] = field_11867.method_10263() - r + minX;
        bounds[1] = field_11867.method_10260() - r + minZ;
        bounds[2] = w;
        bounds[3] = h;
        return out;
    }

    /** Floor blocks that count as part of the Deep Lounge. */
    private static boolean isDeepFloor(class_2680 st) {
        // Eight accepted floor block types; any other floor puts the column outside a Deep Lounge.
        return st.method_27852(class_2246.field_28892) || st.method_27852(class_2246.field_28896)
            || st.method_27852(class_2246.field_28900) || st.method_27852(class_2246.field_23874)
            || st.method_27852(class_2246.field_23151) || st.method_27852(class_2246.field_10346)
            || st.method_27852(class_2246.field_37557) || st.method_27852(class_2246.field_9975);
    }

    private byte cell(class_2338 floor) {
        class_1937 level = field_11863;
        // The lounge block's own column skips this floor check and is judged by the rules below.
        if (isDeep() && !floor.equals(field_11867) && !isDeepFloor(level.method_8320(floor))) return OUT;
        class_2680 s1 = level.method_8320(floor.method_10084());
        class_2680 s2 = level.method_8320(floor.method_10086(2));
        // A cell is indoors if anything stands between +3 and +9 above the floor.
        boolean roof = false;
        // Stops at the first non-air block from 3 to 9 above the floor. Blocks at +1 and +2 are
        // furniture and walls, not roof.
        for (int k = 3; k <= 9 && !roof; k++)
            roof = !level.method_8320(floor.method_10086(k)).method_26215();
        if (!roof) {
            // Open air: only over the terrace ground.
            class_2680 ground = level.method_8320(floor);
            // Open-air cells count only over two ground block types; any other open ground is OUT.
            if (!ground.method_27852(class_2246.field_10093) && !ground.method_27852(class_2246.field_10075)) return OUT;
            if (isTableTop(s1)) return TABLE;
            if (s1.method_26204() instanceof class_2510) return SOFA;
            return s1.method_26215() ? TERRACE : DECOR;
        }
        // The cell of the lounge block itself.
        if (floor.equals(field_11867)) return MASTER;
        // Checks run in order, so a cell that fits several codes gets the first: table, sofa,
        // door, bar, window, floor, wall, then decor.
        if (isTableTop(s1)) return TABLE;
        if (s1.method_26204() instanceof class_2510 || s1.method_26204() instanceof class_2533) return SOFA;
        if (s1.method_26204() instanceof class_2323) return DOOR;
        if (s1.method_27852(class_2246.field_37577) || s1.method_27852(class_2246.field_16328)) return BAR;
        // Windows are judged at +2, so a wall with glass at head height reads as WINDOW.
        if (s2.method_26204() instanceof class_2389 || s2.method_27852(class_2246.field_10033)
                || s2.method_26204() instanceof class_2504) return WINDOW;
        if (s1.method_26215() || s1.method_26204() instanceof class_2577)
            return level.method_8320(floor).method_26215() ? OUT : FLOOR;
        // Any other block that passes the method_26216 test is WALL; the rest is DECOR.
        if (s1.method_26216(level, floor.method_10084())) return WALL;
        return DECOR;
    }

    // ---- Persistence ----

    @Override
    public void method_11014(class_2487 compound) {
        // Restores everything tick needs. The job fields are not saved and start empty, so work
        // picks a job again.
        super.method_11014(compound);
        scanned = compound.method_10577("Scanned");
        nextOrderId = Math.max(1, compound.method_10550("NextOrder"));
        masterId = compound.method_25928("Master") ? compound.method_25926("Master") : null;
        signId = compound.method_25928("Sign") ? compound.method_25926("Sign") : null;
        closedUntil = compound.method_10537("ClosedUntil");
        // Directions are saved as an index and read back with the matching lookup; tables use the
        // same pair.
        front = class_2350.method_10139(compound.method_10550("Front"));
        buildingPos = compound.method_10565("BuildingPos");
        buildingBlock = compound.method_10561("BuildingBlock");
        buildingPalette.clear();
        // List type 8 reads string entries.
        for (class_2520 t : compound.method_10554("BuildingPalette", 8)) buildingPalette.add(t.method_10714());
        // Arrays of different lengths are dropped, so tick takes the snapshot again from the
        // building as it then stands.
        if (buildingBlock.length != buildingPos.length) { buildingPos = new long[0]; buildingBlock = new int[0]; }
        broken = compound.method_10577("Broken");
        tables.clear();
        // List type 10 reads compound entries.
        for (class_2520 t : compound.method_10554("Tables", 10)) {
            class_2487 c = (class_2487) t;
            List<class_2338> cells = new ArrayList<>();
            for (long l : c.method_10565("Cells")) cells.add(class_2338.method_10092(l));
            tables.add(new Table(cells, class_2338.method_10092(c.method_10537("Spot")),
                    class_2350.method_10139(c.method_10550("Facing"))));
        }
        orders.clear();
        for (class_2520 t : compound.method_10554("Orders", 10)) {
            class_2487 c = (class_2487) t;
            Order o = new Order();
            o.id = c.method_10550("Id");
            o.player = c.method_25926("Player");
            o.playerName = c.method_10558("Name");
            try {
                o.style = HookahStyle.valueOf(c.method_10558("Style"));
                o.tobacco = TobaccoType.valueOf(c.method_10558("Tobacco"));
            } catch (IllegalArgumentException ex) {
                // An order naming an unknown style or tobacco is skipped entirely, so its table
                // becomes free.
                continue; // unknown style or tobacco: drop the order
            }
            o.table = c.method_10550("Table");
            // Only two stages exist, so a boolean holds them.
            o.stage = c.method_10577("Served") ? Stage.SERVED : Stage.COOKING;
            o.readyAt = c.method_10537("ReadyAt");
            o.servedAt = c.method_10537("ServedAt");
            o.refill = c.method_10577("Refill");
            // Kept so that tick can remove a glow that outlived a reload.
            o.glow = c.method_25928("Glow") ? c.method_25926("Glow") : null;
            o.glowUntil = c.method_10537("GlowUntil");
            orders.add(o);
        }
    }

    /**
     * Writes the same keys that load reads; the current job, masterMissing and carryingBack are
     * left out.
     */
    @Override
    protected void method_11007(class_2487 compound) {
        super.method_11007(compound);
        compound.method_10556("Scanned", scanned);
        compound.method_10569("NextOrder", nextOrderId);
        if (masterId != null) compound.method_25927("Master", masterId);
        if (signId != null) compound.method_25927("Sign", signId);
        compound.method_10544("ClosedUntil", closedUntil);
        compound.method_10569("Front", front.method_10161());
        compound.method_10564("BuildingPos", buildingPos);
        compound.method_10539("BuildingBlock", buildingBlock);
        class_2499 bp = new class_2499();
        for (String n : buildingPalette) bp.add(class_2519.method_23256(n));
        compound.method_10566("BuildingPalette", bp);
        compound.method_10556("Broken", broken);
        class_2499 list = new class_2499();
        for (Table t : tables) {
            class_2487 c = new class_2487();
            // Cells and spot are stored as packed longs and unpacked again in load.
            c.method_10564("Cells", t.cells().stream().mapToLong(class_2338::method_10063).toArray());
            c.method_10544("Spot", t.spot().method_10063());
            c.method_10569("Facing", t.facing().method_10161());
            list.add(c);
        }
        compound.method_10566("Tables", list);
        class_2499 orderList = new class_2499();
        for (Order o : orders) {
            class_2487 c = new class_2487();
            c.method_10569("Id", o.id);
            c.method_25927("Player", o.player);
            c.method_10582("Name", o.playerName);
            c.method_10582("Style", o.style.name());
            c.method_10582("Tobacco", o.tobacco.name());
            c.method_10569("Table", o.table);
            c.method_10556("Served", o.stage == Stage.SERVED);
            c.method_10544("ReadyAt", o.readyAt);
            c.method_10544("ServedAt", o.servedAt);
            c.method_10556("Refill", o.refill);
            if (o.glow != null) c.method_25927("Glow", o.glow);
            c.method_10544("GlowUntil", o.glowUntil);
            orderList.add(c);
        }
        compound.method_10566("Orders", orderList);
    }
}

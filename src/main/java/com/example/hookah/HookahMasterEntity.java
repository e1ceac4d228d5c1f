/*
 * A trading mob that holds a hookah, blows smoke puffs on a timer, and can serve a lounge or act
 * as a guard. Two fields steer it: the lounge position and the guard flag. The AI goals in
 * method_5959 read both each time they try to start. method_5992 uses the lounge to choose between
 * opening that lounge's order screen through LoungeNet and trading. method_6007 swaps the held
 * item and drops stale targets for guards, then counts down to the next puff. method_6078 tells
 * the LoungeBlockEntity at the lounge position when he dies, and both fields are saved and loaded
 * with the entity.
 */
package com.example.hookah;

import com.example.hookah.lounge.LoungeBlockEntity;
import com.example.hookah.lounge.LoungeNet;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1358;
import net.minecraft.class_1361;
import net.minecraft.class_1364;
import net.minecraft.class_1366;
import net.minecraft.class_1370;
import net.minecraft.class_1374;
import net.minecraft.class_1390;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1409;
import net.minecraft.class_1564;
import net.minecraft.class_1581;
import net.minecraft.class_1604;
import net.minecraft.class_1632;
import net.minecraft.class_1634;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3988;
import net.minecraft.class_4255;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5136;

import org.jetbrains.annotations.Nullable;

/** A trader who sells hookahs and puffs smoke now and then. He can serve a
 *  lounge or be made a guard who fights back. */
public class HookahMasterEntity extends class_3988 {

    /** trades that can, in practice, never sell out */
    private static final int UNLIMITED = 999_999;

    /** ticks until the next puff */
    private int nextPuff = 200;

    // ---- The lounge he serves, if any ------------------------------------
    @Nullable
    private class_2338 lounge;
    /**
     * Set only by makeGuard or by loading. It gates the melee goal, the retaliation target goal
     * and the held-item swap in method_6007. It is saved only when true, so a tag without "Guard"
     * loads as false.
     */
    private boolean guard;

    /**
     * makeGuard writes this as the base value of the field_23716 attribute; createAttributes
     * starts every master at 20.
     */
    public static final double GUARD_HEALTH = 80.0;
    /**
     * Given to every master in createAttributes, but only guards run the melee goal that uses it.
     */
    public static final double GUARD_DAMAGE = 6.0;

    public HookahMasterEntity(class_1299<? extends HookahMasterEntity> type, class_1937 level) {
        super(type, level);
        // The hookah in the main hand is his look when not fighting; guards swap it for the hose
        // in method_6007.
        method_5673(class_1304.field_6173, new class_1799(HookahMod.HOOKAH_ITEM));
        method_5946(class_1304.field_6173, 0f);
        ((class_1409) method_5942()).method_6363(true);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.5D)
                .method_26868(class_5134.field_23717, 48.0D)
                .method_26868(class_5134.field_23721, GUARD_DAMAGE);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        // Both the start and the continue check require guard, so this melee goal neither starts
        // nor keeps running unless he is a guard.
        field_6201.method_6277(0, new class_1366(this, 0.6D, true) {
            // only a guard fights
            @Override public boolean method_6264() { return guard && super.method_6264(); }
            @Override public boolean method_6266() { return guard && super.method_6266(); }
        });

        // Only the start check is gated on guard; once running, the goal continues under the
        // superclass rule alone.
        field_6185.method_6277(1, new class_1399(this) {
            @Override public boolean method_6264() { return guard && super.method_6264(); }
        });

        field_6201.method_6277(1, new class_1390(this));
        // Fleeing and wandering stop while he serves a lounge.
        field_6201.method_6277(1, avoid(class_1642.class, 8f));
        field_6201.method_6277(1, avoid(class_1564.class, 12f));
        field_6201.method_6277(1, avoid(class_1632.class, 8f));
        field_6201.method_6277(1, avoid(class_1634.class, 8f));
        field_6201.method_6277(1, avoid(class_1604.class, 15f));
        field_6201.method_6277(1, avoid(class_1581.class, 12f));
        field_6201.method_6277(1, avoid(class_5136.class, 10f));
        // Like the avoid goals, it starts only while lounge is null, but one already running is
        // not stopped when a lounge is set.
        field_6201.method_6277(1, new class_1374(this, 0.5D) {
            @Override public boolean method_6264() { return lounge == null && super.method_6264(); }
        });
        field_6201.method_6277(1, new class_1364(this));

        field_6201.method_6277(2, new class_4255(this, true));

        field_6201.method_6277(4, new class_1370(this, 0.35D) {
            @Override public boolean method_6264() { return lounge == null && super.method_6264(); }
        });
        field_6201.method_6277(8, new class_1394(this, 0.35D) {
            @Override public boolean method_6264() { return lounge == null && super.method_6264(); }
        });
        field_6201.method_6277(9, new class_1358(this, class_1657.class, 3.0F, 1.0F));
        field_6201.method_6277(10, new class_1361(this, class_1308.class, 8.0F));
    }

    /**
     * Every avoid goal uses 0.5 for both speeds. It gates only its start on lounge being null, so
     * a flight already under way finishes even after setLounge.
     */
    private <T extends class_1309> class_1338<T> avoid(Class<T> target, float distance) {
        return new class_1338<T>(this, target, distance, 0.5D, 0.5D) {
            @Override public boolean method_6264() { return lounge == null && super.method_6264(); }
        };
    }

    @Nullable public class_2338 lounge() {
        // null while he serves no lounge
        return lounge;
    }

    /** Assigns him to a lounge, or frees him with null. */
    public void setLounge(@Nullable class_2338 pos) {
        lounge = pos;
    }

    public boolean isGuard() {
        return guard;
    }

    /** Makes him a guard with raised health, fully healed. */
    public void makeGuard() {
        guard = true;
        // When the attribute is absent, the max health is left unchanged, but he is still healed
        // to whatever the current max is.
        class_1324 hp = method_5996(class_5134.field_23716);
        if (hp != null) {
            hp.method_6192(GUARD_HEALTH);
        }
        // This must come after the base value is set, so that health is filled to the new maximum
        // of 80 rather than the old one.
        method_6033(method_6063());
    }

    public boolean isFighting() {
        // A target that is set but no longer alive counts as not fighting, so the hookah goes back
        // to his hand on the next tick.
        return guard && method_5968() != null && method_5968().method_5805();
    }

    // --- trades ---------------------------------------------------------------

    @Override
    protected void method_7237() {
        // Five offers, each with emerald-type payment plus a second item, built through offer() so
        // none of them runs out in normal play.
        class_1916 offers = method_8264();
        offers.add(offer(new class_1799(class_1802.field_8687, 16), new class_1799(class_1802.field_8186),
                new class_1799(HookahMod.HOOKAH_HEART_ITEM)));
        offers.add(offer(new class_1799(class_1802.field_8687, 42), new class_1799(class_1802.field_8791),
                new class_1799(HookahMod.HOOKAH_SKULL_ITEM)));
        offers.add(offer(new class_1799(class_1802.field_8687, 52), new class_1799(class_1802.field_8695, 12),
                new class_1799(HookahMod.HOOKAH_ORIENTAL_ITEM)));
        // the AK-47 hookah takes two trades: first the receipt, then the hookah for it
        offers.add(offer(new class_1799(class_1802.field_8687, 64), new class_1799(class_1802.field_8137),
                new class_1799(HookahMod.AK47_RECEIPT)));
        // The receipt bought in the previous trade is the second cost here, so the AK-47 hookah
        // can't be bought without it.
        offers.add(offer(new class_1799(class_1802.field_8687, 64), new class_1799(HookahMod.AK47_RECEIPT),
                new class_1799(HookahMod.HOOKAH_AK47_ITEM)));
    }

    private static class_1914 offer(class_1799 costA, class_1799 costB, class_1799 result) {
        // Max uses UNLIMITED, 10 experience to the merchant per trade, and a price multiplier of
        // 0, so demand never raises the price.
        return new class_1914(costA, costB, result, UNLIMITED, 10, 0.0f);
    }

    // --- interaction ------------------------------------------------------------

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // a held master spawn egg gets the default handling
        if (stack.method_31574(HookahMod.HOOKAH_MASTER_SPAWN_EGG)) {
            return super.method_5992(player, hand);
        }
        // If any of these three state checks fails, the call falls through to the superclass
        // handling at the end.
        if (method_5805() && !method_18009() && !method_6109()) {
            // A lounge's master opens the lounge's order screen; otherwise he trades.
            if (hand == class_1268.field_5808) {
                // The stat is counted for the main hand only, so one click that is processed once
                // for each hand is counted once.
                player.method_7281(class_3468.field_15384);
            }
            // A lounge master never opens trading. The interaction is consumed even when no
            // LoungeBlockEntity is found at the stored position.
            if (lounge != null) {
                if (!method_37908().field_9236 && player instanceof class_3222 sp
                        && method_37908().method_8321(lounge) instanceof LoungeBlockEntity be) {
                    LoungeNet.openOrder(sp, be);
                }
                // Both sides return the same result, which is marked as a success on the client.
                return class_1269.method_29236(method_37908().field_9236);
            }
            // He must have at least one offer. The customer is set before the offers are sent with
            // level 1, so the trade screen has a player to serve.
            if (!method_37908().field_9236 && !method_8264().isEmpty()) {
                method_8259(player);
                method_17449(player, method_5476(), 1);
            }
            return class_1269.method_29236(method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    // --- tick -------------------------------------------------------------------

    @Override
    public void method_6007() {
        super.method_6007();
        // Guard upkeep runs on the server only; the equipment change made here is what the client
        // sees.
        if (guard && !method_37908().field_9236) {
            // the hose in hand while fighting, the hookah otherwise
            boolean fight = isFighting();
            class_1799 hand = method_6047();
            if (fight && !hand.method_31574(HookahMod.HOSE)) {
                method_5673(class_1304.field_6173, new class_1799(HookahMod.HOSE));
            }
            if (!fight && !hand.method_31574(HookahMod.HOOKAH_ITEM)) {
                method_5673(class_1304.field_6173, new class_1799(HookahMod.HOOKAH_ITEM));
            }
            // The target is cleared once it dies or its method_5858 value to him passes 1024,
            // which also ends isFighting.
            if (method_5968() != null && (!method_5968().method_5805() || method_5968().method_5858(this) > 1024.0D)) {
                method_5980(null);
            }
        }
        // The counter ticks only on the server while he is alive. It is reset here even when the
        // puff is skipped, so a busy master just waits for the next window.
        if (method_37908() instanceof class_3218 server && method_5805() && --nextPuff <= 0) {
            // method_43048(360) gives 0 to 359, so the next puff comes 240 to 599 ticks later.
            nextPuff = 240 + field_5974.method_43048(360);
            if (!method_18009()) {
                puff(server);
            }
        }
    }

    /** Blows a puff of smoke of a random tobacco. */
    private void puff(class_3218 server) {
        List<TobaccoType> types = TobaccoType.available();
        // The first entry of the list is never picked. For example, with 4 types the index is 1 +
        // 0..2, so 1 to 3. The list needs at least two entries.
        TobaccoType type = types.get(1 + field_5974.method_43048(types.size() - 1));
        class_243 look = method_5828(1.0f);
        // The smoke starts 0.35 along the look direction from the eye position and 0.15 lower.
        class_243 mouth = method_33571().method_1019(look.method_1021(0.35)).method_1031(0, -0.15, 0);
        server.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15161,
                class_3419.field_15254, 0.4f, 0.9f + field_5974.method_43057() * 0.2f);
        // With a count of 0, each call sends one particle whose three offsets act as a direction,
        // jittered by ±0.15 per axis and tilted up by 0.1, with a speed of 0.03 to 0.06.
        for (int i = 0; i < 10; i++) {
            server.method_14199(type.particle(), mouth.field_1352, mouth.field_1351, mouth.field_1350, 0,
                    look.field_1352 + (field_5974.method_43058() - 0.5) * 0.3,
                    look.field_1351 + 0.1 + (field_5974.method_43058() - 0.5) * 0.3,
                    look.field_1350 + (field_5974.method_43058() - 0.5) * 0.3,
                    0.03 + field_5974.method_43058() * 0.03);
        }
    }

    // --- death: the lounge he served is told ----------------------------------

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        // The lounge hears of the death only on the server, after the superclass death handling
        // has run, and only when a LoungeBlockEntity still sits at the stored position.
        if (lounge != null && !method_37908().field_9236
                && method_37908().method_8321(lounge) instanceof LoungeBlockEntity be) {
            be.onMasterDied(this);
        }
    }

    // --- save ----------------------------------------------------------------

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // The lounge and guard state are written only when they are set; loading treats missing
        // keys as no lounge and not a guard.
        if (lounge != null) {
            tag.method_10566("Lounge", class_2512.method_10692(lounge));
        }
        if (guard) {
            tag.method_10556("Guard", true);
        }
        // The home radius is stored as an int cast, so any fractional part is lost on reload.
        if (method_18410()) {
            tag.method_10566("HomePos", class_2512.method_10692(method_18412()));
            tag.method_10569("HomeRadius", (int) method_18413());
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Without the key, lounge keeps its current value instead of being reset to null.
        if (tag.method_10545("Lounge")) {
            lounge = class_2512.method_10691(tag.method_10562("Lounge"));
        }
        guard = tag.method_10577("Guard");
        if (tag.method_10545("HomePos")) {
            method_18408(class_2512.method_10691(tag.method_10562("HomePos")), tag.method_10550("HomeRadius"));
        }
        // clamp a negative stored value to zero
        method_5614(Math.max(0, method_5618()));
    }

    @Override
    protected void method_18008(class_1914 offer) {
        // Only offers for which method_8256 returns true reward him with a class_1303 spawned half
        // a block up, with 3 + method_43048(4), which is 3 to 6.
        if (offer.method_8256()) {
            method_37908().method_8649(new class_1303(method_37908(), method_23317(), method_23318() + 0.5,
                    method_23321(), 3 + field_5974.method_43048(4)));
        }
    }

    /** no offspring */
    @Nullable @Override public class_1296 method_5613(class_3218 level, class_1296 partner) {
        // He never has offspring; whatever partner is passed in, no child is created.
        return null;
    }

    @Override public boolean method_19270() {
        return false;
    }

    /**
     * Returns false for every distance passed in.
     */
    @Override public boolean method_5974(double distance) {
        return false;
    }

    @Nullable @Override protected class_3414 method_5994() {
        return null;
    }
    @Override protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15115;
    }
    @Override protected class_3414 method_6002() {
        return class_3417.field_14904;
    }
    @Override protected class_3414 method_18012(boolean success) {
        // One sound plays for a successful trade attempt and another for a failed one.
        return success ? class_3417.field_14815 : class_3417.field_15008;
    }
    @Override public class_3414 method_18010() {
        return class_3417.field_14933;
    }
}

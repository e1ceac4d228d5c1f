/*
 * Creates every block, item, particle, status effect, sound, entity type, screen type and recipe
 * serializer of the hookah content, and wires its gameplay into server events. Static fields build
 * these objects in text order, and a static loop fills the per-tobacco maps from
 * TobaccoType.available(). When the game starts, onInitialize registers each object under an id in
 * the MOD_ID namespace. It then adds callbacks for sneak-use of hookahs, chest loot, overworld
 * biome features, world and server ticks, disconnects, server shutdown, damage and entity loading.
 * Per-server state kept in other classes is cleared through the lifecycle callbacks at the end.
 */
package com.example.hookah;

import com.example.hookah.catnip.Catnip;
import com.example.hookah.deep.DeepEffect;
import com.example.hookah.deep.DeepLoungeStructure;
import com.example.hookah.deep.DeepTobaccos;
import com.example.hookah.lounge.LoungeBlock;
import com.example.hookah.lounge.LoungeBlockEntity;
import com.example.hookah.lounge.LoungeNet;
import com.example.hookah.lounge.LoungeStructure;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_219;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_39;
import net.minecraft.class_3917;
import net.minecraft.class_4048;
import net.minecraft.class_4081;
import net.minecraft.class_44;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Entry point: the static fields hold the objects, and onInitialize registers them and the event
 * hooks. Nothing is registered until onInitialize runs.
 */
public class HookahMod implements ModInitializer {
    /**
     * Namespace used by id() for every registry id here. The one exception is add-on tobaccos,
     * whose tin and item use addon().id instead.
     */
    public static final String MOD_ID = "hookah";

    // ---------- Blocks ----------
    public static final class_2248 HOOKAH_BLOCK = new HookahBlock(hookahProps(), HookahStyle.CLASSIC);
    /**
     * The base hookah item sets no rarity. It shares the id "hookah" with HOOKAH_BLOCK, which is
     * allowed because blocks and items go into separate registries.
     */
    public static final class_1792 HOOKAH_ITEM = new class_1747(HOOKAH_BLOCK, new class_1792.class_1793());

    // ---------- Quartet cosmetic sculpts ----------
    // Each item carries its own rarity tier.
    public static final class_2248 HOOKAH_HEART =
            new HookahBlock(hookahProps().method_9626(class_2498.field_11537), HookahStyle.HEART);
    /**
     * The skull sculpt takes the shared two-tall settings and swaps only the sound group. Each
     * tallProps call returns a new settings object, so the change stays on this block.
     */
    public static final class_2248 HOOKAH_SKULL =
            new TallHookahBlock(tallProps().method_9626(class_2498.field_22149), HookahStyle.SKULL);
    /**
     * Same pattern as the skull, with a different sound group.
     */
    public static final class_2248 HOOKAH_ORIENTAL =
            new TallHookahBlock(tallProps().method_9626(class_2498.field_11537), HookahStyle.ORIENTAL);
    /**
     * AK47 keeps the default sound group from hookahProps.
     */
    public static final class_2248 HOOKAH_AK47 = new TallHookahBlock(tallProps(), HookahStyle.AK47);
    /**
     * Rarity is set on each item's settings, not on the block. The heart uses a different tier
     * from the skull and oriental items, and AK47 uses a third.
     */
    public static final class_1792 HOOKAH_HEART_ITEM = new class_1747(HOOKAH_HEART,
            new class_1792.class_1793().method_7894(class_1814.field_8907));
    public static final class_1792 HOOKAH_SKULL_ITEM = new class_1747(HOOKAH_SKULL,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_ORIENTAL_ITEM = new class_1747(HOOKAH_ORIENTAL,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_AK47_ITEM = new class_1747(HOOKAH_AK47,
            new class_1792.class_1793().method_7894(class_1814.field_8904));

    // ---------- Pack cosmetic sculpts ----------
    public static final class_2248 HOOKAH_CLASSIC = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_11544), HookahStyle.PACK_CLASSIC);
    /**
     * Gold changes no sound group, so it keeps the one set in hookahProps.
     */
    public static final class_2248 HOOKAH_GOLD = new TallHookahBlock(tallProps(), HookahStyle.PACK_GOLD);
    public static final class_2248 HOOKAH_CRYSTAL = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_27197), HookahStyle.PACK_CRYSTAL);
    public static final class_2248 HOOKAH_MECHANICAL = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_27204), HookahStyle.PACK_MECHANICAL);
    public static final class_2248 HOOKAH_NETHERITE = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_22150), HookahStyle.PACK_NETHERITE);

    /**
     * The classic pack item sets no rarity, unlike the other pack items.
     */
    public static final class_1792 HOOKAH_CLASSIC_ITEM = new class_1747(HOOKAH_CLASSIC,
            new class_1792.class_1793());
    public static final class_1792 HOOKAH_GOLD_ITEM = new class_1747(HOOKAH_GOLD,
            new class_1792.class_1793().method_7894(class_1814.field_8907));
    public static final class_1792 HOOKAH_CRYSTAL_ITEM = new class_1747(HOOKAH_CRYSTAL,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_MECHANICAL_ITEM = new class_1747(HOOKAH_MECHANICAL,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_NETHERITE_ITEM = new class_1747(HOOKAH_NETHERITE,
            new class_1792.class_1793().method_24359().method_7894(class_1814.field_8904)); // fireproof

    // ---------- Further sculpts ----------
    public static final class_2248 HOOKAH_MOTHER_TEARS = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_11537), HookahStyle.MOTHER_TEARS);
    public static final class_2248 HOOKAH_BOILERMAKER = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_11537), HookahStyle.BOILERMAKER);
    public static final class_2248 HOOKAH_FRENCH_DREAM = new TallHookahBlock(tallProps(), HookahStyle.FRENCH_DREAM);
    public static final class_2248 HOOKAH_LOYAL_SERVANT = new TallHookahBlock(tallProps(), HookahStyle.LOYAL_SERVANT);
    public static final class_2248 HOOKAH_TUTANKHAMUN = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_11537), HookahStyle.TUTANKHAMUN);
    public static final class_2248 HOOKAH_AK47_DIAMOND = new TallHookahBlock(
            tallProps().method_9626(class_2498.field_27197), HookahStyle.AK47_DIAMOND);
    public static final class_1792 HOOKAH_MOTHER_TEARS_ITEM = new class_1747(HOOKAH_MOTHER_TEARS,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_BOILERMAKER_ITEM = new class_1747(HOOKAH_BOILERMAKER,
            new class_1792.class_1793().method_7894(class_1814.field_8907));
    public static final class_1792 HOOKAH_FRENCH_DREAM_ITEM = new class_1747(HOOKAH_FRENCH_DREAM,
            new class_1792.class_1793().method_7894(class_1814.field_8903));
    public static final class_1792 HOOKAH_LOYAL_SERVANT_ITEM = new class_1747(HOOKAH_LOYAL_SERVANT,
            new class_1792.class_1793().method_7894(class_1814.field_8904));
    public static final class_1792 HOOKAH_TUTANKHAMUN_ITEM = new class_1747(HOOKAH_TUTANKHAMUN,
            new class_1792.class_1793().method_7894(class_1814.field_8904));
    public static final class_1792 HOOKAH_AK47_DIAMOND_ITEM = new class_1747(HOOKAH_AK47_DIAMOND,
            new class_1792.class_1793().method_7894(class_1814.field_8904));

    /**
     * Each call starts a fresh settings builder, so callers can chain their own sound group
     * without changing other blocks. The light lambda ignores the state it is given, so every
     * hookah block emits level 5 in every state.
     */
    private static class_4970.class_2251 hookahProps() {
        return class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9632(1.5F)
                .method_9626(class_2498.field_11533)
                .method_22488()
                .method_9631(state -> 5); // constant light level
    }

    // The 2-tall sculpts share the base settings, with their own piston behavior.
    private static class_4970.class_2251 tallProps() {
        // The two-tall sculpts add a piston behavior on top of hookahProps. HOOKAH_BLOCK and
        // HOOKAH_HEART use hookahProps alone and keep the default piston behavior.
        return hookahProps().method_50012(class_3619.field_15972);
    }

    /**
     * One hose item serves all hookahs. Dropped hose item entities are handled by the entity-load
     * callback in onInitialize.
     */
    public static final class_1792 HOSE = new HoseItem(new class_1792.class_1793().method_7889(1));

    // ---------- Tobacco line + smoke per type (NONE only gets the plain smoke) ----------
    public static final Map<TobaccoType, class_1792> TOBACCO_ITEMS = new EnumMap<>(TobaccoType.class);

    /**
     * Keyed by tobacco and filled only in the static loop below. NONE is skipped before anything
     * is put here, so looking up NONE in this map returns null.
     */
    public static final Map<TobaccoType, class_2248> TOBACCO_TINS = new EnumMap<>(TobaccoType.class);
    /**
     * The only per-tobacco map that also has an entry for NONE, holding its plain smoke particle.
     */
    public static final Map<TobaccoType, class_2400> SMOKE = new EnumMap<>(TobaccoType.class);
    // Fade stages of each tobacco's smoke
    public static final Map<TobaccoType, class_2400[]> SMOKE_FADED = new EnumMap<>(TobaccoType.class);
    // Smoke rings (small / large)
    public static final Map<TobaccoType, class_2400> SMOKE_RING = new EnumMap<>(TobaccoType.class);
    /**
     * Like SMOKE_RING, this map has one entry per tobacco except NONE.
     */
    public static final Map<TobaccoType, class_2400> SMOKE_RING_BIG = new EnumMap<>(TobaccoType.class);
    /**
     * Each haze effect is tinted with its tobacco's rgb(). NONE has no haze.
     */
    public static final Map<TobaccoType, class_1291> HAZE = new EnumMap<>(TobaccoType.class);

    static {
        // This block must stay below the map declarations, because static initializers run in text
        // order and the maps would still be null above it. Only types returned by available() get
        // objects here, and the registration loop in onInitialize walks the same list.
        for (TobaccoType t : TobaccoType.available()) {
            SMOKE.put(t, FabricParticleTypes.simple());
            // NONE ends after its smoke particle, so it gets no tin, item, haze, fade stages or
            // rings.
            if (t == TobaccoType.NONE)
                continue;
            // Each tobacco gets its own tin block. The tins share one set of settings: strength
            // 0.3, a sound group, a piston behavior and the same constant chained in hookahProps.
            class_2248 tin = new TobaccoTinBlock(class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16005).method_9632(0.3F).method_9626(class_2498.field_17734)
                    .method_22488().method_50012(class_3619.field_15971), t);
            // The tin is stored so that onInitialize can register it under the same id as the
            // item.
            TOBACCO_TINS.put(t, tin);
            class_1792.class_1793 props = new class_1792.class_1793();
            // ABSOLUTE_MIX gets its tier first. An add-on's rarity is set afterwards on the same
            // settings, so the add-on's tier is the one that ends up on the item.
            if (t == TobaccoType.ABSOLUTE_MIX)
                props.method_7894(class_1814.field_8904);
            if (t.addon() != null)
                props.method_7894(t.addon().rarity);
            // The item is built from the tin block, the settings prepared above and the type.
            TOBACCO_ITEMS.put(t, new TobaccoItem(tin, props, t));
            HAZE.put(t, new HazeEffect(t.rgb()));
            // Five fade stages per tobacco. The array length drives both this loop and the
            // registration loop, so index 0 to 4 becomes ids smoke_<n>_fade1 to smoke_<n>_fade5.
            class_2400[] faded = new class_2400[5];
            for (int i = 0; i < faded.length; i++)
                faded[i] = FabricParticleTypes.simple();
            SMOKE_FADED.put(t, faded);
            // The small and big smoke rings are separate particle types, registered later as
            // smoke_ring_<n> and smoke_ring_big_<n>.
            SMOKE_RING.put(t, FabricParticleTypes.simple());
            SMOKE_RING_BIG.put(t, FabricParticleTypes.simple());
        }
    }

    // Black smoke
    public static final class_2400 SMOKE_BLACK =
            FabricParticleTypes.simple();

    /**
     * Created with one color argument and registered later as "hallucination".
     */
    public static final class_1291 HALLUCINATION =
            new HallucinationEffect(0xFF73BF);

    // ---------- Status effects ----------
    public static final class_1291 COUGH = new HazeEffect(0x3A3A3A);
    /**
     * DIZZY reuses the haze effect class, with a fixed color instead of a tobacco color.
     */
    public static final class_1291 DIZZY = new HazeEffect(0x6A2E9A);

    // ---------- Marker effects: a tobacco line is active ----------
    public static final class_1291 CITRUS_MARK = new TobaccoMarkerEffect(0xFFEC3A, TobaccoEffects::citrusComedown);
    /**
     * Each marker takes a color and an optional callback. CITRUS, ENDER and MIX pass a
     * TobaccoEffects method; GRAPE, FROST and SOUL pass null, so they only mark that a line is
     * active.
     */
    public static final class_1291 GRAPE_MARK = new TobaccoMarkerEffect(0x9C3FE8, null);
    public static final class_1291 FROST_MARK = new TobaccoMarkerEffect(0x86DBFF, null);
    public static final class_1291 ENDER_MARK = new TobaccoMarkerEffect(0x9A3CD8, TobaccoEffects::enderDizziness);
    public static final class_1291 SOUL_MARK = new TobaccoMarkerEffect(0x2F63FF, null);
    public static final class_1291 MIX_MARK = new TobaccoMarkerEffect(0xE6D2FF, TobaccoEffects::mixCrash);

    // ---------- Deep tier effects ----------
    public static final class_1291 SPIDER_HIGH = new DeepEffect(
            class_4081.field_18271, 0x5A5566);
    /**
     * GOLD_RUSH is the only deep effect built with an attribute modifier: -0.3 on one attribute,
     * with the given operation, under a fixed id string. It also uses a different category
     * constant from the other five deep effects.
     */
    public static final class_1291 GOLD_RUSH = new DeepEffect(
            class_4081.field_18273, 0xFFC524)
            .method_5566(class_5134.field_23719,
                    "6c1f2b8e-4a1d-4c1e-9e8b-2f0b9a7d3c11", -0.3,
                    class_1322.class_1323.field_6331);
    public static final class_1291 BONE_JOY = new DeepEffect(
            class_4081.field_18271, 0xC9CED6);
    public static final class_1291 RAY_OF_LIGHT = new DeepEffect(
            class_4081.field_18271, 0xFFD84A);
    public static final class_1291 FLYING_DEATH = new DeepEffect(
            class_4081.field_18271, 0x7A2FB8);
    public static final class_1291 LOST_MINER = new DeepEffect(
            class_4081.field_18271, 0x3A3A3A);

    // Extra particles
    public static final class_2400 WEB_PARTICLE =
            FabricParticleTypes.simple();
    /**
     * A plain particle type. The particle itself does nothing until it is registered in
     * onInitialize.
     */
    public static final class_2400 CROSSHAIR_PARTICLE =
            FabricParticleTypes.simple();
    public static final class_2400 BAT_PARTICLE =
            FabricParticleTypes.simple();
    public static final class_2400 SOOT_PARTICLE =
            FabricParticleTypes.simple();
    /**
     * Created from id("coins"). onInitialize registers it under that same id, read back through
     * method_14833.
     */
    public static final class_3414 COINS_SOUND =
            class_3414.method_47908(id("coins"));

    /**
     * Five scare sounds. Index i gets the id hallucination.scare_(i+1), so index 0 becomes scare_1
     * and index 4 becomes scare_5.
     */
    public static final class_3414[] HALLUCINATION_SCARES =
            new class_3414[5];

    static {
        // Fills the array before onInitialize loops over it to register the sounds.
        for (int i = 0; i < HALLUCINATION_SCARES.length; i++)
            HALLUCINATION_SCARES[i] = class_3414.method_47908(id("hallucination.scare_" + (i + 1)));
    }

    /**
     * Both cough sounds are registered under the ids they were created with.
     */
    public static final class_3414 COUGH_SOUND =
            class_3414.method_47908(id("cough"));
    public static final class_3414 COUGH_SHORT_SOUND =
            class_3414.method_47908(id("cough_short"));

    /**
     * The entries lambda runs only when the tab is filled, long after class init. That is why it
     * can name TOBACCO_SEEDS, HOOKAH_COAL and other fields declared further down, which would
     * still be null if read at this point.
     */
    public static final class_1761 TAB = FabricItemGroup
            .builder()
            .method_47321(class_2561.method_43471("itemGroup.hookah"))
            .method_47320(() -> new class_1799(HOOKAH_ITEM))
            .method_47317((ctx, entries) -> {
                // The order of these calls is the order shown in the tab. The boilermaker is
                // listed before mother tears, unlike the field order.
                entries.method_45421(HOOKAH_ITEM);
                entries.method_45421(HOOKAH_HEART_ITEM);
                entries.method_45421(HOOKAH_SKULL_ITEM);
                entries.method_45421(HOOKAH_ORIENTAL_ITEM);
                entries.method_45421(HOOKAH_AK47_ITEM);
                entries.method_45421(HOOKAH_CLASSIC_ITEM);
                entries.method_45421(HOOKAH_GOLD_ITEM);
                entries.method_45421(HOOKAH_CRYSTAL_ITEM);
                entries.method_45421(HOOKAH_MECHANICAL_ITEM);
                entries.method_45421(HOOKAH_NETHERITE_ITEM);
                entries.method_45421(HOOKAH_BOILERMAKER_ITEM);
                entries.method_45421(HOOKAH_MOTHER_TEARS_ITEM);
                entries.method_45421(HOOKAH_FRENCH_DREAM_ITEM);
                entries.method_45421(HOOKAH_LOYAL_SERVANT_ITEM);
                entries.method_45421(HOOKAH_TUTANKHAMUN_ITEM);
                entries.method_45421(HOOKAH_AK47_DIAMOND_ITEM);
                // Tobaccos appear in available() order. NONE is skipped because t.item() would
                // have no item for it.
                for (TobaccoType t : TobaccoType.available())
                    if (t != TobaccoType.NONE) entries.method_45421(t.item());
                entries.method_45421(HookahMod.TOBACCO_SEEDS);
                entries.method_45421(HookahMod.TOBACCO_LEAF);
                entries.method_45421(HookahMod.HOOKAH_COAL);
                entries.method_45421(HookahMod.HOT_HOOKAH_COAL);
                entries.method_45421(HookahMod.COAL_HEATER_ITEM);
                entries.method_45421(HookahMod.AK47_RECEIPT);
                entries.method_45421(HookahMod.HOOKAH_MASTER_SPAWN_EGG);
                // Catnip items come from their own class but are listed in this tab.
                entries.method_45421(Catnip.CATNIP);
                entries.method_45421(Catnip.CATNIP_BLOCK_ITEM);
            })
            .method_47324();

    // ---------- Smokeable tobacco ----------
    public static final class_2248 TOBACCO_PLANT = new TobaccoPlantBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16004).method_9634().method_9640().method_9618()
            .method_9626(class_2498.field_17580).method_50012(class_3619.field_15971));
    /**
     * The seeds item is built on TOBACCO_PLANT. Its composting chance is set in onInitialize.
     */
    public static final class_1792 TOBACCO_SEEDS =
            new class_1798(TOBACCO_PLANT,
                    new class_1792.class_1793());
    /**
     * A plain item with default settings. It composts more often than the seeds.
     */
    public static final class_1792 TOBACCO_LEAF = new class_1792(new class_1792.class_1793());

    // ---------- Seat entity ----------
    // the lounge seat: an unsaved, unsummonable marker entity
    public static final class_1299<SeatEntity> SEAT = FabricEntityTypeBuilder
            .create(class_1311.field_17715, SeatEntity::new)
            .dimensions(class_4048.method_18385(0.2F, 0.2F))
            .disableSaving().disableSummon()
            .trackRangeChunks(8)
            .build();

    // ---------- Hookah master + spawn egg ----------
    public static final class_1299<HookahMasterEntity> HOOKAH_MASTER = FabricEntityTypeBuilder
            .create(class_1311.field_6294, HookahMasterEntity::new)
            .dimensions(class_4048.method_18385(0.6F, 1.95F))
            .trackRangeChunks(10)
            .build();
    /**
     * The spawn egg is bound to HOOKAH_MASTER and takes two egg colors. It is listed both in TAB
     * and in a vanilla creative group.
     */
    public static final class_1792 HOOKAH_MASTER_SPAWN_EGG = new class_1826(
            HOOKAH_MASTER, 0x1B1B1F, 0x9C3FE8, new class_1792.class_1793());

    // ---------- AK47 receipt ----------
    public static final class_1792 AK47_RECEIPT = new class_1792(new class_1792.class_1793().method_7889(16)
            .method_7894(class_1814.field_8903)) {
        // Adds one translated tooltip line with a fixed formatting. The stack, world and context
        // arguments are not used.
        @Override
        public void method_7851(class_1799 stack,
                class_1937 world,
                List<class_2561> tooltip,
                class_1836 context) {
            tooltip.add(class_2561.method_43471("tooltip.hookah.ak47_receipt")
                    .method_27692(class_124.field_1080));
        }
    };

    // ---------- Coal (two-state fuel) ----------
    public static final class_1792 HOOKAH_COAL = new TooltipItem(new class_1792.class_1793(),
            "tooltip.hookah.hookah_coal");
    /**
     * The hot coal has its own tooltip key; both coal states are TooltipItem instances.
     */
    public static final class_1792 HOT_HOOKAH_COAL = new TooltipItem(new class_1792.class_1793(),
            "tooltip.hookah.hot_hookah_coal");

    // ---------- Block entity ----------
    // all hookah block types share the one block entity type
    public static final class_2591<HookahBlockEntity> HOOKAH_BLOCK_ENTITY =
            FabricBlockEntityTypeBuilder.create(HookahBlockEntity::new,
                    HOOKAH_BLOCK, HOOKAH_HEART, HOOKAH_SKULL, HOOKAH_ORIENTAL, HOOKAH_AK47,
                    HOOKAH_CLASSIC, HOOKAH_GOLD, HOOKAH_CRYSTAL, HOOKAH_MECHANICAL, HOOKAH_NETHERITE,
                    HOOKAH_MOTHER_TEARS, HOOKAH_BOILERMAKER, HOOKAH_FRENCH_DREAM,
                    HOOKAH_LOYAL_SERVANT, HOOKAH_TUTANKHAMUN, HOOKAH_AK47_DIAMOND).build();

    // ---------- Hookah screen ----------
    public static final class_3917<HookahMenu> HOOKAH_MENU =
            new ExtendedScreenHandlerType<>(HookahMenu::fromNetwork);

    /**
     * Registered as "tool_shapeless" in onInitialize. Recipes of this type load only if that
     * registration has happened.
     */
    public static final class_1865<ToolShapelessRecipe> TOOL_SHAPELESS =
            new ToolShapelessRecipe.Serializer();

    // ---------- Coal heater ----------
    public static final class_2248 COAL_HEATER = new CoalHeaterBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16009).method_9632(1.5F)
            .method_9626(class_2498.field_11533)
            .method_22488().method_9634()
            .method_9631(state -> state.method_11654(CoalHeaterBlock.LIT) ? 8
                    : state.method_11654(CoalHeaterBlock.POWERED) ? 3 : 0)); // light 8 when lit, 3 when powered
    /**
     * The heater item adds one fixed tooltip line, the same way the receipt does.
     */
    public static final class_1792 COAL_HEATER_ITEM = new class_1747(COAL_HEATER, new class_1792.class_1793()) {
        @Override
        public void method_7851(class_1799 stack,
                class_1937 world,
                List<class_2561> tooltip,
                class_1836 context) {
            tooltip.add(class_2561.method_43471("tooltip.hookah.coal_heater")
                    .method_27692(class_124.field_1080));
        }
    };
    /**
     * Bound only to COAL_HEATER, unlike the hookah type, which covers all sixteen hookah blocks.
     */
    public static final class_2591<CoalHeaterBlockEntity> COAL_HEATER_BLOCK_ENTITY =
            FabricBlockEntityTypeBuilder.create(CoalHeaterBlockEntity::new, COAL_HEATER).build();
    /**
     * A plain menu type built from CoalHeaterMenu::new and a feature flag set. Unlike HOOKAH_MENU,
     * it sends no extra data when opened.
     */
    public static final class_3917<CoalHeaterMenu> COAL_HEATER_MENU =
            new class_3917<>(CoalHeaterMenu::new,
                    class_7701.field_40182);

    // ---------- Lounge ----------
    public static final class_2248 LOUNGE = new LoungeBlock(
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_33532)
                    .method_9629(50F, 1200F)
                    .method_9626(class_2498.field_29036));
    // the deep lounge uses the same block class and settings
    public static final class_2248 DEEP_LOUNGE = new LoungeBlock(
            class_4970.class_2251.method_9637().method_31710(class_3620.field_33532)
                    .method_9629(50F, 1200F)
                    .method_9626(class_2498.field_29036));
    /**
     * One block entity type serves both LOUNGE and DEEP_LOUNGE.
     */
    public static final class_2591<LoungeBlockEntity> LOUNGE_BLOCK_ENTITY =
            FabricBlockEntityTypeBuilder.create(LoungeBlockEntity::new, LOUNGE, DEEP_LOUNGE)
                    .build();

    // Vanilla chest loot tables that can roll the absolute mix
    private static final Set<class_2960> MIX_LOOT = Set.of(class_39.field_356, class_39.field_472,
            class_39.field_885, class_39.field_803, class_39.field_842, class_39.field_800, class_39.field_683,
            class_39.field_615, class_39.field_24046, class_39.field_24047, class_39.field_274, class_39.field_484,
            class_39.field_38438, class_39.field_16593, class_39.field_24050, class_39.field_665,
            class_39.field_251, class_39.field_662);
    /**
     * With one roll and a 0.1 chance condition, about one in ten chests generated from a listed
     * table gets one absolute mix.
     */
    private static final float MIX_LOOT_CHANCE = 0.1F;

    /**
     * Fabric calls this once at startup. Every static object must be registered here before the
     * game uses it.
     */
    @Override
    public void onInitialize() {
        // Hookah blocks and items are registered in pairs under the same id. Any new sculpt also
        // has to be added to the HOOKAH_BLOCK_ENTITY list and to TAB.
        class_2378.method_10230(class_7923.field_41175, id("hookah"), HOOKAH_BLOCK);
        class_2378.method_10230(class_7923.field_41178, id("hookah"), HOOKAH_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_hose"), HOSE);

        // quartet cosmetic sculpts
        class_2378.method_10230(class_7923.field_41175, id("hookah_heart"), HOOKAH_HEART);
        class_2378.method_10230(class_7923.field_41175, id("hookah_skull"), HOOKAH_SKULL);
        class_2378.method_10230(class_7923.field_41175, id("hookah_oriental"), HOOKAH_ORIENTAL);
        class_2378.method_10230(class_7923.field_41175, id("hookah_ak47"), HOOKAH_AK47);
        class_2378.method_10230(class_7923.field_41178, id("hookah_heart"), HOOKAH_HEART_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_skull"), HOOKAH_SKULL_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_oriental"), HOOKAH_ORIENTAL_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_ak47"), HOOKAH_AK47_ITEM);

        // pack cosmetic sculpts
        class_2378.method_10230(class_7923.field_41175, id("hookah_classic"), HOOKAH_CLASSIC);
        class_2378.method_10230(class_7923.field_41175, id("hookah_gold"), HOOKAH_GOLD);
        class_2378.method_10230(class_7923.field_41175, id("hookah_crystal"), HOOKAH_CRYSTAL);
        class_2378.method_10230(class_7923.field_41175, id("hookah_mechanical"), HOOKAH_MECHANICAL);
        class_2378.method_10230(class_7923.field_41175, id("hookah_netherite"), HOOKAH_NETHERITE);
        class_2378.method_10230(class_7923.field_41178, id("hookah_classic"), HOOKAH_CLASSIC_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_gold"), HOOKAH_GOLD_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_crystal"), HOOKAH_CRYSTAL_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_mechanical"), HOOKAH_MECHANICAL_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_netherite"), HOOKAH_NETHERITE_ITEM);

        // further sculpts
        class_2378.method_10230(class_7923.field_41175, id("hookah_mother_tears"), HOOKAH_MOTHER_TEARS);
        class_2378.method_10230(class_7923.field_41175, id("hookah_boilermaker"), HOOKAH_BOILERMAKER);
        class_2378.method_10230(class_7923.field_41175, id("hookah_french_dream"), HOOKAH_FRENCH_DREAM);
        class_2378.method_10230(class_7923.field_41175, id("hookah_loyal_servant"), HOOKAH_LOYAL_SERVANT);
        class_2378.method_10230(class_7923.field_41175, id("hookah_tutankhamun"), HOOKAH_TUTANKHAMUN);
        class_2378.method_10230(class_7923.field_41175, id("hookah_ak47_diamond"), HOOKAH_AK47_DIAMOND);
        class_2378.method_10230(class_7923.field_41178, id("hookah_mother_tears"), HOOKAH_MOTHER_TEARS_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_boilermaker"), HOOKAH_BOILERMAKER_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_french_dream"), HOOKAH_FRENCH_DREAM_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_loyal_servant"), HOOKAH_LOYAL_SERVANT_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_tutankhamun"), HOOKAH_TUTANKHAMUN_ITEM);
        class_2378.method_10230(class_7923.field_41178, id("hookah_ak47_diamond"), HOOKAH_AK47_DIAMOND_ITEM);

        // The two coal states are separate items with separate ids.
        class_2378.method_10230(class_7923.field_41178, id("hookah_coal"), HOOKAH_COAL);
        class_2378.method_10230(class_7923.field_41178, id("hot_hookah_coal"), HOT_HOOKAH_COAL);

        // The block entity type is registered after the blocks it lists.
        class_2378.method_10230(class_7923.field_41181, id("hookah"), HOOKAH_BLOCK_ENTITY);
        class_2378.method_10230(class_7923.field_41187, id("hookah"), HOOKAH_MENU);

        class_2378.method_10230(class_7923.field_41175, id("coal_heater"), COAL_HEATER);
        class_2378.method_10230(class_7923.field_41178, id("coal_heater"), COAL_HEATER_ITEM);
        class_2378.method_10230(class_7923.field_41181, id("coal_heater"), COAL_HEATER_BLOCK_ENTITY);
        class_2378.method_10230(class_7923.field_41187, id("coal_heater"), COAL_HEATER_MENU);

        // Makes the tool_shapeless serializer available to recipes.
        class_2378.method_10230(class_7923.field_41189, id("tool_shapeless"), TOOL_SHAPELESS);

        // sneak-using any hookah opens its screen, unless it belongs to a lounge
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Other hands, non-sneaking use and the third player check all return the pass result,
            // so the normal use of the block goes ahead.
            if (hand != class_1268.field_5808 || !player.method_21823() || player.method_7325())
                return class_1269.field_5811;
            // Reads the block state at the position that was hit.
            class_2680 clicked = world.method_8320(hit.method_17777());
            // Matches HookahBlock and any subclass of it. Clicks on other blocks fall through to
            // the pass result at the end.
            if (clicked.method_26204() instanceof HookahBlock clickedType) {
                // Only the server reads the block entity and opens the screen or sends the
                // message; the client just reports the click as handled.
                if (!world.field_9236) {
                    // basePos turns the clicked position into the one used for the block entity
                    // lookup.
                    class_2338 base = clickedType.basePos(clicked, hit.method_17777());
                    HookahBlockEntity be = HookahBlock.entity(world, base);
                    // A hookah that belongs to a lounge gets an overlay message instead of its
                    // screen.
                    if (be != null && be.isLounge()) {
                        player.method_7353(class_2561
                                .method_43471("message.hookah.lounge.own_hookah"), true);
                    } else if (be != null) {
                        // Opens the hookah screen with the block entity as its factory. If no
                        // entity is found, nothing opens but the click is still consumed.
                        player.method_17355(be);
                    }
                }
                // The result depends on the side flag and is not a pass on either side, so a
                // sneaking click on a hookah never reaches vanilla block use.
                return class_1269.method_29236(world.field_9236);
            }
            return class_1269.field_5811;
        });

        // tobacco plant
        class_2378.method_10230(class_7923.field_41175, id("tobacco_plant"), TOBACCO_PLANT);
        class_2378.method_10230(class_7923.field_41178, id("tobacco_seeds"), TOBACCO_SEEDS);
        class_2378.method_10230(class_7923.field_41178, id("tobacco_leaf"), TOBACCO_LEAF);
        // Seeds add a composter layer 30% of the time and leaves 65% of the time.
        CompostingChanceRegistry.INSTANCE.add(TOBACCO_SEEDS, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(TOBACCO_LEAF, 0.65F);

        // hookah master + its egg
        class_2378.method_10230(class_7923.field_41177, id("hookah_master"), HOOKAH_MASTER);
        // The default attributes must be registered for HOOKAH_MASTER before that entity can
        // spawn.
        FabricDefaultAttributeRegistry.register(HOOKAH_MASTER,
                HookahMasterEntity.createAttributes());
        class_2378.method_10230(class_7923.field_41178, id("hookah_master_spawn_egg"),
                HOOKAH_MASTER_SPAWN_EGG);
        class_2378.method_10230(class_7923.field_41178, id("ak47_receipt"), AK47_RECEIPT);
        // Adds the spawn egg to a vanilla creative group as well as to TAB.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205)
                .register(entries -> entries.method_45421(HOOKAH_MASTER_SPAWN_EGG));

        // register each tobacco's smoke particles, tin block + item and haze effect
        for (TobaccoType t : TobaccoType.available()) {
            // n is used to build every mod-namespace id for this tobacco.
            String n = t.method_15434(); // snake-case id
            class_2378.method_10230(class_7923.field_41180,
                    id(t == TobaccoType.NONE ? "smoke_plain" : "smoke_" + n),
                    SMOKE.get(t));
            // NONE registers only "smoke_plain", since the static block created nothing else for
            // it.
            if (t == TobaccoType.NONE)
                continue; // plain tobacco has no item or haze
            // add-on tobaccos bring their own registry id
            class_2960 tinId = t.addon() != null ? t.addon().id : id("tobacco_" + n);
            class_2378.method_10230(class_7923.field_41175, tinId, TOBACCO_TINS.get(t));
            class_2378.method_10230(class_7923.field_41178, tinId, TOBACCO_ITEMS.get(t));
            class_2378.method_10230(class_7923.field_41174, id("haze_" + n), HAZE.get(t));
            // fade stages: smoke_<x>_fade1..N
            var faded = SMOKE_FADED.get(t);
            // The fade stages are numbered from 1: faded[0] becomes smoke_<n>_fade1.
            for (int i = 0; i < faded.length; i++)
                class_2378.method_10230(class_7923.field_41180,
                        id("smoke_" + n + "_fade" + (i + 1)), faded[i]);
            class_2378.method_10230(class_7923.field_41180, id("smoke_ring_" + n), SMOKE_RING.get(t));
            class_2378.method_10230(class_7923.field_41180, id("smoke_ring_big_" + n), SMOKE_RING_BIG.get(t));
        }

        // Black smoke is shared, not per tobacco.
        class_2378.method_10230(class_7923.field_41180, id("smoke_black"), SMOKE_BLACK);

        class_2378.method_10230(class_7923.field_41174, id("hallucination"), HALLUCINATION);
        class_2378.method_10230(class_7923.field_41174, id("cough"), COUGH);
        class_2378.method_10230(class_7923.field_41174, id("dizzy"), DIZZY);

        // marker effects
        class_2378.method_10230(class_7923.field_41174, id("citrus_active"), CITRUS_MARK);
        class_2378.method_10230(class_7923.field_41174, id("grape_active"), GRAPE_MARK);
        class_2378.method_10230(class_7923.field_41174, id("frost_active"), FROST_MARK);
        class_2378.method_10230(class_7923.field_41174, id("ender_active"), ENDER_MARK);
        class_2378.method_10230(class_7923.field_41174, id("soul_active"), SOUL_MARK);
        class_2378.method_10230(class_7923.field_41174, id("mix_active"), MIX_MARK);

        // deep tier
        class_2378.method_10230(class_7923.field_41174, id("spider_high"), SPIDER_HIGH);
        class_2378.method_10230(class_7923.field_41174, id("gold_rush"), GOLD_RUSH);
        class_2378.method_10230(class_7923.field_41174, id("bone_joy"), BONE_JOY);
        class_2378.method_10230(class_7923.field_41174, id("ray_of_light"), RAY_OF_LIGHT);
        class_2378.method_10230(class_7923.field_41174, id("flying_death"), FLYING_DEATH);
        class_2378.method_10230(class_7923.field_41174, id("lost_miner"), LOST_MINER);
        class_2378.method_10230(class_7923.field_41180, id("web"), WEB_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, id("crosshair"), CROSSHAIR_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, id("bat"), BAT_PARTICLE);
        class_2378.method_10230(class_7923.field_41180, id("soot"), SOOT_PARTICLE);
        // Each sound is registered under the id it was created with, read back through
        // method_14833.
        class_2378.method_10230(class_7923.field_41172, COINS_SOUND.method_14833(), COINS_SOUND);
        for (var s : HALLUCINATION_SCARES)
            class_2378.method_10230(class_7923.field_41172, s.method_14833(), s);
        class_2378.method_10230(class_7923.field_41172, COUGH_SOUND.method_14833(), COUGH_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                COUGH_SHORT_SOUND.method_14833(), COUGH_SHORT_SOUND);

        // The tab is registered last among the content, after every item it lists.
        class_2378.method_10230(class_7923.field_44687, id("hookah"), TAB);

        // the absolute mix can turn up in the listed vanilla chest loot
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, builder, source) -> {
            // Only built-in tables whose id is in MIX_LOOT are changed. Tables with the same id
            // replaced by data packs, and all other tables, stay as they are.
            if (!source.isBuiltin() || !MIX_LOOT.contains(id))
                return;
            // Adds one extra pool: a single roll, passing only with MIX_LOOT_CHANCE, giving one
            // absolute mix item.
            builder.method_336(class_55.method_347()
                    .method_352(class_44.method_32448(1.0F))
                    .method_356(class_219.method_932(MIX_LOOT_CHANCE))
                    .method_351(
                            class_77.method_411(TobaccoType.ABSOLUTE_MIX.item())));
        });

        // tobacco plants generate in overworld biomes
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13178,
                class_5321.method_29179(
                        class_7924.field_41245,
                        id("tobacco_plant")));

        // Runs after each world's tick, so the spawner is called once per loaded world per tick.
        ServerTickEvents.END_WORLD_TICK.register(
                HookahMasterSpawner::tick);

        // Set up here; its per-server state is cleared again in the SERVER_STOPPED handler.
        SmokeRings.init();

        // Lounge
        class_2378.method_10230(class_7923.field_41175, id("hookah_lounge"), LOUNGE);
        // The lounge and deep lounge blocks share LOUNGE_BLOCK_ENTITY, so both are registered
        // before any lounge is placed.
        class_2378.method_10230(class_7923.field_41181, id("hookah_lounge"),
                LOUNGE_BLOCK_ENTITY);
        class_2378.method_10230(class_7923.field_41147, id("lounge"),
                LoungeStructure.TYPE);
        class_2378.method_10230(class_7923.field_41175, id("hookah_deep_lounge"),
                DEEP_LOUNGE);
        class_2378.method_10230(class_7923.field_41147, id("deep_lounge"),
                DeepLoungeStructure.TYPE);
        // The lounge seat marker
        class_2378.method_10230(class_7923.field_41177, id("seat"), SEAT);
        // Catnip, the seat and the lounge networking set themselves up through their own init
        // calls.
        Catnip.init();
        SeatEntity.init();
        LoungeNet.init();

        // These four handlers run once per server tick, after each tick.
        ServerTickEvents.END_SERVER_TICK.register(Exhale::tick);
        ServerTickEvents.END_SERVER_TICK.register(Cough::tick);
        ServerTickEvents.END_SERVER_TICK.register(TobaccoEffects::tick);
        ServerTickEvents.END_SERVER_TICK.register(DeepTobaccos::tick);
        // a disconnecting player's deep tobacco state is forgotten
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                DeepTobaccos.forget(server, handler.field_14140.method_5667()));
        // DeepTobaccos clears while the server is stopping. The other three classes clear after it
        // has stopped.
        ServerLifecycleEvents.SERVER_STOPPING.register(DeepTobaccos::clear);

        // TobaccoEffects.onDamage decides whether each incoming damage to a living entity goes
        // through.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(TobaccoEffects::onDamage);

        // Like the spawner, the smoke field runs once per world per tick.
        ServerTickEvents.END_WORLD_TICK.register(
                SmokeField::tick);
        // drop per-server state once the server has stopped
        ServerLifecycleEvents.SERVER_STOPPED
                .register(s -> {
                    SmokeField.clear();
                    TobaccoEffects.clear();
                    SmokeRings.clear();
                });

        // a hose item entity is removed on load and releases the hookah it was anchored to
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Every loaded entity goes to DeepTobaccos first, whatever its type.
            DeepTobaccos.onEntityLoad(entity, world);
            // Only item entities whose stack is the hose item continue.
            if (entity instanceof class_1542 item
                    && item.method_6983().method_31574(HOSE)) {
                // The anchor is read from the stack before the entity is removed, since the stack
                // goes with it.
                class_2338 anchor = HoseItem.getAnchor(item.method_6983());
                // The item entity is removed even when it has no anchor.
                item.method_31472();
                // The hookah is released only when the hose stored an anchor position.
                if (anchor != null)
                    HookahBlock.release(world, anchor);
            }
        });
    }

    /**
     * Builds an id in the MOD_ID namespace. Every registration above goes through it, except
     * add-on tin ids and sounds, which already carry their ids.
     */
    private static class_2960 id(String name) {
        return new class_2960(MOD_ID, name);
    }
}

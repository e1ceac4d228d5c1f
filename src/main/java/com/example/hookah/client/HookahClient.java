/*
 * Registers the client-side hooks once at startup, then each frame draws a hose for every player
 * holding one that is anchored to a hookah block. onInitializeClient sets up render layers, block
 * tints, entity renderers and model layers, particle providers, screens, a network receiver and an
 * item model property. render runs in the after-entities world pass; it resolves each hose's port
 * on the hookah and the player's hand position. drawHose samples a sagging curve between those two
 * points and keeps it above the ground found by groundY. It hands each segment to tube, which
 * emits four quads through vertex, while renderHaze tints the screen for each active haze effect.
 */
package com.example.hookah.client;

import com.example.hookah.HookahBlock;
import com.example.hookah.HookahMod;
import com.example.hookah.HookahStyle;
import com.example.hookah.HoseGeometry;
import com.example.hookah.HoseItem;
import com.example.hookah.TobaccoEffects;
import com.example.hookah.TobaccoType;
import com.example.hookah.lounge.LoungeNet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1007;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3929;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5272;
import net.minecraft.class_6344;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_761;
import net.minecraft.class_929;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * 客户端初始化：注册渲染层、方块染色、实体渲染、粒子和界面，
 * 并在世界渲染里画玩家手上连到水烟的软管。
 */
@Environment(EnvType.CLIENT)
public class HookahClient implements ClientModInitializer {

    /** 肋段（奇数段）相对软管半厚的比例。 */
    private static final float RIB_RATIO = 0.8266666F;

    /**
     * Nothing here draws directly; each call registers a callback or provider that the game
     * invokes later on its own event.
     */
    @Override
    public void onInitializeClient() {
        // 软管：在世界渲染里自绘
        WorldRenderEvents.AFTER_ENTITIES.register(HookahClient::render);

        // 这些水烟方块用半透明渲染层。
        BlockRenderLayerMap.INSTANCE.putBlock(HookahMod.HOOKAH_HEART, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(),
                HookahMod.HOOKAH_CLASSIC, HookahMod.HOOKAH_GOLD, HookahMod.HOOKAH_CRYSTAL);

        // 烟草植株用 cutout 渲染层。
        BlockRenderLayerMap.INSTANCE.putBlock(HookahMod.TOBACCO_PLANT, class_1921.method_23581());
        // 水烟方块着色：按方块里装的烟草取色。
        ColorProviderRegistry.BLOCK.register(
                (state, level, pos, tint) -> {
                    // Opaque white is returned for states without the TOBACCO property, so the
                    // tint leaves the texture as it is.
                    if (!state.method_28498(HookahBlock.TOBACCO)) return 0xFFFFFFFF;
                    TobaccoType t = state.method_11654(HookahBlock.TOBACCO);
                    // 只有附属烟草和深渊烟草染色，其余保持原色
                    if (t.addon() == null && !t.isDeep()) {
                        // Plain tobaccos that are neither addon nor deep fall through here for
                        // every tint index, not only index 1.
                        return 0xFFFFFFFF;
                    }
                    // tint 1 用烟草主色
                    if (tint == 1) return t.rgb();
                    // 其他层：双色用 rgb2，否则主色压暗；再稍提亮
                    int over = t.isTwoTone() ? t.rgb2() : shade(t.rgb(), 0.72f);
                    // Worked example: a single-tone rgb 0x804020 is scaled by 0.72 to 0x5C2E17
                    // (128→92, 64→46, 32→23), then by 1.10 to 0x653319 (92→101, 46→51, 23→25), so
                    // the overlay stays darker than the main colour.
                    return shade(over, 1.10f);
                },
                HookahMod.HOOKAH_BLOCK, HookahMod.HOOKAH_HEART, HookahMod.HOOKAH_SKULL,
                HookahMod.HOOKAH_ORIENTAL, HookahMod.HOOKAH_AK47, HookahMod.HOOKAH_CLASSIC,
                HookahMod.HOOKAH_GOLD, HookahMod.HOOKAH_CRYSTAL, HookahMod.HOOKAH_MECHANICAL,
                HookahMod.HOOKAH_NETHERITE, HookahMod.HOOKAH_MOTHER_TEARS, HookahMod.HOOKAH_BOILERMAKER,
                HookahMod.HOOKAH_FRENCH_DREAM, HookahMod.HOOKAH_LOYAL_SERVANT, HookahMod.HOOKAH_TUTANKHAMUN,
                HookahMod.HOOKAH_AK47_DIAMOND);

        // 水烟大师实体
        EntityRendererRegistry.register(HookahMod.HOOKAH_MASTER, HookahMasterRenderer::new);

        // 猫和玩家身上的附加模型层。
        EntityModelLayerRegistry.registerModelLayer(CatWingsLayer.LAYER, CatWingsLayer::createLayer);
        EntityModelLayerRegistry.registerModelLayer(CatTongueLayer.LAYER, CatTongueLayer::createLayer);
        EntityModelLayerRegistry.registerModelLayer(CatArchLayer.LAYER, CatArchLayer::createLayer);
        EntityModelLayerRegistry.registerModelLayer(DeepPlayerLayer.WINGS, DeepPlayerLayer::createWings);
        // Layers are attached by renderer type: cat renderers get the three cat layers and player
        // renderers the wings layer, each baking its model from a layer registered just above.
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, renderer, helper, ctx) -> {
            if (renderer instanceof class_929 cat) {
                helper.register(new CatWingsLayer(cat, ctx.method_32170().method_32072(CatWingsLayer.LAYER)));
                helper.register(new CatTongueLayer(cat, ctx.method_32170().method_32072(CatTongueLayer.LAYER)));
                helper.register(new CatArchLayer(cat, ctx.method_32170().method_32072(CatArchLayer.LAYER)));
            }
            if (renderer instanceof class_1007 player) {
                helper.register(new DeepPlayerLayer(player, ctx.method_32170().method_32072(DeepPlayerLayer.WINGS)));
            }
        });

        // 座位实体不渲染
        EntityRendererRegistry.register(HookahMod.SEAT, class_6344::new);

        // 迷幻效果期间整屏叠一层烟草色
        HudRenderCallback.EVENT.register(HookahClient::renderHaze);

        SmokeFogRenderer.init();
        HallucinationClient.init();

        SmokingGaugeHud.init();

        ScreenShakeClient.init();

        ParticleFactoryRegistry particles = ParticleFactoryRegistry.getInstance();
        // 各品种彩烟粒子
        for (TobaccoType t : TobaccoType.available()) {
            // This loop covers every available tobacco, NONE included, and each provider captures
            // its own tobacco type.
            particles.register(t.particle(), sprites -> new ColoredSmokeParticle.Provider(sprites, t));
        }

        // 渐变烟粒子：每品种若干阶段，第 i 阶段 whiten = (i+1)/5
        for (TobaccoType t : TobaccoType.available()) {
            if (t == TobaccoType.NONE) continue;
            class_2400[] stages = HookahMod.SMOKE_FADED.get(t);
            for (int i = 0; i < stages.length; i++) {
                // Stage i gets whiten (i+1)/5, e.g. stage 0 → 0.2 and stage 3 → 0.8; whiten is
                // declared inside the loop, so each lambda captures its own stage value, and NONE
                // is skipped here unlike the loop above.
                float whiten = (i + 1) / 5.0f;
                particles.register(stages[i], sprites -> new ColoredSmokeParticle.Provider(sprites, t, whiten));
            }
        }

        // 黑烟粒子
        particles.register(HookahMod.SMOKE_BLACK,
                sprites -> new ColoredSmokeParticle.Provider(sprites, 0.09f, 0.09f, 0.10f));

        // 烟圈粒子（小 / 大）
        for (TobaccoType t : TobaccoType.available()) {
            if (t == TobaccoType.NONE) continue;
            particles.register(HookahMod.SMOKE_RING.get(t),
                    sprites -> new SmokeRingParticle.Provider(sprites, t, false));
            particles.register(HookahMod.SMOKE_RING_BIG.get(t),
                    sprites -> new SmokeRingParticle.Provider(sprites, t, true));
        }
        SmokeRingsHud.init();

        // 深渊粒子
        particles.register(HookahMod.WEB_PARTICLE,
                sprites -> new DeepParticle.Provider(sprites, DeepParticle.Kind.WEB));
        particles.register(HookahMod.CROSSHAIR_PARTICLE,
                sprites -> new DeepParticle.Provider(sprites, DeepParticle.Kind.CROSSHAIR));
        particles.register(HookahMod.BAT_PARTICLE,
                sprites -> new DeepParticle.Provider(sprites, DeepParticle.Kind.BAT));
        particles.register(HookahMod.SOOT_PARTICLE,
                sprites -> new DeepParticle.Provider(sprites, DeepParticle.Kind.SOOT));

        // DeepClient.tick runs at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(DeepClient::tick);

        // 菜单界面
        class_3929.method_17542(HookahMod.HOOKAH_MENU, HookahScreen::new);
        class_3929.method_17542(HookahMod.COAL_HEATER_MENU, CoalHeaterScreen::new);

        // 水烟楼：收到 OPEN 包时打开点单界面
        ClientPlayNetworking.registerGlobalReceiver(
                LoungeNet.OPEN, (client, handler, buf, sender) -> {
                    // The screen is built from the packet buffer right in the receiver, while the
                    // buffer is still readable; only showing it is deferred to the client thread
                    // via execute.
                    LoungeOrderScreen scr = new LoungeOrderScreen(buf);
                    client.execute(() -> client.method_1507(scr));
                });

        // 炭炉用 cutout 渲染层
        BlockRenderLayerMap.INSTANCE.putBlock(HookahMod.COAL_HEATER, class_1921.method_23581());

        // 软管物品的 hookah:style 模型属性 = 样式序号 / 10
        class_5272.method_27879(
                HookahMod.HOSE, new class_2960("hookah", "style"),
                (stack, level, entity, seed) -> HoseItem.getStyle(stack).ordinal() / 10.0f);
    }

    /** RGB 各通道乘 k，上限 255。 */
    private static int shade(int rgb, float k) {
        // Each channel is scaled, rounded and clamped to 255 so factors above 1 cannot spill into
        // the next channel; the input's top byte is not carried into the result.
        int r = Math.min(255, Math.round(((rgb >> 16) & 0xFF) * k));
        int g = Math.min(255, Math.round(((rgb >> 8) & 0xFF) * k));
        int b = Math.min(255, Math.round((rgb & 0xFF) * k));
        return (r << 16) | (g << 8) | b;
    }

    /** 每种烟草的迷幻效果各在整屏叠一层淡色。 */
    private static void renderHaze(class_332 g, float tickDelta) {
        class_310 mc = class_310.method_1551();
        class_746 p = mc.field_1724;
        // Nothing is drawn without a local player or while that options flag is set.
        if (p == null || mc.field_1690.field_1842) return;
        for (TobaccoType t : TobaccoType.available()) {
            if (t == TobaccoType.NONE) continue;
            class_1293 inst = p.method_6112(t.hazeEffect());
            if (inst == null) continue;
            // 开头 6 tick 渐显，最后 14 tick 渐隐
            int dur = inst.method_5584();
            // age counts up from the moment the effect began, assuming its duration started at
            // HAZE_TICKS.
            int age = TobaccoEffects.HAZE_TICKS - dur; // 已过 tick（按总时长 100 计）
            // With HAZE_TICKS 100: dur 97 gives age 3 and fade 0.5; dur 50 gives min(1, 50/6,
            // 50/14) = 1; dur 7 gives 0.5; dur 0 or age 0 give 0 and the layer is skipped.
            float fade = Math.min(1.0f, Math.min(age / 6.0f, dur / 14.0f));
            if (fade <= 0.0f) continue;
            // Peak alpha is 51 of 255, about 20%; several active haze effects each add their own
            // layer on top of one another.
            int a = Math.round(51.0f * fade);
            g.method_25294(0, 0, g.method_51421(), g.method_51443(), (a << 24) | t.rgb());
        }
    }

    private static void render(WorldRenderContext ctx) {
        class_310 mc = class_310.method_1551();
        class_638 level = mc.field_1687;
        // Drawing needs both a loaded level and a buffer source from the render context.
        if (level == null || ctx.consumers() == null) return;
        float pt = ctx.tickDelta();

        // Every player in the level is checked, not only the local one, so other players' hoses
        // are drawn too.
        for (class_742 player : level.method_18456()) {
            class_1799 stack = player.method_6047();
            if (!stack.method_31574(HookahMod.HOSE)) continue;
            // 软管锚在水烟方块上；锚点不是水烟时不画
            class_2338 anchor = HoseItem.getAnchor(stack);
            if (anchor == null) continue;
            class_2680 st = level.method_8320(anchor);
            // If the anchored block is no longer a hookah, for example after being broken, that
            // player's hose is skipped.
            if (!(st.method_26204() instanceof HookahBlock hookah)) continue;

            HookahStyle style = hookah.style();
            // The port is the socket chosen from the hookah's facing, its style and the hose index
            // stored on the stack.
            class_243 a = HoseGeometry.port(anchor, st.method_11654(HookahBlock.FACING), style, HoseItem.getIndex(stack));

            // 本地玩家第一人称时用第一人称手位，其余用第三人称手位
            boolean firstPerson = player == mc.field_1724 && mc.field_1690.method_31044().method_31034();
            class_243 b = firstPerson ? HoseGeometry.firstPersonHand(player, pt) : HoseGeometry.hand(player, pt);

            drawHose(ctx, level, a, b, style);
        }
    }

    /** (x,y,z) 处向下最多 5 格找实心地面顶 y（跳过水烟方块）；找不到返回 -1e9。 */
    private static double groundY(class_638 level, double x, double y, double z) {
        class_2338.class_2339 m = new class_2338.class_2339(
                class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        // The block containing the point and up to four below are checked; hookah blocks are
        // passed over, so the hose never rests on a hookah's shape.
        for (int i = 0; i < 5; i++) {
            class_2680 bs = level.method_8320(m);
            if (!HookahBlock.isHookah(bs)) {
                class_265 shape = bs.method_26220(level, m);
                if (!shape.method_1110()) {
                    // Height is the block's y plus the shape's top on the Y axis, e.g. a shape
                    // topping at 0.5 in block y 64 yields 64.5.
                    return m.method_10264() + shape.method_1105(class_2350.class_2351.field_11052);
                }
            }
            m.method_10100(0, -1, 0);
        }
        // -1e9 lies far below any hose point, so the max in drawHose leaves the sampled y
        // unchanged.
        return -1.0e9;
    }

    /** 画一段下垂的软管，各点不低于地面。 */
    private static void drawHose(WorldRenderContext ctx, class_638 level, class_243 a, class_243 b, HookahStyle style) {
        class_243 cam = ctx.camera().method_19326();
        class_4587 pose = ctx.matrixStack();
        pose.method_22903();
        // Subtracting the camera position makes the world-space points camera-relative; the push
        // above and pop at the end keep this off the shared stack.
        pose.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);
        Matrix4f m4 = pose.method_23760().method_23761();
        Matrix3f n3 = pose.method_23760().method_23762();
        class_4588 vc = ctx.consumers().getBuffer(class_1921.method_23578(style.hoseTexture));

        float halfThick = style.hoseHalfThick;
        double dist = a.method_1022(b);
        double sag = HoseGeometry.sag(dist);

        // 沿抛物线采样，段数随长度增加（16~90），每点抬到地面之上
        int segs = class_3532.method_15340((int) Math.ceil(dist * 10), 16, 90);
        class_243[] p = new class_243[segs + 1];
        for (int i = 0; i <= segs; i++) {
            double t = (double) i / segs;
            class_243 onLine = a.method_35590(b, t);
            // 4·sag·t(1−t) is zero at t=0 and t=1 and reaches sag at t=0.5, so the curve starts at
            // a, ends at b and dips most in the middle.
            double y = onLine.field_1351 - 4 * sag * t * (1 - t);
            double ground = groundY(level, onLine.field_1352, y, onLine.field_1350);
            // Each point is lifted so the tube's lower face sits 0.01 above the ground found below
            // the sagged height.
            y = Math.max(y, ground + halfThick + 0.01);
            p[i] = new class_243(onLine.field_1352, y, onLine.field_1350);
        }

        // 奇数段是肋：用肋纹理且略细
        for (int i = 0; i < segs; i++) {
            // Segments alternate: even ones use the hose UV at full thickness, odd ones the rib UV
            // at RIB_RATIO of it.
            boolean rib = (i % 2) == 1;
            float u = rib ? style.ribU : style.hoseU;
            float v = rib ? style.ribV : style.hoseV;
            float half = rib ? halfThick * RIB_RATIO : halfThick;
            class_243 mid = p[i].method_1019(p[i + 1]).method_1021(0.5);
            // Light is sampled at the block holding each segment's midpoint, so brightness follows
            // the surroundings along the hose.
            int light = class_761.method_23794(level, class_2338.method_49638(mid));
            tube(vc, m4, n3, p[i], p[i + 1], half, u, v, light);
        }
        pose.method_22909();
    }

    /** 以 a→b 为轴画一段四面方管。 */
    private static void tube(class_4588 vc, Matrix4f m, Matrix3f n,
                             class_243 a, class_243 b, float half, float u, float v, int light) {
        class_243 dir = b.method_1020(a);
        // Segments shorter than about 1e-4 are dropped, because normalising a near-zero direction
        // is unstable.
        if (dir.method_1027() < 1e-8) return;
        dir = dir.method_1029();
        // 求与 dir 垂直的一组基
        class_243 ref = Math.abs(dir.field_1351) > 0.95 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 r = dir.method_1036(ref).method_1029();
        // r and s are unit vectors perpendicular to dir and to each other, spanning the square
        // cross-section.
        class_243 s = r.method_1036(dir).method_1029();
        // 四个角（在垂直平面里的偏移）
        class_243[] c = {r.method_1019(s), r.method_1021(-1).method_1019(s),
                r.method_1021(-1).method_1020(s), r.method_1020(s)};
        // Each face joins corner i to the next (3 wraps to 0) as the quad a0, a1, b1, b0; its
        // normal is the normalised sum of those two corner offsets, pointing out of that face, and
        // the ends stay open.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            class_243 a0 = a.method_1019(c[i].method_1021(half)), a1 = a.method_1019(c[j].method_1021(half));
            class_243 b1 = b.method_1019(c[j].method_1021(half)), b0 = b.method_1019(c[i].method_1021(half));
            class_243 nr = c[i].method_1019(c[j]).method_1029();
            vertex(vc, m, n, a0, nr, u, v, light);
            vertex(vc, m, n, a1, nr, u, v, light);
            vertex(vc, m, n, b1, nr, u, v, light);
            vertex(vc, m, n, b0, nr, u, v, light);
        }
    }

    /**
     * All four vertices of a face share one UV point, so each segment shows a single texel's
     * colour at full white and alpha, with constant overlay and the pose's normal matrix applied
     * to the normal.
     */
    private static void vertex(class_4588 vc, Matrix4f m, Matrix3f n,
                               class_243 p, class_243 nr, float u, float v, int light) {
        vc.method_22918(m, (float) p.field_1352, (float) p.field_1351, (float) p.field_1350)
                .method_1336(255, 255, 255, 255)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_22916(light)
                .method_23763(n, (float) nr.field_1352, (float) nr.field_1351, (float) nr.field_1350)
                .method_1344();
    }
}

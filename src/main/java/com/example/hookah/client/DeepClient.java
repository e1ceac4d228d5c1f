package com.example.hookah.client;

import com.example.hookah.HookahMod;
import com.example.hookah.deep.DeepPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2848;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

/**
 * Client-side tick for the deep effects: jump-started fall-flying, sinking
 * in water under gold rush, and the particles above a torch tip.
 */
@Environment(EnvType.CLIENT)
public final class DeepClient {
	/**
	 * Remembers last tick's jump key so only a fresh press triggers the fall-flying request.
	 */
	private static boolean jumpWasDown;

	private DeepClient() {}

	public static void tick(class_310 client) {
		class_746 player = client.field_1724;
		if (player == null || client.field_1687 == null) return;

		// a fresh jump press in mid-air with flying death asks the server to
		// start fall-flying, but only when the usual preconditions hold
		boolean jump = client.field_1690.field_1903.method_1434();
		// Checks on the client side before sending, mirroring the usual fall-flying start
		// conditions.
		if (jump && !jumpWasDown
				&& player.method_6059(HookahMod.FLYING_DEATH)
				&& !player.method_24828() && !player.method_6128()
				&& !player.method_5799() && !player.method_6101()
				&& !player.method_31549().field_7479
				&& !player.method_5765() && player.method_23668()) {
			player.field_3944.method_2883(
					new class_2848(player, class_2848.class_2849.field_12982));
		}
		jumpWasDown = jump;

		// gold rush in water: damp horizontal motion and pull the player down
		if (player.method_5799() && player.method_6059(HookahMod.GOLD_RUSH)
				&& !player.method_31549().field_7479) {
			class_243 v = player.method_18798();
			// Horizontal speed is kept at 80 percent; vertical speed is capped at zero, then
			// lowered by 0.08, and never below -0.8. For example, rising at 0.3 gives -0.08.
			player.method_18800(v.field_1352 * 0.8,
					Math.max(-0.8, Math.min(v.field_1351, 0.0) - 0.08),
					v.field_1350 * 0.8);
		}

		// Particles are spawned only on even world ticks.
		if (client.field_1687.method_8510() % 2 != 0) return;
		boolean firstPerson = client.field_1690.method_31044()
				.method_31034();
		for (class_742 other : client.field_1687.method_18456()) {
			if (!((DeepPlayer) other).hookah$deep(DeepPlayer.TORCH)
					|| other.method_5767()) continue;
			// in first person your own tip emits only one time in three
			if (other == player && firstPerson
					&& client.field_1687.field_9229.method_43048(3) != 0) {
				continue;
			}
			// flame and occasional smoke just above the eyes
			class_243 p = other.method_33571().method_1031(0.0,
					other.method_6128() || other.method_5681() ? 0.15 : 0.5,
					0.0);
			client.field_1687.method_8406(class_2398.field_11240,
					p.field_1352 + (client.field_1687.field_9229.method_43058() - 0.5) * 0.1,
					p.field_1351,
					p.field_1350 + (client.field_1687.field_9229.method_43058() - 0.5) * 0.1,
					0.0, 0.01, 0.0);
			if (client.field_1687.field_9229.method_43048(4) == 0) {
				client.field_1687.method_8406(class_2398.field_11251,
						p.field_1352, p.field_1351 + 0.1, p.field_1350,
						0.0, 0.02, 0.0);
			}
		}
	}
}

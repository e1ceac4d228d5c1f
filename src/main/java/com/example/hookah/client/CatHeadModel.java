/*
 * Gives render layers access to a cat model's head part.
 */
package com.example.hookah.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public interface CatHeadModel {
	class_630 hookah$head();
}

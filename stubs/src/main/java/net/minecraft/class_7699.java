// Stand-in for Minecraft 1.20.1's FeatureSet: not the game's code; a set of enabled features.
package net.minecraft;

public class class_7699 {
}

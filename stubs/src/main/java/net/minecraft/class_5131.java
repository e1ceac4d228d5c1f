// Stand-in for Minecraft 1.20.1's AttributeContainer: not the game's code; the entity's attributes are held by the entity here.
package net.minecraft;

public class class_5131 {
}

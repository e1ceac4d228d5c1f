// Stand-in for Minecraft 1.20.1's TextRenderer: not the game's code; a font whose glyphs are all 6 pixels wide.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9; // fontHeight
    public int method_27525(class_2561 text) { return 6 * text.getString().length(); } // getWidth
}

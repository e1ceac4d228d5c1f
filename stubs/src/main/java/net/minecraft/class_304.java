// Stand-in for Minecraft 1.20.1's KeyBinding: not the game's code; a key that is held or not and counts its presses.
package net.minecraft;

public class class_304 {
    private final String translationKey, category;
    private final int code;
    private boolean pressed;
    private int timesPressed;
    public class_304(String translationKey, int code, String category) { this.translationKey = translationKey; this.code = code; this.category = category; }
    public boolean method_1434() { return pressed; } // isPressed
    /** A key going down counts one press. */
    public void method_23481(boolean p) { if (p && !pressed) timesPressed++; pressed = p; } // setPressed
    public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; } // wasPressed
    public class_2561 method_16007() { return class_2561.method_43471("key.keyboard." + Character.toLowerCase((char) code)); } // getBoundKeyLocalizedText
}

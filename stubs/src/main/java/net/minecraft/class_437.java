// Stand-in for Minecraft 1.20.1's Screen: not the game's code; a titled screen sized to the window, without widgets.
package net.minecraft;

public class class_437 implements class_4068 {
    public final class_2561 field_22785; // title
    public class_310 field_22787; // client
    public class_327 field_22793; // textRenderer
    public int field_22789, field_22790; // width, height
    protected class_437(class_2561 title) { field_22785 = title; }
    public final void method_25423(class_310 client, int width, int height) { // init
        field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height;
        method_25426();
    }
    protected void method_25426() { } // init
    /** No widgets: nothing of its own to draw. */
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) { } // render
    /** Dims the world behind the screen. */
    public void method_25420(class_332 g) { g.method_25294(0, 0, field_22789, field_22790, 0xC0101010); } // renderBackground
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; } // mouseClicked
}

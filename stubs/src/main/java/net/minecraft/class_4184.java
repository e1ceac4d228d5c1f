// Stand-in for Minecraft 1.20.1's Camera: not the game's code; where the view is.
package net.minecraft;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    public class_243 method_19326() { return pos; } // getPos
    public void method_19322(class_243 p) { pos = p; } // setPos
}

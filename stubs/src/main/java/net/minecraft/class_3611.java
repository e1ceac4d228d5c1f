// Stand-in for Minecraft 1.20.1's Fluid: not the game's code; a fluid and its one still state here.
package net.minecraft;

public class class_3611 {
    private final class_3610 state = new class_3610(this);
    public class_3610 method_15785() { return state; } // getDefaultState
}

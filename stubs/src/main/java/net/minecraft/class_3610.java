// Stand-in for Minecraft 1.20.1's FluidState: not the game's code; a still fluid (or none).
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;
    class_3610(class_3611 fluid) { this.fluid = fluid; }
    public class_3611 method_15772() { return fluid; } // getFluid
    public boolean method_15769() { return fluid == class_3612.EMPTY; } // isEmpty
    public boolean method_15771() { return !method_15769(); } // isStill
    /**
     * Only the water tag with water matches here; the game checks any fluid tag.
     */
    public boolean method_15767(class_6862<class_3611> tag) { return tag == class_3486.field_15517 && fluid == class_3612.field_15910; } // isIn
    public class_2680 method_15759() { return method_15769() ? class_2246.field_10124.method_9564() : class_2246.field_10382.method_9564(); } // getBlockState
}

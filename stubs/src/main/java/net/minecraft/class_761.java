// Stand-in for Minecraft 1.20.1's WorldRenderer: not the game's code; light without spreading: the block's own
// luminance, and full sky light where nothing stands above.
package net.minecraft;

public class class_761 {
    public static int method_23794(class_1920 world, class_2338 pos) { // getLightmapCoordinates
        int sky = 15;
        for (int y = pos.method_10264() + 1; y < world.method_31600() && sky > 0; y++)
            if (!world.method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) sky = 0;
        return sky << 20 | world.method_8320(pos).method_26213() << 4;
    }
}

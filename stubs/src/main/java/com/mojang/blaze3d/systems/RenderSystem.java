// Stand-in for Mojang's RenderSystem: not the game's code; holds the shader fog range a renderer would use.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static float fogStart = 0, fogEnd = 192;
    public static void setShaderFogStart(float f) { fogStart = f; }
    public static void setShaderFogEnd(float f) { fogEnd = f; }
    public static float getShaderFogStart() { return fogStart; }
    public static float getShaderFogEnd() { return fogEnd; }
}

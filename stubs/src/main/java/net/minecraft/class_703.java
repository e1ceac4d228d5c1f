// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.Particle: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public abstract class class_703 {
    public float field_28786; // velocityMultiplier
    public float field_3839; // angle
    public class_5819 field_3840; // random
    public float field_3841; // alpha
    public float field_3844; // gravityStrength
    public int field_3847; // maxAge
    public double field_3850; // velocityZ
    public double field_3852; // velocityX
    public float field_3857; // prevAngle
    public boolean field_3862; // collidesWithWorld
    public int field_3866; // age
    public double field_3869; // velocityY
    public class_3999 method_18122() { return null; } // getType
    public void method_3070() { } // tick
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.particle.ParticleFactory: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_707<T> {
    default class_703 method_3090(class_2394 a0, class_638 a1, double a2, double a3, double a4, double a5, double a6, double a7) { return null; } // createParticle
}

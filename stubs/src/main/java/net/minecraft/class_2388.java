// Stand-in for Minecraft 1.20.1's BlockStateParticleEffect: not the game's code; a particle of a block state.
package net.minecraft;

public record class_2388(class_2396<class_2388> type, class_2680 state) implements class_2394 {
    public class_2396<?> method_10295() { return type; }
}

// Stand-in for Minecraft 1.20.1's Structure: not the game's code; a structure finds its position from the world-gen context.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

public abstract class class_3195 {
    private final class_7302 config;
    protected class_3195(class_7302 config) { this.config = config; }
    protected abstract Optional<class_7150> method_38676(class_7149 ctx); // getStructurePosition
    public abstract class_7151<?> method_41618(); // getType
    public class_6885<Object> method_41607() { return config.biomes(); } // getValidBiomes
    public static <S extends class_3195> Codec<S> method_42699(Function<class_7302, S> factory) { return in -> factory.apply((class_7302) in); } // createCodec
    public class_3449 method_41614(class_5455 registries, class_2794 generator, class_1966 biomes, class_7138 noise, class_3485 templates,
            long seed, class_1923 chunk, int references, class_5539 world, Predicate<class_6880<Object>> biomeOk) { // createStructureStart
        class_5819 random = class_5819.method_43049(seed + chunk.x() * 341873128712L + chunk.z() * 132897987541L);
        class_6130 pieces = new class_6130();
        method_38676(new class_7149(registries, generator, biomes, noise, templates, random, seed, chunk, world, biomeOk))
                .filter(p -> biomeOk.test(biomes.method_38109(class_5742.method_33100(p.position().method_10263()),
                        class_5742.method_33100(p.position().method_10264()), class_5742.method_33100(p.position().method_10260()), noise.method_42371())))
                .ifPresent(p -> p.generator().accept(pieces));
        // The references argument is dropped, and a start with no pieces comes back when nothing
        // is placed; the game returns StructureStart.DEFAULT then and keeps references in a start
        // that has pieces.
        return new class_3449(pieces.pieces);
    }
    public record class_7149(class_5455 comp_561, class_2794 comp_562, class_1966 comp_563, class_7138 comp_564, class_3485 comp_565,
            class_5819 comp_566, long comp_567, class_1923 comp_568, class_5539 comp_569, Predicate<class_6880<Object>> comp_570) {} // Context
    public record class_7150(class_2338 position, Consumer<class_6130> generator) {} // StructurePosition
    public record class_7302(class_6885<Object> biomes) {} // Config
}

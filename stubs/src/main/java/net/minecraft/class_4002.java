// Stand-in for Minecraft 1.20.1's SpriteProvider: not the game's code; of() gives the frames of a list in order of age.
package net.minecraft;

import java.util.List;

public interface class_4002 {
    class_1058 method_18138(int age, int maxAge); // getSprite
    class_1058 method_18139(class_5819 random); // getSprite
    static class_4002 of(List<class_1058> frames) {
        return new class_4002() {
            public class_1058 method_18138(int age, int maxAge) { return frames.get(age * (frames.size() - 1) / maxAge); }
            public class_1058 method_18139(class_5819 random) { return frames.get(random.method_43048(frames.size())); }
        };
    }
}

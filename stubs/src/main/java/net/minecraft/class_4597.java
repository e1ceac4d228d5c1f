// Stand-in for Minecraft 1.20.1's VertexConsumerProvider: not the game's code; Recorder hands out one recording
// buffer per render layer, in the order first asked for.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class Recorder implements class_4597 {
        public final Map<class_1921, class_4588.Recorder> buffers = new LinkedHashMap<>();
        public class_4588.Recorder getBuffer(class_1921 layer) { return buffers.computeIfAbsent(layer, class_4588.Recorder::new); }
    }
}

// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.EntityRendererFactory: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5617.class_5618 ctx);
    public static class class_5618 {
        public class_630 method_32167(class_5601 a0) { return null; } // getPart
        public class_5599 method_32170() { return null; } // getModelLoader
    }
}

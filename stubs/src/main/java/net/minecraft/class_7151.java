// Stand-in for Minecraft 1.20.1's StructureType: not the game's code; names a structure's codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_7151<S extends class_3195> {
    Codec<S> codec();
}

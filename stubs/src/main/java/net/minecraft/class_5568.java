// Stand-in for Minecraft 1.20.1's EntityLike: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    class_2338 method_24515(); // getBlockPos
    UUID method_5667(); // getUuid
}

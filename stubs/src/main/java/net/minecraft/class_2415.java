// Stand-in for Minecraft 1.20.1's net.minecraft.util.BlockMirror: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public enum class_2415 {
    field_11302;
}

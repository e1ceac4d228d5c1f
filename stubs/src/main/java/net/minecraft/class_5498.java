// Stand-in for Minecraft 1.20.1's Perspective: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public enum class_5498 {
    ;
    public boolean method_31034() { return false; } // isFirstPerson
}

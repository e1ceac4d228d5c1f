// Stand-in for Minecraft 1.20.1's Camera: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_4184 {
    public class_243 method_19326() { return null; } // getPos
}

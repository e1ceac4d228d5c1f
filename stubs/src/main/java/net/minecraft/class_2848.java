// Stand-in for Minecraft 1.20.1's net.minecraft.network.packet.c2s.play.ClientCommandC2SPacket: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_2848 {
    public static enum class_2849 {
        field_12982;
    }
}

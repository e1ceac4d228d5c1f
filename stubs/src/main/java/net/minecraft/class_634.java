// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_634 {
    public void method_2883(class_2596 a0) { } // sendPacket
}

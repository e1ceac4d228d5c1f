// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.EmptyEntityRenderer: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_6344<T extends class_1297> extends class_897<T> {
    public class_6344(class_5617.class_5618 ctx) { } // draws nothing
}

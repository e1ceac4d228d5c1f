// Stand-in for Minecraft 1.20.1's BipedEntityModel: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_572<T extends class_1309> extends class_583<T> {
    public class_630 field_3391; // body
    public class_630 field_3394; // hat
    public class_630 field_3398; // head
}

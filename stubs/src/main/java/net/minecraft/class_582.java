// Stand-in for Minecraft 1.20.1's net.minecraft.client.render.entity.model.OcelotEntityModel: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_582<T extends class_1297> extends class_583<T> {
    public class_630 field_27454; // leftHindLeg
    public class_630 field_27455; // rightHindLeg
    public class_630 field_27456; // leftFrontLeg
    public class_630 field_27457; // rightFrontLeg
    public class_630 field_3435; // head
    public class_630 field_3436; // upperTail
    public class_630 field_3437; // body
    public class_630 field_3442; // lowerTail
}

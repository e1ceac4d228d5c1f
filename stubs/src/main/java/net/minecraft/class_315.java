// Stand-in for Minecraft 1.20.1's GameOptions: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_315 {
    public boolean field_1842; // hudHidden
    public class_304 field_1903; // jumpKey
    public class_5498 method_31044() { return null; } // getPerspective
}

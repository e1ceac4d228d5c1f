// Stand-in for Minecraft 1.20.1's StructurePiecesHolder: not the game's code, only the members this mod uses.
package net.minecraft;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.Codec;
import org.joml.*;

public class class_6130 {
    public void method_35462(class_3443 a0) { } // addPiece
}

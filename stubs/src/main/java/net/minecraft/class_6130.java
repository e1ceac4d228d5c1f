// Stand-in for Minecraft 1.20.1's StructurePiecesHolder: not the game's code; the pieces added, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_6130 {
    public final List<class_3443> pieces = new ArrayList<>();
    public void method_35462(class_3443 piece) { pieces.add(piece); } // addPiece
}

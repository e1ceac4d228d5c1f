// Stand-in for Minecraft 1.20.1's StructurePiece: not the game's code; a piece with its bounding box.
package net.minecraft;

public abstract class class_3443 {
    protected final class_3341 box;
    public class_3443(class_3341 box) { this.box = box; }
    public class_3341 method_14935() { return box; } // getBoundingBox
}

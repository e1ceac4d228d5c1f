// Stand-in for Minecraft 1.20.1's PoolStructurePiece: not the game's code; a pool element placed at a position and rotation.
package net.minecraft;

public class class_3790 extends class_3443 {
    public final class_3784 element;
    public final class_2338 pos;
    public final class_2470 rotation;
    /**
     * groundLevelDelta is dropped here; the game keeps it on the piece.
     */
    public class_3790(class_3485 templates, class_3784 element, class_2338 pos, int groundLevelDelta, class_2470 rotation, class_3341 box) {
        super(box);
        this.element = element;
        this.pos = pos;
        this.rotation = rotation;
    }
}

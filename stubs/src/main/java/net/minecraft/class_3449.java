// Stand-in for Minecraft 1.20.1's StructureStart: not the game's code; the pieces a structure placed in a chunk.
package net.minecraft;

import java.util.List;

public class class_3449 {
    private final List<class_3443> children;
    public class_3449(List<class_3443> children) { this.children = children; }
    public List<class_3443> method_14963() { return children; } // getChildren
    public boolean method_16657() { return !children.isEmpty(); } // hasChildren
    public class_3341 method_14969() { // getBoundingBox: encloses every piece
        // No pieces: NoSuchElementException here, IllegalStateException in Minecraft.
        return children.stream().map(class_3443::method_14935).reduce((a, b) -> new class_3341(Math.min(a.minX(), b.minX()),
                Math.min(a.minY(), b.minY()), Math.min(a.minZ(), b.minZ()), Math.max(a.maxX(), b.maxX()),
                Math.max(a.maxY(), b.maxY()), Math.max(a.maxZ(), b.maxZ()))).orElseThrow();
    }
}

// Stand-in for Minecraft 1.20.1's EntityModelLayer: not the game's code; a model id and a layer name.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
    public String toString() { return id + "#" + name; }
}

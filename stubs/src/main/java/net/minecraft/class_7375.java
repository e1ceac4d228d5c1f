// Stand-in for Minecraft 1.20.1's CatVariant: not the game's code; a cat coat's texture.
package net.minecraft;

public record class_7375(class_2960 comp_706) { // texture
    public static final class_7375 field_16286 = class_7923.field_41163.add(new class_2960("tabby"), new class_7375(new class_2960("textures/entity/cat/tabby.png"))); // TABBY
}

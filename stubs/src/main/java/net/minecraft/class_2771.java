// Stand-in for Minecraft 1.20.1's net.minecraft.block.enums.SlabType: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_2771 implements class_3542 {
    field_12679("top"), field_12681("bottom"), field_12682("double");
    private final String id;
    class_2771(String id) { this.id = id; }
        public String method_15434() { return id; }
}

// Stand-in for Minecraft 1.20.1's ActionResult: not the game's code, only the members this mod uses.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814; // SUCCESS, CONSUME, PASS, FAIL
    public static class_1269 method_29236(boolean client) { return client ? field_5812 : field_21466; } // success
    public boolean method_23665() { return this == field_5812 || this == field_21466; } // isAccepted
}

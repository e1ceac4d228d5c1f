// Stand-in for Minecraft 1.20.1's WorldView: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_4538 extends class_1920, class_1924 {
    class_2338 method_8598(class_2902.class_2903 type, class_2338 pos); // getTopPosition
}

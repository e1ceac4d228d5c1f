// Stand-in for Minecraft 1.20.1's PropertyDelegate: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index); // get
    void method_17391(int index, int value); // set
    int method_17389(); // size
}

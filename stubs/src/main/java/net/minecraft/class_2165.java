// Stand-in for Minecraft 1.20.1's CommandOutput: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_2165 {
    void method_43496(class_2561 text); // sendMessage
}

// Stand-in for Minecraft 1.20.1's RegistryEntryList: not the game's code; a set of registry entries.
package net.minecraft;

import java.util.List;

public record class_6885<T>(List<class_6880<T>> entries) {
    public boolean method_40241(class_6880<T> e) { return entries.contains(e); } // contains
}

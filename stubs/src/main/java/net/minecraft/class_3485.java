// Stand-in for Minecraft 1.20.1's StructureTemplateManager: not the game's code; each template's size, as the caller registered it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3485 {
    public final Map<class_2960, class_2382> sizes = new HashMap<>();
}

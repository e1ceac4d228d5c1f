// Stand-in for Fabric API's FabricItemGroup: not Fabric's code.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {}

    /** A builder for a mod's own item group (registered under field_44687 by the caller). */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }
}

// Stand-in for Fabric API's LootTableSource: not Fabric's code.
package net.fabricmc.fabric.api.loot.v2;

/** Where a loot table was loaded from. */
public enum LootTableSource {
    VANILLA(true), MOD(true), DATA_PACK(false), REPLACED(false);

    private final boolean builtin;

    LootTableSource(boolean builtin) {
        this.builtin = builtin;
    }

    /** True for tables from the game or a mod, false for data packs and replaced tables. */
    public boolean isBuiltin() {
        return builtin;
    }
}

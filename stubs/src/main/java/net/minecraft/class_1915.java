// Stand-in for Minecraft 1.20.1's Merchant: not the game's code, only the members this mod uses.
package net.minecraft;

public interface class_1915 {
    void method_8259(class_1657 customer); // setCustomer
    class_1657 method_8257(); // getCustomer
    class_1916 method_8264(); // getOffers
    void method_8262(class_1914 offer); // trade
    void method_17449(class_1657 player, class_2561 name, int level); // sendOffers
    class_3414 method_18010(); // getYesSound
    boolean method_19270(); // isLeveledMerchant
}

// Stand-in for Minecraft 1.20.1's MerchantEntity: not the game's code; a customer, offers filled on first use, and trades.
package net.minecraft;

public abstract class class_3988 extends class_1296 implements class_1915 {
    private class_1657 customer;
    private class_1916 offers;
    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) { super(type, world); }
    protected void method_7237() { } // fillRecipes
    protected void method_18008(class_1914 offer) { } // afterUsing
    public void method_8259(class_1657 c) { customer = c; } // setCustomer
    public class_1657 method_8257() { return customer; } // getCustomer
    public boolean method_18009() { return customer != null; } // hasCustomer
    public class_1916 method_8264() { // getOffers
        if (offers == null) { offers = new class_1916(); method_7237(); }
        return offers;
    }
    public void method_8262(class_1914 offer) { // trade
        offer.method_8244();
        method_18008(offer);
        class_3414 s = method_18010();
        if (s != null) method_5783(s, 1, 1);
    }
    /**
     * Only stores the offers on the player here; the game opens the trade menu and sends the
     * offers to the client.
     */
    public void method_17449(class_1657 player, class_2561 name, int level) { player.shownOffers = method_8264(); } // sendOffers
    public class_3414 method_18010() { return null; } // getYesSound
    public boolean method_19270() { return true; } // isLeveledMerchant
    protected class_3414 method_18012(boolean sold) { return null; } // getTradingSound
}

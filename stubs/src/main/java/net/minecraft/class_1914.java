// Stand-in for Minecraft 1.20.1's TradeOffer: not the game's code; two costs, a result and its uses.
package net.minecraft;

public class class_1914 {
    private final class_1799 first, second, sell;
    private int uses;
    private final int maxUses, experience;
    private final float priceMultiplier;
    public class_1914(class_1799 first, class_1799 second, class_1799 sell, int maxUses, int experience, float priceMultiplier) {
        this.first = first; this.second = second; this.sell = sell; this.maxUses = maxUses; this.experience = experience; this.priceMultiplier = priceMultiplier;
    }
    public class_1799 method_19272() { return first; } // getOriginalFirstBuyItem
    public class_1799 method_8247() { return second; } // getSecondBuyItem
    public class_1799 method_8250() { return sell; } // getSellItem
    public int method_19279() { return experience; } // getMerchantExperience
    public boolean method_8255() { return uses >= maxUses; } // isDisabled
    public void method_8244() { uses++; } // use
    public boolean method_8256() { return true; } // shouldRewardPlayerExperience
    /** Whether the two stacks pay for this offer. */
    public boolean method_16952(class_1799 a, class_1799 b) { // matchesBuyItems
        // Item and count only; the game also matches NBT and the price-adjusted first cost.
        return pays(a, first) && pays(b, second);
    }
    private static boolean pays(class_1799 given, class_1799 cost) {
        return cost.method_7960() || given.method_7909() == cost.method_7909() && given.method_7947() >= cost.method_7947();
    }
}

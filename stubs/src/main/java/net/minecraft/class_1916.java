// Stand-in for Minecraft 1.20.1's TradeOfferList: not the game's code; a list of offers.
package net.minecraft;

public class class_1916 extends java.util.ArrayList<class_1914> {
}

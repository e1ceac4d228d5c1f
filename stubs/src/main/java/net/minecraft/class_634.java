// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler: not the game's code; keeps the packets sent to the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    public void method_2883(class_2596<?> packet) { sent.add(packet); } // sendPacket
}

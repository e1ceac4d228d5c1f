// Stand-in for Minecraft 1.20.1's PlayerManager: not the game's code; the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    public List<class_3222> method_14571() { return players; } // getPlayerList
    public class_3222 method_14602(UUID id) { for (class_3222 p : players) if (p.method_5667().equals(id)) return p; return null; } // getPlayer
}

// Stand-in for the game's server: the list of online players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();

    public PlayerList method_3760() {
        return players;
    }

    public static class PlayerList {
        private final List<class_3222> online = new ArrayList<>();

        public List<class_3222> method_14571() {
            return online;
        }
    }
}

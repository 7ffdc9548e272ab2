// Stand-in for the game's server-side player: keeps what the server sends to a player other than the client's own.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public final List<class_8710> received = new ArrayList<>();

    public class_3222(UUID uuid, String name) {
        super(uuid, name);
    }
}

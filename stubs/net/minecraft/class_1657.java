// Stand-in for the game's player entity.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1297 {
    public class_1657(UUID uuid, String name) {
        super(uuid, name);
    }
}

// Stand-in for the game's client world: the players in it; it plays a sound only when the source is the client's own player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_638 extends class_1937 {
    public final List<class_1657> players = new ArrayList<>();

    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    @Override
    public void method_43128(class_1657 source, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        if (source == class_310.method_1551().field_1724) {
            super.method_43128(source, x, y, z, sound, category, volume, pitch);
        }
    }
}

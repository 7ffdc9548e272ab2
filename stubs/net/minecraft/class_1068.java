// Stand-in for the game's default skins: a skin texture id chosen from the UUID.
package net.minecraft;

import java.util.UUID;

public final class class_1068 {
    private static final int DEFAULT_SKINS = 9;

    public static class_8685 method_4648(UUID uuid) {
        String path = "textures/entity/player/default_" + Math.floorMod(uuid.hashCode(), DEFAULT_SKINS) + ".png";
        return new class_8685(new class_12079.class_12081(class_2960.method_60655("minecraft", path)));
    }
}

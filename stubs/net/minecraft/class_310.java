// Stand-in for the game's client: its world, player, camera and the integrated server, which the host sets.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.joml.Quaternionf;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    public final GameRenderer field_1773 = new GameRenderer();
    public MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** The camera follows the player. */
    public class_1297 method_1560() {
        return field_1724;
    }

    public static class GameRenderer {
        private final Camera camera = new Camera();

        public Camera method_19418() {
            return camera;
        }
    }

    public static class Camera {
        public final Quaternionf rotation = new Quaternionf();

        public Quaternionf method_23767() {
            return rotation;
        }
    }
}

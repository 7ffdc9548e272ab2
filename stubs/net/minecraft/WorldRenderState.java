// Stand-in for the game's world render state, as the mod reads it: the camera's state and position.
package net.minecraft;

public class WorldRenderState {
    public final Camera field_63082;

    public WorldRenderState(class_243 cameraPos) {
        this.field_63082 = new Camera(cameraPos);
    }

    public static class Camera {
        public final class_243 field_63078;

        public Camera(class_243 pos) {
            this.field_63078 = pos;
        }
    }
}

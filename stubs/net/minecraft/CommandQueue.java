// Stand-in for the game's render command queue: keeps each label's text and its position transformed by the matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class CommandQueue {
    public final List<Label> labels = new ArrayList<>();

    public void method_73482(class_4587 matrices, class_243 offset, int arg2, class_2561 text, boolean arg4, int light, double arg6, WorldRenderState.Camera camera) {
        labels.add(new Label(text.getString(), matrices.method_23760().method_23761()
                .transformPosition((float) offset.field_1352, (float) offset.field_1351, (float) offset.field_1350, new Vector3f())));
    }

    public record Label(String text, Vector3f pos) {
    }
}

// Stand-in for the game's vertex consumer: keeps each vertex transformed by its matrix, its colour and its normal; other attributes are dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    public final List<Vector3f> positions = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();
    public final List<Vector3f> normals = new ArrayList<>();

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        positions.add(matrix.transformPosition(x, y, z, new Vector3f()));
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        colors.add(class_9848.method_61324(alpha, red, green, blue));
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        normals.add(new Vector3f(x, y, z));
        return this;
    }

    public class_4588 method_75298(float width) {
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        return this;
    }

    public class_4588 method_22922(int overlay) {
        return this;
    }

    public class_4588 method_60803(int light) {
        return this;
    }

    /**
     * Drops the normal, unlike the game, which transforms it by the entry and records it as
     * method_22914 does.
     */
    public class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        return this;
    }
}

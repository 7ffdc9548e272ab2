// Stand-in for the game's world: a set of solid blocks that rays stop at; sounds are printed on standard output.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1937 {
    public final Set<class_2338> blocks = new HashSet<>();

    /** Walks the segment in steps of 1/32 block and returns the first solid block, else a miss. */
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.start;
        class_243 to = context.end;
        double dx = to.field_1352 - from.field_1352;
        double dy = to.field_1351 - from.field_1351;
        double dz = to.field_1350 - from.field_1350;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 32));
        for (int i = 0; i <= steps; i++) {
            double t = i / (double) steps;
            class_2338 pos = new class_2338((int) Math.floor(from.field_1352 + dx * t),
                    (int) Math.floor(from.field_1351 + dy * t), (int) Math.floor(from.field_1350 + dz * t));
            if (blocks.contains(pos)) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.MISS, null);
    }

    public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        System.out.printf("[sound] %s (%s) at %.2f, %.2f, %.2f%n", sound, category, x, y, z);
    }
}

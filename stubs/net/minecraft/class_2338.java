// Stand-in for the game's block position: three integer coordinates, with its packet codec.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /**
     * Writes three ints, 12 bytes, where the game packs a position into one long.
     */
    public static final class_9139<class_9129, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> buf.writer().putInt(pos.x).putInt(pos.y).putInt(pos.z),
            buf -> new class_2338(buf.reader().getInt(), buf.reader().getInt(), buf.reader().getInt()));

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}

// Stand-in for the game's packet buffer: bytes written in order, then read back in the same order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private boolean reading;

    public ByteBuffer writer() {
        return bytes;
    }

    public ByteBuffer reader() {
        if (!reading) {
            bytes.flip();
            reading = true;
        }
        return bytes;
    }

    public class_9129 method_10797(UUID uuid) {
        writer().putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(reader().getLong(), reader().getLong());
    }
}

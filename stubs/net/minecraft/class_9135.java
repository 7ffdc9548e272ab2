// Stand-in for the game's basic packet codecs: a UTF-8 string.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
    /**
     * A four-byte length prefix, not the game's variable-length one.
     */
    public static final class_9139<class_9129, String> field_48554 = class_9139.method_56437((buf, text) -> {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writer().putInt(bytes.length).put(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.reader().getInt()];
        buf.reader().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });
}

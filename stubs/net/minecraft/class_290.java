// Stand-in for the game's vertex formats.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public final class class_290 {
    public static final VertexFormat field_63455 = new VertexFormat();
}

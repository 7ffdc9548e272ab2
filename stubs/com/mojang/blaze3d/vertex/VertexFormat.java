// Stand-in for the game's vertex format and its draw modes: plain data.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum class_5596 {
        field_27377
    }
}

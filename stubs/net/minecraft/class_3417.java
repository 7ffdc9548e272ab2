// Stand-in for the game's sound events: each sound is known here by its field name.
package net.minecraft;

public final class class_3417 {
    public static final String field_14627 = "class_3417.field_14627";
}

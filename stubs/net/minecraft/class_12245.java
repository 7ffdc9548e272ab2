// Stand-in for a render setup option of the game: plain data.
package net.minecraft;

public enum class_12245 {
    field_63976
}

// Stand-in for the game's asset info: a texture asset and its id.
package net.minecraft;

public final class class_12079 {
    public record class_12081(class_2960 comp_3627) {
    }
}

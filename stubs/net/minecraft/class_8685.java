// Stand-in for the game's skin textures: the body texture.
package net.minecraft;

public record class_8685(class_12079.class_12081 comp_1626) {
}

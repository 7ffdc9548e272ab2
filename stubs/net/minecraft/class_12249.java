// Stand-in for the game's textured render layers: a layer named by its texture id.
package net.minecraft;

public final class class_12249 {
    public static class_1921 method_75994(class_2960 texture) {
        return class_1921.method_75940(texture.toString(), null);
    }
}

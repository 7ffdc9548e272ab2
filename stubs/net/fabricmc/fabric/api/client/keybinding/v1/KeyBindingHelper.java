// Stand-in for Fabric API's KeyBindingHelper: keeps each registered key binding so that the host can press it.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> bindings = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 binding) {
        bindings.add(binding);
        return binding;
    }

    /** The first binding registered under this translation key. */
    public static class_304 get(String translationKey) {
        return bindings.stream().filter(b -> b.method_1431().equals(translationKey)).findFirst().orElseThrow();
    }
}

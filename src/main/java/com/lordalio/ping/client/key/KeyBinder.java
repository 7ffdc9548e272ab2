/*
 * Creates key bindings in one shared category and registers each of them with Fabric's
 * KeyBindingHelper. Each binding is wrapped in a Key that pairs it with an action. The wrappers
 * are kept in a concurrent map keyed by the binding's id, and KeyEventHandler walks that map every
 * tick to run the actions.
 */
package com.lordalio.ping.client.key;

import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeyBinder {
    /**
     * Every binding made by create uses this single category, built from the identifier
     * "ping-mod:category".
     */
    private static final class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60654("ping-mod:category"));
    /**
     * getKeyMap returns this same map object, so entries added later are seen by anyone who holds
     * it.
     */
    private static final ConcurrentHashMap<String, Key> keyBindings = new ConcurrentHashMap<>();
    @Environment(EnvType.CLIENT)
    public static class Key {
        private class_304 key;
        private Runnable runnable;

        public Key(class_304 key, Runnable runnable) {
            this.key = key;
            this.runnable = runnable;
        }

        public void run() {
            runnable.run();
        }
        
        public boolean isPressed() {
            return key.method_1434();
        }
        
        public boolean wasPressed() {
            return key.method_1436();
        }
        
        public String getId() {
            return key.method_1431();
        }
        
        public class_304.class_11900 getCategory() {
            return category;
        }
    }
    
    /**
     * The binding name is "key.ping-mod." plus id, so an id of "ping" gives "key.ping-mod.ping". A
     * RuntimeException is thrown when the map already holds a Key under that binding id.
     */
    public static Key create(String id, Runnable runnable) throws RuntimeException {
        // Every binding gets 258 as its default key code.
        class_304 keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ping-mod." + id,
                class_3675.class_307.field_1668,
                258,
                category
        ));
        
        Key key = new Key(keyBinding, runnable);
        // 尝试注册
        if (!addKeyBinding(key)) {
            throw new RuntimeException("Key already exists");
        }
        
        return key;
    }
    
    public static ConcurrentHashMap<String, Key> getKeyMap() {
        return keyBindings;
    }
    
    private static boolean addKeyBinding(Key key) {
        // If the id is a duplicate, the stored Key stays as it is and the new one is not kept.
        if (keyBindings.containsKey(key.getId())) return false;
        
        // 添加到Map中
        keyBindings.put(key.getId(), key);
        return true;
    }
}

/*
 * Runs the action of every Key whose wasPressed returns true, checked at the end of each client
 * tick, over the map that KeyBinder fills. onInit must be called once; each further call registers
 * another listener.
 */
package com.lordalio.ping.client.key;

import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * 键盘事件处理器，用于在客户端监听和处理玩家按键
 */
@Environment(EnvType.CLIENT)
public class KeyEventHandler {
    /**
     * This is the same map object that KeyBinder.create adds to, so keys created after this class
     * loads are still checked.
     */
    private static final ConcurrentHashMap<String, KeyBinder.Key> keys = KeyBinder.getKeyMap();
    
    /**
     * 初始化键盘事件监听器
     */
    public static void onInit() {
        // 注册客户端tick事件监听器，用于处理按键
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // 遍历所有按键绑定
            keys.forEach((key, binder) -> {
                // 检查按键是否被按下
                if (binder.wasPressed()) {
                    // 如果按键被按下，则执行绑定的操作
                    binder.run();
                }
            });
        });
    }
}

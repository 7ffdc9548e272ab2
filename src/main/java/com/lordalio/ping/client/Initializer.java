/*
 * Runs the client-side setup by calling each handler's init in a fixed order: key events, ping
 * updates, the payload receivers, the sender and the world renderer.
 */
package com.lordalio.ping.client;

import com.lordalio.ping.client.handler.PingReceiver;
import com.lordalio.ping.client.handler.PingRender;
import com.lordalio.ping.client.handler.PingSender;
import com.lordalio.ping.client.handler.PingUpdateHandler;
import com.lordalio.ping.client.key.KeyEventHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Initializer {
    
    public static void init() {
        KeyEventHandler.onInit();
        PingUpdateHandler.onInit();
        PingReceiver.onInit();
        PingSender.init();
        PingRender.onInit();
    }
}

/*
 * Registers an end-of-client-tick listener that advances the animation of every entry in
 * PingReceiver.pings and of each entry's avatar, once per tick. Every call to onInit adds one more
 * listener.
 */
package com.lordalio.ping.client.handler;

import com.lordalio.ping.Ping;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class PingUpdateHandler {
    public static void onInit() {
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            for (Ping ping : PingReceiver.pings) {
                ping.getAnimation().update();
                ping.getAvatar().getAnimation().update();
            }
        });
    }
}

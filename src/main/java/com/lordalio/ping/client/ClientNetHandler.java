/*
 * Sends the two client-to-server payloads: a ping at a block position and a request to remove
 * pings. Either send is skipped silently when the connection cannot accept that payload type.
 */
package com.lordalio.ping.client;

import com.lordalio.ping.payloads.TargetBlockPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;

@Environment(EnvType.CLIENT)
public class ClientNetHandler {
    
    public static void sendPing(class_2338 pos) {
        if (ClientPlayNetworking.canSend(TargetBlockPayload.ID)) {
            ClientPlayNetworking.send(new TargetBlockPayload(pos));
        }
    }
    
    public static void sendPingRemove() {
        if (ClientPlayNetworking.canSend(com.lordalio.ping.Initializer.PingRemovePayload.ID)) {
            ClientPlayNetworking.send(new com.lordalio.ping.Initializer.PingRemovePayload());
        }
    }
}

/*
 * Keeps the client's list of active pings, fed by two server-to-client payload handlers. A
 * TargetPosRenderPayload plays a sound and posts a chat line naming the sender if that player is
 * loaded. It then appends a new Ping. A PingRemoveS2CPayload plays the same sound and message and
 * removes every ping from that player's UUID. PingRender walks this list each frame.
 */
package com.lordalio.ping.client.handler;

import com.lordalio.ping.Ping;
import com.lordalio.ping.payloads.PingRemoveS2CPayload;
import com.lordalio.ping.payloads.TargetPosRenderPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class PingReceiver {
    /**
     * Ordered by arrival. Adding never checks for an existing ping from the same player, so one
     * player can have several entries.
     */
    public static List<Ping> pings = new ArrayList<>();

    public static void onInit() {
        ClientPlayNetworking.registerGlobalReceiver(
                TargetPosRenderPayload.ID,
                (payload, context) -> {
                    class_2338 pos = payload.pos();
                    UUID senderUUID = payload.playerUUID();
                    // The sound comes before the chat line. playPingSound returns without sound when
                    // no world or player is loaded.
                    playPingSound();

                    class_310 client = class_310.method_1551();
                    // A null result from this lookup only drops the chat line; the ping is still
                    // added below.
                    class_1657 playerByUuid = client.field_1687.method_18470(senderUUID);

                    class_2561 text = class_2561.method_43471("message.added_ping");
                    // The sender may not be loaded in this world, e.g. in another dimension.
                    if (playerByUuid != null) {
                        client.field_1724.method_7353(class_2561.method_43470(playerByUuid.method_5476().getString())
                                .method_10852(text), false);
                    }
                    // Each Ping takes the next ID from its static counter and gets a fresh
                    // Animation and Avatar, both starting at scale 0.
                    pings.add(new Ping(pos, senderUUID, payload.mark()));
                }
        );

        ClientPlayNetworking.registerGlobalReceiver(
                PingRemoveS2CPayload.ID,
                (payload, context) -> {
                    UUID removedUUID = payload.playerUUID();
                    class_310 client = class_310.method_1551();
                    class_1657 playerByUuid = client.field_1687.method_18470(removedUUID);
                    playPingSound();

                    class_2561 text = class_2561.method_43471("message.removed_ping");
                    if (playerByUuid != null) {
                        client.field_1724.method_7353(class_2561.method_43470(playerByUuid.method_5476().getString())
                                .method_10852(text),false);
                    }
                    // Removes all pings whose player UUID matches, so one message clears all of
                    // that player's pings; with no match the list is unchanged.
                    pings.removeIf(ping -> ping.getPlayerUUID().equals(removedUUID));
                }
        );
    }

    private static void playPingSound() {
        class_310 client = class_310.method_1551();
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;

        if (world == null || player == null) {
            return;
        }

        // Uses the local player's coordinates, because this method is given no ping position.
        world.method_43128(player,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_14627,
                class_3419.field_15250,
                1.0f, 1.0f);
    }
}

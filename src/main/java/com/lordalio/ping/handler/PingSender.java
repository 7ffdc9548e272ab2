package com.lordalio.ping.handler;

import com.lordalio.ping.payloads.PingRemoveS2CPayload;
import com.lordalio.ping.payloads.TargetPosRenderPayload;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PingSender {

    /**
     * Sends to every player online at call time, the sender included; with no players, nothing is
     * sent. The packet carries the position, the text and the owner's UUID.
     */
    public static void broadcastAdd(class_2338 pos, String markText, UUID playerUUID, MinecraftServer server) {
        // 创建一个数据包
        TargetPosRenderPayload payload = new TargetPosRenderPayload(pos, markText, playerUUID);

        // 获取服务器中的所有玩家
        List<class_3222> players = server.method_3760().method_14571();

        // 遍历所有玩家，向他们发送数据包
        for (class_3222 player : players) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Clients identify the ping to remove only by the owning player's UUID.
     */
    public static void broadcastRemove(UUID playerUUID, MinecraftServer server) {
        // 创建一个数据包
        PingRemoveS2CPayload payload = new PingRemoveS2CPayload(playerUUID);

        // 获取服务器中的所有玩家
        List<class_3222> players = server.method_3760().method_14571();

        // 遍历所有玩家，向他们发送数据包
        for (class_3222 player : players) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}

/*
 * Keeps the server's list of markers and handles the TargetBlockPayload packets that clients send.
 * For each packet it first removes the sender's existing marker, if there is one, and broadcasts
 * that removal. It then builds a new Ping from the block position, the sender's UUID and a label,
 * stores it, and broadcasts it to every online player. The MinecraftServer from the packet context
 * is saved in the static server field on every packet. PingRemover uses removePing to drop a
 * player's entries.
 */
package com.lordalio.ping.handler;

import com.lordalio.ping.Ping;
import com.lordalio.ping.payloads.TargetBlockPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PingReceiver {
    /** 线程安全的Ping列表 */
    private static List<Ping> pings = Collections.synchronizedList(new ArrayList<>());

    // 静态变量用于存储MinecraftServer实例
    public static MinecraftServer server;

    public static void addPing(Ping ping) {
        pings.add(ping);
    }

    public static void onInit() {
        // 注册接收者
        ServerPlayNetworking.registerGlobalReceiver(TargetBlockPayload.ID, PingReceiver::handlePing);
    }

    private static void handlePing(TargetBlockPayload payload, ServerPlayNetworking.Context context) {
        class_2338 pos = payload.pos();
        UUID uuid = context.player().method_5667();

        // 移除该玩家的Ping记录
        // 保存服务器实例
        server = context.server();
        // 检查是否存在该玩家的Ping记录
        var existingPing = pings.stream()
                .filter(ping -> ping.getPlayerUUID().equals(uuid))
                .findFirst();
        
        // Only the first match is removed here. The removal is broadcast before the new marker, so
        // clients drop the old one first.
        if (existingPing.isPresent()) {
            // 如果存在，直接删除它
            pings.remove(existingPing.get());
            // 广播删除该Ping
            PingSender.broadcastRemove(uuid, server);
        }
        
        // 获取玩家的显示名称
        class_3222 player = context.player();
        // Without a display name the label is "Ping"; with a name such as "A" it becomes "A的标记".
        String markText = player.method_5476() == null ? "Ping" : player.method_5476().getString() + "的标记";
        
        // 新增Ping记录
        Ping ping = new Ping(pos, uuid, markText);
        PingReceiver.addPing(ping);
        // 广播Ping
        PingSender.broadcastAdd(pos, markText, uuid, server);
    }

    /**
     * Returns the live synchronized list, so callers see and can change the stored entries.
     */
    public static List<Ping> getPings() {
        return pings;
    }
    
    public static void removePing(UUID playerUUID) {
        // Removes every entry for the UUID but sends no packet; PingRemover broadcasts the removal
        // itself.
        pings.removeIf(ping -> ping.getPlayerUUID().equals(playerUUID));
    }
}

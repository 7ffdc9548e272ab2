/*
 * Handles PingRemovePayload packets from clients. Only the sender's UUID is used: all of that
 * player's entries are dropped through PingReceiver.removePing, and the removal is then broadcast
 * to every online player. The payload's own contents are ignored, and onInit must run before such
 * packets can be received.
 */
package com.lordalio.ping.handler;

import com.lordalio.ping.Initializer;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class PingRemover {
    
    public static void onInit() {
        // 注册接收器
        ServerPlayNetworking.registerGlobalReceiver(Initializer.PingRemovePayload.ID, PingRemover::handlePingRemove);
    }
    
    /**
     * 处理PingRemovePayload消息，移除玩家的Ping并通知所有玩家
     * 
     * @param payload PingRemovePayload消息
     * @param context ServerPlayNetworking.Context 上下文
     */
    private static void handlePingRemove(Initializer.PingRemovePayload payload, ServerPlayNetworking.Context context) {
        // 获取发送消息的玩家UUID
        UUID playerUUID = context.player().method_5667();
        
        // 从PingReceiver中移除该玩家的Ping
        PingReceiver.removePing(playerUUID);
        
        // 广播给所有玩家（包括发送者）
        PingSender.broadcastRemove(playerUUID, context.server());
    }
}

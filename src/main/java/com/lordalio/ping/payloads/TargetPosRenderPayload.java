/*
 * A packet sent from server to client that tells clients to draw a marker. It carries the block
 * position, the label text and the owner's UUID. PingSender.broadcastAdd fills it from the values
 * PingReceiver builds, so mark holds labels such as "Ping" or a name followed by "的标记". onInit
 * registers it under "ping-mod:target_pos_render" in the S2C play registry, which must happen
 * before any broadcast.
 */
package com.lordalio.ping.payloads;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TargetPosRenderPayload(class_2338 pos, String mark, UUID playerUUID) implements class_8710 {
    /**
     * The packet type is matched by this identifier, and method_56479 returns it so the registered
     * CODEC is used.
     */
    public static final class_8710.class_9154<TargetPosRenderPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ping-mod", "target_pos_render"));
    /**
     * Encodes pos, then mark, then the owner's UUID. That order is the wire format, so both ends
     * must use this same codec.
     */
    public static final class_9139<class_9129, TargetPosRenderPayload> CODEC = class_9139.method_56436(
            class_2338.field_48404, TargetPosRenderPayload::pos, class_9135.field_48554, TargetPosRenderPayload::mark,
            class_9139.method_56437((class_9129 buf, UUID uuid) -> buf.method_10797(uuid), (class_9129 buf) -> buf.method_10790()), TargetPosRenderPayload::playerUUID, TargetPosRenderPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Registering on the S2C side only means that clients can receive this packet but cannot send
     * it.
     */
    public static void onInit() {
        // 注册数据包
        // 服务端->客户端 发送指向的方块位置和标记文本以供渲染
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
    
}

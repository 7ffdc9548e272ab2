/*
 * A packet sent from server to client that carries only the UUID of the player whose marker should
 * be removed. Its CODEC writes the UUID with method_10797 and reads it back with method_10790.
 * onInit registers the type under "ping-mod:ping_remove_s2c" in the S2C play registry, and that
 * has to happen before PingSender.broadcastRemove sends one.
 */
package com.lordalio.ping.payloads;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 用于从服务端向客户端发送Ping切除信息的数据包
 */
public record PingRemoveS2CPayload(UUID playerUUID) implements class_8710 {
    
    // 定义缓冲区编码器
    public static final class_8710.class_9154<PingRemoveS2CPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ping-mod", "ping_remove_s2c"));
    /**
     * There is a single field: the UUID codec, paired with the playerUUID accessor for encoding
     * and the record constructor for decoding.
     */
    public static final class_9139<class_9129, PingRemoveS2CPayload> CODEC = class_9139.method_56434(
        class_9139.method_56437((class_9129 buf, UUID uuid) -> buf.method_10797(uuid), (class_9129 buf) -> buf.method_10790()), PingRemoveS2CPayload::playerUUID, 
        PingRemoveS2CPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * 注册数据包
     */
    public static void onInit() {
        // 注册数据包
        // 服务端->客户端 发送Ping移除信息
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}

/*
 * A packet sent from client to server that carries one block position, encoded with
 * class_2338.field_48404. onInit registers it under "ping-mod:target_block" in the C2S play
 * registry. The server's PingReceiver.handlePing receives it.
 */
package com.lordalio.ping.payloads;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record TargetBlockPayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<TargetBlockPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ping-mod", "target_block"));
    /**
     * The position is the only field, so the wire form is just the encoded block position.
     */
    public static final class_9139<class_9129, TargetBlockPayload> CODEC = class_9139.method_56434(
            class_2338.field_48404, TargetBlockPayload::pos, TargetBlockPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void onInit() {
        // 注册数据包
        // 客户端->服务端 发送准星指向的方块位置
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }

}

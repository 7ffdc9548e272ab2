/*
 * Registers the mod's shared network pieces: the three payload classes and the nested
 * PingRemovePayload register their types, then the PingReceiver and PingRemover handlers
 * initialise. PingRemovePayload is an empty record sent from client to server, so it carries no
 * data beyond its type.
 */
package com.lordalio.ping;

import com.lordalio.ping.handler.PingReceiver;
import com.lordalio.ping.handler.PingRemover;
import com.lordalio.ping.payloads.PingRemoveS2CPayload;
import com.lordalio.ping.payloads.TargetBlockPayload;
import com.lordalio.ping.payloads.TargetPosRenderPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class Initializer {
    public static void onInit() {
        TargetBlockPayload.onInit();
        TargetPosRenderPayload.onInit();
        PingRemoveS2CPayload.onInit();

        PingRemovePayload.onInit();
        PingReceiver.onInit();
        PingRemover.onInit();
    }

    public record PingRemovePayload() implements class_8710 {
        /**
         * Built from namespace "ping-mod" and path "ping_remove"; ClientNetHandler checks this
         * same ID with canSend before sending.
         */
        public static final class_8710.class_9154<PingRemovePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("ping-mod", "ping_remove"));
        /**
         * The codec is given one fixed instance, which fits a record with no components.
         */
        public static final class_9139<class_9129, PingRemovePayload> CODEC =
                class_9139.method_56431(new PingRemovePayload());

        public static void onInit() {
            // Registered only in the client-to-server direction.
            PayloadTypeRegistry.playC2S().register(ID, CODEC);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}

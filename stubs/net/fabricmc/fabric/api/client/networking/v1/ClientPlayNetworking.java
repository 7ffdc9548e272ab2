// Stand-in for Fabric API's ClientPlayNetworking: client receivers of server-to-client payloads, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playS2C().contains(id)) {
            throw new IllegalArgumentException("Payload type not registered server-to-client: " + id);
        }
        return receivers.putIfAbsent(id, handler) == null;
    }

    public static boolean canSend(class_8710.class_9154<?> id) {
        return ServerPlayNetworking.receiver(id) != null;
    }

    /** Hands the payload to the server's receiver as the server-side player of the client's UUID. */
    public static <T extends class_8710> void send(T payload) {
        // Delivery is immediate: the server receiver runs inside send, whereas Fabric writes the
        // packet to the connection for the server to handle later.
        T received = PayloadTypeRegistry.playC2S().transfer(payload);
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.server;
        class_3222 player = server.method_3760().method_14571().stream()
                .filter(p -> p.method_5667().equals(client.field_1724.method_5667())).findFirst().orElseThrow();
        @SuppressWarnings("unchecked")
        ServerPlayNetworking.PlayPayloadHandler<T> handler = (ServerPlayNetworking.PlayPayloadHandler<T>)
                ServerPlayNetworking.receiver(received.method_56479());
        handler.receive(received, new ServerPlayNetworking.Context(player, server));
    }

    /** What the client's connection does with a payload from the server. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551().field_1724));
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Only the player is carried; Fabric's context also gives the client and a response sender.
     */
    public record Context(class_746 player) {
    }
}

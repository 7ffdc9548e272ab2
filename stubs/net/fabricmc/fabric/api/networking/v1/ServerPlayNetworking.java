// Stand-in for Fabric API's ServerPlayNetworking: server receivers of client-to-server payloads, and sending to a player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.playC2S().contains(id)) {
            throw new IllegalArgumentException("Payload type not registered client-to-server: " + id);
        }
        return receivers.putIfAbsent(id, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> PlayPayloadHandler<T> unregisterGlobalReceiver(class_8710.class_9154<T> id) {
        return (PlayPayloadHandler<T>) receivers.remove(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> PlayPayloadHandler<T> receiver(class_8710.class_9154<T> id) {
        return (PlayPayloadHandler<T>) receivers.get(id);
    }

    /** The client's own player gets the payload in the client's receivers; any other player keeps it. */
    public static void send(class_3222 player, class_8710 payload) {
        // Nothing goes over a connection, unlike in Fabric: the payload is delivered before send
        // returns.
        class_8710 received = PayloadTypeRegistry.playS2C().transfer(payload);
        class_746 own = class_310.method_1551().field_1724;
        if (own != null && own.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.receive(received);
        } else {
            player.received.add(received);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player, MinecraftServer server) {
    }
}

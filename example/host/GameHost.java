// The host example: plays the part of the game and Fabric Loader, which can't run here, and plays each job as a player would.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordalio.ping.Ping;
import com.lordalio.ping.client.handler.PingReceiver;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.CommandQueue;
import net.minecraft.WorldRenderState;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * Each constructor call builds a fresh world and writes it into the one client returned by
 * class_310.method_1551(), so the host made last is the one every mod callback sees. loadMod is
 * static and kept apart from construction: PingModTest calls it once for the class and builds a
 * new GameHost per test, while main does each once.
 */
public class GameHost {
    /**
     * Steve stands at (0.5, 64, 0.5) with yaw 0 facing +z, so a level look runs along z into this
     * block ten blocks ahead. With the eyes at y 65.62, the camera height PingModTest uses, the
     * ray meets the block spanning y 65 to 66.
     */
    public static final class_2338 FIRST_BLOCK = new class_2338(0, 65, 10);
    /**
     * Reached after face(90, 0): yaw 90 turns Steve toward -x, and this block sits eight blocks
     * that way at the same height, its z span 0 to 1 covering Steve's z of 0.5.
     */
    public static final class_2338 SECOND_BLOCK = new class_2338(-8, 65, 0);
    public final MinecraftServer server = new MinecraftServer();
    /**
     * Name-based UUIDs are the same on every run, and the client player below reuses this one, so
     * the networking classes can match the client's player to its server player by UUID.
     */
    public final class_3222 steveOnServer = new class_3222(UUID.nameUUIDFromBytes("Steve".getBytes(StandardCharsets.UTF_8)), "Steve");
    public final class_3222 alex = new class_3222(UUID.nameUUIDFromBytes("Alex".getBytes(StandardCharsets.UTF_8)), "Alex");
    public final class_746 steve = new class_746(steveOnServer.method_5667(), "Steve");
    public final class_638 world = new class_638();

    /** A server with Steve and Alex online; a client world where Steve stands facing FIRST_BLOCK (yaw 0 faces +z). */
    public GameHost() {
        server.method_3760().method_14571().addAll(List.of(steveOnServer, alex));
        // The third block lies under Steve's feet at y 63; nothing lies above him, so looking
        // straight up (pitch -90) hits no block.
        world.blocks.addAll(List.of(FIRST_BLOCK, SECOND_BLOCK, new class_2338(0, 63, 0)));
        world.players.addAll(List.of(steve, new class_1657(alex.method_5667(), "Alex")));
        steve.x = 0.5;
        steve.y = 64;
        steve.z = 0.5;
        // Every host rewrites the same global client, so creating a host also restores a player or
        // server that an earlier test set to null or replaced.
        class_310 client = class_310.method_1551();
        client.field_1687 = world;
        client.field_1724 = steve;
        client.server = server;
    }

    /** Calls each "main" entrypoint of fabric.mod.json, then each "client" one, taking the Kotlin object's INSTANCE. */
    public static void loadMod() throws ReflectiveOperationException {
        // The descriptor is read from the classpath; if it is absent, getResourceAsStream returns
        // null and the reader constructor throws.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        // All main entrypoints run before any client one, the same order Fabric Loader uses.
        for (String side : List.of("main", "client")) {
            for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
                // get(null) reads a static field, so each entrypoint class must expose INSTANCE
                // statically; a class without it throws NoSuchFieldException.
                Object instance = Class.forName(entry.getAsJsonObject().get("value").getAsString()).getField("INSTANCE").get(null);
                // Anything that is not a ModInitializer is cast to ClientModInitializer, so an
                // entrypoint of a third type fails with ClassCastException.
                if (instance instanceof ModInitializer mod) {
                    mod.onInitialize();
                } else {
                    ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }
    }

    public void face(float yaw, float pitch) {
        steve.yaw = yaw;
        steve.pitch = pitch;
    }

    /**
     * Pressing only marks the binding; the mod reacts when a later tick runs its listeners, which
     * is why each press in main is followed by tick().
     */
    public void pressPing() {
        KeyBindingHelper.get("key.ping-mod.ping").press();
    }

    public void tick() {
        // Runs every END_CLIENT_TICK listener in registration order, against the global client the
        // constructor filled in.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    /** One frame with the camera at Steve's eyes. */
    public WorldRenderContext render() {
        // Each call builds fresh buffers, matrices and command queue, so a returned frame holds
        // only what the AFTER_ENTITIES listeners drew into it.
        WorldRenderContext frame = new WorldRenderContext(new class_4597(), new class_4587(),
                new WorldRenderState(steve.method_5836(1.0F)), new CommandQueue());
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(frame);
        return frame;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        GameHost host = new GameHost();
        System.out.println("online: Steve " + host.steve.method_5667() + ", Alex " + host.alex.method_5667());
        loadMod();
        host.pressPing();
        host.tick();
        host.report("after the first press");
        // The ping is advanced on the tick that delivers it, so these 25 ticks bring it to 26
        // updates, past the 20-update bounce and into breathing.
        for (int i = 0; i < 25; i++) {
            host.tick();
        }
        host.report("after 25 more ticks");
        printFrame(host.render());
        // Pressing again while still facing FIRST_BLOCK removes Steve's ping rather than adding a
        // second one.
        host.pressPing();
        host.tick();
        host.report("after the second press");
        // Pitch -90 looks straight up, where there is no block, so this press sends nothing and
        // both lists stay empty.
        host.face(0, -90);
        host.pressPing();
        host.tick();
        host.report("after a press facing the sky");
        // Yaw 90 faces SECOND_BLOCK, so this press makes a new ping there.
        host.face(90, 0);
        host.pressPing();
        host.tick();
        host.report("after a press facing another block");
    }

    private void report(String title) {
        System.out.println("== " + title);
        // Two PingReceiver classes are read: the server side one by full name, and the imported
        // client side one through its pings field.
        System.out.println("server pings: " + com.lordalio.ping.handler.PingReceiver.getPings().size() + ", client pings: " + PingReceiver.pings.size());
        for (Ping ping : com.lordalio.ping.handler.PingReceiver.getPings()) {
            System.out.println("server ping: owner " + name(ping.getPlayerUUID()) + ", at " + ping.getPos() + ", mark " + ping.show());
        }
        for (Ping ping : PingReceiver.pings) {
            System.out.println("client ping: owner " + name(ping.getPlayerUUID()) + ", at " + ping.getPos() + ", mark " + ping.show()
                    + "\n  marker " + ping.getAnimation() + "\n  avatar " + ping.getAvatar().getAnimation());
        }
        // Alex is never the client's player, so every payload sent to him is kept in this list;
        // clearing it makes each report show only what arrived since the previous one.
        System.out.println("Alex received: " + alex.received);
        alex.received.clear();
    }

    /**
     * Looks the owner up among the server's online players and falls back to the raw UUID, which
     * is what a ping from a player who is not online prints.
     */
    private String name(UUID uuid) {
        return server.method_3760().method_14571().stream().filter(p -> p.method_5667().equals(uuid))
                .map(p -> p.method_5476().getString()).findFirst().orElse(uuid.toString());
    }

    /** Positions come back camera-relative; the camera position is added back to show them in the world. */
    private static void printFrame(WorldRenderContext frame) {
        // The camera position comes from the state the frame was built with, which render() took
        // from Steve.
        class_243 eyes = frame.worldState().field_63082.field_63078;
        Vector3f camera = new Vector3f((float) eyes.field_1352, (float) eyes.field_1351, (float) eyes.field_1350);
        System.out.println("== one frame, camera at " + format(camera));
        // For each layer, the smallest and largest vertex coordinates give opposite corners of a
        // bounding box; a cube of side 0.8 centred on FIRST_BLOCK would print (0.500 - 0.4, ...),
        // that is (0.100, 65.100, 10.100) to (0.900, 65.900, 10.900).
        frame.consumers().buffers.forEach((layer, buffer) -> {
            Vector3f min = new Vector3f(Float.MAX_VALUE);
            Vector3f max = new Vector3f(-Float.MAX_VALUE);
            buffer.positions.forEach(p -> {
                min.min(p);
                max.max(p);
            });
            System.out.println("layer " + layer.name() + ": " + buffer.positions.size() + " vertices, corners "
                    + format(min.add(camera)) + " to " + format(max.add(camera)));
        });
        // The label position is copied before the camera is added, so the queued label itself is
        // left unchanged.
        frame.commandQueue().labels.forEach(label -> System.out.println("label " + label.text() + " at " + format(new Vector3f(label.pos()).add(camera))));
    }

    private static String format(Vector3f v) {
        return String.format("(%.3f, %.3f, %.3f)", v.x, v.y, v.z);
    }
}

/*
 * Drives the mod end to end inside GameHost, either by pressing the ping key and ticking or by
 * sending payloads straight through ClientPlayNetworking and ServerPlayNetworking, then checks the
 * server's ping list, the client's ping list, the payloads kept for Alex, the chat and sound lines
 * printed to standard output, and the buffers of a rendered frame. The mod is loaded once for the
 * class, and what it registers stays in the static registries for every test. Each test builds a
 * new GameHost and empties both ping lists, which are static as well, so pings do not carry from
 * one test to the next.
 */
package com.lordalio.ping;

import com.lordalio.ping.client.handler.PingRenderLayers;
import com.lordalio.ping.client.key.KeyBinder;
import com.lordalio.ping.handler.PingReceiver;
import com.lordalio.ping.payloads.PingRemoveS2CPayload;
import com.lordalio.ping.payloads.TargetBlockPayload;
import com.lordalio.ping.payloads.TargetPosRenderPayload;

import host.GameHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_12249;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static host.GameHost.FIRST_BLOCK;
import static host.GameHost.SECOND_BLOCK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Each job through the mod's own code, loaded once as the host loads it. */
class PingModTest {
    private GameHost host;
    private UUID steve;

    @BeforeAll
    static void loadMod() throws ReflectiveOperationException {
        GameHost.loadMod();
    }

    @BeforeEach
    void newGame() {
        host = new GameHost();
        steve = host.steve.method_5667();
        // Both lists are static, so without clearing them a ping left by an earlier test would
        // shift the sizes and indexes checked below.
        PingReceiver.getPings().clear();
        clientPings().clear();
    }

    private static List<Ping> clientPings() {
        return com.lordalio.ping.client.handler.PingReceiver.pings;
    }

    /**
     * The press only takes effect on the tick that follows, so the two calls always go together
     * here.
     */
    private void pressAndTick() {
        host.pressPing();
        host.tick();
    }

    /**
     * Captures what the action prints by swapping System.out; the finally block restores the
     * console even if the action throws, and the auto-flushing UTF-8 stream is decoded with the
     * same charset below.
     */
    private static String printed(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void loadingRegistersPayloadsReceiversAndKey() {
        for (var id : List.of(TargetBlockPayload.ID, Initializer.PingRemovePayload.ID)) {
            // Each client-to-server id must be in the C2S registry only, and canSend is true only
            // once a server receiver for it is registered.
            assertTrue(PayloadTypeRegistry.playC2S().contains(id) && !PayloadTypeRegistry.playS2C().contains(id));
            assertTrue(ClientPlayNetworking.canSend(id));
        }
        for (var id : List.of(TargetPosRenderPayload.ID, PingRemoveS2CPayload.ID)) {
            assertTrue(PayloadTypeRegistry.playS2C().contains(id) && !PayloadTypeRegistry.playC2S().contains(id));
        }
        class_304 key = KeyBindingHelper.get("key.ping-mod.ping");
        assertEquals(258, key.code);
        assertEquals("ping-mod:category", key.category.id().toString());
    }

    @Test
    void pingingABlockReachesServerClientsAndChat() {
        String seen = printed(this::pressAndTick);
        Ping server = PingReceiver.getPings().get(0);
        // The server keeps one ping, owned by Steve, at the block he faced, with a mark built from
        // his name.
        assertEquals(List.of(steve, FIRST_BLOCK, "Steve的标记"), List.of(server.getPlayerUUID(), server.getPos(), server.show()));
        assertEquals(List.of(FIRST_BLOCK, "Steve的标记"), List.of(clientPings().get(0).getPos(), clientPings().get(0).show()));
        // Steve's own copy goes straight to the client's receivers, so only Alex's server player
        // keeps the render payload in its list.
        assertEquals(List.of(new TargetPosRenderPayload(FIRST_BLOCK, "Steve的标记", steve)), host.alex.received);
        assertTrue(seen.contains("[chat] Steve pinged a block\n"), seen);
        // Splitting on the marker counts its occurrences: text with two [sound] markers splits
        // into three parts, so parts minus one gives 2.
        assertEquals(2, seen.split("\\[sound]").length - 1, seen);
    }

    @Test
    void markIsPingForAPlayerWithoutName() {
        // Replaces Steve's server player with one of the same UUID and no name, so the server has
        // to build the mark for a nameless player.
        host.server.method_3760().method_14571().set(0, new class_3222(steve, null));
        pressAndTick();
        assertEquals("Ping", PingReceiver.getPings().get(0).show());
    }

    @Test
    void aSecondPingFromTheSamePlayerReplacesTheFirst() {
        // Sending the payload directly skips the key and the ray, so the two pings can name any
        // blocks.
        ClientPlayNetworking.send(new TargetBlockPayload(FIRST_BLOCK));
        String seen = printed(() -> ClientPlayNetworking.send(new TargetBlockPayload(SECOND_BLOCK)));
        assertEquals(1, PingReceiver.getPings().size());
        assertEquals(SECOND_BLOCK, PingReceiver.getPings().get(0).getPos());
        // Alex gets the first ping, then a removal for Steve, then the new ping: a repeat ping is
        // handled as remove then add, in the same order as the chat lines checked below.
        assertEquals(List.of(new TargetPosRenderPayload(FIRST_BLOCK, "Steve的标记", steve), new PingRemoveS2CPayload(steve),
                new TargetPosRenderPayload(SECOND_BLOCK, "Steve的标记", steve)), host.alex.received);
        assertTrue(seen.indexOf("removed their ping") < seen.indexOf("pinged a block"), seen);
        assertEquals(List.of(SECOND_BLOCK), clientPings().stream().map(Ping::getPos).toList());
    }

    @Test
    void pressingAgainRemovesThePingEverywhere() {
        pressAndTick();
        // Clearing Alex's list first leaves only what the second press sent.
        host.alex.received.clear();
        String seen = printed(this::pressAndTick);
        assertTrue(PingReceiver.getPings().isEmpty());
        assertTrue(clientPings().isEmpty());
        assertEquals(List.of(new PingRemoveS2CPayload(steve)), host.alex.received);
        assertTrue(seen.contains("[chat] Steve removed their ping\n"), seen);
    }

    @Test
    void aClientFilesAPingUnderItsOwner() {
        UUID alex = host.alex.method_5667();
        // Payloads addressed to Steve's server player go to the client's receivers, so this is how
        // a ping owned by someone else reaches the client.
        String seen = printed(() -> ServerPlayNetworking.send(host.steveOnServer, new TargetPosRenderPayload(SECOND_BLOCK, "Alex的标记", alex)));
        assertTrue(seen.contains("[chat] Alex pinged a block\n"), seen);
        pressAndTick();
        // The client keeps pings in arrival order, Alex's before Steve's own.
        assertEquals(List.of(alex, steve), clientPings().stream().map(Ping::getPlayerUUID).toList());
    }

    @Test
    void aClientDropsEveryPingOfTheRemovedPlayerEvenOneNotLoadedHere() {
        UUID away = UUID.randomUUID();
        ServerPlayNetworking.send(host.steveOnServer, new TargetPosRenderPayload(FIRST_BLOCK, "a", away));
        ServerPlayNetworking.send(host.steveOnServer, new TargetPosRenderPayload(SECOND_BLOCK, "b", away));
        // Unlike the server, which keeps one ping per player, the client holds both pings of the
        // same owner, and the single removal below drops both.
        assertEquals(List.of(away, away), clientPings().stream().map(Ping::getPlayerUUID).toList());
        ServerPlayNetworking.send(host.steveOnServer, new PingRemoveS2CPayload(away));
        assertTrue(clientPings().isEmpty());
    }

    @Test
    void aMissOrNoPlayerSendsNothing() {
        // A block 150 blocks behind Steve, in the -z direction that yaw 180 faces, still counts as
        // a miss; the second press, with no client player, must neither throw nor send.
        host.world.blocks.add(new class_2338(0, 65, -150));
        host.face(180, 0);
        pressAndTick();
        host.face(0, 0);
        class_310.method_1551().field_1724 = null;
        pressAndTick();
        assertTrue(PingReceiver.getPings().isEmpty());
        assertTrue(host.alex.received.isEmpty());
    }

    @Test
    void noPingIsSentWhileTheServerCannotReceiveIt() {
        // With the server receiver gone canSend turns false; if the mod sent anyway,
        // ClientPlayNetworking.send would hit a null receiver and this test would fail. The
        // finally block restores the receiver for the tests that follow.
        var receiver = ServerPlayNetworking.unregisterGlobalReceiver(TargetBlockPayload.ID);
        try {
            pressAndTick();
        } finally {
            ServerPlayNetworking.registerGlobalReceiver(TargetBlockPayload.ID, receiver);
        }
        assertTrue(PingReceiver.getPings().isEmpty());
        assertTrue(host.alex.received.isEmpty());
    }

    @Test
    void everyClientTickAdvancesBothAnimationsOfEachPing() {
        pressAndTick();
        // The ping is advanced in the same tick that delivers it, so the press tick plus this one
        // make two updates for both the marker and the avatar animation.
        host.tick();
        Animation expected = new Animation();
        expected.update();
        expected.update();
        assertEquals(expected.toString(), clientPings().get(0).getAnimation().toString());
        assertEquals(expected.toString(), clientPings().get(0).getAvatar().getAnimation().toString());
    }

    @Test
    void aFrameDrawsTheCubeTheLabelAndTheFace() {
        ClientPlayNetworking.send(new TargetBlockPayload(FIRST_BLOCK));
        // The camera is at Steve's eyes, 1.62 above his feet at y 64; the centre is the middle of
        // FIRST_BLOCK.
        Vector3f camera = new Vector3f(0.5f, 65.62f, 0.5f);
        Vector3f centre = new Vector3f(0.5f, 65.5f, 10.5f);
        // Vertex positions are camera-relative, so the camera is added back; before any tick the
        // size is zero and every vertex sits on the centre.
        for (Vector3f v : host.render().consumers().method_73477(PingRenderLayers.pingLayer).positions) {
            assertTrue(new Vector3f(v).add(camera).equals(centre, 1e-4f), "not ticked yet, so no size: " + v);
        }
        for (int i = 0; i < 10; i++) {
            host.tick();
        }
        WorldRenderContext frame = host.render();
        List<Vector3f> cube = frame.consumers().method_73477(PingRenderLayers.pingLayer).positions;
        // After 10 updates the bounce scale is about 1.0877, as AnimationTest checks, so each
        // vertex is about 0.544 from the centre on every axis.
        float half = clientPings().get(0).getAnimation().getScale() / 2;
        // 24 vertices are 12 edges of two ends each, and eight distinct sign triples of the
        // offsets show that all eight corners are used.
        assertEquals(24, cube.size());
        HashSet<List<Float>> corners = new HashSet<>();
        for (Vector3f v : cube) {
            Vector3f offset = new Vector3f(v).add(camera).sub(centre);
            assertTrue(new Vector3f(offset).absolute().equals(new Vector3f(half), 1e-4f), "not a corner: " + offset);
            corners.add(List.of(Math.signum(offset.x), Math.signum(offset.y), Math.signum(offset.z)));
        }
        assertEquals(8, corners.size());
        List<Vector3f> normals = frame.consumers().method_73477(PingRenderLayers.pingLayer).normals;
        for (int i = 0; i < 24; i++) {
            // i | 1 and i & ~1 give the two ends of the edge that vertex i belongs to: for i = 4
            // and for i = 5 both are 5 and 4, so both ends are checked against the same edge
            // direction.
            Vector3f edge = new Vector3f(cube.get(i | 1)).sub(cube.get(i & ~1)).normalize();
            assertEquals(1, Math.abs(normals.get(i).dot(edge)), 1e-4f, "the lines shader widens an edge across its normal, its direction");
        }
        var label = frame.commandQueue().labels.get(0);
        assertEquals("Steve的标记", label.text());
        // The label floats 1.5 above the block's centre, at y 65.5 + 1.5 = 67.
        assertTrue(new Vector3f(label.pos()).add(camera).equals(new Vector3f(0.5f, 67f, 10.5f), 1e-4f), "label at " + label.pos());
        var skin = class_12249.method_75994(class_1068.method_4648(steve).comp_1626().comp_3627());
        // Four vertices under Steve's skin layer make one quad for the face.
        assertEquals(4, frame.consumers().method_73477(skin).positions.size());
    }

    @Test
    void keyBindingsRejectATakenIdAndRunOncePerPress() {
        // The id ping is already taken by the mod's own binding, so making it again throws.
        assertThrows(RuntimeException.class, () -> KeyBinder.create("ping", () -> { }));
        AtomicInteger runs = new AtomicInteger();
        KeyBinder.create("count", runs::incrementAndGet);
        host.tick();
        KeyBindingHelper.get("key.ping-mod.count").press();
        // Nothing runs at the moment of pressing; after two further ticks the action has run once,
        // so a press runs it once and not once per tick.
        assertEquals(0, runs.get());
        host.tick();
        host.tick();
        assertEquals(1, runs.get());
    }

    /**
     * Writes and reads one buffer with the codec, the same round trip PayloadTypeRegistry.transfer
     * makes for every sent payload.
     */
    private static <T> T crossed(class_9139<class_9129, T> codec, T value) {
        class_9129 buf = new class_9129();
        codec.encode(buf, value);
        return codec.decode(buf);
    }

    @Test
    void eachPayloadCrossesItsCodecUnchanged() {
        // A negative x, a large z and a string with non-ASCII characters check that coordinates
        // and text come back intact.
        class_2338 pos = new class_2338(-3, 70, 123456);
        UUID uuid = UUID.randomUUID();
        assertEquals(new TargetBlockPayload(pos), crossed(TargetBlockPayload.CODEC, new TargetBlockPayload(pos)));
        assertEquals(new TargetPosRenderPayload(pos, "Alex的标记 ✓", uuid), crossed(TargetPosRenderPayload.CODEC, new TargetPosRenderPayload(pos, "Alex的标记 ✓", uuid)));
        assertEquals(new PingRemoveS2CPayload(uuid), crossed(PingRemoveS2CPayload.CODEC, new PingRemoveS2CPayload(uuid)));
        assertEquals(new Initializer.PingRemovePayload(), crossed(Initializer.PingRemovePayload.CODEC, new Initializer.PingRemovePayload()));
    }
}

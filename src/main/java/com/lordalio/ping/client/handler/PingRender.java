/*
 * Draws every ping in PingReceiver.pings each frame after entities. Each ping gets a wireframe
 * cube around its block, a text label with its mark above the block, and a camera-facing square
 * showing the sender's skin face. Sizes and colors come from Animation getters; this class only
 * reads them. The cube and the avatar each use their own Animation. Every draw sits between a
 * method_22903 and method_22909 pair, so one ping's translations never carry into the next.
 */
package com.lordalio.ping.client.handler;

import com.lordalio.ping.Animation;
import com.lordalio.ping.Avatar;
import com.lordalio.ping.Ping;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1068;
import net.minecraft.class_12079;
import net.minecraft.class_12249;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_8685;
import net.minecraft.class_9848;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class PingRender {

    public static void onInit() {
        WorldRenderEvents.AFTER_ENTITIES.register(PingRender::render);
    }

    private static void render(WorldRenderContext context) {
        class_4597 consumers = context.consumers();
        class_4587 matrices = context.matrices();
        class_243 camera = context.worldState().field_63082.field_63078;
        class_310 client = class_310.method_1551();

        // Read once per frame and reused for every avatar, so all faces turn toward the same
        // camera.
        Quaternionf rotation = client.field_1773.method_19418().method_23767();

        for (Ping ping : PingReceiver.pings) {
            Animation anim = ping.getAnimation();

            matrices.method_22903();
            // Positions are made camera-relative: subtract the camera, then add the block center.
            // For example, block (10,64,-3) with the camera at (10.5,65,-3) gives (0,-0.5,0.5).
            matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
            matrices.method_22904(ping.getPos().method_10263() + 0.5, ping.getPos().method_10264() + 0.5, ping.getPos().method_10260() + 0.5);

            class_4588 lineBuffer = consumers.method_73477(PingRenderLayers.pingLayer);
            // The cube's edge length equals the animation scale, and its width is fixed at 4.
            drawCubeWireframe(matrices, lineBuffer, anim.getScale(), anim.getColor(), 4f);

            matrices.method_22909();

            matrices.method_22903();
            matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
            // The label anchor sits one block above the block center, and method_73482 adds a
            // further (0, 0.5, 0) offset.
            matrices.method_22904(ping.getPos().method_10263() + 0.5, ping.getPos().method_10264() + 1.5, ping.getPos().method_10260() + 0.5);

            context.commandQueue().method_73482(
                    matrices,
                    new class_243(0, 0.5, 0),
                    0,
                    class_2561.method_43470(ping.show()),
                    true,
                    15728880,
                    1.0,
                    context.worldState().field_63082
            );

            matrices.method_22909();

            // renderAvatar sets up its own camera-relative translation, because the label's matrix
            // state has already been popped.
            renderAvatar(matrices, consumers, rotation, camera, ping);
        }
    }

    private static void drawCubeWireframe(class_4587 matrices, class_4588 buffer, float scale, int argb, float width) {
        // Splits the packed ARGB color because line() takes separate components. The alpha follows
        // the bounce, so the cube fades in over its first ticks.
        int alpha = class_9848.method_61320(argb);
        int r = class_9848.method_61327(argb);
        int g = class_9848.method_61329(argb);
        int b = class_9848.method_61331(argb);
        // Corners sit at half the scale, so a scale of 1 outlines exactly one block, and 1.25
        // reaches 0.125 past each face.
        float s = scale * 0.5f;

        // Each edge's normal is its direction, which the lines shader widens the edge across.
        line(matrices, buffer, -s, -s, -s, s, -s, -s, r, g, b, alpha, 1f, 0f, 0f, width);
        line(matrices, buffer, s, -s, -s, s, -s, s, r, g, b, alpha, 0f, 0f, 1f, width);
        line(matrices, buffer, s, -s, s, -s, -s, s, r, g, b, alpha, -1f, 0f, 0f, width);
        line(matrices, buffer, -s, -s, s, -s, -s, -s, r, g, b, alpha, 0f, 0f, -1f, width);

        // The top face repeats the bottom four edges with y set to +s.
        line(matrices, buffer, -s, s, -s, s, s, -s, r, g, b, alpha, 1f, 0f, 0f, width);
        line(matrices, buffer, s, s, -s, s, s, s, r, g, b, alpha, 0f, 0f, 1f, width);
        line(matrices, buffer, s, s, s, -s, s, s, r, g, b, alpha, -1f, 0f, 0f, width);
        line(matrices, buffer, -s, s, s, -s, s, -s, r, g, b, alpha, 0f, 0f, -1f, width);

        // Four vertical edges join matching bottom and top corners, all with normal (0,1,0).
        line(matrices, buffer, -s, -s, -s, -s, s, -s, r, g, b, alpha, 0f, 1f, 0f, width);
        line(matrices, buffer, s, -s, -s, s, s, -s, r, g, b, alpha, 0f, 1f, 0f, width);
        line(matrices, buffer, s, -s, s, s, s, s, r, g, b, alpha, 0f, 1f, 0f, width);
        line(matrices, buffer, -s, -s, s, -s, s, s, r, g, b, alpha, 0f, 1f, 0f, width);
    }

    private static void line(class_4587 matrices, class_4588 buffer,
                              float x1, float y1, float z1, float x2, float y2, float z2,
                              int r, int g, int b, int a, float nx, float ny, float nz, float width) {
        // Two vertices per call form one edge, and both ends share color, normal and width, so the
        // edge is uniform.
        buffer.method_22918(matrices.method_23760().method_23761(), x1, y1, z1)
                .method_1336(r, g, b, a).method_22914(nx, ny, nz).method_75298(width);
        buffer.method_22918(matrices.method_23760().method_23761(), x2, y2, z2)
                .method_1336(r, g, b, a).method_22914(nx, ny, nz).method_75298(width);
    }


    private static void renderAvatar(class_4587 matrices, class_4597 consumers,
                                     Quaternionf rotation, class_243 cameraPos, Ping ping) {

        Avatar avatar = ping.getAvatar();
        Animation anim = avatar.getAnimation();
        // The avatar's Animation is separate from the cube's, so its scale and alpha follow its
        // own tick count.
        float avatarScale = anim.getScale();
        int animColor = anim.getColor();
        // Only alpha is taken from the animation color; the quad's color stays white so the skin
        // keeps its own colors.
        int alpha = class_9848.method_61320(animColor);

        matrices.method_22903();

        matrices.method_22904(-cameraPos.field_1352, -cameraPos.field_1351, -cameraPos.field_1350);

        // Same anchor as the label: one block above the block center.
        matrices.method_22904(ping.getPos().method_10263() + 0.5, ping.getPos().method_10264() + 1.5, ping.getPos().method_10260() + 0.5);

        // Face the camera
        matrices.method_22907(rotation);

        // Uniform scale from the avatar animation; at its starting scale of 0 the quad has no
        // size.
        matrices.method_22905(avatarScale, avatarScale, avatarScale);

        // Taken after all transforms, so the vertices below use the final matrix.
        class_4587.class_4665 entry = matrices.method_23760();

        class_8685 textures = class_1068.method_4648(avatar.getPlayerUUID());
        class_12079.class_12081 skin = textures.comp_1626();

        // Pops before returning so the stack stays balanced with the method_22903 above.
        if (skin == null) {
            matrices.method_22909();
            return;
        }

        class_2960 identifier = skin.comp_3627();
        class_4588 buffer = consumers.method_73477(class_12249.method_75994(identifier));

        // Face region of the skin texture
        float u1 = 0.125F;
        float v1 = 0.125F;
        float u2 = 0.25F;
        float v2 = 0.25F;
        // Half-width of the square, so it spans 0.6 units before avatarScale is applied.
        float size = 0.3F;

        // Vertices run top-left, bottom-left, bottom-right, top-right, with v1 on the top edge,
        // forming one quad.
        buffer.method_22918(entry.method_23761(), -size, size, 0)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u1, v1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0, 0, 1);

        buffer.method_22918(entry.method_23761(), -size, -size, 0)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u1, v2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0, 0, 1);

        buffer.method_22918(entry.method_23761(), size, -size, 0)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u2, v2)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0, 0, 1);

        buffer.method_22918(entry.method_23761(), size, size, 0)
                .method_1336(255, 255, 255, alpha)
                .method_22913(u2, v1)
                .method_22922(class_4608.field_21444)
                .method_60803(15728880)
                .method_60831(entry, 0, 0, 1);

        matrices.method_22909();
    }
}

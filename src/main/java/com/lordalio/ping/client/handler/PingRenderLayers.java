/*
 * Builds the render state for ping wireframes: a pipeline using the core/rendertype_lines shaders
 * with translucent blending and no face culling. It is then wrapped into the named layer
 * pingLayer, which PingRender draws its cube edges into.
 */
package com.lordalio.ping.client.handler;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_12245;
import net.minecraft.class_12246;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_290;

@Environment(EnvType.CLIENT)
public class PingRenderLayers {
    public static RenderPipeline.Snippet snippet =
            RenderPipeline.builder(class_10799.field_60127, class_10799.field_60126)
                    .withVertexShader("core/rendertype_lines")
                    .withFragmentShader("core/rendertype_lines")
                    .withBlend(BlendFunction.TRANSLUCENT)
                    .withCull(false)
                    .withVertexFormat(class_290.field_63455, VertexFormat.class_5596.field_27377)
                    .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
                    .buildSnippet();

    public static RenderPipeline renderPipeline =
            class_10799.method_67887(RenderPipeline.builder(PingRenderLayers.snippet)
                            .withLocation("pipeline/lines")
                            .build());

    /**
     * Must stay after renderPipeline, which must stay after snippet, because static initialisers
     * run top to bottom and each one reads the field before it.
     */
    public static class_1921 pingLayer =
            class_1921.method_75940("ping_layer",
                    class_12247.method_75927(renderPipeline).method_75930(class_12245.field_63976).method_75931(class_12246.field_63983).method_75938());
}

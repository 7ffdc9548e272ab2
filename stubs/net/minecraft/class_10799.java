// Stand-in for the game's render pipelines: two base snippets, and registering a pipeline.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
    public static final RenderPipeline.Snippet field_60127 = RenderPipeline.builder().buildSnippet();
    public static final RenderPipeline.Snippet field_60126 = RenderPipeline.builder().buildSnippet();

    public static RenderPipeline method_67887(RenderPipeline pipeline) {
        return pipeline;
    }
}

// Stand-in for the game's render setup: plain data, the pipeline and the options given to its builder.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Only records the pipeline and each option in the order given; nothing here sets up rendering.
 */
public record class_12247(RenderPipeline pipeline, List<Object> options) {
    public static Builder method_75927(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static class Builder {
        private final RenderPipeline pipeline;
        private final List<Object> options = new ArrayList<>();

        Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder method_75930(class_12245 option) {
            options.add(option);
            return this;
        }

        public Builder method_75931(class_12246 option) {
            options.add(option);
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline, List.copyOf(options));
        }
    }
}

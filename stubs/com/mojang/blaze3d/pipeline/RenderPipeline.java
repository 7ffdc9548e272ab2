// Stand-in for the game's render pipeline: plain data, the settings it was built with.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps settings as map entries and build() checks none of them, so a pipeline with no location or
 * shaders builds here, while the game's builder throws when one is missing.
 */
public record RenderPipeline(Map<String, Object> settings) {
    public static Builder builder(Snippet... snippets) {
        Builder builder = new Builder();
        for (Snippet snippet : snippets) {
            builder.settings.putAll(snippet.settings());
        }
        return builder;
    }

    public record Snippet(Map<String, Object> settings) {
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder with(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder withVertexShader(String shader) {
            return with("vertexShader", shader);
        }

        public Builder withFragmentShader(String shader) {
            return with("fragmentShader", shader);
        }

        public Builder withBlend(BlendFunction blend) {
            return with("blend", blend);
        }

        public Builder withCull(boolean cull) {
            return with("cull", cull);
        }

        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) {
            return with("vertexFormat", format).with("mode", mode);
        }

        public Builder withDepthTestFunction(DepthTestFunction function) {
            return with("depthTest", function);
        }

        public Builder withLocation(String location) {
            return with("location", location);
        }

        public Snippet buildSnippet() {
            return new Snippet(Map.copyOf(settings));
        }

        public RenderPipeline build() {
            return new RenderPipeline(Map.copyOf(settings));
        }
    }
}

// Stand-in for Fabric API's WorldRenderContext: what a frame hands to its render listeners.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.CommandQueue;
import net.minecraft.WorldRenderState;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public record WorldRenderContext(class_4597 consumers, class_4587 matrices, WorldRenderState worldState, CommandQueue commandQueue) {
}

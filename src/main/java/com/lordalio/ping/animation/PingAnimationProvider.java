/*
 * Supplies the default values that Animation.update reads each tick: a 20-tick bounce where scale
 * follows a back-ease-out curve and color fades from a pale tint toward red, then a breathe cycle
 * that swings scale between 0.75 and 1.25 around a base of 1.
 */
package com.lordalio.ping.animation;

import net.minecraft.class_9848;

/**
 * Default animation: back-ease-out bounce from 0 to 1 with a slight overshoot, plus subtle breathe.
 * Color fades from a light tint to orange-red.
 */
public class PingAnimationProvider implements AnimationProvider {

    private static final int BOUNCE_DURATION = 20;
    private static final float BREATHE_PERIOD = 60F;
    private static final float BREATHE_AMP = 0.25F;
    private static final float BREATHE_BASE = 1.0F;

    @Override
    public int getBounceDuration() {
        return BOUNCE_DURATION;
    }

    @Override
    public float getBounceScale(float t) {
        // At t=0 the sum is 1 - 2.70158 + 1.70158 = 0, and at t=1 both powers vanish, giving 1. In
        // between it overshoots, e.g. t=0.8 gives 1 - 0.0216 + 0.0681 ≈ 1.046. Math.max clamps any
        // negative result to 0.
        float c1 = 1.70158F;
        float c3 = c1 + 1;
        return Math.max(0, (float) (1.0 + c3 * Math.pow(t - 1, 3) + c1 * Math.pow(t - 1, 2)));
    }

    @Override
    public float getBounceAlpha(float t) {
        // Alpha reaches 1 at t=0.25, which is tick 5 of the 20-tick bounce.
        return Math.min(1.0f, t * 4);
    }

    @Override
    public int getBounceColor(float t, float alpha) {
        int r = 255;
        // Green and blue fall linearly from 200 and 100 at t=0 to 0 at t=1, while red stays 255.
        int g = (int) (200 * (1.0F - t));
        int b = (int) (100 * (1.0F - t));
        int a = (int) (alpha * 255);
        return class_9848.method_61324(a, r, g, b);
    }

    @Override
    public float getBounceEndScale() {
        return BREATHE_BASE;
    }

    @Override
    public int getBounceEndColor() {
        return class_9848.method_61324(255, 255, 60, 0);
    }

    @Override
    public float getBreatheScale(float phase) {
        // The breathe term is 0 at phase 0 and 1 at phase 0.5, so scale runs 0.75, then 1.25, then
        // back to 0.75 over one cycle.
        float breathe = 0.5F - 0.5F * (float) Math.cos(phase * 2.0F * Math.PI);
        return BREATHE_BASE + BREATHE_AMP * (breathe - 0.5F) * 2.0F;
    }

    @Override
    public float getBreatheAlpha() {
        return 1.0F;
    }

    @Override
    public int getBreatheColor(float phase) {
        // At phase 0.25 glow is 1, giving green 60 and blue 0; at phase 0.75 glow is 0, giving
        // green 100 and blue 20.
        float glow = 0.5F + 0.5F * (float) Math.sin(phase * 2.0F * Math.PI);
        int r = 255;
        int g = (int) (60 + 40 * (1.0F - glow));
        int b = (int) (20 * (1.0F - glow));
        return class_9848.method_61324(255, r, g, b);
    }
}

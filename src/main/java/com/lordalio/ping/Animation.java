package com.lordalio.ping;

import com.lordalio.ping.animation.AnimationProvider;
import com.lordalio.ping.animation.PingAnimationProvider;

/**
 * Manages animation state for a {@link com.lordalio.ping.animation.Animatable} object.
 * Combines a bounce phase (first {@link AnimationProvider#getBounceDuration()} ticks)
 * and a breathe phase.
 *
 * <p>Computed values (scale, alpha, color) are updated once per tick in {@link #update()}
 * and exposed via getters ({@link #getScale()}, {@link #getAlpha()}, {@link #getColor()}).
 * Renderers only need to read these values — they never touch animation providers directly.</p>
 *
 * <p>Use {@link #empty()} as a "no animation" placeholder for objects that should appear instantly.</p>
 */
public class Animation {
    private final AnimationProvider provider;
    private int ticks;
    private float scale;
    private float alpha;
    private int color;
    private boolean finished;

    public Animation() {
        this(new PingAnimationProvider());
    }

    public Animation(AnimationProvider provider) {
        this.provider = provider;
        this.ticks = 0;
        this.scale = 0;
        this.alpha = 0;
        this.color = 0;
        this.finished = false;
    }

    /**
     * Advances one tick and recomputes scale, alpha and color. Call it exactly once per tick,
     * because the tick count drives both the bounce and the breathe phase.
     */
    public void update() {
        ticks++;
        int duration = provider.getBounceDuration();

        if (ticks <= duration) {
            // Progress runs from 1/duration up to 1. With the default 20-tick bounce, tick 5 gives
            // t = 0.25.
            float t = Math.min(1.0f, ticks / (float) duration);
            scale = provider.getBounceScale(t);
            alpha = provider.getBounceAlpha(t);
            color = provider.getBounceColor(t, alpha);
            // On the last bounce tick the end scale and end color replace the curve values, so
            // breathing starts from a fixed state. Alpha keeps its curve value.
            if (ticks == duration) {
                finished = true;
                scale = provider.getBounceEndScale();
                color = provider.getBounceEndColor();
            }
        } else {
            // Breathing repeats every 60 ticks, counted from the end of the bounce. With a 20-tick
            // bounce, tick 21 gives phase 1/60 and tick 80 wraps back to 0.
            float phase = ((ticks - duration) % 60) / 60.0f;
            scale = provider.getBreatheScale(phase);
            alpha = provider.getBreatheAlpha();
            color = provider.getBreatheColor(phase);
        }
    }

    public float getScale() {
        return scale;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public boolean isFinished() {
        return finished;
    }

    public AnimationProvider getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return "Animation{ticks=" + ticks + ", scale=" + scale + ", alpha=" + alpha + ", color=0x" + Integer.toHexString(color) + '}';
    }

    /**
     * Starts at the final bounce tick with full scale and alpha, so the next update() goes
     * straight into the breathe phase.
     */
    public static Animation empty() {
        Animation a = new Animation();
        a.ticks = provider().getBounceDuration();
        a.finished = true;
        a.scale = 1.0F;
        a.alpha = 1.0F;
        a.color = provider().getBounceEndColor();
        return a;
    }

    private static AnimationProvider provider() {
        return new PingAnimationProvider();
    }
}

package com.lordalio.ping.animation;

/**
 * Provides bounce + breathe animation parameters for ping markers.
 * Implementations define the timing curves and visual properties.
 * Create a new implementation to swap the animation style.
 */
public interface AnimationProvider {

    /** Number of ticks for the bounce phase. */
    int getBounceDuration();

    /**
     * Calculate scale during bounce phase.
     * @param t progress 0.0 → 1.0
     * @return scale value
     */
    float getBounceScale(float t);

    /**
     * Calculate alpha during bounce phase.
     * @param t progress 0.0 → 1.0
     * @return alpha value 0–1
     */
    float getBounceAlpha(float t);

    /**
     * Calculate color during bounce phase.
     * @param t progress 0.0 → 1.0
     * @param alpha alpha from {@link #getBounceAlpha(float)}
     * @return ARGB color int
     */
    int getBounceColor(float t, float alpha);

    /** Scale when bounce finishes. */
    float getBounceEndScale();

    /** Color when bounce finishes. */
    int getBounceEndColor();

    /**
     * Calculate scale during breathe phase.
     * @param phase progress 0.0 → 1.0 within one cycle
     * @return scale
     */
    float getBreatheScale(float phase);

    /** Alpha during breathe phase. */
    float getBreatheAlpha();

    /**
     * Calculate color during breathe phase.
     * @param phase progress 0.0 → 1.0 within one cycle
     * @return ARGB color int
     */
    int getBreatheColor(float phase);
}

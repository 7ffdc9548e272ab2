/*
 * Checks the Animation's timeline by calling update() repeatedly and reading alpha, scale, colour
 * and finish state at set tick counts: a bounce over the first 20 updates, then a breathing cycle
 * that repeats every 60.
 */
package com.lordalio.ping;

import com.lordalio.ping.animation.PingAnimationProvider;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AnimationTest {
    /**
     * Returns the same object, so successive calls add up: the first test reaches 4, 5, 10, 19 and
     * then 20 updates.
     */
    private static Animation ticked(Animation animation, int ticks) {
        for (int i = 0; i < ticks; i++) {
            animation.update();
        }
        return animation;
    }

    @Test
    void bounceTurnsOpaqueAtAQuarterAndEndsOnTick20() {
        Animation animation = ticked(new Animation(), 4);
        assertEquals(0.8f, animation.getAlpha(), 1e-6);
        assertEquals(1f, ticked(animation, 1).getAlpha());
        ticked(animation, 5);
        assertEquals(1.0877f, animation.getScale(), 1e-4);
        assertEquals(0xFFFF6432, animation.getColor());
        ticked(animation, 9);
        assertFalse(animation.isFinished());
        animation.update();
        assertTrue(animation.isFinished());
        assertEquals(1f, animation.getScale());
        assertEquals(0xFFFF3C00, animation.getColor());
    }

    @Test
    void breatheStartsOnTick21AndWrapsEvery60Ticks() {
        PingAnimationProvider provider = new PingAnimationProvider();
        Animation animation = ticked(new Animation(), 21);
        assertEquals(provider.getBreatheScale(1 / 60f), animation.getScale());
        assertEquals(provider.getBreatheColor(1 / 60f), animation.getColor());
        // Removing the tick counter from both strings means every other field must match after one
        // full cycle, 21 + 60 = 81 updates.
        String tick21 = animation.toString().replace("ticks=21", "");
        assertEquals(tick21, ticked(animation, 60).toString().replace("ticks=81", ""));
        assertEquals(1f, animation.getAlpha());
    }

    @Test
    void emptyGoesStraightIntoBreathing() {
        // An empty animation starts where the bounce ends, so one update lands it on the same
        // state as 21 updates of a new one.
        assertEquals(ticked(new Animation(), 21).toString(), ticked(Animation.empty(), 1).toString());
    }
}

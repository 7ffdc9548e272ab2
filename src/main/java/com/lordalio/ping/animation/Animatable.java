package com.lordalio.ping.animation;

import com.lordalio.ping.Animation;

/**
 * Any object that has its own independent bounce+breathe lifecycle.
 *
 * <p>All renderable pings and avatars implement this interface.</p>
 */
public interface Animatable {
    /** Get the animation instance owned by this object. */
    Animation getAnimation();
}

package com.lordalio.ping;

import com.lordalio.ping.animation.Animatable;

import java.util.UUID;

/**
 * Holds a player's identity and animation for avatar rendering in the world.
 * Implements {@link Animatable} so the avatar has its own independent bounce+breathe lifecycle.
 */
public class Avatar implements Animatable {
    private final UUID playerUUID;
    private final Animation animation;

    /**
     * Each avatar owns a fresh default animation, separate from its ping's marker animation, and
     * each must be ticked on its own.
     */
    public Avatar(UUID playerUUID) {
        this.playerUUID = playerUUID;
        this.animation = new Animation();
    }

    /** Get the player UUID this avatar represents (used to look up skin texture). */
    public UUID getPlayerUUID() {
        return playerUUID;
    }

    /** Get the avatar's independent bounce+breathe animation. */
    @Override
    public Animation getAnimation() {
        return animation;
    }
}

package com.lordalio.ping;

import com.lordalio.ping.animation.Animatable;

import java.util.UUID;

import net.minecraft.class_2338;

/**
 * Represents a single ping on a block position.
 * Contains all static and animation state needed to render the ping in the world:
 * position, player UUID, mark text, and animation object.
 */
public class Ping implements Animatable {
    /**
     * Shared counter for pingID. Each new ping takes the current value and increments it, so IDs
     * rise in creation order.
     */
    private static int id = 0;
    private final int pingID;
    private class_2338 pos;
    private final UUID playerUUID;
    private final Mark mark;
    private final Animation animation;
    private final Avatar avatar;

    /**
     * Marker and avatar get separate animations. Both start at tick 0 with scale and alpha 0, so
     * nothing shows until update() has run.
     */
    public Ping(class_2338 pos, UUID playerUUID, String mark) {
        this.pos = pos;
        this.playerUUID = playerUUID;
        this.mark = new Mark(mark);
        pingID = id++;
        this.animation = new Animation();
        this.avatar = new Avatar(playerUUID);
    }

    public class_2338 getPos() {
        return pos;
    }

    /**
     * Update the location of the ping.
     * @param pos new block position
     */
    public void setPos(class_2338 pos) {
        // Position is the only mutable field. Moving a ping does not restart its animations.
        this.pos = pos;
    }

    /**
     * Get the player who sent this ping.
     *
     * @return UUID of the player
     */
    public UUID getPlayerUUID() {
        return playerUUID;
    }

    /**
     * Get the mark (custom label) text on this ping.
     *
     * @return mark string
     */
    public String show()
    {
        return mark.show();
    }

    /** Get the unique numeric ID assigned at creation. */
    public int getPingID() {
        return pingID;
    }

    /** Get the avatar of the player who sent this ping. */
    public Avatar getAvatar() {
        return avatar;
    }

    /** Get the wireframe marker's bounce+breathe animation. */
    @Override
    public Animation getAnimation() {
        return animation;
    }


    /**
     * Immutable holder for the label text, stored exactly as given.
     */
    public static class Mark {
        private final String mark;

        public String show() {
            return mark;
        }

        public Mark(String mark) {
            this.mark = mark;
        }

    }

}

/*
 * Plain holder for the playback speed and volume that ShowMoreView reads when it is built.
 */
package com.peldavia.yuanda.video;

/** The values the settings panel opens with. */
public class PlayerSettings {
    /**
     * 1 matches the first entry of ShowMoreView.SPEEDS.
     */
    private float speed = 1;
    /** 0..100 */
    private int volume;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}

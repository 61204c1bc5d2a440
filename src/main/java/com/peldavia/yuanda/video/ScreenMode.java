package com.peldavia.yuanda.video;

/** The player's size: inside the page, or filling the screen in landscape. */
public enum ScreenMode {
    Small, Full
}

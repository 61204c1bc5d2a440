/*
 * Wraps an integer code as a message object; the code is set once.
 */
package com.peldavia.yuanda.utils;

public class EventMessage {

    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}

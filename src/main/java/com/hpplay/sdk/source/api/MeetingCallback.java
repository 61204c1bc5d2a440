/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.hpplay.sdk.source.api;

public interface MeetingCallback {
}

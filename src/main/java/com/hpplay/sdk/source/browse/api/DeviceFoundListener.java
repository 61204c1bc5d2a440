/*
 * Interface with no methods, so implementers receive no device events through it.
 */
package com.hpplay.sdk.source.browse.api;

public interface DeviceFoundListener {
}

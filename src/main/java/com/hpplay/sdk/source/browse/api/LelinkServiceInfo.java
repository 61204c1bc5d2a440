/*
 * Empty class with no fields, so its instances describe nothing.
 */
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
}

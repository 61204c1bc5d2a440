/*
 * Empty class whose instances carry no state beyond their identity.
 */
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
}

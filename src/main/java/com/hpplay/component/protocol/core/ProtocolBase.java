/*
 * Base protocol class with a public mutable sharedState and a constructor that ignores its
 * request.
 */
package com.hpplay.component.protocol.core;

public class ProtocolBase {
    public Object sharedState;

    public ProtocolBase(ProtocolRequest request) {
    }
}

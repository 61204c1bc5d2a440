/*
 * Empty interface whose only role here is to type the ProtocolBase constructor's parameter.
 */
package com.hpplay.component.protocol.core;

public interface ProtocolRequest {
}

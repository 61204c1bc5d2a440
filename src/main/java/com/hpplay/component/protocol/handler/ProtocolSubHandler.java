/*
 * Builds a protocol handler tied to a host: the request goes to the base class, and the handler
 * takes the host's sharedState value.
 */
package com.hpplay.component.protocol.handler;

import com.hpplay.component.protocol.core.ProtocolBase;
import com.hpplay.component.protocol.core.ProtocolRequest;

class ProtocolSubHandler extends ProtocolBase {
    final ProtocolHost owner;

    ProtocolSubHandler(ProtocolHost host, ProtocolRequest request) {
        super(request);
        this.owner = host;
        // This runs after super(request), so it overwrites whatever sharedState the base
        // constructor left.
        this.sharedState = this.owner.sharedState;
    }
}

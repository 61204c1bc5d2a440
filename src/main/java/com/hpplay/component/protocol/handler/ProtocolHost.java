/*
 * Package-private ProtocolBase subclass that adds nothing; its constructor only passes the request
 * upward.
 */
package com.hpplay.component.protocol.handler;

import com.hpplay.component.protocol.core.ProtocolBase;
import com.hpplay.component.protocol.core.ProtocolRequest;

class ProtocolHost extends ProtocolBase {
    ProtocolHost(ProtocolRequest request) {
        super(request);
    }
}

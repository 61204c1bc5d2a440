// Local stand-in for the app's REST server: a reply sent as it is (a file, or JSON outside the envelope).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

public class Raw {
    final String type;
    final byte[] bytes;

    public Raw(String type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    void send(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}

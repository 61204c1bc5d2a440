// Local stand-in for the app's REST server: one route's handler, request in, reply data out.
package server;

@FunctionalInterface
public interface Route {
    Object handle(Req r) throws Exception;
}

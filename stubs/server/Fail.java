// Local stand-in for the app's REST server: a refusal, answered as {"code":code,"msg":msg}.
package server;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public Fail(String msg) {
        this(20400, msg);
    }
}

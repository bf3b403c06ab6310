// Stand-in for the obfuscated WebSocket client library's exception (a.a.a.g), thrown by
// a.a.a.e.a(String, f, i), e.g. with the message "already connected".
package a.a.a;

public class g extends Exception {

    public g(String message) {
        super(message);
    }
}

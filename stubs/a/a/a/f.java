// Stand-in for the obfuscated WebSocket client library's connection handler interface (a.a.a.f):
// the events a connection (a.a.a.e) reports to its user.
package a.a.a;

public interface f {

    /** The connection is open. */
    void a();

    /** The connection was closed or lost, with a close code and reason. */
    void a(int code, String reason);

    /** A text frame arrived. */
    void a(String text);

    /** A text frame arrived, as its raw UTF-8 bytes. */
    void a(byte[] data);

    /** A binary frame arrived. */
    void b(byte[] data);
}

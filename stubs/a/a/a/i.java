// Stand-in for the obfuscated WebSocket client library's connection options (a.a.a.i):
// three int settings (milliseconds), set with a/b/c and read back with e/f/i.
package a.a.a;

public class i {

    private int first;
    private int second;
    private int third;

    public void a(int value) {
        first = value;
    }

    public void b(int value) {
        second = value;
    }

    public void c(int value) {
        third = value;
    }

    public int e() {
        return first;
    }

    public int f() {
        return second;
    }

    public int i() {
        return third;
    }
}

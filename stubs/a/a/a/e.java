// Stand-in for the obfuscated WebSocket client library's connection (a.a.a.e): a small WebSocket
// client over okhttp's WebSocket. a(uri, handler, options) connects, a(text) sends a text frame,
// b() tells whether it is connected, c() disconnects, d() reconnects with the last arguments.
package a.a.a;

import com.ellebex.opentalk.core.OpentalkCore;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class e {

    /** Shared client; its threads are daemons so that they never keep a program alive. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), r -> {
                        Thread t = new Thread(r, "WebSocket client");
                        t.setDaemon(true);
                        return t;
                    })))
            .build();

    private final OpentalkCore.Logger logger;
    private WebSocket socket;
    private volatile boolean connected;
    private String uri;
    private f handler;
    private i options;

    public e(OpentalkCore.Logger logger) {
        this.logger = logger != null ? logger : OpentalkCore.Logger.DEFAULT;
    }

    /** Connects to uri; events go to handler. */
    public synchronized void a(String uri, f handler, i options) throws g {
        if (connected) {
            throw new g("already connected");
        }
        this.uri = uri;
        this.handler = handler;
        this.options = options;
        open();
    }

    /** Sends a text frame; dropped (and logged) when not connected. */
    public void a(String text) {
        WebSocket ws = socket;
        if (text == null || ws == null || !connected) {
            logger.w("WebSocket", "not sent: " + text);
            return;
        }
        ws.send(text);
    }

    /** Close code for a later disconnect; not used by this client. */
    public void a(int code) {
    }

    public boolean b() {
        return connected;
    }

    /** Disconnects; the handler is not told. */
    public synchronized void c() {
        connected = false;
        WebSocket ws = socket;
        socket = null;
        if (ws != null) {
            ws.close(1000, null);
        }
    }

    /** Drops the current connection, if any, and connects again with the last arguments. */
    public synchronized void d() {
        if (uri == null) {
            return;
        }
        c();
        open();
    }

    private void open() {
        int timeout = options != null && options.f() > 0 ? options.f() : 10000;
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        socket = client.newWebSocket(new Request.Builder().url(uri).build(), new Listener());
    }

    private class Listener extends WebSocketListener {

        private boolean current(WebSocket ws) {
            synchronized (e.this) {
                return ws == socket;
            }
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (!current(ws)) {
                ws.close(1000, null);
                return;
            }
            connected = true;
            handler.a();
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (current(ws)) {
                handler.a(text);
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (current(ws)) {
                handler.b(bytes.toByteArray());
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(code, null);
            if (current(ws)) {
                connected = false;
                handler.a(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            if (current(ws)) {
                connected = false;
                handler.a(1006, String.valueOf(t.getMessage()));
            }
        }
    }
}

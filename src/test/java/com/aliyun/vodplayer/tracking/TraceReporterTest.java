/*
 * Checks that TraceReporter.report builds one https tracking request for event 3001. The request
 * carries the trace data's view time and cost. A process-wide URL handler records each https URL
 * and fails the connection. The test then waits for the URL and checks its fixed start, its middle
 * and its end.
 */
package com.aliyun.vodplayer.tracking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TraceReporterTest {

    @Test
    public void reportGetsTrackingUrlOfEvent3001() throws Exception {
        // Every https request is caught here and fails, so nothing leaves the machine.
        final BlockingQueue<String> requested = new LinkedBlockingQueue<String>();
        // URL.setURLStreamHandlerFactory can be set only once per JVM, so a second test in the
        // same process doing this would throw.
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            public URLStreamHandler createURLStreamHandler(String protocol) {
                // Returning null leaves every other protocol to the JDK's default handlers.
                if (!"https".equals(protocol)) {
                    return null;
                }
                return new URLStreamHandler() {
                    protected URLConnection openConnection(URL u) throws IOException {
                        requested.add(u.toString());
                        // Recording the URL before throwing means the test sees the request even
                        // though the connection fails.
                        throw new IOException("offline");
                    }
                };
            }
        });
        TraceReporter.TraceData data = new TraceReporter.TraceData();
        data.viewTime = 5;
        data.costTime = 20;

        TraceReporter.report(data, RuntimeEnvironment.getApplication());

        // The wait of up to 5 s allows report to send after it returns; null means no https
        // request was made.
        String url = requested.poll(5, TimeUnit.SECONDS);
        assertNotNull(url);
        assertTrue(url, url.startsWith("https://videocloud.cn-hangzhou.log.aliyuncs.com/logstores/newplayer/track"
                + "?APIVersion=0.6.0&t="));
        // The args value is the URL-encoded form of "vt=5&cost=20", built from viewTime 5 and
        // costTime 20.
        assertTrue(url, url.contains("&e=3001&args=vt%3D5%26cost%3D20&vt=vod&tt=android&"));
        assertTrue(url, url.endsWith("&cdn_ip=0.0.0.0&r=aliyun"));
    }
}

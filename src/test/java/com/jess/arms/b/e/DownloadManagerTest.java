/*
 * Points the manager at a local HTTP server and records each listener callback as a string. It
 * checks the event order, the downloaded bytes, the failure callback for a 404, and the intent
 * started for the saved file. waitFor orders the steps: each request is checked only after its
 * last event appears. Because of that, the second request can reuse the same listener and event
 * list.
 */
package com.jess.arms.b.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void downloadsWithProgressThenInstallsThroughTheFileProvider() throws Exception {
        // Filling with (byte) i repeats the pattern 0..255, so a lost or reordered chunk makes the
        // final byte comparison fail.
        byte[] apk = new byte[50_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = ApplicationProvider.getApplicationContext();
            o manager = p.a(() -> app, OkHttpClient::new).get();
            List<String> events = new ArrayList<>();
            // A one-element array lets the anonymous listener hand the file back, because captured
            // locals must be effectively final.
            File[] done = new File[1];
            n listener = new n() {
                @Override
                public void a() {
                    events.add("start");
                }

                @Override
                public void a(int progress, Call call, File file) {
                    events.add("progress " + progress);
                }

                @Override
                public void a(File file) {
                    events.add("done");
                    done[0] = file;
                }

                @Override
                public void b() {
                    events.add("failed");
                }
            };
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            manager.a(base + "/app.apk", "update.apk", listener);
            waitFor(events, "done");
            assertEquals("start", events.get(0));
            // "done" is last, so the event just before it must be progress 100. Any number of
            // earlier progress events may sit between it and "start".
            assertEquals("progress 100", events.get(events.size() - 2));
            assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));

            // The same listener and list are reused, so "failed" is appended after the first
            // download's events.
            manager.a(base + "/missing", "x.apk", listener);
            waitFor(events, "failed");

            // The saved file is passed on, and the test expects an ACTION_VIEW with the
            // package-archive MIME type. Its data URI must have authority o.AUTHORITY and must
            // carry the read-permission flag.
            manager.a(app, done[0]);
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(o.AUTHORITY, install.getData().getAuthority());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            server.stop(0);
        }
    }

    private static void waitFor(List<String> events, String event) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
        // callbacks posted to it run before the list is checked again.
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the message lists every event seen so far.
        assertTrue(events + " has no " + event, events.contains(event));
    }
}

/*
 * Runs the splash activity against a local HTTP server and checks both outcomes of its startup
 * request. serve() starts the server on a free port and points the JVM's http proxy properties at
 * it, so plain http requests reach it whatever host they name. tearDown clears those properties
 * and stops the server. The request finishes on another thread, so each test polls: it sleeps,
 * drains the main looper and checks for the outcome it waits for, giving up after ten seconds.
 */
package com.prisazo.callinginformation.Actitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Online, the splash posts the app package to the ad server and opens the landing screen on
 * its answer. The ad server is a stand-in on this machine, reached through the JVM's proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashOnlineTest {
    /**
     * Set by serve(); it stays null if a test never calls serve(), and tearDown allows for that.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    private List<String> serve(int status) throws Exception {
        // Thread-safe list, because the handler adds entries on the server's threads while the
        // test reads them on its own.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Each entry is the method, the path and the body joined by spaces, as in "POST
            // /getAds.php app_package=<package>".
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            // Every request gets the same body, an empty JSON array, with the status that was
            // passed to serve().
            byte[] answer = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The proxy is set after start(), so getAddress reports the port the system actually
        // chose.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return requests;
    }

    @Test
    public void postsAppPackageThenOpensLandingScreen() throws Exception {
        List<String> requests = serve(200);
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        Intent next = null;
        // The loop ends once an intent has been started or ten seconds have passed; after a
        // timeout next stays null and the checks below fail.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }

        // Exactly one request: the splash must not post twice.
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /getAds.php "));
        assertTrue(request, request.contains("app_package=" + splash.getPackageName()));
        assertEquals(SplshSecondActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedRequestIsHandledAndSplashStays() throws Exception {
        // A 500 answer has to count as a failed request.
        serve(500);
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        // The loop waits for the failure log rather than for an intent, because no intent should
        // ever come.
        for (long end = System.currentTimeMillis() + 10000; !logged() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /**
     * True once the "Splash" tag has logged this exact message; a different wording would not
     * match.
     */
    private static boolean logged() {
        return ShadowLog.getLogsForTag("Splash").stream()
                .anyMatch(log -> log.msg.equals("app package request failed"));
    }
}

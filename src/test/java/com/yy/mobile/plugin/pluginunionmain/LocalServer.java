/*
 * Serves the plug-in's HTTP calls on this machine for the length of one test. start binds an
 * HttpServer to a free loopback port, points plugin.http.base at it, and answers each request from
 * a caller-supplied function while queueing a one-line record of it. As a JUnit rule, after clears
 * the property and stops the server once the test ends. start must therefore be called inside the
 * test body.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Function;

/**
 * The servers the plug-in calls, played on this machine: `plugin.http.base` sends every request
 * here while a test runs. Each request is kept as "METHOD path?query", followed by " body" when it has one.
 */
public class LocalServer extends ExternalResource {
    /**
     * A blocking queue, because the handler runs on the server's threads while the test polls from
     * its own. Entries stay until taken: a GET to /login?uid=7 with no body is queued as "GET
     * /login?uid=7".
     */
    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private HttpServer server;

    /** Answers every request with the body. */
    public void start(String body) throws IOException {
        start(uri -> body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers each request (its path and query) with the body given for it, or 404 for null. */
    public void start(Function<String, byte[]> answer) throws IOException {
        // Port 0 lets the OS pick a free port, which is read back below for the property; backlog
        // 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            byte[] answered = answer.apply(exchange.getRequestURI().toString());
            // A response length of -1 tells HttpServer that no body follows, which matches a 404
            // that writes nothing.
            exchange.sendResponseHeaders(answered == null ? 404 : 200, answered == null ? -1 : answered.length);
            if (answered != null) {
                exchange.getResponseBody().write(answered);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("plugin.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        // The property is cleared first so later code never sees a base URL for a closed port; the
        // null check covers tests that never called start.
        System.clearProperty("plugin.http.base");
        if (server != null) {
            server.stop(0);
        }
    }
}

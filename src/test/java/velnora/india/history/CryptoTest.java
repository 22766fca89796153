/*
 * Runs Crypto.fetchUrl against a loopback HttpServer and then against a port where nothing
 * listens. The server has one path that returns a JSON body and one that returns none. The body
 * comes back unchanged, and both failure cases give an empty string.
 */
package velnora.india.history;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Crypto.fetchUrl against a loopback server of the test's own. */
public class CryptoTest {

    @Test
    public void fetchUrlReturnsTheBodyRetriesAnEmptyOneAndGivesEmptyWhenRefused() throws Exception {
        final String json = "{\"res\":{\"Value\":\"0\"}}";
        final AtomicInteger emptyRequests = new AtomicInteger();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/body", exchange -> {
            byte[] body = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/empty", exchange -> {
            emptyRequests.incrementAndGet();
            // Length -1 sends no body. The assertion below expects 3 requests for a second
            // argument of 2, which is one try plus two retries.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        try {
            assertEquals(json, Crypto.fetchUrl(base + "/body", 2));
            assertEquals("", Crypto.fetchUrl(base + "/empty", 2));
            assertEquals(3, emptyRequests.get());
        } finally {
            server.stop(0);
        }

        int closedPort;
        // Binding to port 0 and closing the socket at once gives a port with no listener, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, loopback)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("", Crypto.fetchUrl("http://" + loopback.getHostAddress() + ":" + closedPort + "/", 2));
    }
}

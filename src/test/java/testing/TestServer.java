/*
 * Lazily starts one StubServer and publishes its URL in the solbelia.server system property before
 * handing it out.
 */
package testing;

import stubs.server.StubServer;

/**
 * One stand-in server per test JVM: the app's API clients read the base URL (system property
 * solbelia.server) once, so every test talks to the same server. Stop/restart it to go offline.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {}

    /**
     * synchronized, so concurrent first calls still start only one server.
     */
    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("solbelia.server", server.url());
        }
        return server;
    }
}

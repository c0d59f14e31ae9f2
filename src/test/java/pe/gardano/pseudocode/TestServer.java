package pe.gardano.pseudocode;

import java.net.URI;

import pe.gardano.pseudocode.server.CommunityServer;

/**
 * The server stand-in of the test run, started on first use at the loopback address that the
 * app's settings point at (pom.xml gives the tests pseudocode.api and pseudocode.store).
 */
public final class TestServer {

    private static CommunityServer server;

    private TestServer() {
    }

    public static synchronized CommunityServer get() {
        if (server == null) {
            server = new CommunityServer(URI.create(BuildConfig.API_BASE_URL).getPort()).start();
        }
        return server;
    }
}

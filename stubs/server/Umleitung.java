package server;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * Stand-in part of the dealer server: sends the app's requests to the web services that can't be had
 * (Google geocoding and directions, the weather service, the vehicle-picture host) to the local server,
 * without changing the URLs in the code. DealerServer.start() installs it as the JVM's URLStreamHandlerFactory:
 * for http and https it opens those hosts as http://localhost:18080/extern/&lt;host&gt;&lt;path&gt; and every other
 * host with the JDK's own handler.
 */
final class Umleitung implements URLStreamHandlerFactory {

    static final Set<String> HOSTS = Set.of("maps.googleapis.com", "maps.google.com", "wttr.in", "fahrzeugbilder.example");

    private static boolean installiert;

    // made before the factory is set, so they carry the JDK's own http and https handlers
    private final URL http = new URL("http://localhost/");
    private final URL https = new URL("https://localhost/");

    private Umleitung() throws MalformedURLException {
    }

    /** Installs the factory once per class loader; "still" when the server runs already under another one. */
    static synchronized void installieren(boolean still) {
        if (installiert) return;
        try {
            URL.setURLStreamHandlerFactory(new Umleitung());
        } catch (Error schonGesetzt) {
            // set by this server under another class loader of this JVM, or by someone else
            if (!schonGesetzt.getMessage().contains("factory already defined")) throw schonGesetzt;
            if (!still) System.err.println("DealerServer: URLStreamHandlerFactory war schon gesetzt; Umleitung von " + HOSTS + " nur, wenn sie von hier stammt");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        installiert = true;
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!protocol.equals("http") && !protocol.equals("https")) return null;
        URL eigen = protocol.equals("http") ? http : https;
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return ziel(u, eigen).openConnection();
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                return ziel(u, eigen).openConnection(p);
            }

            @Override
            protected int getDefaultPort() {
                return eigen.getDefaultPort();
            }
        };
    }

    private URL ziel(URL u, URL eigen) throws MalformedURLException {
        if (!HOSTS.contains(u.getHost())) return new URL(eigen, u.toExternalForm());
        return new URL(http, DealerServer.BASIS + "extern/" + u.getHost() + kodiert(u.getFile()));
    }

    /** Spaces and non-ASCII characters, which the app leaves in some query strings, percent-encoded as UTF-8. */
    private static String kodiert(String datei) {
        StringBuilder sb = new StringBuilder();
        for (byte b : datei.getBytes(StandardCharsets.UTF_8)) {
            if (b <= 0x20 || b >= 0x7f) sb.append(String.format("%%%02X", b & 0xff));
            else sb.append((char) b);
        }
        return sb.toString();
    }
}

package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the car dealer's server, which can't be had (plus, beside it, stand-ins for the Google
 * geocoding and directions web services and for a weather service). It serves one sample dealer from the
 * data files in stubs/server/data/ and computes every answer from the request and those data.
 * <ul>
 * <li>POST /schnittstelle.php: the form requests of the app (aktion, hash, m_id, ...), see Schnittstelle.</li>
 * <li>GET/HEAD of the image packages, photos, voucher images and service-offer PDFs, see Dateien.</li>
 * <li>/extern/&lt;host&gt;/...: maps.googleapis.com, maps.google.com (Karten), wttr.in (Wetter)
 * and fahrzeugbilder.example; start() sends those hosts here without changing the app's URLs (Umleitung).</li>
 * <li>/_server/...: lets start() under another class loader of the JVM (another Robolectric sandbox) use the
 * running server.</li>
 * </ul>
 * It listens on localhost:18080 only. Run it alone with "java -cp target/classes server.DealerServer".
 */
public class DealerServer {

    public static final int PORT = 18080;
    static final String BASIS = "http://localhost:" + PORT + "/";

    private static DealerServer laufend;

    private final Schnittstelle schnittstelle;
    private final Dateien dateien;
    private final Karten karten;
    private final Map<String, List<Map<String, String>>> anfragen = new LinkedHashMap<>();

    private DealerServer() throws IOException {
        Object haendler = daten("haendler.json"), standorte = daten("standorte.json");
        Fahrzeuge fahrzeuge = new Fahrzeuge(daten("fahrzeuge.json"), haendler, standorte);
        Kunden kunden = new Kunden(daten("kunden.json"));
        schnittstelle = new Schnittstelle(haendler, daten("inhalte.json"), standorte, fahrzeuge, kunden);
        dateien = new Dateien(schnittstelle, fahrzeuge, kunden,
                new String(Files.readAllBytes(Paths.get(verzeichnis(), "grafiken.txt")), StandardCharsets.UTF_8));
        karten = new Karten(daten("orte.json"));
    }

    /** A server of this JVM that was started under another class loader (another Robolectric sandbox). */
    private DealerServer(boolean nurZugang) {
        schnittstelle = null;
        dateien = null;
        karten = null;
    }

    /**
     * Starts the server on localhost:18080 (once per JVM) and installs the redirect of the Google and weather
     * hosts to it. Returns the running server.
     */
    public static synchronized DealerServer start() {
        if (laufend != null) {
            laufend.variante(null);
            return laufend;
        }
        try {
            DealerServer server = new DealerServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            http.createContext("/", server::bearbeiten);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "DealerServer");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            laufend = server;
        } catch (BindException e) {
            // Port taken: by this server under another class loader of this JVM, or by "java server.DealerServer".
            if (!lesen("_server").startsWith("DealerServer")) throw new IllegalStateException("Port " + PORT + " ist belegt", e);
            laufend = new DealerServer(true);
            laufend.variante(null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Umleitung.installieren(laufend.schnittstelle == null);
        return laufend;
    }

    /** The form maps it was sent for this aktion, oldest first (a key sent twice holds both values, joined by ","). */
    public List<Map<String, String>> requests(String aktion) {
        if (schnittstelle == null) {
            List<Map<String, String>> liste = new ArrayList<>();
            for (Object o : (List<?>) Json.lesen(lesen("_server/requests?aktion=" + kodiert(aktion)))) {
                Map<String, String> form = new LinkedHashMap<>();
                ((Map<?, ?>) o).forEach((k, v) -> form.put((String) k, (String) v));
                liste.add(form);
            }
            return liste;
        }
        synchronized (anfragen) {
            return new ArrayList<>(anfragen.getOrDefault(aktion, Collections.emptyList()));
        }
    }

    /**
     * The dealer publishes new data in one area: its counter (a key of the "zaehler" answer, e.g. "news") goes up,
     * so the app's next pruefe_update reports "1".
     */
    public void neueDaten(String bereich) {
        if (schnittstelle == null) lesen("_server/neueDaten?bereich=" + kodiert(bereich));
        else schnittstelle.neueDaten(bereich);
    }

    /**
     * The dealer's data a test chose for the app's update: the start answer gives haendler.json with
     * data/haendler-&lt;name&gt;.json laid over it (e.g. "teilen": the sharing options on); null gives haendler.json
     * alone, as after each start().
     */
    @SuppressWarnings("unchecked")
    public void variante(String name) {
        if (schnittstelle == null) {
            lesen("_server/variante?name=" + (name == null ? "" : kodiert(name)));
            return;
        }
        try {
            schnittstelle.variante(name == null || name.isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) daten("haendler-" + name + ".json"));
        } catch (IOException e) {
            throw new IllegalArgumentException("keine Variante " + name, e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("DealerServer: " + BASIS + "schnittstelle.php");
    }

    private void bearbeiten(HttpExchange ex) throws IOException {
        int status = 200;
        String typ = "application/json; charset=utf-8";
        byte[] inhalt;
        try {
            String pfad = ex.getRequestURI().getPath();
            Map<String, String> form = formular(ex.getRequestURI().getRawQuery());
            if (pfad.equals("/schnittstelle.php")) {
                form.putAll(formular(new String(alles(ex.getRequestBody()), StandardCharsets.UTF_8)));
                synchronized (anfragen) {
                    anfragen.computeIfAbsent(form.getOrDefault("aktion", ""), k -> new ArrayList<>()).add(form);
                }
                Object antwort = schnittstelle.antwort(form);
                if (antwort == null) {
                    status = 403;
                    antwort = Collections.singletonMap("fehler", "Zugriff verweigert");
                }
                inhalt = json(antwort);
            } else if (pfad.startsWith("/extern/")) {
                Object antwort = karten.antwort(pfad.substring("/extern/".length()), form);
                if (antwort != null) {
                    // the weather service answers an unknown place with status 404
                    if (((Map<?, ?>) antwort).containsKey("fehler")) status = 404;
                    inhalt = json(antwort);
                } else {
                    inhalt = dateien.datei(pfad);
                    typ = Dateien.typ(pfad);
                }
            } else if (pfad.equals("/_server")) {
                inhalt = ("DealerServer " + BASIS).getBytes(StandardCharsets.UTF_8);
            } else if (pfad.equals("/_server/requests")) {
                inhalt = json(requests(form.get("aktion")));
            } else if (pfad.equals("/_server/variante")) {
                variante(form.get("name"));
                inhalt = json(Collections.singletonMap("ok", "1"));
            } else if (pfad.equals("/_server/neueDaten")) {
                neueDaten(form.get("bereich"));
                inhalt = json(Collections.singletonMap("ok", "1"));
            } else {
                inhalt = dateien.datei(pfad);
                typ = Dateien.typ(pfad);
            }
            if (inhalt == null) {
                status = 404;
                typ = "text/plain";
                inhalt = "nicht gefunden".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            typ = "text/plain";
            inhalt = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", typ);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(inhalt.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, inhalt.length == 0 ? -1 : inhalt.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(inhalt);
            }
        }
        ex.close();
    }

    private static byte[] json(Object antwort) {
        return Json.schreiben(antwort).getBytes(StandardCharsets.UTF_8);
    }

    /** Decodes a form body or query string; a key sent more than once keeps all its values, joined by ",". */
    static Map<String, String> formular(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String paar : text.split("&")) {
            int gleich = paar.indexOf('=');
            String name = URLDecoder.decode(gleich < 0 ? paar : paar.substring(0, gleich), StandardCharsets.UTF_8);
            String wert = gleich < 0 ? "" : URLDecoder.decode(paar.substring(gleich + 1), StandardCharsets.UTF_8);
            form.merge(name, wert, (alt, neu) -> alt + "," + neu);
        }
        return form;
    }

    static String verzeichnis() {
        return System.getProperty("server.daten", "stubs/server/data");
    }

    static Object daten(String datei) throws IOException {
        return Json.lesen(new String(Files.readAllBytes(Paths.get(verzeichnis(), datei)), StandardCharsets.UTF_8));
    }

    private static byte[] alles(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String kodiert(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** GET of an own path on the server that runs on the port already. */
    private static String lesen(String pfad) {
        try {
            HttpURLConnection verbindung = (HttpURLConnection) new URL(BASIS + pfad).openConnection();
            try (InputStream in = verbindung.getInputStream()) {
                return new String(alles(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            return "";
        }
    }
}

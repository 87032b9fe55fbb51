package server;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Schnittstelle.objekt;
import static server.Schnittstelle.text;

/**
 * Stand-in for the Google geocoding and directions web services (maps.googleapis.com and maps.google.com,
 * /maps/api/geocode/json and /maps/api/directions/json), answering from its own table of places (orte.json):
 * an address gives the best matching place, a position ("latlng") the nearest place within 50 km, and a route
 * is the straight line between two points, its length and a driving time at 50 km/h. It also hands the
 * weather host on to Wetter.
 */
final class Karten {

    private final List<Map<String, Object>> orte;
    private final Wetter wetter;

    @SuppressWarnings("unchecked")
    Karten(Object orte) {
        this.orte = (List<Map<String, Object>>) orte;
        this.wetter = new Wetter(this);
    }

    /** The answer for "<host>/<path>" with its query, or null when this is no web service path. */
    Object antwort(String hostPfad, Map<String, String> f) {
        if (hostPfad.startsWith("wttr.in/")) {
            Object wetterLage = wetter.antwort(hostPfad.substring("wttr.in/".length()));
            return wetterLage != null ? wetterLage : objekt("fehler", "Unknown location");
        }
        // The key parameter, and every query value other than address, latlng, origin and
        // destination, is never read here, whereas the Google services refuse a request without a
        // valid key with status REQUEST_DENIED.
        if (!hostPfad.startsWith("maps.googleapis.com/") && !hostPfad.startsWith("maps.google.com/")) return null;
        if (hostPfad.endsWith("/geocode/json")) {
            Map<String, Object> ort = f.containsKey("latlng") ? naechster(punkt(f.get("latlng")), 50) : suchen(f.getOrDefault("address", ""));
            if (ort == null) return objekt("results", new ArrayList<>(), "status", "ZERO_RESULTS");
            // There is at most one result, carrying only formatted_address and geometry, and
            // location_type is always ROOFTOP; Google may list several results, adds
            // address_components, place_id and types, and marks less exact hits as
            // RANGE_INTERPOLATED, GEOMETRIC_CENTER or APPROXIMATE.
            return objekt("results", List.of(objekt("formatted_address", adresse(ort),
                    "geometry", objekt("location", lage(zahl(ort, "lat"), zahl(ort, "lng")), "location_type", "ROOFTOP"))), "status", "OK");
        }
        if (hostPfad.endsWith("/directions/json")) return route(f.getOrDefault("origin", ""), f.getOrDefault("destination", ""));
        return null;
    }

    static String adresse(Map<String, Object> ort) {
        return text(ort, "strasse") + ", " + text(ort, "plz") + " " + text(ort, "ort") + ", Deutschland";
    }

    static double zahl(Map<String, Object> ort, String schluessel) {
        return Double.parseDouble(text(ort, schluessel));
    }

    /** The place whose words the query holds most of (street, number, postcode, town), or null. */
    Map<String, Object> suchen(String anfrage) {
        List<String> woerter = woerter(anfrage);
        Map<String, Object> bester = null;
        int besteZahl = 0;
        for (Map<String, Object> ort : orte) {
            int zahl = 0;
            for (String wort : woerter(text(ort, "strasse") + " " + text(ort, "plz") + " " + text(ort, "ort"))) {
                if (woerter.contains(wort)) zahl++;
            }
            if (zahl > besteZahl) {
                besteZahl = zahl;
                bester = ort;
            }
        }
        return bester;
    }

    private static List<String> woerter(String text) {
        String t = text.toLowerCase(Locale.GERMANY).replace("ß", "ss").replace("ä", "ae").replace("ö", "oe").replace("ü", "ue")
                .replace("strasse", "str").replace("str.", "str");
        t = Normalizer.normalize(t, Normalizer.Form.NFD).replaceAll("[^a-z0-9]+", " ").trim();
        return t.isEmpty() ? new ArrayList<>() : Arrays.asList(t.split(" "));
    }

    /** The nearest place to a point, if within the given kilometres. */
    Map<String, Object> naechster(double[] punkt, double maxKm) {
        if (punkt == null) return null;
        Map<String, Object> bester = null;
        double besteKm = maxKm;
        for (Map<String, Object> ort : orte) {
            double km = km(punkt, new double[] {zahl(ort, "lat"), zahl(ort, "lng")});
            if (km <= besteKm) {
                besteKm = km;
                bester = ort;
            }
        }
        return bester;
    }

    /** "lat,lng" as numbers, or null when it is no position. */
    static double[] punkt(String text) {
        String[] teile = text.split(",");
        try {
            return teile.length == 2 ? new double[] {Double.parseDouble(teile[0].trim()), Double.parseDouble(teile[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private double[] punktOderAdresse(String text) {
        double[] punkt = punkt(text);
        if (punkt != null) return punkt;
        Map<String, Object> ort = suchen(text);
        return ort == null ? null : new double[] {zahl(ort, "lat"), zahl(ort, "lng")};
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private Object route(String von, String nach) {
        double[] a = punktOderAdresse(von), b = punktOderAdresse(nach);
        if (a == null || b == null) return objekt("routes", new ArrayList<>(), "status", "NOT_FOUND");
        int meter = (int) Math.round(km(a, b) * 1000);
        int sekunden = (int) Math.round(meter / (50 / 3.6));
        Map<String, Object> strecke = objekt("text", meter < 1000 ? meter + " m" : String.format(Locale.GERMANY, "%.1f km", meter / 1000.0),
                "value", meter);
        int minuten = Math.max(1, (sekunden + 30) / 60);
        Map<String, Object> dauer = objekt("text", minuten < 60 ? minuten + " Min." : minuten / 60 + " Std. " + minuten % 60 + " Min.",
                "value", sekunden);
        String linie = polylinie(a, b);
        Map<String, Object> schritt = objekt("distance", strecke, "duration", dauer, "start_location", lage(a[0], a[1]),
                "end_location", lage(b[0], b[1]), "polyline", objekt("points", linie), "travel_mode", "DRIVING");
        // The leg has no start_address or end_address and holds a single step, unlike a Google
        // leg, which names both addresses and has one step per manoeuvre.
        Map<String, Object> abschnitt = objekt("distance", strecke, "duration", dauer, "start_location", lage(a[0], a[1]),
                "end_location", lage(b[0], b[1]), "steps", List.of(schritt));
        return objekt("routes", List.of(objekt("legs", List.of(abschnitt), "overview_polyline", objekt("points", linie),
                "summary", "")), "status", "OK");
    }

    private static Map<String, Object> lage(double lat, double lng) {
        return objekt("lat", lat, "lng", lng);
    }

    /** Google's encoded polyline of the given points. */
    static String polylinie(double[]... punkte) {
        StringBuilder sb = new StringBuilder();
        long vorLat = 0, vorLng = 0;
        for (double[] p : punkte) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            kodieren(lat - vorLat, sb);
            kodieren(lng - vorLng, sb);
            vorLat = lat;
            vorLng = lng;
        }
        return sb.toString();
    }

    private static void kodieren(long wert, StringBuilder sb) {
        long v = wert < 0 ? ~(wert << 1) : wert << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}

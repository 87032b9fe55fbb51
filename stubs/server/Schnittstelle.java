package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in part of the dealer server: the form interface /schnittstelle.php. Checks hash and m_id (a wrong one
 * gets null, which the server sends as HTTP 403, so the app's client sees no answer), compares counters, hands
 * out the dealer's master data in the shapes net.UpdateTask parses, answers the inquiry forms and passes the
 * vehicle and customer actions on to Fahrzeuge and Kunden.
 */
final class Schnittstelle {

    static final Pattern EMAIL = Pattern.compile("[^@\\s,;]+@[^@\\s,;]+\\.[a-zA-Z]{2,}");

    /** pruefe_update's keys and the zaehler keys they are compared with. */
    private static final String[][] PRUEFSCHLUESSEL = {
            {"einstellungen", "einstellungen"}, {"ansprechpartner", "asp"}, {"events", "events"}, {"fotogalerie", "galerie"},
            {"news", "news"}, {"premium", "premium"}, {"serviceaktion", "serviceaktionen"}, {"standorte", "standorte"},
            {"videogalerie", "videos"}, {"stammdaten", "stammdaten"}, {"slideshow", "slideshow"}, {"navigation", "navigation"},
            {"grafiken", "grafiken"}};

    final Map<String, Object> haendler;
    final Map<String, Object> inhalte;
    final Map<String, Object> standorte;
    private final Map<String, Integer> zaehler = new LinkedHashMap<>();
    /** What a test laid over haendler.json for the start answer (see DealerServer.variante). */
    private volatile Map<String, Object> variante = new LinkedHashMap<>();
    private final Fahrzeuge fahrzeuge;
    private final Kunden kunden;

    @SuppressWarnings("unchecked")
    Schnittstelle(Object haendler, Object inhalte, Object standorte, Fahrzeuge fahrzeuge, Kunden kunden) {
        this.haendler = (Map<String, Object>) haendler;
        this.inhalte = (Map<String, Object>) inhalte;
        this.standorte = (Map<String, Object>) standorte;
        this.fahrzeuge = fahrzeuge;
        this.kunden = kunden;
        map(this.haendler, "zaehler").forEach((k, v) -> zaehler.put(k, Integer.valueOf(v.toString())));
    }

    String mId() {
        return text(haendler, "m_id");
    }

    /** Base of the dealer's files, handed out as bilderpfad_allgemein. */
    String kundenBasis() {
        return DealerServer.BASIS + "kunden/" + mId() + "/";
    }

    synchronized void neueDaten(String bereich) {
        if (!zaehler.containsKey(bereich)) throw new IllegalArgumentException("kein Zaehler " + bereich);
        zaehler.merge(bereich, 1, Integer::sum);
    }

    /** Lays an object's keys over haendler.json's for the start answer, an object's keys one level deep; an empty one takes it back. */
    void variante(Map<String, Object> ueber) {
        variante = ueber;
    }

    Object antwort(Map<String, String> f) {
        if (!text(haendler, "hash").equals(f.get("hash")) || !mId().equals(f.get("m_id"))) return null;
        String aktion = f.getOrDefault("aktion", "");
        switch (aktion) {
            case "pruefe_update": return objekt("update", veraltet(f) ? "1" : "0");
            case "zaehler": return zaehler();
            case "start": return start();
            case "navigation": return navigation();
            case "news":
            case "events": return meldungen(liste(inhalte, aktion));
            case "serviceaktionen": return serviceaktionen();
            case "filialen": return filialen();
            case "asp": return ansprechpartner();
            case "videogalerie": return galerie(liste(inhalte, "videogalerie"), false);
            case "bildergalerie": return galerie(liste(inhalte, "bildergalerie"), true);
            case "fahrzeuganfrage":
            case "anfrage_standort":
            case "anfrage_servicetermin":
            case "anfrage_probefahrt": return objekt("ergebnis", anfrage(aktion, f));
            default:
                Object antwort = fahrzeuge.antwort(aktion, f);
                if (antwort == null) antwort = kunden.antwort(aktion, f);
                return antwort != null ? antwort : objekt("fehler", "unbekannte aktion");
        }
    }

    /** True when one of the app's counters differs from the server's. */
    private synchronized boolean veraltet(Map<String, String> f) {
        for (String[] paar : PRUEFSCHLUESSEL) {
            if (!String.valueOf(zaehler.get(paar[1])).equals(f.get(paar[0]))) return true;
        }
        return false;
    }

    private synchronized Map<String, Object> zaehler() {
        Map<String, Object> a = new LinkedHashMap<>();
        zaehler.forEach((k, v) -> a.put(k, String.valueOf(v)));
        return a;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> start() {
        // the dealer's data with the variant a test chose laid over it
        Map<String, Object> haendler = new LinkedHashMap<>(this.haendler);
        variante.forEach((k, v) -> {
            Object alt = haendler.get(k);
            if (alt instanceof Map && v instanceof Map) {
                Map<String, Object> neu = new LinkedHashMap<>((Map<String, Object>) alt);
                neu.putAll((Map<String, Object>) v);
                v = neu;
            }
            haendler.put(k, v);
        });
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("kunde", objekt("kd_nr", text(haendler, "kd_nr"), "name", text(haendler, "name"),
                "startseite", text(haendler, "startseite"), "fzg_suche_erweitert", text(haendler, "fzg_suche_erweitert"),
                "mb_kunde", text(haendler, "mb_kunde")));
        a.put("mobile_id", text(haendler, "mobile_id"));
        List<String> titel = new ArrayList<>(), links = new ArrayList<>();
        for (Map<String, Object> folie : liste(haendler, "slider")) {
            titel.add(text(folie, "titel"));
            String pdf = text(folie, "serviceaktion");
            links.add(pdf.isEmpty() ? "" : kundenBasis() + "sa_pdf/" + pdf);
        }
        a.put("startseite", objekt("namen", String.join(";", titel), "links", String.join(";", links)));
        List<String> namen = new ArrayList<>(), nummern = new ArrayList<>();
        for (Map<String, Object> nummer : liste(haendler, "servicerufnummern")) {
            namen.add(text(nummer, "name"));
            nummern.add(text(nummer, "nummer"));
        }
        a.put("servicerufnummern", String.join(",", namen) + ";" + String.join(",", nummern));
        a.put("bilderpfad_asp", kundenBasis() + "asp/");
        a.put("bilderpfad_fahrzeug", DealerServer.BASIS + "fahrzeuge/");
        a.put("bilderpfad_allgemein", kundenBasis());
        a.put("bilderpfad_ersatzbild", kundenBasis() + "Ersatzbild.jpg");
        a.put("icons", text(haendler, "icons"));
        a.put("link_app_store", objekt("google_play", text(haendler, "google_play")));
        a.put("module", haendler.get("module"));
        a.put("module_detail", haendler.get("module_detail"));
        a.put("optionen", haendler.get("optionen"));
        a.put("email_adressen", haendler.get("email_adressen"));
        Map<String, Object> farben = map(haendler, "farben");
        List<Object> content = new ArrayList<>(rgb(text(farben, "content_hintergrund")));
        content.addAll(rgb(text(farben, "hervorhebung")));
        content.add(text(farben, "hintergrund_modus"));
        a.put("darstellung_content", content);
        List<Object> navigation = new ArrayList<>(rgb(text(farben, "kopf_hintergrund")));
        navigation.addAll(rgb(text(farben, "kopf_schrift")));
        navigation.add(text(farben, "kopf_schriftgroesse"));
        navigation.addAll(rgb(text(farben, "navigation_hintergrund")));
        navigation.addAll(rgb(text(farben, "navigation_schrift")));
        navigation.add(text(farben, "navigation_schriftgroesse"));
        a.put("darstellung_navigation", navigation);
        a.put("icon_farbe", text(farben, "icon_farbe"));
        a.put("icon_farbe_startseite", text(farben, "icon_farbe_startseite"));
        // numbers, not strings: UpdateTask splits the array's toString() at ","
        a.put("pflichtfelder", haendler.get("pflichtfelder"));
        a.put("diagnose_link_android", text(haendler, "diagnose_link_android"));
        a.put("startseite_module", haendler.get("startseite_module"));
        return a;
    }

    /** "#rrggbb" as three decimal strings, the form darstellung_* carries colours in. */
    private static List<String> rgb(String hex) {
        int farbe = Integer.parseInt(hex.substring(1), 16);
        return List.of(String.valueOf(farbe >> 16), String.valueOf((farbe >> 8) & 0xff), String.valueOf(farbe & 0xff));
    }

    private Map<String, Object> navigation() {
        List<Map<String, Object>> punkte = liste(inhalte, "navigation");
        Map<String, Object> a = objekt("anzahl", String.valueOf(punkte.size()));
        for (int i = 0; i < punkte.size(); i++) a.put(String.valueOf(i), punkte.get(i));
        return a;
    }

    private Map<String, Object> meldungen(List<Map<String, Object>> meldungen) {
        Map<String, Object> a = spalten(meldungen, "ueberschrift", "text", "text_detail", "datum");
        a.put("bildname", spalte(meldungen, "bild"));
        return a;
    }

    private Map<String, Object> serviceaktionen() {
        List<Map<String, Object>> aktionen = liste(inhalte, "serviceaktionen");
        Map<String, Object> a = spalten(aktionen, "ueberschrift", "text", "datum");
        a.put("bildname", spalte(aktionen, "bild"));
        List<String> links = new ArrayList<>();
        for (Map<String, Object> aktion : aktionen) links.add(kundenBasis() + "sa_pdf/" + text(aktion, "pdf"));
        a.put("link", links);
        return a;
    }

    private Map<String, Object> galerie(List<Map<String, Object>> galerien, boolean bilder) {
        Map<String, Object> a = spalten(galerien, "id", "titel", "text");
        if (bilder) a.put("anz_bilder", spalte(galerien, "anz_bilder"));
        return a;
    }

    private Map<String, Object> filialen() {
        List<Map<String, Object>> filialen = liste(standorte, "filialen");
        Map<String, Object> a = objekt("anzahl", String.valueOf(filialen.size()));
        // UpdateTask reads the opening hours under one running number across all locations
        int zeile = 0;
        for (int i = 0; i < filialen.size(); i++) {
            Map<String, Object> filiale = new LinkedHashMap<>(filialen.get(i));
            Map<String, Object> zeiten = new LinkedHashMap<>();
            for (Map<String, Object> abteilung : liste(filiale, "oeffnungszeiten")) {
                Map<String, Object> z = objekt("abteilung", text(abteilung, "abteilung"));
                for (String tag : new String[] {"mo", "di", "mi", "do", "fr", "sa", "so"}) {
                    // as the dealer's interface gives them: " " for no time or note, a note with a closing space
                    z.put(tag, text(abteilung, tag).isEmpty() ? " " : text(abteilung, tag));
                    z.put(tag + "_text", text(abteilung, tag + "_text") + " ");
                }
                zeiten.put(String.valueOf(zeile++), z);
            }
            filiale.put("oeffnungszeiten", zeiten);
            a.put(String.valueOf(i), filiale);
        }
        return a;
    }

    private Map<String, Object> ansprechpartner() {
        List<Map<String, Object>> personen = liste(standorte, "asp");
        Map<String, Object> a = objekt("anzahl", String.valueOf(personen.size()));
        for (int i = 0; i < personen.size(); i++) {
            Map<String, Object> p = personen.get(i);
            // a person without an address gets one space, which the list and its popup read as none
            Map<String, Object> person = objekt("anrede", text(p, "anrede"), "vorname", text(p, "vorname"),
                    "nachname", text(p, "nachname"), "position", text(p, "position"),
                    "email", text(p, "email").isEmpty() ? " " : text(p, "email"), "bild", text(p, "bild"));
            // area ids in the form ";1;3;", like the branch ids UpdateTask builds
            StringBuilder bereiche = new StringBuilder(";");
            for (Object id : (List<?>) p.get("bereiche")) bereiche.append(id).append(';');
            person.put("bereiche", bereiche.toString());
            List<Map<String, Object>> filialen = liste(p, "filialen");
            Map<String, Object> filialdaten = objekt("anzahl", String.valueOf(filialen.size()));
            for (int m = 0; m < filialen.size(); m++) {
                Map<String, Object> fil = filialen.get(m);
                filialdaten.put(String.valueOf(m), objekt("db_filial_id", text(fil, "id"), "db_telefon", text(fil, "telefon"),
                        "db_fax", text(fil, "fax")));
            }
            person.put("filialdaten", filialdaten);
            a.put(String.valueOf(i), person);
        }
        a.put("bereiche", standorte.get("bereiche"));
        return a;
    }

    /** An inquiry is accepted ("ok") when its e-mail addresses are valid and, for a vehicle, the vehicle is known. */
    private String anfrage(String aktion, Map<String, String> f) {
        if (!EMAIL.matcher(f.getOrDefault("email", "")).matches()) return "invalid_mail";
        if ("1".equals(f.get("kopie")) && !EMAIL.matcher(f.getOrDefault("kopie_email", "")).matches()) return "invalid_mail";
        if (aktion.equals("fahrzeuganfrage") && fahrzeuge.nachNummer(f.get("fzg_nr")) == null) return "unbekanntes_fahrzeug";
        return "ok";
    }

    // --- access to the parsed data ---

    static Map<String, Object> objekt(Object... paare) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < paare.length; i += 2) m.put((String) paare[i], paare[i + 1]);
        return m;
    }

    /** One array per key over the entries, the parallel-array shape the app's lists read, plus "anzahl". */
    static Map<String, Object> spalten(List<Map<String, Object>> eintraege, String... schluessel) {
        Map<String, Object> a = objekt("anzahl", String.valueOf(eintraege.size()));
        for (String s : schluessel) a.put(s, spalte(eintraege, s));
        return a;
    }

    static List<String> spalte(List<Map<String, Object>> eintraege, String schluessel) {
        List<String> spalte = new ArrayList<>();
        for (Map<String, Object> e : eintraege) spalte.add(text(e, schluessel));
        return spalte;
    }

    static String text(Map<String, Object> m, String schluessel) {
        Object wert = m.get(schluessel);
        return wert == null ? "" : wert.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String schluessel) {
        return (Map<String, Object>) m.get(schluessel);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> liste(Map<String, Object> m, String schluessel) {
        return (List<Map<String, Object>>) m.get(schluessel);
    }
}

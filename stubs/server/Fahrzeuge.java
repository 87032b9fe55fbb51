package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static server.Schnittstelle.liste;
import static server.Schnittstelle.map;
import static server.Schnittstelle.objekt;
import static server.Schnittstelle.text;

/**
 * Stand-in part of the dealer server: the vehicle stock. Answers stammdaten, marken, modelle, modell_variante,
 * ez, fahrzeuganzahl, fahrzeugliste, fahrzeugdetails and ibeacon_fahrzeug_abrufen; counts and lists go through
 * one filter over the i_* keys the vehicle search sends (an empty value, and "-1" for a feature, means "any").
 */
final class Fahrzeuge {

    /** i_* keys compared with one id field of a vehicle. */
    private static final String[][] GLEICH = {
            {"i_marke", "marke"}, {"i_modell", "modell"}, {"i_modellvariante", "modellvariante_id"}, {"i_kraftstoff", "kraftstoff"},
            {"i_getriebe", "getriebe"}, {"i_standort", "standort"}, {"i_filiale", "standort"}, {"i_farbe_kategorie", "farbe_kategorie"},
            {"i_interieurfarbe", "interieurfarbe"}, {"i_unfall", "zustand"}, {"i_airbag", "airbag"}, {"i_auslinie", "ausstattungslinie"},
            {"i_umweltplakette", "umweltplakette"}, {"i_schadstoffklasse", "schadstoffklasse"}, {"i_klima", "klima"},
            {"i_dachsystem", "dachsystem"}, {"i_polsterung", "polsterung"}};

    /** i_*_von / i_*_bis pairs and the number they bound (a date "MM.YYYY" counts by its year). */
    private static final String[][] BEREICH = {
            {"i_kilometer", "km"}, {"i_bruttopreis", "preis"}, {"i_ez", "ez"}, {"i_leistung", "kw"}, {"i_hu", "hu"}, {"i_au", "hu"},
            {"i_anzahl_sitze", "sitze"}, {"i_anzahl_tueren", "tueren"}};

    private static final String[] SORTIERUNG = {"", "preis", "preis", "km", "km", "kw", "kw"};

    private final Map<String, Object> stammdaten;
    private final Map<String, Object> ausstattungNamen;
    private final List<Map<String, Object>> bestand;
    private final List<Map<String, Object>> filialen;
    private final String beaconUuid;

    @SuppressWarnings("unchecked")
    Fahrzeuge(Object daten, Object haendler, Object standorte) {
        Map<String, Object> d = (Map<String, Object>) daten;
        stammdaten = map(d, "stammdaten");
        ausstattungNamen = map(d, "ausstattung_namen");
        bestand = liste(d, "fahrzeuge");
        filialen = liste((Map<String, Object>) standorte, "filialen");
        beaconUuid = text((Map<String, Object>) haendler, "beacon_uuid");
    }

    Object antwort(String aktion, Map<String, String> f) {
        switch (aktion) {
            case "stammdaten": return stammdaten();
            case "marken": return auswahl(bestand, "marke", "marke", "marken");
            case "modelle": return auswahl(passend(f, "i_marke"), "modell", "modell", "modelle");
            case "modell_variante": {
                Map<String, Object> varianten = auswahl(passend(f, "i_marke", "i_modell"), "modellvariante_id", "modell_variante", null);
                // the search reads "no variants" as the bare empty array
                return ((List<?>) varianten.get("id")).isEmpty() ? new ArrayList<>() : varianten;
            }
            case "ez": {
                TreeSet<String> jahre = new TreeSet<>();
                for (Map<String, Object> fzg : passend(f, "i_marke", "i_modell")) jahre.add(jahr(text(fzg, "ez")));
                return objekt("ez", new ArrayList<>(jahre.descendingSet()));
            }
            case "fahrzeuganzahl": return objekt("anzahl", String.valueOf(gefiltert(f).size()));
            case "fahrzeugliste": return fahrzeugliste(f);
            case "fahrzeugdetails": return details(f.get("i_id"));
            case "ibeacon_fahrzeug_abrufen": return beacon(f);
            default: return null;
        }
    }

    Map<String, Object> nachId(String id) {
        for (Map<String, Object> fzg : bestand) if (text(fzg, "id").equals(id)) return fzg;
        return null;
    }

    Map<String, Object> nachNummer(String fzgNr) {
        for (Map<String, Object> fzg : bestand) if (text(fzg, "fzg_nr").equals(fzgNr)) return fzg;
        return null;
    }

    private Map<String, Object> stammdaten() {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String liste : new String[] {"airbag", "marken", "dachsystem", "farbe", "getriebe", "interieurfarbe", "klima", "kraftstoff",
                "polsterung", "umweltplakette", "schadstoffklasse", "zustand"}) {
            a.put(liste, idName(map(stammdaten, liste)));
        }
        List<Map<String, Object>> linien = liste(stammdaten, "ausstattungslinie");
        a.put("ausstattungslinie", objekt("id", Schnittstelle.spalte(linien, "id"), "name", Schnittstelle.spalte(linien, "name"),
                "marke_id", Schnittstelle.spalte(linien, "marke_id")));
        // the vehicle's location filter names the dealer's towns, the branch filter its houses
        Map<String, Object> orte = new LinkedHashMap<>(), haeuser = new LinkedHashMap<>();
        for (Map<String, Object> filiale : filialen) {
            orte.put(text(filiale, "id"), text(filiale, "ort"));
            haeuser.put(text(filiale, "id"), text(filiale, "titel"));
        }
        a.put("standorte", idName(orte));
        a.put("filiale", idName(haeuser));
        return a;
    }

    private static Map<String, Object> idName(Map<String, Object> liste) {
        return objekt("id", new ArrayList<>(liste.keySet()), "name", new ArrayList<>(liste.values()));
    }

    /** The distinct values of one field among the given vehicles, with their names, in stock order. */
    private Map<String, Object> auswahl(List<Map<String, Object>> fahrzeuge, String idFeld, String nameFeld, String namensliste) {
        Map<String, String> werte = new LinkedHashMap<>();
        for (Map<String, Object> fzg : fahrzeuge) {
            String id = text(fzg, idFeld);
            if (id.isEmpty()) continue;
            werte.put(id, namensliste == null ? text(fzg, nameFeld) : text(map(stammdaten, namensliste), id));
        }
        return objekt(nameFeld, new ArrayList<>(werte.values()), "id", new ArrayList<>(werte.keySet()));
    }

    /** Vehicles matching the given id keys of the request (brand, model) only; an empty value or "Alle" matches all. */
    private List<Map<String, Object>> passend(Map<String, String> f, String... schluessel) {
        List<Map<String, Object>> ergebnis = new ArrayList<>();
        for (Map<String, Object> fzg : bestand) {
            boolean passt = true;
            for (String s : schluessel) {
                String wert = f.getOrDefault(s, "");
                if (!wert.isEmpty() && !wert.equals("Alle") && !wert.equals(text(fzg, s.substring(2)))) passt = false;
            }
            if (passt) ergebnis.add(fzg);
        }
        return ergebnis;
    }

    /** The stock filtered by every i_* key of the request. */
    List<Map<String, Object>> gefiltert(Map<String, String> f) {
        List<Map<String, Object>> ergebnis = new ArrayList<>();
        for (Map<String, Object> fzg : bestand) if (passt(fzg, f)) ergebnis.add(fzg);
        return ergebnis;
    }

    private boolean passt(Map<String, Object> fzg, Map<String, String> f) {
        String ids = f.containsKey("i_id") ? f.get("i_id") : f.get("i_id[]");
        if (ids != null && !Arrays.asList(ids.split(",")).contains(text(fzg, "id"))) return false;
        for (String[] g : GLEICH) {
            String wert = f.getOrDefault(g[0], "");
            if (!wert.isEmpty() && !wert.equals("-1") && !wert.equals(text(fzg, g[1]))) return false;
        }
        for (String[] b : BEREICH) {
            String wert = text(fzg, b[1]);
            BigDecimal zahl = zahl(b[1].equals("ez") || b[1].equals("hu") ? jahr(wert) : wert);
            BigDecimal von = zahl(f.get(b[0] + "_von")), bis = zahl(f.get(b[0] + "_bis"));
            if (von != null && (zahl == null || zahl.compareTo(von) < 0)) return false;
            if (bis != null && (zahl == null || zahl.compareTo(bis) > 0)) return false;
        }
        String mwst = f.getOrDefault("i_mwst_ausweisbar", "");
        if (!mwst.isEmpty() && !mwst.equals(text(fzg, "mwst"))) return false;
        BigDecimal vorbesitzer = zahl(f.get("i_vorbesitzer"));
        if (vorbesitzer != null && zahl(text(fzg, "vorbesitzer")).compareTo(vorbesitzer) > 0) return false;
        // the search's wheel "alle, Ja, Nein": the count sends its position (1 Ja, 2 Nein), the list one less (0 Ja, 1 Nein)
        String haendler = f.getOrDefault("i_haendlerfahrzeug", "");
        String ja = "fahrzeugliste".equals(f.get("aktion")) ? "0" : "1";
        if (!haendler.isEmpty() && haendler.equals(ja) != text(fzg, "haendlerfahrzeug").equals("1")) return false;
        String karosserie = f.getOrDefault("i_karosserie", "");
        if (!karosserie.isEmpty() && !Arrays.asList(karosserie.split(",")).contains(text(fzg, "karosserie"))) return false;
        for (String merkmal : ausstattungNamen.keySet()) {
            if ("1".equals(f.get("i_" + merkmal)) && !((List<?>) fzg.get("ausstattung")).contains(merkmal)) return false;
        }
        return true;
    }

    /** A number of the request or of a vehicle; "" or a word gives null. */
    private static BigDecimal zahl(String wert) {
        if (wert == null || wert.isEmpty()) return null;
        try {
            return new BigDecimal(wert.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String jahr(String monatJahr) {
        return monatJahr.substring(monatJahr.indexOf('.') + 1);
    }

    private Map<String, Object> fahrzeugliste(Map<String, String> f) {
        List<Map<String, Object>> fahrzeuge = gefiltert(f);
        int sort = Integer.parseInt(f.getOrDefault("sort", "0").isEmpty() ? "0" : f.getOrDefault("sort", "0"));
        if (sort > 0 && sort < SORTIERUNG.length) {
            Comparator<Map<String, Object>> ordnung = Comparator.comparing(fzg -> zahl(text(fzg, SORTIERUNG[sort])));
            fahrzeuge.sort(sort % 2 == 1 ? ordnung : ordnung.reversed());
        }
        int menge = Integer.parseInt(f.getOrDefault("menge", "0").isEmpty() ? "0" : f.getOrDefault("menge", "0"));
        int seite = Math.max(1, Integer.parseInt(f.getOrDefault("seite", "1").isEmpty() ? "1" : f.getOrDefault("seite", "1")));
        if (menge > 0) {
            int von = Math.min(fahrzeuge.size(), (seite - 1) * menge);
            fahrzeuge = fahrzeuge.subList(von, Math.min(fahrzeuge.size(), von + menge));
        }
        Map<String, Object> a = new LinkedHashMap<>();
        for (String s : new String[] {"marke", "modell", "modell_variante", "preis", "netto_preis", "id", "km", "kw", "kraftstoff",
                "ez", "farbe", "verbrauch", "emission", "anz_bilder", "co2_effizienzklasse", "video_link", "bilder_array"}) {
            a.put(s, new ArrayList<>());
        }
        for (Map<String, Object> fzg : fahrzeuge) {
            Map<String, Object> zeile = zeile(fzg);
            zeile.forEach((s, wert) -> spalte(a, s).add(wert));
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    static List<Object> spalte(Map<String, Object> antwort, String schluessel) {
        return (List<Object>) antwort.get(schluessel);
    }

    /** One vehicle in the fields of a list row. */
    private Map<String, Object> zeile(Map<String, Object> fzg) {
        Map<String, Object> z = new LinkedHashMap<>();
        z.put("marke", text(map(stammdaten, "marken"), text(fzg, "marke")));
        z.put("modell", text(map(stammdaten, "modelle"), text(fzg, "modell")));
        z.put("modell_variante", text(fzg, "modell_variante"));
        z.put("preis", text(fzg, "preis"));
        z.put("netto_preis", netto(fzg));
        z.put("id", text(fzg, "id"));
        z.put("km", text(fzg, "km"));
        z.put("kw", text(fzg, "kw"));
        z.put("kraftstoff", text(map(stammdaten, "kraftstoff"), text(fzg, "kraftstoff")));
        z.put("ez", text(fzg, "ez"));
        z.put("farbe", text(fzg, "farbe"));
        z.put("verbrauch", text(fzg, "verbrauch"));
        z.put("emission", text(fzg, "emission"));
        z.put("anz_bilder", text(fzg, "anz_bilder"));
        z.put("co2_effizienzklasse", text(fzg, "co2_effizienzklasse"));
        z.put("video_link", text(fzg, "video_link"));
        List<String> bilder = new ArrayList<>();
        for (int n = 1; n <= Integer.parseInt(text(fzg, "anz_bilder")); n++) bilder.add(bild(fzg, n));
        z.put("bilder_array", bilder);
        return z;
    }

    static String bild(Map<String, Object> fzg, int n) {
        return DealerServer.BASIS + "fahrzeuge/fzg_bilder_klein/klein_640_" + text(fzg, "id") + "_" + n + ".jpg";
    }

    /** The net price: the gross price less its VAT where VAT can be shown, else the gross price itself. */
    private static String netto(Map<String, Object> fzg) {
        BigDecimal preis = new BigDecimal(text(fzg, "preis"));
        if (!text(fzg, "mwst").equals("1")) return preis.toPlainString();
        BigDecimal satz = new BigDecimal(text(fzg, "mwst_satz"));
        return preis.multiply(BigDecimal.valueOf(100)).divide(satz.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object details(String id) {
        Map<String, Object> fzg = nachId(id);
        if (fzg == null) return objekt("fehler", "Fahrzeug nicht gefunden");
        Map<String, Object> a = zeile(fzg);
        a.remove("bilder_array");
        a.put("fzg_nr", text(fzg, "fzg_nr"));
        a.put("fahrzeugart", text(fzg, "fahrzeugart"));
        a.put("karosserie", text(map(stammdaten, "karosserie"), text(fzg, "karosserie")));
        a.put("getriebe", text(map(stammdaten, "getriebe"), text(fzg, "getriebe")));
        a.put("hubraum", text(fzg, "hubraum"));
        a.put("tueren", text(fzg, "tueren"));
        a.put("sitze", text(fzg, "sitze"));
        a.put("polster", text(map(stammdaten, "polsterung"), text(fzg, "polsterung")));
        a.put("vorbesitzer", text(fzg, "vorbesitzer"));
        a.put("verbrauch_inner", text(fzg, "verbrauch_inner"));
        a.put("verbrauch_ausser", text(fzg, "verbrauch_ausser"));
        a.put("hu_au", text(fzg, "hu").replace('.', '/'));
        a.put("mwst", text(fzg, "mwst"));
        a.put("mwst_satz", text(fzg, "mwst_satz"));
        a.put("standort", standort(text(fzg, "standort")));
        List<String> ausstattungen = new ArrayList<>();
        for (Object merkmal : (List<?>) fzg.get("ausstattung")) ausstattungen.add(text(ausstattungNamen, (String) merkmal));
        for (String teil : new String[] {"klima", "dachsystem", "polsterung"}) {
            String name = text(map(stammdaten, teil), text(fzg, teil));
            if (!name.isEmpty()) ausstattungen.add(teil.equals("polsterung") ? "Polsterung: " + name : name);
        }
        a.put("ausstattungen", ausstattungen);
        List<String> link = new ArrayList<>();
        link.add(DealerServer.BASIS + "fahrzeuge/fzg_bilder_klein/");
        a.put("bilderlink", link);
        return a;
    }

    /** The dealer location a vehicle stands at, in the keys the detail screen reads. */
    private Map<String, Object> standort(String id) {
        for (Map<String, Object> fil : filialen) {
            if (text(fil, "id").equals(id)) {
                return objekt("titel", text(fil, "titel"), "strasse", text(fil, "strasse"), "hausnummer", text(fil, "hausnummer"),
                        "plz", text(fil, "plz"), "ort", text(fil, "ort"), "telefon", text(fil, "tel"), "fax", text(fil, "fax"),
                        "email", text(fil, "email"));
            }
        }
        return objekt();
    }

    private Map<String, Object> beacon(Map<String, String> f) {
        if (f.getOrDefault("i_beacon_uuid", "").equalsIgnoreCase(beaconUuid)) {
            String beacon = f.get("i_beacon_major") + ";" + f.get("i_beacon_minor");
            for (Map<String, Object> fzg : bestand) {
                if (text(fzg, "beacon").equals(beacon)) return objekt("status", "1", "fahrzeug_id", text(fzg, "id"));
            }
        }
        return objekt("status", "0");
    }
}

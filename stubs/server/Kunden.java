package server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static server.Schnittstelle.EMAIL;
import static server.Schnittstelle.liste;
import static server.Schnittstelle.objekt;
import static server.Schnittstelle.text;

/**
 * Stand-in part of the dealer server: the dealer's customers, push registrations, voucher accounts and
 * vouchers. Answers kunde_pruefen, neuer_kunde, token_optionen, neuer_kunde_gutschein, account_pruefen, login,
 * logout, gutscheine_abrufen and gutschein_einloesen. What it is sent stays for the life of the server: a
 * registered customer is known afterwards, and a redeemed voucher stays redeemed until its next date.
 */
final class Kunden {

    static final DateTimeFormatter DATUM = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY);

    private final Map<String, Map<String, String>> kunden = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> konten = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> tokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> gutscheine;
    /** "kunde_id/gutschein_id" of a redeemed voucher and the day it can be redeemed again (null: never). */
    private final Map<String, LocalDate> eingeloest = new LinkedHashMap<>();
    private int naechsteKundeId = 5100;

    @SuppressWarnings("unchecked")
    Kunden(Object daten) {
        Map<String, Object> d = (Map<String, Object>) daten;
        for (Map<String, Object> k : liste(d, "kunden")) kunden.put(schluessel(text(k, "e_mail")), texte(k));
        for (Map<String, Object> k : liste(d, "konten")) konten.put(schluessel(text(k, "e_mail")), texte(k));
        gutscheine = liste(d, "gutscheine");
    }

    synchronized Object antwort(String aktion, Map<String, String> f) {
        String email = schluessel(f.getOrDefault("e_mail", ""));
        switch (aktion) {
            case "kunde_pruefen":
                if (!kunden.containsKey(email)) return objekt("erfolg", "0");
                kunden.get(email).put("token", f.getOrDefault("token", ""));
                return objekt("erfolg", "1");
            case "neuer_kunde":
            case "neuer_kunde_gutschein": {
                boolean gueltig = EMAIL.matcher(email).matches() && !f.getOrDefault("name", "").isEmpty();
                if (gueltig) {
                    Map<String, String> kunde = new LinkedHashMap<>(f);
                    kunde.remove("hash");
                    kunde.remove("aktion");
                    kunden.put(email, kunde);
                }
                return objekt(aktion.equals("neuer_kunde") ? "erfolg" : "status", gueltig ? "1" : "0");
            }
            case "token_optionen":
                if (!f.containsKey("token")) return objekt("erfolg", "0");
                tokens.put(f.get("token"), objekt2("allgemein", f.get("allgemein"), "persoenlich", f.get("persoenlich"), "os", f.get("os")));
                return objekt("erfolg", "1");
            case "account_pruefen":
                return objekt("status", kontoPruefen(email));
            case "login": {
                String status = anmelden(email, f.getOrDefault("passwort", ""));
                return objekt("status", status, "kunde_id", status.equals("1") ? konten.get(email).get("kunde_id") : "");
            }
            case "logout":
                if (email.isEmpty()) return objekt("status", "0");
                return objekt("status", konten.containsKey(email) ? "1" : "2");
            case "gutscheine_abrufen":
                return gutscheine(f.getOrDefault("kunde_id", ""));
            case "gutschein_einloesen":
                return einloesen(f.getOrDefault("kunde_id", ""), f.getOrDefault("gutschein_id", ""));
            default:
                return null;
        }
    }

    /** 1 has an account, 4 account made now (locked until the dealer frees it), 3 not a customer, 5 not made. */
    private String kontoPruefen(String email) {
        if (email.isEmpty()) return "0";
        if (konten.containsKey(email)) return "1";
        if (!EMAIL.matcher(email).matches()) return "5";
        if (!kunden.containsKey(email)) return "3";
        konten.put(email, objekt2("e_mail", email, "passwort", UUID.randomUUID().toString().substring(0, 8),
                "kunde_id", String.valueOf(naechsteKundeId++), "gesperrt", "1"));
        return "4";
    }

    /** 1 logged in, 2 wrong password, 3 unknown, 4 a customer without account, 6 account still locked. */
    private String anmelden(String email, String passwort) {
        if (email.isEmpty() || passwort.isEmpty()) return "0";
        Map<String, String> konto = konten.get(email);
        if (konto == null) return kunden.containsKey(email) ? "4" : "3";
        if (konto.get("gesperrt").equals("1")) return "6";
        return konto.get("passwort").equals(passwort) ? "1" : "2";
    }

    private Map<String, String> kontoVon(String kundeId) {
        for (Map<String, String> konto : konten.values()) {
            if (konto.get("kunde_id").equals(kundeId) && konto.get("gesperrt").equals("0")) return konto;
        }
        return null;
    }

    /** The vouchers still valid today; a redeemed one is inactive until its next date. */
    private Map<String, Object> gutscheine(String kundeId) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String s : new String[] {"id", "titel", "aktion", "datum_von", "datum_bis", "datum_verfuegbar", "aktiv"}) {
            a.put(s, new ArrayList<String>());
        }
        if (kontoVon(kundeId) == null) return a;
        LocalDate heute = LocalDate.now();
        for (Map<String, Object> g : gutscheine) {
            if (LocalDate.parse(text(g, "datum_bis"), DATUM).isBefore(heute)) continue;
            boolean aktiv = aktiv(kundeId, text(g, "id"), heute);
            LocalDate wieder = eingeloest.get(kundeId + "/" + text(g, "id"));
            Map<String, String> zeile = objekt2("id", text(g, "id"), "titel", text(g, "titel"), "aktion", text(g, "aktion"),
                    "datum_von", text(g, "datum_von"), "datum_bis", text(g, "datum_bis"),
                    "datum_verfuegbar", aktiv || wieder == null ? "" : wieder.format(DATUM), "aktiv", aktiv ? "1" : "0");
            zeile.forEach((s, wert) -> Fahrzeuge.spalte(a, s).add(wert));
        }
        return a;
    }

    private boolean aktiv(String kundeId, String gutscheinId, LocalDate heute) {
        String schluessel = kundeId + "/" + gutscheinId;
        if (!eingeloest.containsKey(schluessel)) return true;
        LocalDate wieder = eingeloest.get(schluessel);
        return wieder != null && !wieder.isAfter(heute);
    }

    /** 1 redeemed (with the day it can be redeemed again, " " for never), 2 refused, 0 a parameter missing. */
    private Map<String, Object> einloesen(String kundeId, String gutscheinId) {
        if (kundeId.isEmpty() || gutscheinId.isEmpty()) return objekt("status", "0", "datum_verfuegbar", " ");
        Map<String, Object> gutschein = null;
        for (Map<String, Object> g : gutscheine) if (text(g, "id").equals(gutscheinId)) gutschein = g;
        LocalDate heute = LocalDate.now();
        if (kontoVon(kundeId) == null || gutschein == null || !aktiv(kundeId, gutscheinId, heute)) {
            return objekt("status", "2", "datum_verfuegbar", " ");
        }
        int tage = Integer.parseInt(text(gutschein, "intervall_tage"));
        LocalDate wieder = tage > 0 ? heute.plusDays(tage) : null;
        eingeloest.put(kundeId + "/" + gutscheinId, wieder);
        return objekt("status", "1", "datum_verfuegbar", wieder == null ? " " : wieder.format(DATUM));
    }

    boolean gutschein(String id) {
        for (Map<String, Object> g : gutscheine) if (text(g, "id").equals(id)) return true;
        return false;
    }

    private static String schluessel(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> texte(Map<String, Object> m) {
        Map<String, String> t = new LinkedHashMap<>();
        m.forEach((k, v) -> t.put(k, String.valueOf(v)));
        return t;
    }

    private static Map<String, String> objekt2(String... paare) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < paare.length; i += 2) m.put(paare[i], paare[i + 1]);
        return m;
    }
}

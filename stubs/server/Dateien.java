package server;

import java.awt.Color;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Schnittstelle.liste;
import static server.Schnittstelle.text;

/**
 * Stand-in part of the dealer server: the files it serves by GET (and HEAD), each only when the dealer's data
 * hold it: the two image packages, the placeholder image, location, contact, news, event, offer, gallery,
 * video and voucher pictures, the service-offer PDFs and up to anz_bilder photos per vehicle. Made once when
 * first asked for, then kept. A video's mp4 is not served.
 */
final class Dateien {

    private static final Pattern FAHRZEUGBILD = Pattern.compile("/(?:fahrzeuge/boersen/|(?:fahrzeuge|extern/fahrzeugbilder\\.example)"
            + "/fzg_bilder_klein/klein_640_)(\\d+)_(\\d+)\\.jpg");
    /** Colours of the vehicles' colour groups (stammdaten "farbe" ids). */
    private static final Color[] LACK = {Color.GRAY, new Color(0x2b2b2b), Color.WHITE, new Color(0xb8bdc2), new Color(0x6f757c),
            new Color(0x1f4e9a), new Color(0xb3202a), new Color(0x2e7d32)};

    private final Schnittstelle schnittstelle;
    private final Fahrzeuge fahrzeuge;
    private final Kunden kunden;
    private final String grafiken;
    private final Map<String, byte[]> fertig = new ConcurrentHashMap<>();

    Dateien(Schnittstelle schnittstelle, Fahrzeuge fahrzeuge, Kunden kunden, String grafiken) {
        this.schnittstelle = schnittstelle;
        this.fahrzeuge = fahrzeuge;
        this.kunden = kunden;
        this.grafiken = grafiken;
    }

    static String typ(String pfad) {
        return pfad.endsWith(".zip") ? "application/zip" : pfad.endsWith(".pdf") ? "application/pdf"
                : pfad.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    /** The file at this path, or null when the dealer has none there. */
    byte[] datei(String pfad) throws IOException {
        byte[] inhalt = fertig.get(pfad);
        if (inhalt == null) {
            inhalt = machen(pfad);
            if (inhalt != null) fertig.put(pfad, inhalt);
        }
        return inhalt;
    }

    private byte[] machen(String pfad) throws IOException {
        Matcher m = FAHRZEUGBILD.matcher(pfad);
        if (m.matches()) {
            Map<String, Object> fzg = fahrzeuge.nachId(m.group(1));
            int nummer = Integer.parseInt(m.group(2));
            if (fzg == null || nummer < 1 || nummer > Integer.parseInt(text(fzg, "anz_bilder"))) return null;
            return Bilder.fahrzeug(LACK[Integer.parseInt(text(fzg, "farbe_kategorie")) % LACK.length], nummer);
        }
        String basis = "/kunden/" + schnittstelle.mId() + "/";
        if (!pfad.startsWith(basis)) return null;
        String rest = pfad.substring(basis.length());
        String[] teile = rest.split("/");
        String name = teile[teile.length - 1];
        if (rest.equals("grafiken/" + schnittstelle.mId() + "_grunddaten.zip")) return Bilder.zip(Bilder.paketinhalt(grafiken, "grunddaten"));
        if (rest.equals("grafiken/" + schnittstelle.mId() + ".zip")) return Bilder.zip(Bilder.paketinhalt(grafiken, "grafiken"));
        if (rest.equals("Ersatzbild.jpg")) return Bilder.paketbild("Ersatzbild.jpg");
        switch (teile[0]) {
            case "filiale":
                return enthalten(liste(schnittstelle.standorte, "filialen"), "bild", name) ? Bilder.foto(640, 400, rest, true) : null;
            case "asp":
                return enthalten(liste(schnittstelle.standorte, "asp"), "bild", name) ? Bilder.foto(150, 200, rest, true) : null;
            case "news_bilder":
                return enthalten(liste(schnittstelle.inhalte, "news"), "bild", name) ? Bilder.foto(300, 200, rest, true) : null;
            case "event_bilder":
                return enthalten(liste(schnittstelle.inhalte, "events"), "bild", name) ? Bilder.foto(300, 200, rest, true) : null;
            case "sa_bilder":
                return enthalten(liste(schnittstelle.inhalte, "serviceaktionen"), "bild", name) ? Bilder.foto(300, 200, rest, true) : null;
            case "sa_pdf":
                for (Map<String, Object> aktion : liste(schnittstelle.inhalte, "serviceaktionen")) {
                    if (text(aktion, "pdf").equals(name)) return Bilder.pdf(text(aktion, "ueberschrift"), text(aktion, "text"));
                }
                return null;
            case "bilder":
                // bilder/<id>/titelbild.jpg and bilder/<id>/bilder/image<i>.jpg, i from 1 to anz_bilder
                for (Map<String, Object> galerie : liste(schnittstelle.inhalte, "bildergalerie")) {
                    if (teile.length < 3 || !text(galerie, "id").equals(teile[1])) continue;
                    if (teile.length == 3 && name.equals("titelbild.jpg")) return Bilder.foto(640, 480, rest, true);
                    Matcher bild = Pattern.compile("image(\\d+)\\.jpg").matcher(name);
                    if (teile.length == 4 && teile[2].equals("bilder") && bild.matches()
                            && Integer.parseInt(bild.group(1)) >= 1 && Integer.parseInt(bild.group(1)) <= Integer.parseInt(text(galerie, "anz_bilder"))) {
                        return Bilder.foto(640, 480, rest, true);
                    }
                }
                return null;
            case "videos":
                return teile.length == 3 && name.equals("titelbild.jpg") && enthalten(liste(schnittstelle.inhalte, "videogalerie"), "id", teile[1])
                        ? Bilder.foto(320, 180, rest, true) : null;
            case "gutschein_bilder":
                return teile.length == 3 && name.equals("gutscheinbild.png") && kunden.gutschein(teile[1]) ? Bilder.foto(200, 200, rest, false) : null;
            default:
                return null;
        }
    }

    private static boolean enthalten(List<Map<String, Object>> eintraege, String schluessel, String wert) {
        if (wert.isEmpty()) return false;
        for (Map<String, Object> e : eintraege) if (text(e, schluessel).equals(wert)) return true;
        return false;
    }
}

package server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in part of the dealer server: draws its art. Every image is a plain placeholder with one solid shape
 * (a button's word is the app's own, its layout prints it over the art; only "Weiter"/"Absenden", which a form
 * swaps on one button, and the quick-search +/- carry their word or sign), made when asked for: PNG or JPEG by
 * the file name, its look chosen from the name (navigation icons in the four icon sets, buttons and their
 * active/inactive states, backgrounds, photos). Also builds the image packages (zip) and the service-offer PDFs.
 */
final class Bilder {

    static final Color DUNKEL = new Color(0x0b3d6e);
    static final Color HELL = new Color(0xf4f5f7);
    static final Color GRUND = new Color(0xdfe3e8);
    static final Color AKTIV = new Color(0xf0a030);
    static final Color INAKTIV = new Color(0xc4c9cf);
    private static final Color[] PALETTE = {new Color(0x1f6fb2), new Color(0x2e8b57), new Color(0xc0392b), new Color(0x8e44ad),
            new Color(0xd35400), new Color(0x16a085), new Color(0x7f8c8d), new Color(0xb8860b)};
    private static final Color[] EFFIZIENZ = {new Color(0x00a651), new Color(0x4cb848), new Color(0x8dc63f), new Color(0xbfd730),
            new Color(0xfff200), new Color(0xfdb913), new Color(0xf37021), new Color(0xed1c24)};

    private enum Form { FLAECHE, KREIS, RECHTECK, DREIECK, RAUTE, STERN, PFEIL_OBEN, PFEIL_LINKS_OBEN, PFEIL_RECHTS_OBEN,
        PFEIL_LINKS_UNTEN, PFEIL_RECHTS_UNTEN }

    /** A file of an image package; its folder and name decide the look. */
    static byte[] paketbild(String pfad) throws IOException {
        String name = pfad.substring(pfad.lastIndexOf('/') + 1);
        String ordner = pfad.contains("/") ? pfad.substring(0, pfad.indexOf('/')) : "";
        boolean jpeg = name.endsWith(".jpg");
        String n = name.replace("@2x", "").replaceAll("\\.(png|jpg)$", "").toLowerCase(Locale.ROOT);
        if (n.matches("\\d+-(schwarz|weiss|gm|bm)")) {
            int nummer = Integer.parseInt(n.substring(0, n.indexOf('-')));
            Color farbe = n.endsWith("schwarz") ? Color.BLACK : n.endsWith("weiss") ? Color.WHITE
                    : n.endsWith("gm") ? new Color(0xcbcbcd) : new Color(0x9cbcd4);
            Form[] formen = {Form.KREIS, Form.RECHTECK, Form.DREIECK, Form.RAUTE};
            return zeichnen(88, 88, null, formen[nummer % 4], farbe, null, null, false);
        }
        if (ordner.equals("Effizienzklasse")) {
            // A+++ to A+ share the darkest green, then one colour a class down to G
            int stufe = List.of("a+++", "a++", "a+", "a", "b", "c", "d", "e", "f", "g").indexOf(n);
            Color farbe = EFFIZIENZ[Math.max(0, stufe - 2)];
            return zeichnen(120, 44, null, Form.RECHTECK, farbe, n.toUpperCase(Locale.ROOT), Color.BLACK, false);
        }
        if (n.startsWith("btn_navigation_")) return zeichnen(200, 200, null, Form.RECHTECK, DUNKEL, null, null, false);
        if (n.startsWith("btn_") || n.startsWith("schnellsuche_+") || n.startsWith("schnellsuche_-")) {
            Color farbe = zustand(n, DUNKEL);
            boolean klein = n.startsWith("schnellsuche");
            return zeichnen(klein ? 60 : 240, klein ? 60 : 80, null, klein ? Form.KREIS : Form.RECHTECK, farbe, klein || n.matches("btn_(weiter|absenden)") ? wort(n) : null,
                    farbe == DUNKEL ? Color.WHITE : Color.BLACK, false);
        }
        if (n.equals("checked") || n.equals("unchecked")) return zeichnen(48, 48, null, Form.RECHTECK, zustand(n, DUNKEL), null, null, false);
        if (n.startsWith("star_")) return zeichnen(48, 48, null, Form.STERN, n.endsWith("gold") ? new Color(0xe0a800) : INAKTIV, null, null, false);
        if (n.startsWith("arrow_") || n.equals("unlock_center")) {
            Form form = n.equals("unlock_center") ? Form.KREIS : n.endsWith("tl") ? Form.PFEIL_LINKS_OBEN : n.endsWith("tr") ? Form.PFEIL_RECHTS_OBEN
                    : n.endsWith("dl") ? Form.PFEIL_LINKS_UNTEN : n.endsWith("dr") ? Form.PFEIL_RECHTS_UNTEN : Form.PFEIL_OBEN;
            return zeichnen(88, 88, null, form, n.endsWith("schwarz") ? Color.BLACK : Color.WHITE, null, null, false);
        }
        if (n.startsWith("icon_") || n.equals("googleplus") || n.equals("info-icon-white")) {
            Color farbe = n.contains("vorhanden") ? new Color(0x2e8b57) : n.contains("fehlt") ? new Color(0xc0392b)
                    : n.contains("warn") ? AKTIV : n.contains("white") ? Color.WHITE : DUNKEL;
            return zeichnen(64, 64, null, n.contains("warn") ? Form.DREIECK : Form.KREIS, farbe, null, null, false);
        }
        if (n.startsWith("bg") || n.startsWith("bm_bg") || n.contains("hintergrund") || n.startsWith("rahmen") || n.equals("content")
                || n.equals("schnellsuche_bg")) {
            int[] groesse = n.startsWith("bg_menuitem") ? new int[] {640, 88} : n.equals("bg_textfield") ? new int[] {500, 70}
                    : n.startsWith("bm_bg") || n.startsWith("bg_gutschein") ? new int[] {600, 300}
                    : n.equals("schnellsuche_bg") ? new int[] {640, 120} : new int[] {640, 1136};
            Color farbe = n.endsWith("highlighted") ? new Color(0xf6c26b) : n.endsWith("gruen") ? new Color(0x7ccf86)
                    : n.endsWith("rot") ? new Color(0xf08a80) : n.equals("bg_textfield") ? Color.WHITE : HELL;
            return zeichnen(groesse[0], groesse[1], farbe, Form.FLAECHE, farbe, null, null, jpeg);
        }
        if (n.equals("logo")) return zeichnen(300, 90, null, Form.RECHTECK, Color.WHITE, null, null, false);
        int[] groesse = ordner.equals("startbilder") ? new int[] {640, 1136} : ordner.equals("slideshow_bilder") ? new int[] {640, 360}
                : ordner.equals("ueber_uns") ? new int[] {640, 800} : n.equals("ersatzbild") ? new int[] {320, 240} : new int[] {400, 300};
        return foto(groesse[0], groesse[1], pfad, jpeg);
    }

    /** A photo placeholder: one shape on a light ground, its form and colour from the seed (a path or name). */
    static byte[] foto(int breite, int hoehe, String saat, boolean jpeg) throws IOException {
        int h = Math.abs(saat.hashCode());
        Form[] formen = {Form.KREIS, Form.RECHTECK, Form.RAUTE, Form.DREIECK};
        return zeichnen(breite, hoehe, GRUND, formen[h % formen.length], PALETTE[(h / 4) % PALETTE.length], null, null, jpeg);
    }

    /** A vehicle photo: the body in the vehicle's colour, the form by the photo's number. */
    static byte[] fahrzeug(Color farbe, int nummer) throws IOException {
        Form[] formen = {Form.RECHTECK, Form.KREIS, Form.RAUTE, Form.DREIECK};
        return zeichnen(640, 480, GRUND, formen[(nummer - 1) % formen.length], farbe, null, null, true);
    }

    private static Color zustand(String n, Color normal) {
        if (n.endsWith("_inaktiv") || n.endsWith("_aus") || n.equals("unchecked") || n.startsWith("btn_unfav")
                || n.contains("schwarz_transparent")) return INAKTIV;
        if (n.endsWith("_aktiv") || n.endsWith("_an") || n.equals("checked") || n.endsWith("_sos")) return AKTIV;
        return normal;
    }

    /** The word on a button, from its file name: "btn_foto_hinzufuegen" gives "Foto hinzufügen". */
    private static String wort(String n) {
        String w = n.replaceFirst("^btn_", "").replaceFirst("^schnellsuche_", "").replaceAll("_(aktiv|inaktiv)$", "")
                .replace('_', ' ').replace("ue", "ü").replace("oe", "ö").replace("ae", "ä");
        return w.substring(0, 1).toUpperCase(Locale.GERMANY) + w.substring(1);
    }

    private static byte[] zeichnen(int breite, int hoehe, Color grund, Form form, Color farbe, String wort, Color schrift,
                                   boolean jpeg) throws IOException {
        BufferedImage bild = new BufferedImage(breite, hoehe, jpeg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = bild.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (grund != null || jpeg) {
            g.setColor(grund != null ? grund : HELL);
            g.fillRect(0, 0, breite, hoehe);
        }
        g.setColor(farbe);
        g.fill(form(form, breite, hoehe, grund == null));
        if (farbe.equals(Color.WHITE) && grund == null && form != Form.FLAECHE) {
            // a white icon keeps a grey edge, so it shows on light ground too
            g.setColor(INAKTIV);
            g.setStroke(new BasicStroke(2f));
            g.draw(form(form, breite, hoehe, true));
        }
        if (wort != null) {
            try {
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                int groesse = hoehe * 2 / 5;
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, groesse));
                FontMetrics fm = g.getFontMetrics();
                while (fm.stringWidth(wort) > breite * 9 / 10 && groesse > 8) {
                    g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, --groesse));
                    fm = g.getFontMetrics();
                }
                g.setColor(schrift);
                g.drawString(wort, (breite - fm.stringWidth(wort)) / 2, (hoehe - fm.getHeight()) / 2 + fm.getAscent());
            } catch (Throwable keineSchrift) {
                // a JVM without fonts keeps the plain shape
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(bild, jpeg ? "jpg" : "png", out);
        return out.toByteArray();
    }

    private static Shape form(Form form, int b, int h, boolean voll) {
        // a shape on its own fills the image; on a ground it takes the middle
        double rand = voll ? 2 : Math.min(b, h) * 0.15;
        double x = rand, y = rand, w = b - 2 * rand, hh = h - 2 * rand;
        if (!voll && form != Form.RECHTECK) {
            double s = Math.min(w, hh);
            x = (b - s) / 2;
            y = (h - s) / 2;
            w = s;
            hh = s;
        }
        int x0 = (int) x, y0 = (int) y, x1 = (int) (x + w), y1 = (int) (y + hh), xm = (x0 + x1) / 2, ym = (y0 + y1) / 2;
        switch (form) {
            case FLAECHE: return new Rectangle2D.Double(0, 0, b, h);
            case KREIS: return new Ellipse2D.Double(x, y, w, hh);
            case RECHTECK: return new RoundRectangle2D.Double(x, y, w, hh, Math.min(w, hh) / 4, Math.min(w, hh) / 4);
            case DREIECK:
            case PFEIL_OBEN: return new Polygon(new int[] {xm, x1, x0}, new int[] {y0, y1, y1}, 3);
            case RAUTE: return new Polygon(new int[] {xm, x1, xm, x0}, new int[] {y0, ym, y1, ym}, 4);
            case PFEIL_LINKS_OBEN: return new Polygon(new int[] {x0, x1, x0}, new int[] {y0, y0, y1}, 3);
            case PFEIL_RECHTS_OBEN: return new Polygon(new int[] {x0, x1, x1}, new int[] {y0, y0, y1}, 3);
            case PFEIL_LINKS_UNTEN: return new Polygon(new int[] {x0, x1, x0}, new int[] {y0, y1, y1}, 3);
            case PFEIL_RECHTS_UNTEN: return new Polygon(new int[] {x1, x1, x0}, new int[] {y0, y1, y1}, 3);
            default: {
                Polygon stern = new Polygon();
                for (int i = 0; i < 10; i++) {
                    double r = (i % 2 == 0 ? w : w * 0.4) / 2, winkel = Math.PI * i / 5 - Math.PI / 2;
                    stern.addPoint((int) (xm + r * Math.cos(winkel)), (int) (ym + r * Math.sin(winkel)));
                }
                return stern;
            }
        }
    }

    /** The paths of "<paket> <pfad>" lines of grafiken.txt, with {a,b} and {1..n} expanded. */
    static List<String> paketinhalt(String liste, String paket) {
        List<String> pfade = new ArrayList<>();
        for (String zeile : liste.split("\n")) {
            String[] teile = zeile.trim().split(" ", 2);
            if (teile.length == 2 && teile[0].equals(paket)) erweitern(teile[1], pfade);
        }
        return pfade;
    }

    private static void erweitern(String muster, List<String> pfade) {
        int auf = muster.indexOf('{');
        if (auf < 0) {
            pfade.add(muster);
            return;
        }
        int zu = muster.indexOf('}', auf);
        String innen = muster.substring(auf + 1, zu);
        List<String> teile = new ArrayList<>();
        if (innen.matches("\\d+\\.\\.\\d+")) {
            String[] grenzen = innen.split("\\.\\.");
            for (int i = Integer.parseInt(grenzen[0]); i <= Integer.parseInt(grenzen[1]); i++) teile.add(String.valueOf(i));
        } else {
            teile = List.of(innen.split(","));
        }
        for (String teil : teile) erweitern(muster.substring(0, auf) + teil + muster.substring(zu + 1), pfade);
    }

    /** A zip of the given package files, each folder entry before its files, as ZipExtractor needs. */
    static byte[] zip(List<String> pfade) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            TreeSet<String> ordner = new TreeSet<>();
            for (String pfad : pfade) {
                for (int i = pfad.indexOf('/'); i >= 0; i = pfad.indexOf('/', i + 1)) ordner.add(pfad.substring(0, i + 1));
            }
            for (String o : ordner) {
                zip.putNextEntry(new ZipEntry(o));
                zip.closeEntry();
            }
            for (String pfad : pfade) {
                zip.putNextEntry(new ZipEntry(pfad));
                zip.write(paketbild(pfad));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A one-page PDF with the offer's title and text, in Helvetica. */
    static byte[] pdf(String titel, String text) {
        StringBuilder inhalt = new StringBuilder("BT /F1 20 Tf 56 770 Td (" + pdfText(titel) + ") Tj /F1 12 Tf");
        StringBuilder zeile = new StringBuilder();
        List<String> zeilen = new ArrayList<>();
        for (String w : text.split(" ")) {
            if (zeile.length() + w.length() > 80) {
                zeilen.add(zeile.toString());
                zeile.setLength(0);
            }
            zeile.append(zeile.length() == 0 ? "" : " ").append(w);
        }
        zeilen.add(zeile.toString());
        for (int i = 0; i < zeilen.size(); i++) inhalt.append(i == 0 ? " 0 -36 Td (" : " 0 -16 Td (").append(pdfText(zeilen.get(i))).append(") Tj");
        inhalt.append(" ET");
        byte[] strom = inhalt.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objekte = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + strom.length + " >>\nstream\n" + new String(strom, StandardCharsets.ISO_8859_1) + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] stellen = new int[objekte.length];
        for (int i = 0; i < objekte.length; i++) {
            stellen[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objekte[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objekte.length + 1).append("\n0000000000 65535 f \n");
        for (int stelle : stellen) pdf.append(String.format("%010d 00000 n \n", stelle));
        pdf.append("trailer\n<< /Size ").append(objekte.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}

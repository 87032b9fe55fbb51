package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in part of the dealer server: a small JSON reader and writer for its data files and answers.
 * Objects are LinkedHashMaps, arrays Lists, numbers BigDecimals. It needs nothing but the JDK, so the
 * server runs in a plain JVM as well as inside Robolectric. Answers escape every non-ASCII character,
 * so the app reads them right whatever its default charset.
 */
final class Json {

    private final String text;
    private int pos;

    private Json(String text) {
        this.text = text;
    }

    static Object lesen(String text) {
        Json json = new Json(text);
        Object wert = json.wert();
        json.leer();
        if (json.pos != text.length()) throw json.fehler();
        return wert;
    }

    private Object wert() {
        leer();
        if (pos >= text.length()) throw fehler();
        char c = text.charAt(pos);
        if (c == '{') {
            Map<String, Object> objekt = new LinkedHashMap<>();
            pos++;
            leer();
            if (text.charAt(pos) == '}') { pos++; return objekt; }
            do {
                leer();
                String name = zeichenkette();
                leer();
                erwarte(':');
                objekt.put(name, wert());
                leer();
            } while (text.charAt(pos++) == ',');
            if (text.charAt(pos - 1) != '}') throw fehler();
            return objekt;
        }
        if (c == '[') {
            List<Object> liste = new ArrayList<>();
            pos++;
            leer();
            if (text.charAt(pos) == ']') { pos++; return liste; }
            do {
                liste.add(wert());
                leer();
            } while (text.charAt(pos++) == ',');
            if (text.charAt(pos - 1) != ']') throw fehler();
            return liste;
        }
        if (c == '"') return zeichenkette();
        if (text.startsWith("true", pos)) { pos += 4; return Boolean.TRUE; }
        if (text.startsWith("false", pos)) { pos += 5; return Boolean.FALSE; }
        if (text.startsWith("null", pos)) { pos += 4; return null; }
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) pos++;
        if (start == pos) throw fehler();
        return new BigDecimal(text.substring(start, pos));
    }

    private String zeichenkette() {
        erwarte('"');
        StringBuilder sb = new StringBuilder();
        char c;
        while ((c = text.charAt(pos++)) != '"') {
            if (c == '\\') {
                c = text.charAt(pos++);
                switch (c) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void erwarte(char c) {
        if (pos >= text.length() || text.charAt(pos) != c) throw fehler();
        pos++;
    }

    private void leer() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private IllegalArgumentException fehler() {
        return new IllegalArgumentException("JSON: Fehler an Stelle " + pos);
    }

    static String schreiben(Object wert) {
        StringBuilder sb = new StringBuilder();
        schreiben(wert, sb);
        return sb.toString();
    }

    private static void schreiben(Object wert, StringBuilder sb) {
        if (wert == null) {
            sb.append("null");
        } else if (wert instanceof Map) {
            sb.append('{');
            boolean erstes = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) wert).entrySet()) {
                if (!erstes) sb.append(',');
                erstes = false;
                schreiben(String.valueOf(e.getKey()), sb);
                sb.append(':');
                schreiben(e.getValue(), sb);
            }
            sb.append('}');
        } else if (wert instanceof List) {
            sb.append('[');
            boolean erstes = true;
            for (Object o : (List<?>) wert) {
                if (!erstes) sb.append(',');
                erstes = false;
                schreiben(o, sb);
            }
            sb.append(']');
        } else if (wert instanceof BigDecimal) {
            sb.append(((BigDecimal) wert).toPlainString());
        } else if (wert instanceof Number || wert instanceof Boolean) {
            sb.append(wert);
        } else {
            sb.append('"');
            for (char c : wert.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20 || c > 0x7e) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}

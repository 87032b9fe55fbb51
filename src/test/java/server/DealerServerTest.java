package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DealerServerTest {

	/** Posts a form the way net.HttpPostClient does and reads the JSON answer. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> post(String... paare) throws Exception {
		DealerServer.start();
		StringBuilder form = new StringBuilder("hash=a3f9c2e1d4b5&m_id=1001");
		for (int i = 0; i < paare.length; i += 2) {
			form.append('&').append(paare[i]).append('=').append(URLEncoder.encode(paare[i + 1], StandardCharsets.UTF_8));
		}
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/schnittstelle.php").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		return (Map<String, Object>) Json.lesen(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** The search's count and the list it opens apply the same filter: Kombi, diesel, at most 70000 km, with a tow bar. */
	@Test
	public void countAndListApplyTheSameFilter() throws Exception {
		String[] filter = {"i_marke", "", "i_modell", "", "i_kilometer_von", "", "i_kilometer_bis", "70000", "i_kraftstoff", "2",
				"i_karosserie", "2,288,42", "i_anhaengerkupplung", "1", "i_navigation", "-1", "i_klima", "-1", "i_mwst_ausweisbar", ""};
		String anzahl = (String) post(concat(filter, "aktion", "fahrzeuganzahl")).get("anzahl");
		Map<String, Object> liste = post(concat(filter, "aktion", "fahrzeugliste", "seite", "1", "sort", "3", "menge", "20"));

		assertEquals("3", anzahl);
		assertEquals(List.of("200462", "200451", "200422"), liste.get("id"));
		assertEquals(List.of("Diesel", "Diesel", "Diesel"), liste.get("kraftstoff"));
	}

	/** A redeemed voucher stays redeemed until its next date, and a second redemption is refused. */
	@Test
	public void redeemedVoucherStaysRedeemed() throws Exception {
		String kunde = (String) post("aktion", "login", "e_mail", "klaus.maier@example.org", "passwort", "Werkstatt9").get("kunde_id");
		Map<String, Object> eingeloest = post("aktion", "gutschein_einloesen", "kunde_id", kunde, "gutschein_id", "302");
		Map<String, Object> gutscheine = post("aktion", "gutscheine_abrufen", "kunde_id", kunde);
		int stelle = ((List<?>) gutscheine.get("id")).indexOf("302");
		String wieder = LocalDate.now().plusDays(90).format(Kunden.DATUM);

		assertEquals("1", eingeloest.get("status"));
		assertEquals(wieder, eingeloest.get("datum_verfuegbar"));
		assertEquals("0", ((List<?>) gutscheine.get("aktiv")).get(stelle));
		assertEquals(wieder, ((List<?>) gutscheine.get("datum_verfuegbar")).get(stelle));
		assertEquals("2", post("aktion", "gutschein_einloesen", "kunde_id", kunde, "gutschein_id", "302").get("status"));
		assertTrue(((List<?>) gutscheine.get("aktiv")).contains("1"));
	}

	private static String[] concat(String[] a, String... b) {
		String[] c = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}
}

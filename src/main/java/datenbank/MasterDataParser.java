package datenbank;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Liest die Stammdaten der Fahrzeugsuche (Antwort "stammdaten") in Listen.
 */
public class MasterDataParser
{
	/** Haengt die Werte des JSON-Arrays an die Liste an. */
	public void fillList(ArrayList<String> liste, JSONArray werte) throws JSONException
	{
		for (int i = 0; i < werte.length(); i++) liste.add(werte.getString(i));
	}
}

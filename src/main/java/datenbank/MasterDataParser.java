/*
 * Copies the strings of a JSON array into a list the caller supplies, replacing whatever the list
 * held before.
 */
package datenbank;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Liest die Stammdaten der Fahrzeugsuche (Antwort "stammdaten") in Listen.
 */
public class MasterDataParser
{
	/** Fuellt die Liste mit den Werten des JSON-Arrays (vorherige Werte fallen weg). */
	public void fillList(ArrayList<String> liste, JSONArray werte) throws JSONException
	{
		// The list is cleared first, so an empty array leaves it empty.
		liste.clear();
		for (int i = 0; i < werte.length(); i++) liste.add(werte.getString(i));
	}
}

/*
 * Fetches a URL's body with a default HttpURLConnection request. It returns the text only for
 * status 200 and returns null for any other status or any exception.
 */
package com.obrenix;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Laedt den Inhalt einer URL per HTTP GET (Routen und Wetter); null, wenn die Abfrage scheitert.
 */
public class UrlContentLoader {

	public String fetchContent(String url, Activity activity) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// For a status other than 200 the body is never read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				connection.disconnect();
				return null;
			}
			// The body is always decoded as UTF-8, whatever charset the response names.
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line endings, so "\n" is added back after each line; for example
				// "a\r\nb" comes back as "a\nb\n".
				result.append(line).append("\n");
			}
			reader.close();
			connection.disconnect();
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

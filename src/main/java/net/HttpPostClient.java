/*
 * Sends a map of parameters as a form-encoded POST body over HttpURLConnection and returns the
 * whole response text. post builds the body with Uri.Builder, writes and closes the output, reads
 * every response line, and logs the result through logChunked. Any exception along the way is
 * printed and makes post return null.
 */
package net;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.kbm.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.entity.ContentType;

public class HttpPostClient {

	
	// Writes the text to the log in parts of at most 1500 characters
	private void logChunked(String stringToLog) {
		// Example for 3200 characters: pass one logs 0–1500 and pass two logs 1500–3000. Pass
		// three takes the short branch and logs 3000–3200. An empty string logs nothing, and
		// exactly 1500 characters go out as one LINE1 entry.
		if(stringToLog != null) {
		    int maxStringPartLength = 1500;
		    int length = stringToLog.length(); 
		    int currentPosition = 0; 
		    int stringCountr = 1; 
		    while (currentPosition < length) {
		        int nextPosition = stringCountr * maxStringPartLength;
		        int currentPositionBefore = nextPosition - maxStringPartLength;

		        if (length - nextPosition <= 0) {
		            if (currentPositionBefore < length) {
		                Log.i("LINE", "LINE1" + "=" + stringToLog.substring(currentPositionBefore, length));
		            }
		        } else {
		            Log.i("LINE",  "LINE2"  + "=" + stringToLog.substring(currentPositionBefore, nextPosition));
		        }
		        currentPosition = nextPosition;
		        stringCountr++;
		    }
		}
	}


	public ContentType getBodyType() { 
		return ContentType.create("text/plain", Charset.forName("UTF-8")); 
	}

	
	public String post(Context context, URL url, Map<String, ?> parameters) {
		String ret = null;
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			String userAgent = context.getString(R.string.app_name)+" POST PARAMS"+ System.currentTimeMillis();
			userAgent = URLEncoder.encode(userAgent, "UTF-8");
 
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("connection", "close");
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(true);

			Uri.Builder builder = new Uri.Builder();
			for (Map.Entry<String, ?> param : parameters.entrySet()) {
				// String.valueOf turns each value into text, so a null value is sent as "null".
				// Parameters go out in the map's iteration order.
				builder.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
			}
			String paramsString = builder.build().getEncodedQuery();

			OutputStream os = urlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			// With no parameters the encoded query can be null, so an empty body is written
			// instead.
			writer.write(paramsString == null ? "" : paramsString);
			writer.flush();
			writer.close();
			os.close();

			// Getting the input stream completes the request and throws for connection failures or
			// error status codes; the outer catch turns either into a null result.
			InputStream in = new BufferedInputStream(urlConnection.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				result.append(line);
				// readLine drops line endings, so a newline is added back after every line,
				// including the last.
				result.append("\n");
			}
			reader.close();
			urlConnection.disconnect();
			ret = result.toString();
			logChunked(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}

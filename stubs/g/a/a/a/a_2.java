// Stand-in: an HTTP library's ContentType under its obfuscated name (g.a.a.a.a_2); the value is
// network.http.post.response.HttpPostResponceBodyType.
package g.a.a.a;

import java.nio.charset.Charset;

import network.http.post.response.HttpPostResponceBodyType;

public class a_2 extends HttpPostResponceBodyType {

	private a_2(String mimeType, Charset charset) {
		super(mimeType, charset);
	}

	/** create(String, Charset) */
	public static a_2 a(String mimeType, Charset charset) {
		return new a_2(mimeType, charset);
	}
}

// Stand-in: the content type of an HTTP request body (MIME type and charset), from an HTTP
// library that can't be had; g.a.a.a.a_2 is the same type under its obfuscated name.
package network.http.post.response;

import java.nio.charset.Charset;

public class HttpPostResponceBodyType {
	public final String mimeType;
	public final Charset charset;

	protected HttpPostResponceBodyType(String mimeType, Charset charset) {
		this.mimeType = mimeType;
		this.charset = charset;
	}
}

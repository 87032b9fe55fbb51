// Stand-in for the Facebook SDK (b.b.a): DialogError under its obfuscated name.
package b.b.a;

public class a_2 extends Throwable {
	public a_2(String message) {
		super(message);
	}
}

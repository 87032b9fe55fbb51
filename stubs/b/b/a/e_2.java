// Stand-in for the Facebook SDK (b.b.a): FacebookError under its obfuscated name.
package b.b.a;

public class e_2 extends RuntimeException {
	public e_2(String message) {
		super(message);
	}
}

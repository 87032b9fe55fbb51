// Stand-in: the event bus under its obfuscated name (c.a.a.e_2), handing on to the real
// greenrobot EventBus (org.greenrobot:eventbus).
package c.a.a;

import org.greenrobot.eventbus.EventBus;

public final class e_2 {
	private static final e_2 DEFAULT = new e_2(EventBus.getDefault());

	private final EventBus bus;

	private e_2(EventBus bus) {
		this.bus = bus;
	}

	/** getDefault() */
	public static e_2 a() {
		return DEFAULT;
	}

	/** postSticky(Object) */
	public void b(Object event) {
		bus.postSticky(event);
	}
}

// Stand-in: the support library's Fragment under its obfuscated name (a.a.b.a.n).
// It is the real android.support.v4.app.Fragment; the lifecycle calls go to the obfuscated
// methods the project's fragments override.
package a.a.b.a;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		b(savedInstanceState);
	}

	/** onCreateView */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** onCreate */
	public void c(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** onActivityCreated */
	public void b(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/** getActivity() */
	public final FragmentActivity a() {
		return getActivity();
	}

	/** getArguments() */
	public final Bundle e() {
		return getArguments();
	}

	/** getView() */
	public final View u() {
		return getView();
	}

	/** setArguments(Bundle) */
	public final void k(Bundle arguments) {
		setArguments(arguments);
	}
}

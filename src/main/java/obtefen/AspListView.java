/*
 * A ListView that adds no behaviour; its one constructor takes the attribute set, so it can be
 * inflated from a layout.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The contact person list (layout ansprechpartner): one row per contact, each row with its own
 * pager of branch pages.
 */
public class AspListView extends ListView {
	public AspListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

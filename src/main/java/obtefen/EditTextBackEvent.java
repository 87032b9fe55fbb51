/*
 * Reports its current text to a listener when the back key is released before the input method
 * handles it.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that submits its text to its EditTextBackListener when the back key closes the
 * keyboard.
 */
public class EditTextBackEvent extends EditText {
  /**
   * Package-visible and set from outside; while it is null, back presses are not reported.
   */
  EditTextBackListener listener;

  public EditTextBackEvent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // Only the key-up counts, so one press reports once. The event is still passed to super, so
    // the back key keeps its usual effect.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
      listener.onTextSubmitted(this, getText().toString());
    }
    return super.onKeyPreIme(keyCode, event);
  }
}

/*
 * Callback that receives a back event together with the current text.
 */
package obtefen;

public interface EditTextBackListener {
	public void onTextSubmitted(EditTextBackEvent event, String text);
}

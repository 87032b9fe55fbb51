// Stand-in for the Facebook SDK: DialogError.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}

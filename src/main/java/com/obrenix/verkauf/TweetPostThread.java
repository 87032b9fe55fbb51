package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.OAuthHelper;

/**
 ******************************************
 * Postet den Tweet mit Bild im Hintergrund
 ******************************************
 */
class TweetPostThread extends Thread
{
	/**
	 * owner.owner is the Detail screen supplying preferences, the image file, the handler and the
	 * follow-up task.
	 */
	final TweetButtonClickListener owner;
	final String firstText;
	final String secondText;
	final String link;

	TweetPostThread(TweetButtonClickListener owner, String firstText, String secondText, String link)
	{
		this.owner = owner;
		this.firstText = firstText;
		this.secondText = secondText;
		this.link = link;
	}

	@Override
	public void run()
	{
		try
		{
			// The three parts are joined with newlines, e.g. "A", "B", "L" becomes "A\nB\nL".
			OAuthHelper.uploadFile(owner.owner.defaultPrefs, firstText + "\n" + secondText + "\n" + link, owner.owner.tempFile);
			// The follow-up task is posted to the handler only after a successful upload.
			owner.owner.handler.post(owner.owner.DELAYED_TASK);
		}
		catch (Exception ex)
		{
			// On failure the follow-up task never runs; the input container shows again with the
			// tweet as typed, so the user sees it was not sent.
			ex.printStackTrace();
			owner.owner.handler.post(new Runnable()
			{
				@Override
				public void run()
				{
					owner.container.setVisibility(View.VISIBLE);
				}
			});
		}
	}
}

/*
 * Reports progress on the owning image download task, but only once the Fahrzeugliste screen marks
 * its images as loaded.
 */
package com.obrenix.verkauf;

/**
 ******************************************
 * Meldet Fortschritt, sobald die Bilder geladen sind
 ******************************************
 */
class FahrzeuglisteProgressRunnable implements Runnable
{
	final Fahrzeugliste.ImageDownloadTask owner;

	FahrzeuglisteProgressRunnable(Fahrzeugliste.ImageDownloadTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// If the images are not loaded yet, run() does nothing and nothing is re-posted here.
		if (owner.outer.imagesLoaded)
		{
			owner.publishProgress(1);
		}
	}
}

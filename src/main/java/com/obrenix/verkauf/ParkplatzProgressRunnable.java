/*
 * Publishes progress on the comparison image task once the parking list reports its images as
 * loaded.
 */
package com.obrenix.verkauf;

/**
 ******************************************
 * Meldet Fortschritt, sobald die Bilder geladen sind
 ******************************************
 */
class ParkplatzProgressRunnable implements Runnable
{
	final Parkplatzliste.ComparisonImageTask owner;

	ParkplatzProgressRunnable(Parkplatzliste.ComparisonImageTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// While imagesLoaded is false, run() returns without doing anything.
		if (owner.outer.imagesLoaded)
		{
			owner.publishProgress(1);
		}
	}
}

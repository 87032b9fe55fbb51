package com.obrenix;

/**
 * Starts the Startseite SlideshowTask when it is posted.
 */
class StartseiteTaskRunnable implements Runnable
{
    final Startseite startseite;

    StartseiteTaskRunnable( Startseite startScreen )
    {
        this.startseite = startScreen;
    }

    @Override
    public void run()
    {
        startseite.new SlideshowTask().execute();
    }
}

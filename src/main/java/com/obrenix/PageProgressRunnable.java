package com.obrenix;

/**
 * Hands progress step 1 to the task on the UI thread.
 */
class PageProgressRunnable implements Runnable
{
    final NavigationActivity.StartupTask task;

    PageProgressRunnable( NavigationActivity.StartupTask builder)
    {
        this.task = builder;
    }

    @Override
    public void run()
    {
        task.onProgressUpdate(1);
    }
}

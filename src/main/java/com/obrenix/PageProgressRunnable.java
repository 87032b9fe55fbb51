package com.obrenix;

/**
 * Posts progress step 1 through the task.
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
        task.publishProgress(1);
    }
}

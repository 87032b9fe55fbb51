package com.obrenix;

/**
 * Starts the Loading screen's StartImageLoadTask when it is posted.
 */
class LoadingTaskRunnable implements Runnable
{
    final Loading loading;

    LoadingTaskRunnable( Loading screen )
    {
        this.loading = screen;
    }

    @Override
    public void run()
    {
        loading.new StartImageLoadTask().execute();
    }
}

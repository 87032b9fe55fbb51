/*
 * Loads images from URLs into ImageViews off the UI thread. displayImage serves a bitmap from the
 * in-memory map or queues a request. One background thread pops requests from a shared stack, so
 * the newest request loads first. It gets each bitmap from a disk file named by the URL's hash
 * code or by downloading, and hands it to the UI thread. A view only receives the bitmap if its
 * tag still equals the request's URL, so callers must tag each view with its URL.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.kbm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Stack;

public class LazyImageLoader {

    private HashMap<String, Bitmap> cache=new HashMap<String, Bitmap>();

    private File cacheDir;

    final int placeholderRes = R.drawable.nichts;
    PhotoQueue queue=new PhotoQueue();
    PhotoLoaderThread loaderThread=new PhotoLoaderThread();

    public LazyImageLoader(Context context){
        // Make background thread low priority
        loaderThread.setPriority(Thread.NORM_PRIORITY-1);

        //Find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        if(sdState.equals(android.os.Environment.MEDIA_MOUNTED))
        {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir=new File(sdDir,"LazyList");

        }
        else
            cacheDir=context.getCacheDir();

        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }

    /**
     * Returns a downsampled bitmap, or null when the file is missing or unreadable. A bounds-only
     * pass reads the size, then a second stream decodes with a power-of-two sample size.
     */
    private Bitmap decodeFile(File f){
        try {
            //decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis=new FileInputStream(f);
            try {
                BitmapFactory.decodeStream(fis,null,o);
            } finally {
                fis.close();
            }

            //Find the correct scale value. It should be the power of 2.
            final int REQUIRED_SIZE=70;
            int width_tmp=o.outWidth, height_tmp=o.outHeight;
            int scale=1;
            // Halves both sides while both halves stay at least 70. For 500x300, the first step
            // gives 250x150 and scale 2, the next gives 125x75 and scale 4, then 62 is below 70,
            // so scale stays 4.
            while(true){
                if(width_tmp/2<REQUIRED_SIZE || height_tmp/2<REQUIRED_SIZE)
                    break;
                width_tmp/=2;
                height_tmp/=2;
                scale*=2;
            }

            //decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize=scale;
            FileInputStream fis2=new FileInputStream(f);
            try {
                return BitmapFactory.decodeStream(fis2,null,o2);
            } finally {
                fis2.close();
            }
        } catch (IOException e) {}
        return null;
    }

    /**
     * Runs on the loader thread. It first tries the disk file named after url.hashCode(); on a
     * miss it downloads the URL into that file and decodes from there. Any failure yields null.
     */
    private Bitmap loadBitmap(String url) {
        String filename = String.valueOf(url.hashCode());
        File f=new File(cacheDir,filename);

        //Is the bitmap in our cache?
        Bitmap bitmap=decodeFile(f);

        if(bitmap!=null)
            return bitmap;

        //No? download it
        try{

            bitmap=null;
            URL imageUrl = new URL(url);

            InputStream is = imageUrl.openStream();
            try {
                OutputStream os = new FileOutputStream(f);
                try {
                    StreamCopier nloader = new StreamCopier();
                    nloader.Utils_CopyStream(is, os);
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }

            bitmap = decodeFile(f);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    //Task for the queue
    private class PhotoToLoad
    {
        public String url;
        public ImageView imageView;

        public PhotoToLoad(String u, ImageView i){
            url=u;
            imageView=i;
        }
    }

    class PhotoQueue
    {
        /**
         * Requests shared with the loader thread. Every push, pop and removal synchronizes on this
         * stack, which also serves as the wait/notify monitor.
         */
        private Stack<PhotoToLoad> pending=new Stack<PhotoToLoad>();

/*
-------------------
Entfernt alle Aufträge für diese View.
*/
        public void removeForView(ImageView view){
            // Advances only when no entry was removed at index i.
            // Under the lock the loader thread pops with, so the stack can't shrink between size() and get(i).
            synchronized(pending){
            for(int i=0; i<pending.size(); ){

                if(pending.get(i).imageView==view)
                    pending.remove(i);
                else
                    i++;
            }
            }
        }

    }

    class PhotoLoaderThread extends Thread {

        @Override
        public void run() {

            try {

                while(true){
                    //Thread waits until there are images in the
                    //queue to be retrieved
                    synchronized(queue.pending){
                        if(queue.pending.size()==0){
                            // wait() releases the lock until queueImage calls notifyAll. The pop
                            // below rechecks the size because removeForView can empty the stack
                            // before this thread regains the lock.
                            queue.pending.wait();
                        }
                    }

                    //When we have images to be loaded
                    PhotoToLoad photoToLoad=null;
                    synchronized(queue.pending){
                        if(queue.pending.size()!=0)
                            photoToLoad=queue.pending.pop();
                    }
                    if(photoToLoad!=null){

                        // Only successful decodes are cached, so a failed URL is retried on its
                        // next displayImage call.
                        Bitmap bmp=loadBitmap(photoToLoad.url);
                        if(bmp!=null)
                            cache.put(photoToLoad.url, bmp);
                        // The view may have been reused for another URL during the download; the
                        // tag check drops such stale results.
                        Object tag=photoToLoad.imageView.getTag();

                        //Make sure we have the right view
                        if(tag!=null && ((String)tag).equals(photoToLoad.url)){
                            BitmapDisplayer bmpDisplayer=new BitmapDisplayer(bmp, photoToLoad.imageView);
                            Activity activity=(Activity)photoToLoad.imageView.getContext();
                            activity.runOnUiThread(bmpDisplayer);
                        }
                    }

                    // stop() sets this flag and interrupted() clears it. An interrupt during
                    // wait() instead throws InterruptedException, which also ends the loop.
                    if(Thread.interrupted())
                        break;
                }
            } catch (InterruptedException e) {}
        }
    }

    class BitmapDisplayer implements Runnable
    {
        Bitmap bitmap;
        ImageView imageView;
        public BitmapDisplayer(Bitmap b, ImageView i){bitmap=b; imageView=i;}
        public void run()
        {
            if(bitmap!=null)
                imageView.setImageBitmap(bitmap);
            else
                imageView.setImageResource(R.drawable.nichts);
        }
    }

    /**
     * The thread finishes its current load before it exits. After it ends, queueImage's NEW-state
     * check never starts it again.
     */
    public void stop(){
        loaderThread.interrupt();
    }

    /**
     * A cache hit is set at once on the caller's thread. On a miss nothing is set here, so the
     * view keeps its current image until the loader delivers, or shows nichts on failure.
     */
    public void displayImage(String url, ImageView imageView) {
        if(cache.containsKey(url))
            imageView.setImageBitmap(cache.get(url));
        else
            queueImage(url, imageView);
    }

    private void queueImage(String url, ImageView imageView) {
        //This ImageView might have been used for other images, so we clear
        //the queue of old tasks before starting.
        queue.removeForView(imageView);
        PhotoToLoad p=new PhotoToLoad(url, imageView);
        synchronized(queue.pending){
            queue.pending.push(p);
            // Wakes the loader thread if it is blocked in wait() on this same stack.
            queue.pending.notifyAll();
        }

        //start thread if it's not started yet
        if(loaderThread.getState()== Thread.State.NEW)
            loaderThread.start();
    }

}

package com.obrenix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Stack;

/*
------------------
Die Klasse hat Fotoqueue, Schleifenthread, Bitmapdisplayer und einen Cache.
*/
public class ImageLoader {

    private HashMap<String, Bitmap> cache=new HashMap<String, Bitmap>();

    private File cacheDir;

    BitmapFactory.Options decodeOptions;

    Bitmap placeholder;
    PhotoQueue queue=new PhotoQueue();
    PhotoLoaderThread loaderThread=new PhotoLoaderThread();

    /**
     * Sets up the placeholder, the decode scaling and the disk cache directory; the loader thread
     * is created here but only started on the first queued image.
     */
    public ImageLoader(Context context){
        // Make background thread low priority
        loaderThread.setPriority(Thread.NORM_PRIORITY-1);
/*
------------------
Dekodier-Optionen mit Dichte-Skalierung für das Ersatzbild.
*/
        decodeOptions=new BitmapFactory.Options();
        // Placeholder is treated as drawn for 240 dpi and scaled to the device density, e.g. 240
        // to 480 doubles its size.
        decodeOptions.inDensity=240;
        decodeOptions.inTargetDensity=context.getResources().getDisplayMetrics().densityDpi;
        decodeOptions.inScaled = true;
/*
------------------
Ersatzbild, das angezeigt wird, solange das eigentliche Bild lädt.
*/
        try {
            // If the file is missing, placeholder stays null and views get a null bitmap while
            // loading.
            placeholder = BitmapFactory.decodeStream(new FileInputStream(context.getFilesDir()+"/image_pakage_data_grunddaten/"+"Ersatzbild.jpg"),null,decodeOptions);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
/*
------------------
Caching auf der SD-Card, sonst im internen Cache-Verzeichnis.
*/
        //Find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        // External storage is used only when mounted; otherwise the app-private cache directory
        // holds the files.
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

/*
------------------
Bild verkleinert (Faktor als Zweierpotenz) aus der Datei dekodieren.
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
            while(true){
                // Stops as soon as either side would fall under 70, so the smaller side decides
                // the scale.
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

/*
-----------------
Cache-Datei über den Hashcode der URL bestimmen, prüfen ob sie da ist, sonst herunterladen
und dann über decodeFile dekodieren.
*/
    private Bitmap loadBitmap(String url) {
        URL imageUrl = null;
        HttpURLConnection conn = null;
        // The file name is the URL hash code, so two URLs with equal hashes share one cache file.
        String filename = String.valueOf(url.hashCode());
        File f=new File(cacheDir,filename);

        //Is the bitmap in our cache?
        Bitmap bitmap=decodeFile(f);

        if(bitmap!=null)
            return bitmap;

        //No? download it
        try{

            bitmap = null;
            imageUrl = new URL (url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.connect();
            // Only HTTP 200 writes the cache file; any other code returns null and the view keeps
            // the placeholder.
            if(conn.getResponseCode() == 200) {
                InputStream is = new BufferedInputStream(imageUrl.openStream());
                try {
                    OutputStream os = new FileOutputStream(f);
                    try {
                        new StreamCopier().Utils_CopyStream(is, os);
                    } finally {
                        os.close();
                    }
                } finally {
                    is.close();
                }
                bitmap = decodeFile(f);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(conn!=null)
                conn.disconnect();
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

    /*
------------------
Queue der Ladeaufträge.
*/
    class PhotoQueue
    {
        private Stack<PhotoToLoad> pending=new Stack<PhotoToLoad>();

/*
-------------------
Entfernt alle Aufträge für diese View.
*/
    public void removeForView(ImageView view){
        // The index only advances when nothing was removed, because removal shifts the next entry
        // into slot i.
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

/*
-------------------
Thread, der die Aufträge vom Stack holt und die Bilder lädt.
*/
    class PhotoLoaderThread extends Thread {

        @Override
        public void run() {

                try {

                    // Loops until interrupted; waits on the stack monitor while empty and wakes on
                    // notifyAll from queueImage.
                    while(true){
                        //Thread waits until there are images in the
                        //queue to be retrieved
                        synchronized(queue.pending){
                            if(queue.pending.size()==0){
                                queue.pending.wait();
                            }
                        }

                        //When we have images to be loaded
                        if(queue.pending.size()!=0){
                            PhotoToLoad photoToLoad;
                            synchronized(queue.pending){
                                if(queue.pending.isEmpty())
                                    continue;
                                photoToLoad=queue.pending.pop();
                            }

                            Bitmap bmp=loadBitmap(photoToLoad.url);
                            if(bmp!=null){
                                synchronized(cache){
                                    cache.put(photoToLoad.url, bmp);
                                }
                            }
                            // The view may have been reused for another URL meanwhile; the bitmap
                            // is shown only if the tag still equals this URL.
                            Object tag=photoToLoad.imageView.getTag();

                            //Make sure we have the right view
                            if(tag!=null && ((String)tag).equals(photoToLoad.url)){
                                BitmapDisplayer bmpDisplayer=new BitmapDisplayer(bmp, photoToLoad.imageView);
                                // The view's context must be an Activity, as the cast requires, so
                                // the result can be posted to the UI thread.
                                Activity activity=(Activity)photoToLoad.imageView.getContext();
                                activity.runOnUiThread(bmpDisplayer);
                            }
                        }

                        // Interruption also ends the wait above through InterruptedException; this
                        // check covers an interrupt arriving during a load.
                        if(Thread.interrupted()){
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    //allow thread to exit
                }
        }

    }

/*
-----------------
Setzt das geladene Bild oder das Ersatzbild im UI-Thread.
*/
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
                        imageView.setImageBitmap(placeholder);
                }
        }

    public void stop(){
        loaderThread.interrupt();
    }

    /**
     * A memory hit is shown at once; otherwise the placeholder is shown until the thread delivers
     * the bitmap.
     */
    public void displayImage(String url, Activity activity, ImageView imageView) {
        Bitmap cached;
        synchronized(cache){
            cached=cache.get(url);
        }
        if(cached!=null)
            imageView.setImageBitmap(cached);
        else {
            queueImage(url, activity, imageView);
            imageView.setImageBitmap(placeholder);
        }
    }

    /**
     * Any older request for the same view is dropped first, so only the latest URL is loaded for
     * it.
     */
    private void queueImage(String url, Activity activity, ImageView imageView) {
        //This ImageView might have been used for other images, so we clear
        //the queue of old tasks before starting.
        queue.removeForView(imageView);
        PhotoToLoad p=new PhotoToLoad(url, imageView);
        synchronized(queue.pending){
            queue.pending.push(p);
            queue.pending.notifyAll();
        }

        //start thread if it's not started yet
        if(loaderThread.getState()== Thread.State.NEW)
            loaderThread.start();
    }
    
}

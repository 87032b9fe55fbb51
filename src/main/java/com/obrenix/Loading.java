/*
 * Start screen. onCreate shows the loading layout and requests six runtime permissions.
 * CustomerCheckTask registers for push messages and posts a customer check; on success it passes
 * status values to globalData.l and continues with initViewsAndRequestPermissions, otherwise it
 * opens MailAllgemein. StartImageLoadTask cross-fades numbered start images from the files
 * directory and reposts mUpdateRotationImage every four seconds while a handler exists. The
 * lifecycle methods share the handler, the navLaunched flag and the image fields: onStop stops the
 * rotation and frees the images once another screen was launched, and onRestart starts the
 * rotation again.
 */
package com.obrenix;

import android.view.View;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.kbm.R;

import datenbank.DataRepository;
import datenbank.DatabaseHelper;
import datenbank.GlobaleDaten;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.HttpPostClient;

import org.json.JSONObject;

import widget.MyWidgetProvider_4x2;

public class Loading extends Activity {
    BitmapFactory.Options bitmapOptions;
    private File imageCacheDir;
    InputStream firstImageStream;
    InputStream secondImageStream;
    DatabaseHelper dataSource;
    DataRepository dataHelper;
    SQLiteDatabase database;
    Display display;
    String errorText;
    Runnable startupRunnable = new LoadingStartRunnable(this);
    GlobaleDaten globalData;
    Handler handler;
    LinearLayout ll_frame;
    LinearLayout ll_qs;
    LinearLayout ll_txt;
    /**
     * Posted on handler with a 4000 ms delay by onRestart and after each fade; onStop removes it
     * from the queue.
     */
    Runnable mUpdateRotationImage = new LoadingTaskRunnable(this);
    TransitionDrawable mrd;
    String statusText;
    QuickStartHelper preferences;
    Activity currentActivity;
    /**
     * True whenever ConnectivityManager returns a non-null active network entry.
     */
    final boolean isNetworkConnected() {
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }
    int number_of_pictures;
    ImageView starterImage;
    ProgressBar progressBar;
    ProgressBar retryProgressBar;
    TextView titleView;
    TextView messageView;
    TextView statusView;
    ImageView backgroundImageView;
    /**
     * Image faded out: one below last_picture, or the highest image when last_picture has wrapped
     * to 1.
     */
    int wanted_pic;
    Bitmap wanted_pic0;
    String startImageName;
    boolean widgetUpdatePending = false;
    boolean startPending = false;
    /**
     * Image faded in next; starting at 2 makes the first fade go from image 1 to image 2.
     */
    int last_picture = 2;
    private HashMap<String, Bitmap> imageCache = new HashMap();
    boolean exitAfterStop = false;
    Animation fadeInAnimation;
    /**
     * Cross-fade layers: [0] holds image wanted_pic and [1] holds image last_picture. onStop sets
     * the array to null after recycling their bitmaps.
     */
    Drawable[] transitionLayers = {null, null};
    /**
     * Stays "0" unless the server's erfolg field says otherwise; only "1" counts as success in
     * onProgressUpdate.
     */
    String mFehler = "0";

    public class CustomerCheckTask extends AsyncTask<Void, Integer, Void> {

        protected Void doInBackground(Void... voids) {
            GoogleCloudMessaging pushClient = GoogleCloudMessaging.getInstance(Loading.this.getApplicationContext());
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("");
                // The result of register is appended to an empty builder, so a null result would
                // become the text "null". If registration throws an IOException, this is only
                // logged and the customer check still runs.
                stringBuilder.append(pushClient.register(Loading.this.getString(R.string.push_sender_id)));
                Loading.this.globalData.l(new String[]{stringBuilder.toString()}, new int[]{2});
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            try {
                HttpPostClient mClient2 = new HttpPostClient();
                mClient2.getBodyType();
                // Names and values are paired by position, so both arrays must keep the same
                // length and order; the LinkedHashMap keeps that insertion order.
                String[] value_pairs_30 = new String[]{"aktion", "hash", "m_id", "e_mail", "token", "os"};
                String[] value_pairs_31 = new String[]{"kunde_pruefen", Loading.this.globalData.qa()[1], "" + Loading.this.getString(R.string.schnittstelle_mandant_id), Loading.this.globalData.oa()[3], Loading.this.globalData.oa()[2], "2"};
                Map<String, Object> valuePairs2 = new LinkedHashMap<>();
                for (int i = 0; i < value_pairs_30.length; i++) {
                    valuePairs2.put(value_pairs_30[i], value_pairs_31[i]);
                }
                // Posts to the URL in qa()[0]. A null reply leaves mFehler unchanged, and any
                // failure (bad URL, network error, JSON without erfolg) is only logged.
                String mRS = mClient2.post(Loading.this, new URL(Loading.this.globalData.qa()[0]), valuePairs2);
                if (mRS != null) {
                    JSONObject result = new JSONObject(mRS);
                    Loading.this.mFehler = result.getString("erfolg");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // publishProgress runs even after failures, so onProgressUpdate always runs once on
            // the UI thread and decides by mFehler.
            publishProgress(new Integer[]{Integer.valueOf(1)});
            return null;
        }

        protected void onProgressUpdate(Integer... values) {
            // Success path: hide the retry spinner, pass seven values with their slot numbers to
            // globalData.l, then look up the layouts and request the permissions a second time.
            if (Loading.this.mFehler.equals("1")) {
                Loading.this.retryProgressBar.setVisibility(View.INVISIBLE);
                GlobaleDaten globaleDaten = Loading.this.globalData;
                String[] strArr = new String[7];
                strArr[0] = "1";
                strArr[1] = globaleDaten.oa()[3];
                strArr[2] = "1";
                strArr[3] = "1";
                strArr[4] = "1";
                strArr[5] = Loading.this.globalData.oa()[2];
                strArr[6] = Loading.this.getString(R.string.push_update);
                globaleDaten.l(strArr, new int[]{0, 3, 8, 7, 6, 2, 1});
                Loading.this.initViewsAndRequestPermissions();
                return;
            }
            // Any other value, including the default "0" after a failed request, passes oa()[3] to
            // globalData.g and opens MailAllgemein.
            Loading.this.globalData.g(new String[]{Loading.this.globalData.oa()[3]}, new int[]{6});
            Intent newActivity = new Intent(Loading.this, MailAllgemein.class);
            NavigationActivity.navLaunched = 1;
            Loading.this.startActivity(newActivity);
            Loading.this.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
        }
    }

    public class StartImageLoadTask extends AsyncTask<Void, Integer, Void> {

        protected Void doInBackground(Void... voids) {
            // count the numbered start images that exist on disk
            Loading.this.number_of_pictures = 1;
            // Counting stops at the first missing file: with images 1, 2 and 3 present,
            // number_of_pictures goes 1, 2, 3, 4, and the check for file 4 ends the loop, so the
            // result is one above the image count.
            for (int i = 1; i <= Loading.this.number_of_pictures; i++) {
                if (new File(Loading.this.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/" + i + "@2x.png").exists()) {
                    Loading.this.number_of_pictures++;
                }
            }
            // With number_of_pictures at 4, last_picture runs 2, 3, then resets from 4 to 1; the
            // index then becomes 4, so wanted_pic is 3, giving the fades 1 to 2, 2 to 3, 3 to 1.
            // With one image, image 1 fades into itself.
            if (Loading.this.last_picture == Loading.this.number_of_pictures) {
                Loading.this.last_picture = 1;
            }
            int pic_new_index = Loading.this.last_picture == 1 ? Loading.this.number_of_pictures : Loading.this.last_picture;
            Loading.this.wanted_pic = pic_new_index - 1;
            try {
                Loading.this.firstImageStream = new FileInputStream(Loading.this.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/" + Loading.this.wanted_pic + "@2x.png");
                Loading.this.secondImageStream = new FileInputStream(Loading.this.getFilesDir() + "/image_pakage_data_grunddaten/startbilder/" + Loading.this.last_picture + "@2x.png");
                // onStop sets transitionLayers to null after recycling them, so no new transition
                // is built after that.
                if (Loading.this.transitionLayers != null) {
                    Loading.this.transitionLayers[0] = Drawable.createFromStream(Loading.this.firstImageStream, null);
                    Loading.this.transitionLayers[1] = Drawable.createFromStream(Loading.this.secondImageStream, null);
                    Loading.this.mrd = new TransitionDrawable(Loading.this.transitionLayers);
                    Loading.this.mrd.setCrossFadeEnabled(true);
                }
            } catch (FileNotFoundException e) {
                // A missing file lowers last_picture, and the increment in onProgressUpdate
                // restores it, so the same pair is tried again next round while mrd keeps its
                // previous transition. With no start images at all, this repeats every four
                // seconds.
                Loading loading = Loading.this;
                loading.last_picture--;
                e.printStackTrace();
            } catch (Exception exception) {
            }
            publishProgress(new Integer[]{Integer.valueOf(1)});
            return null;
        }

        protected void onProgressUpdate(Integer... values) {
            // The fade takes 500 ms and the next round is posted 4000 ms later, so each image
            // stays about 3.5 s after its fade ends.
            if (Loading.this.mrd != null) {
                Loading.this.starterImage.setImageDrawable(Loading.this.mrd);
                Loading.this.mrd.startTransition(500);
            }
            Loading loading = Loading.this;
            loading.last_picture++;
            // handler is null after onStop, which ends the rotation until onRestart creates a new
            // handler and posts the runnable again.
            if (Loading.this.handler != null) {
                loading = Loading.this;
                loading.handler.postDelayed(loading.mUpdateRotationImage, 4000);
            }
        }
    }

    final void showPushDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through the send or cancel button; the send
        // listener receives the EditText to read the address from.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.alert_push_title_0));
        builder.setMessage(getString(R.string.alert_push_text));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        EditText emailinput = new EditText(this);
        // An email keyboard.
        emailinput.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailinput.setLayoutParams(lp);
        builder.setView(emailinput);
        builder.setIcon(R.drawable.mylauncher);
        builder.setPositiveButton(getString(R.string.kontaktformular_senden), new EmailDialogOkListener(this, emailinput));
        builder.setNegativeButton(getString(R.string.kontaktformular_abbrechen), new LoadingCancelListener(this));
        builder.show();
    }

    final void initViewsAndRequestPermissions() {
        this.ll_qs = (LinearLayout) findViewById(R.id.quick_start);
        this.ll_frame = (LinearLayout) findViewById(R.id.rahmen_cursor);
        this.ll_txt = (LinearLayout) findViewById(R.id.lay_txt);
        com.github.telranix.permission.PermissionRequester.requestPermissions(this, new LoadingPermissionCallback2(this), new String[]{"android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    public void clearImageCache() {
        // Uses the LazyList folder on external storage when its state is "mounted", otherwise the
        // app cache directory.
        this.imageCacheDir = Environment.getExternalStorageState().equals("mounted") ? new File(Environment.getExternalStorageDirectory(), "LazyList") : getCacheDir();
        HashMap hashMap = this.imageCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        File file = this.imageCacheDir;
        if (file != null) {
            // listFiles returns null for a missing or unreadable directory, which skips deletion;
            // File.delete removes only files and empty folders, so non-empty subfolders remain.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f != null) {
                        f.delete();
                    }
                }
            }
        }
    }

    protected void releaseImageView(ImageView iv) {
        // The view must still have a ViewGroup parent; a view that was already removed has none,
        // and the cast and removeView would then fail.
        iv.setImageBitmap(null);
        ((ViewGroup) iv.getParent()).removeView(iv);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        getWindow().setBackgroundDrawable(null);
        this.currentActivity = this;
        com.github.telranix.permission.PermissionRequester.requestPermissions(this, new LoadingPermissionCallback(this), new String[]{"android.permission.CAMERA", "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 opens an exit confirmation and 82 is swallowed; both return true so the
        // system does not handle them, and every other key gets the default handling.
        if (keyCode != 4) {
            if (keyCode != 82) {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setMessage("M\u00f6chten Sie die App wirklich beenden?");
            alertDialog.setButton("Ja", new ExitDialogListener(this));
            alertDialog.setButton2("Nein", new LoadingDialogClickListener(this));
            alertDialog.setIcon(R.drawable.mylauncher);
            alertDialog.show();
            return true;
        }
    }

    protected void onPause() {
        if (this.widgetUpdatePending) {
            // The flag is cleared before sending, so each pending update produces a single
            // broadcast with the UPDATE_FROM_APP action to MyWidgetProvider_4x2.
            this.widgetUpdatePending = false;
            Intent x = new Intent(getApplicationContext(), MyWidgetProvider_4x2.class);
            x.setAction("android.appwidget.action.UPDATE_FROM_APP");
            getApplicationContext().sendBroadcast(x);
        }
        super.onPause();
    }

    public void onRestart() {
        super.onRestart();
        this.handler = new Handler();
        this.handler.postDelayed(this.mUpdateRotationImage, 4000);
    }

    public void onStart() {
        super.onStart();
        // setStatusBarColor exists only from API level 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_standard_color));
        }
    }

    public void onStop() {
        super.onStop();
        // Removing the queued runnable and dropping the handler stops the image rotation, because
        // each fade reposts only while handler is non-null.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.mUpdateRotationImage);
            this.handler = null;
        }
        // Images are freed only when navLaunched is 1, that is, when a new screen was launched;
        // otherwise they stay for a return to this screen.
        if (NavigationActivity.navLaunched == 1) {
            releaseImageView(this.backgroundImageView);
            Bitmap bitmap = this.wanted_pic0;
            if (bitmap != null) {
                bitmap.recycle();
                this.wanted_pic0 = null;
            }
            releaseImageView(this.starterImage);
            TransitionDrawable transitionDrawable = this.mrd;
            if (transitionDrawable != null) {
                this.mrd = null;
            }
            Drawable[] drawableArr = this.transitionLayers;
            if (drawableArr != null) {
                // The layers come from Drawable.createFromStream on PNG files, hence the
                // BitmapDrawable casts; null layers and null bitmaps are skipped.
                if (!(drawableArr[0] == null || ((BitmapDrawable) drawableArr[0]).getBitmap() == null)) {
                    ((BitmapDrawable) this.transitionLayers[0]).getBitmap().recycle();
                }
                drawableArr = this.transitionLayers;
                if (!(drawableArr[1] == null || ((BitmapDrawable) drawableArr[1]).getBitmap() == null)) {
                    ((BitmapDrawable) this.transitionLayers[1]).getBitmap().recycle();
                }
                this.transitionLayers = null;
            }
        }
        System.gc();
        NavigationActivity.navLaunched = 0;
        // The process exits only after the cleanup above, and the flag is cleared first.
        if (this.exitAfterStop) {
            this.exitAfterStop = false;
            System.exit(0);
        }
    }
}

/*
 * Shows one detail photo in a zoomable TouchImageView, decoded at reduced size from
 * detail_img_N.jpg in the app's files directory. newInstance stores the position in the arguments,
 * onCreate copies it into imagePosition and onCreateView inflates the container. onActivityCreated
 * runs after both, decodes the file and binds the tap listener. The file is read twice: once for
 * its dimensions and once for the scaled bitmap.
 */
package com.obrenix.verkauf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import obtefen.TouchImageView;

public class DetailImageFragment extends android.support.v4.app.Fragment {
	ViewGroup imageContainer;
	/**
	 * Zero-based slide index, read from the arguments in onCreate; the file name adds one to it.
	 */
	int imagePosition;
	
	public static DetailImageFragment newInstance (int position) {
		DetailImageFragment imageFragment = new DetailImageFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("image_position", position);
		imageFragment.setArguments(arguments);
		return imageFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		imageContainer = (ViewGroup)layoutInflater.inflate(R.layout.detail_image, viewGroup, false);
		return imageContainer;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Any failure inside is only printed, and the view is then left without a bitmap or a tap
		// listener.
		try {
		    // Position 0 loads detail_img_1.jpg, the same 1-based names that
		    // NextDetailPageClickListener deletes.
		    URL url = new URL ("file://"+getActivity().getFilesDir()+"/detail_img_"+(imagePosition+1)+".jpg");				    
		    URLConnection urlConnection = url.openConnection();
		    urlConnection.connect();
		    InputStream iStream = urlConnection.getInputStream();
		    BufferedInputStream bufferedInputStream = new BufferedInputStream(iStream);
		    BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inJustDecodeBounds = true;
		    // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
		    // allocated.
		    BitmapFactory.decodeStream(bufferedInputStream, null, options);
		    int factor = 1;
		    
		    // Verkleinerungsfaktor als Zweierpotenz bestimmen, solange das Bild mindestens 640x480 bleibt
		    while (options.outWidth/factor/2 >= 640 && options.outHeight/factor/2 >= 480) {
		    	// Example: a 2000x1500 image halves once to 1000x750, then stops because 500 is
		    	// below 640. The factor is 2, so the decode yields 1000x750.
		    	factor *= 2;
		    }
			
		    bufferedInputStream.close();
		    iStream.close();
		    
		    // The bounds pass consumed the first stream, so a new connection is opened for the
		    // real decode.
		    URLConnection urlConnection2 = url.openConnection();
		    urlConnection2.connect();
		    InputStream iStream2 = urlConnection2.getInputStream();
		    BufferedInputStream bufferedInputStream2 = new BufferedInputStream(iStream2);
		    BitmapFactory.Options options2 = new BitmapFactory.Options();
		    options2.inSampleSize = factor;

		    Bitmap fullImage = BitmapFactory.decodeStream(bufferedInputStream2, null, options2);
		    bufferedInputStream2.close();
		    iStream2.close();
		    TouchImageView imgView = (TouchImageView)imageContainer.findViewById(R.id.imgView);
		    imgView.setImageBitmap(fullImage);
		    imgView.setOnClickListener(new DetailImageClickListener(this));
	    }
	    catch (Exception e) {e.printStackTrace();}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagePosition = getArguments().getInt("image_position");
	}
}

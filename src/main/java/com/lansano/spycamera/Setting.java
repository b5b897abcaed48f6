/*
 * Settings screen that sets the overlay image's transparency with a seek bar and lets the user
 * pick a new picture from the gallery. Both values are stored in the "spy_camera" preferences and
 * applied at once to MainActivity's static imageView. It also shows a bottom banner ad and, on
 * some openings, an interstitial, using an opening counter kept in the same preferences. A tap on
 * the text view calls set_wallpaper, and the pick comes back in onActivityResult.
 */
package com.lansano.spycamera;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lansano.spyvideo.R;

public class Setting extends Activity {
	/**
	 * Request code that onActivityResult uses to recognise the gallery pick's result.
	 */
	private static final int SELECT_PHOTO = 12342;
	/**
	 * Preference keys: URI holds the chosen image's URI string and TRANS the seek bar progress.
	 */
	public static final String URI  ="wall";
	public static String TRANS  ="trans";
	public static String SIZEX ="sizex";
	public static String SIZEY ="sizey";
	public static String QUAL ="quality";
	private SharedPreferences pref;
	SeekBar s1;
	TextView t1;
	AdView ad;
private 	InterstitialAd interstitial;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.setting);
	pref = getApplicationContext().getSharedPreferences("spy_camera", MODE_PRIVATE);
	s1 = findViewById(R.id.seekBar1);
	// Progress runs 0..1000 (the seek bar's max); 800 default maps to alpha 0.8 below.
	s1.setProgress(pref.getInt(TRANS,800));
	t1 = findViewById(R.id.textView3);
	RelativeLayout srl = findViewById(R.id.srl);
	RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    // Pins the banner to the bottom of the srl layout.
    rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
     ad = new AdView(this);
    ad.setAdSize(AdSize.BANNER);
    ad.setAdUnitId("YOUR_SETTING_BANNER_AD_UNIT_ID");
    srl.addView(ad, rLParams);
    // Request for Ads
    AdRequest adRequest = new AdRequest.Builder().build();
      // Load ads into Banner Ads
    ad.loadAd(adRequest);
	t1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			set_wallpaper();
		}
	});
	s1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
			// commit() writes synchronously, once for every progress step while dragging.
			pref.edit().putInt(TRANS, progress).commit();
			// Alpha is progress/1000, so 800 gives 0.8; the float divisor avoids integer division
			// yielding 0.
			MainActivity.imageView.setAlpha(progress / 1000f);
		}
	});
	                           
	  // The stored count starts at 0, so with 3 stored (the fourth opening) 3 % 5 == 3 and the ad
	  // shows, as it does again at 8, 13 and so on.
	  int openings = pref.getInt("cam_ad_set", 0);
	  
	  // Show an interstitial on every fifth opening
	  if(openings%5==3){
		 
	  // Create the interstitial.
	  interstitial = new InterstitialAd(this);
	  interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	
	  // Create ad request.
	  AdRequest adRequest1 = new AdRequest.Builder().build();
	  Log.i("hdf", "hdsgf");
	 // Begin loading your interstitial.
	  interstitial.loadAd(adRequest1);
	  // The interstitial is shown as soon as loading finishes, without waiting for any user
	  // action.
	  interstitial.setAdListener(new AdListener() {
		      @Override
		      public void onAdLoaded() {
		         if (interstitial.isLoaded()) {
		           interstitial.show();
		         }
		    }
		});
	  }
	  // Re-reads the counter rather than reusing openings, then stores it plus one.
	  openings = pref.getInt("cam_ad_set", 0);
	  openings++;
	  pref.edit().putInt("cam_ad_set", openings).commit();
}

protected void set_wallpaper() {
	Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
    photoPickerIntent.setType("image/*");
    startActivityForResult(photoPickerIntent, SELECT_PHOTO);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 

    switch(requestCode) { 
    // No other request code is handled, and a cancelled pick leaves the preferences and image
    // unchanged.
    case SELECT_PHOTO:
        if(resultCode == RESULT_OK){  
            Uri selectedImage = imageReturnedIntent.getData();
            // Saving the URI as a string lets it be read back later under the URI key.
            pref.edit().putString(URI, selectedImage.toString()).commit();
            MainActivity.imageView.setImageURI(selectedImage);
            }
    }
}
@Override
public void onBackPressed() {
	
	// Back returns to the MainActivity below, closing this screen.
	Intent myIntent = new Intent(Setting.this, MainActivity.class);
	// CLEAR_TOP with SINGLE_TOP brings the existing MainActivity forward and finishes the
	// activities above it, instead of creating another instance.
	myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	Setting.this.startActivity(myIntent);
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// Releases the banner created in onCreate when the activity ends.
	ad.destroy();
}
}

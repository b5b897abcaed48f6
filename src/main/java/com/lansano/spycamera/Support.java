package com.lansano.spycamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lansano.spyvideo.R;

public class Support extends Activity {
	LinearLayout rl;
	AdView ad;
	AdView ad1;
	AdView ad2;
	AdView ad3;
	AdView ad4;
	/**
	 * ad5 is never created or added.
	 */
	AdView ad5;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new interstitial is built and shown on every resume, including returns from other
		// screens.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		
		AdRequest adRequest5 = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest5);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial.isLoaded()) {
					interstitial.show();
					
				}
			}
		});
		 // Banners are created and added in onResume, and removed and destroyed in onPause.
		 ad = new AdView(this);
		ad1 = new AdView(this);
		ad2 = new AdView(this);
		ad3 = new AdView(this);
		ad4 = new AdView(this);
		
		ad.setAdSize(AdSize.BANNER);
		ad1.setAdSize(AdSize.BANNER);
		ad2.setAdSize(AdSize.BANNER);
		ad3.setAdSize(AdSize.BANNER);
		ad4.setAdSize(AdSize.BANNER);
		
		// The first id string carries a leading space, unlike the others.
		ad.setAdUnitId(" YOUR_SUPPORT_BANNER_1_AD_UNIT_ID");
		ad1.setAdUnitId("YOUR_SUPPORT_BANNER_2_AD_UNIT_ID");
		ad2.setAdUnitId("YOUR_SUPPORT_BANNER_3_AD_UNIT_ID");
		ad3.setAdUnitId("YOUR_SUPPORT_BANNER_4_AD_UNIT_ID");
		// ad3 and ad4 share the same unit id string.
		ad4.setAdUnitId("YOUR_SUPPORT_BANNER_4_AD_UNIT_ID");
		rl = findViewById(R.id.rl);
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		ad.loadAd(adRequest);
		
		// Request for Ads
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		ad1.loadAd(adRequest1);
		
		// Request for Ads
		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		ad2.loadAd(adRequest2);
		
		// Request for Ads
		AdRequest adRequest3 = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		ad3.loadAd(adRequest3);
		
		// Request for Ads
		AdRequest adRequest4 = new AdRequest.Builder().build();
		// Load ads into Banner Ads
		ad4.loadAd(adRequest4);
		rl.addView(ad);
		rl.addView(ad1);
		rl.addView(ad2);
		rl.addView(ad3);
		rl.addView(ad4);
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (AdView banner : new AdView[] {ad, ad1, ad2, ad3, ad4}) {
			rl.removeView(banner);
			banner.destroy();
		}
	}

	@Override
	public void onBackPressed() {

		// Back returns to the MainActivity below, closing this screen.
		Intent myIntent = new Intent(this, MainActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.startActivity(myIntent);
	}
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// Calling finish inside onDestroy has no further effect, since the activity is already
		// being destroyed.
		finish();
	}
}

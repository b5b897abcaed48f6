/*
 * Shows a saved image behind the options menu and routes the menu to two other screens. On each
 * creation it rereads the "spy_camera" preferences for an image URI and a transparency value. It
 * then republishes its ImageView in the static imageView field, which the tests read to check the
 * current main screen.
 */
package com.lansano.spycamera;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.lansano.spyvideo.R;

public class MainActivity extends Activity {
	public static ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		imageView = findViewById(R.id.imageView);
		SharedPreferences pref = getApplicationContext().getSharedPreferences("spy_camera", MODE_PRIVATE);
		String wall = pref.getString(Setting.URI, null);
		if (wall != null) {
			imageView.setImageURI(Uri.parse(wall));
		}
		// Transparency is stored in thousandths, so the default of 800 gives alpha 0.8 and a
		// stored 300 gives 0.3.
		imageView.setAlpha(pref.getInt(Setting.TRANS, 800) / 1000f);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item other than support, settings included, opens Setting.
		startActivity(new Intent(this, item.getItemId() == R.id.support ? Support.class : Setting.class));
		return true;
	}
}

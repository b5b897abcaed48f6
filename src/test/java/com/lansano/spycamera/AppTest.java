/*
 * Drives the app under Robolectric with native graphics so that views really measure and draw. The
 * tests launch the main screen from the package's launch intent and reach Settings and Support
 * through its options menu. They share the "spy_camera" preferences file with the app, so values
 * written here are what the activities read the next time they are created. Checks go through the
 * static MainActivity.imageView, which points at the most recently created main screen.
 */
package com.lansano.spycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;
import com.lansano.spyvideo.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	/**
	 * Mode 0 is MODE_PRIVATE, matching the file name and mode that MainActivity reads.
	 */
	private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("spy_camera", 0);
	private Activity main;

	/**
	 * Loads the intent's target class by name and runs it through setup(), so each test gets a
	 * created, resumed and laid-out activity.
	 */
	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private Activity start() throws Exception {
		// Keeps the result in main so that via() drives this instance's menu; calling start()
		// again creates a fresh main screen, which rereads the preferences.
		return main = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lansano.spyvideo"));
	}

	/**
	 * Inflates the real main menu, selects the item, then builds whichever activity that selection
	 * started.
	 */
	private Activity via(int item) throws Exception {
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(item));
		return open(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * A 3-by-2 PNG, so a shown width of 3 tells this image apart from the layout's own drawable.
	 */
	private Uri image() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wall.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	private static int shownWidth() {
		return ((BitmapDrawable) MainActivity.imageView.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void startShowsPlaceholderThenSavedWallpaper() throws Exception {
		View root = start().getWindow().getDecorView();
		assertTrue(MainActivity.imageView.isShown());
		assertNotNull(MainActivity.imageView.getDrawable());
		// No transparency is stored yet, so the default 800 / 1000 gives 0.8.
		assertEquals(0.8f, MainActivity.imageView.getAlpha(), 1e-6);
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// Saves a screenshot of the whole window, relative to the working directory.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// commit() writes synchronously, so the restart below sees both values.
		pref.edit().putString(Setting.URI, image().toString()).putInt(Setting.TRANS, 300).commit();
		start();
		assertEquals(3, shownWidth());
		assertEquals(0.3f, MainActivity.imageView.getAlpha(), 1e-6);
	}

	@Test
	public void seekBarStoresAndAppliesTransparency() throws Exception {
		start();
		SeekBar bar = via(R.id.settings).findViewById(R.id.seekBar1);
		assertEquals(800, bar.getProgress());
		bar.setProgress(250);
		assertEquals(250, pref.getInt(Setting.TRANS, 0));
		// Moving the bar both stores 250 and changes the live main view to alpha 0.25.
		assertEquals(0.25f, MainActivity.imageView.getAlpha(), 1e-6);
		assertEquals(250, ((SeekBar) via(R.id.settings).findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void pickedWallpaperIsStoredAndShownCancelChangesNothing() throws Exception {
		start();
		Activity setting = via(R.id.settings);
		setting.findViewById(R.id.textView3).performClick();
		Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		Drawable before = MainActivity.imageView.getDrawable();
		// A cancelled pick must store no URI and keep the very same drawable object.
		shadowOf(setting).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertFalse(pref.contains(Setting.URI));
		assertSame(before, MainActivity.imageView.getDrawable());

		Uri uri = image();
		shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(uri.toString(), pref.getString(Setting.URI, null));
		assertEquals(3, shownWidth());
	}

	@Test
	public void settingsShowBannerAndInterstitialOnFourthOpening() throws Exception {
		start();
		// The toast count stays at zero for three openings and becomes positive on the fourth,
		// when the interstitial's show() raises a toast.
		for (int opening = 1; opening <= 4; opening++) {
			ViewGroup srl = via(R.id.settings).findViewById(R.id.srl);
			// The third child of srl must be the banner, sitting flush with srl's bottom edge.
			View banner = srl.getChildAt(2);
			assertTrue(banner instanceof AdView);
			assertEquals(srl.getHeight(), banner.getBottom());
			assertEquals(opening == 4, ShadowToast.shownToastCount() > 0);
		}
	}

	@Test
	public void supportShowsFiveBannersAndInterstitial() throws Exception {
		start();
		Activity support = via(R.id.support);
		LinearLayout rl = support.findViewById(R.id.rl);
		assertEquals(5, rl.getChildCount());
		assertTrue(rl.getChildAt(4) instanceof AdView);
		assertEquals(1, ShadowToast.shownToastCount());
		// A pause and resume cycle must not add another banner, so the count stays at 5.
		getInstrumentation().callActivityOnPause(support);
		getInstrumentation().callActivityOnResume(support);
		assertEquals(5, rl.getChildCount());
	}

	@Test
	public void backFromSettingsAndSupportStartsMain() throws Exception {
		start();
		for (int item : new int[] {R.id.settings, R.id.support}) {
			Activity screen = via(item);
			screen.onBackPressed();
			Intent back = shadowOf(screen).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
			// The flags must be exactly CLEAR_TOP and SINGLE_TOP, so any existing main screen is
			// brought forward instead of stacking a new one.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
		}
	}
}

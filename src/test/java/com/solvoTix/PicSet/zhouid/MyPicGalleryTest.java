/*
 * Drives the gallery activity under Robolectric with native graphics, so decoded placeholder
 * pictures carry real pixels and their top-left colour identifies them. Each test starts from a
 * freshly launched activity whose main looper has been drained. select moves the gallery and
 * drains the looper again, so the image switcher has reacted before its bitmap is read. The tests
 * cover the first screen, selection with wrap-around and orientation, the hand-off of a raw
 * position to ShowImage, the options menu and the ad footer.
 */
package com.solvoTix.PicSet.zhouid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.guohead.sdk.GuoheAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPicGalleryTest {
	private MyPicGallery activity;
	private Gallery gallery;
	private ImageSwitcher switcher;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(MyPicGallery.class);
		// Runs work posted to the main looper during start-up before the views are inspected.
		shadowOf(Looper.getMainLooper()).idle();
		gallery = activity.findViewById(R.id.myGallery);
		switcher = activity.findViewById(R.id.myImageSwitch);
	}

	static Bitmap shown(ImageView view) {
		// Throws ClassCastException if the view holds anything other than a bitmap drawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	// The colour of a placeholder picture tells which one it is.
	static int colour(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	private Bitmap select(int position) {
		gallery.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return shown((ImageView) switcher.getCurrentView());
	}

	@Test
	public void launchShowsThumbnailsAndFirstPicture() {
		assertTrue(gallery.getChildCount() > 0);
		assertEquals(colour(R.drawable.picthumb_1), shown((ImageView) gallery.getChildAt(0)).getPixel(0, 0));
		Bitmap first = shown((ImageView) switcher.getCurrentView());
		assertEquals(colour(R.drawable.pic_1), first.getPixel(0, 0));
	}

	@Test
	public void selectingTurnsLandscapeToPortraitKeepsPortraitAndWraps() {
		// Position 2 is pic_3, which is 120 wide by 80 high; the switcher is expected to show it
		// 80 wide by 120 high.
		Bitmap landscape = select(2); // pic_3 is 120x80
		assertEquals(80, landscape.getWidth());
		assertEquals(120, landscape.getHeight());
		assertEquals(colour(R.drawable.pic_3), landscape.getPixel(0, 0));
		// Position 59 wraps to index 59 % 58 = 1, which is pic_2; it is already portrait and must
		// keep its size.
		Bitmap portrait = select(ImageAdapter.FullImage.length + 1); // pic_2 is 60x90
		assertEquals(60, portrait.getWidth());
		assertEquals(90, portrait.getHeight());
		assertEquals(colour(R.drawable.pic_2), portrait.getPixel(0, 0));
	}

	@Test
	public void tappingOpensShowImageAtRawPosition() {
		select(125);
		switcher.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowImage.class.getName(), intent.getComponent().getClassName());
		// The intent carries 125 unreduced; ShowImage itself reduces it to 125 % 58 = 9 when it
		// opens.
		assertEquals(125, intent.getIntExtra("Pos_Num", -1));
		ShowImage show = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
		assertEquals(colour(ImageAdapter.FullImage[125 % ImageAdapter.FullImage.length]),
				shown((ImageView) show.findViewById(R.id.imgView)).getPixel(0, 0));
	}

	@Test
	public void menuShowsAboutOnlyAndAboutOpensDialog() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(menu.getItem(0).isVisible());
		assertEquals(activity.getString(R.string.about), menu.getItem(0).getTitle());
		// Items 1 and 2 exist in the menu but are expected to be hidden.
		assertFalse(menu.getItem(1).isVisible());
		assertFalse(menu.getItem(2).isVisible());
		shadowOf(activity).clickMenuItem(R.id.menu_about);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.about), dialog.getTitle());
		assertEquals(activity.getString(R.string.menu_about_body), dialog.getMessage());
	}

	@Test
	public void footerHoldsAdBanner() {
		LinearLayout footer = activity.findViewById(R.id.ad1);
		assertTrue(footer.getChildAt(0) instanceof GuoheAdLayout);
	}
}

/*
 * Exercises ShowImage under Robolectric, opening it each time at a raw position that must reduce
 * to the last picture. From that known start the tests check wrap-around, zoom, the menu toggle,
 * the ad footer, saving and wallpaper. Pictures are identified by the colour of their top-left
 * pixel through MyPicGalleryTest's helpers. Saving is driven through Robolectric's
 * external-storage state, and the wallpaper test asks WallpaperManager which resource it was
 * given.
 */
package com.solvoTix.PicSet.zhouid;

import static com.solvoTix.PicSet.zhouid.MyPicGalleryTest.colour;
import static com.solvoTix.PicSet.zhouid.MyPicGalleryTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowImageTest {
	/**
	 * Index of the last picture: 57, since there are 58 pictures.
	 */
	private static final int LAST = ImageAdapter.FullImage.length - 1;
	private ShowImage activity;
	private ImageView imgView;

	@Before
	public void open() {
		// A raw gallery position two rounds past the last picture.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImage.class)
				.putExtra("Pos_Num", 2 * ImageAdapter.FullImage.length + LAST);
		// The extra is 2 * 58 + 57 = 173, which ShowImage reduces to 57, that is, pic_63.
		activity = Robolectric.buildActivity(ShowImage.class, intent).setup().get();
		imgView = activity.findViewById(R.id.imgView);
	}

	private void click(int id, int picture) {
		activity.findViewById(id).performClick();
		// Compares against the expected picture's top-left colour after the click has redrawn the
		// view.
		assertEquals(colour(ImageAdapter.FullImage[picture]), shown(imgView).getPixel(0, 0));
	}

	@Test
	public void nextAndPrevWrapAtBothEnds() {
		// From 57, next wraps to 0; prev then wraps back to 57, and a second prev reaches 56.
		click(R.id.next, 0);
		click(R.id.prev, LAST);
		click(R.id.prev, LAST - 1);
	}

	@Test
	public void zoomButtonsEnlargeAndShrink() {
		activity.findViewById(R.id.zoom_in_bt).performClick();
		// One zoom in gives 1.25; two zoom outs then give 0.8.
		assertTrue(imgView.getScaleX() > 1);
		activity.findViewById(R.id.zoom_out_bt).performClick();
		activity.findViewById(R.id.zoom_out_bt).performClick();
		assertTrue(imgView.getScaleY() < 1);
	}

	@Test
	public void zoomMenuItemShowsAndHidesZoomButtons() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(R.id.zoom_button, menu.getItem(0).getItemId());
		View zoomIn = activity.findViewById(R.id.zoom_in_bt);
		View zoomOut = activity.findViewById(R.id.zoom_out_bt);
		// The buttons start hidden, so the first menu click shows both and the second hides them
		// again.
		assertEquals(View.GONE, zoomIn.getVisibility());
		shadowOf(activity).clickMenuItem(R.id.zoom_button);
		assertEquals(View.VISIBLE, zoomIn.getVisibility());
		assertEquals(View.VISIBLE, zoomOut.getVisibility());
		shadowOf(activity).clickMenuItem(R.id.zoom_button);
		assertEquals(View.GONE, zoomOut.getVisibility());
	}

	@Test
	public void footerHoldsAdBanner() {
		LinearLayout footer = activity.findViewById(R.id.ad2);
		assertTrue(footer.getChildAt(0) instanceof GuoheAdLayout);
	}

	private void save(String state, int toast) {
		ShadowEnvironment.setExternalStorageState(state);
		shadowOf(activity).clickMenuItem(R.id.save);
		// SavePicture shows its toast before returning, so it can be read right after the menu
		// click.
		assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesPictureOrSaysWhyNot() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "PicSet");
		save(Environment.MEDIA_REMOVED, R.string.sd_not_available);
		// The mounted check comes before mkdirs, so with storage removed no folder is created.
		assertFalse(dir.exists());
		assertTrue(dir.createNewFile()); // a file where the folder should be: the write fails
		save(Environment.MEDIA_MOUNTED, R.string.save_fail);
		dir.delete();
		save(Environment.MEDIA_MOUNTED, R.string.save_successful);
		// The file name comes from the resource entry name of the last picture, pic_63.
		File saved = new File(dir, "pic_63.png");
		assertEquals(colour(R.drawable.pic_63), BitmapFactory.decodeStream(new FileInputStream(saved)).getPixel(0, 0));
	}

	private void wallpaper(int button) {
		shadowOf(activity).clickMenuItem(R.id.wallpaper);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.confirm_wallpaper), dialog.getMessage());
		// button2 is the dialog's negative button and button1 its positive one. The looper is
		// drained so the click's handler has run before the wallpaper is checked.
		dialog.clickOn(button);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wallpaperAsksThenSetsOnlyOnOk() {
		WallpaperManager manager = WallpaperManager.getInstance(activity);
		wallpaper(android.R.id.button2);
		assertFalse(manager.hasResourceWallpaper(ImageAdapter.FullImage[LAST]));
		wallpaper(android.R.id.button1);
		assertTrue(manager.hasResourceWallpaper(ImageAdapter.FullImage[LAST]));
	}
}

/*
 * Shows one full picture with next and previous buttons that wrap around, zoom buttons that scale
 * the view, and a menu that toggles the zoom buttons, saves the picture to external storage or
 * sets it as wallpaper. The picture index pos and the zoom factor scale are the shared state.
 * onCreate and onClick change them and then call showPicture, which applies both to the image
 * view. The save and wallpaper steps read pos at the moment they run.
 */
package com.solvoTix.PicSet.zhouid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.guohead.sdk.GuoheAdLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShowImage extends Activity implements View.OnClickListener {
	private ImageView imgView;
	private View zoomIn;
	private View zoomOut;
	// Index into ImageAdapter.FullImage of the picture shown.
	private int pos = 0;
	private float scale = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show);
		imgView = (ImageView) findViewById(R.id.imgView);
		zoomIn = findViewById(R.id.zoom_in_bt);
		zoomOut = findViewById(R.id.zoom_out_bt);
		zoomIn.setOnClickListener(this);
		zoomOut.setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.prev).setOnClickListener(this);
		((LinearLayout) findViewById(R.id.ad2)).addView(new GuoheAdLayout(this));
		// The extra is a raw gallery position, so it is reduced modulo the picture count: 125
		// becomes 9, which is pic_10. A missing extra gives picture 0.
		pos = getIntent().getIntExtra("Pos_Num", 0) % ImageAdapter.FullImage.length;
		showPicture();
	}

	private void showPicture() {
		imgView.setImageResource(ImageAdapter.FullImage[pos]);
		// The scale is applied again on each call, so a zoom level carries over when next or prev
		// changes the picture.
		imgView.setScaleX(scale);
		imgView.setScaleY(scale);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			pos = (pos + 1) % ImageAdapter.FullImage.length;
			break;
		case R.id.prev:
			// Adding the length first keeps the left operand non-negative, since Java's % keeps
			// the sign of the dividend. From 0 this gives (0 + 58 - 1) % 58 = 57, the last
			// picture.
			pos = (pos + ImageAdapter.FullImage.length - 1) % ImageAdapter.FullImage.length;
			break;
		case R.id.zoom_in_bt:
			// Each step is a factor of 1.25, so one zoom in followed by two zoom outs leaves 0.8.
			scale *= 1.25f;
			break;
		case R.id.zoom_out_bt:
			scale /= 1.25f;
			break;
		}
		showPicture();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.man, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.zoom_button:
			// Only zoomIn's state is read; both buttons are set together, so they stay in step.
			int visibility = zoomIn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
			zoomIn.setVisibility(visibility);
			zoomOut.setVisibility(visibility);
			break;
		case R.id.save:
			SavePicture();
			break;
		case R.id.wallpaper:
			WallpaperDialog();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	// Saves the shown picture as PicSet/pic_N.png on the SD card.
	private void SavePicture() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			Toast.makeText(this, R.string.sd_not_available, Toast.LENGTH_SHORT).show();
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "PicSet");
		dir.mkdirs();
		// Stays save_fail unless compress reports success. A failed open, such as when a file
		// named PicSet sits where the folder should be, lands in the catch with this value still
		// set.
		int message = R.string.save_fail;
		try (FileOutputStream out = new FileOutputStream(new File(dir,
				getResources().getResourceEntryName(ImageAdapter.FullImage[pos]) + ".png"))) {
			if (BitmapFactory.decodeResource(getResources(), ImageAdapter.FullImage[pos])
					.compress(Bitmap.CompressFormat.PNG, 100, out))
				message = R.string.save_successful;
		} catch (IOException e) {
			Log.e("ShowImage", "save", e);
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private void WallpaperDialog() {
		new AlertDialog.Builder(ShowImage.this).setTitle(R.string.wallpaper)
				.setMessage(R.string.confirm_wallpaper).setPositiveButton(
						android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try {
									// pos is read when OK is pressed, not when the dialog is
									// built. Cancel just dismisses the dialog, and a failure here
									// is only logged.
									WallpaperManager.getInstance(ShowImage.this).setResource(
											ImageAdapter.FullImage[pos]);
								} catch (IOException e) {
									Log.e("ShowImage", "wallpaper", e);
								}
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
	}
}

package com.solvoTix.PicSet.zhouid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdStateListener;
import com.iadpush.adp.ServiceManager;

public class MyPicGallery extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory {
	private ImageSwitcher myImageswitch;
	
	private Gallery mainGallery;
	private int pos = 0;
	private final Boolean OnlyEnglish = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ServiceManager manager = new ServiceManager(this);
		manager.startService();
		findView();
		showAD();
	}

	// Adds the Guohe ad banner to the footer
	private void showAD() {
		RelativeLayout.LayoutParams GuoheAdLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout footer = (LinearLayout)findViewById(R.id.ad1);
		GuoheAdLayout adLayout = new GuoheAdLayout(MyPicGallery.this);
		adLayout.setListener(new GuoheAdStateListener() {
			@Override
			public void onFail() {
				Log.v("GuoheAd", "OnFail");
			}

			@Override
			public void onClick() {
				Log.v("GuoheAd", "OnClick");
			}

			@Override
			public void onReceiveAd() {
				Log.v("GuoheAd", "OnReceiveAd");
			}

			@Override
			public void onRefreshAd() {
				Log.v("GuoheAd", "OnRefreshAd");
			}

		});
		footer.addView(adLayout, GuoheAdLayoutParams);
		
	}

	private void findView() {

		mainGallery = (Gallery) findViewById(R.id.myGallery);
		mainGallery.setAdapter(new ImageAdapter(this));
		mainGallery.setOnItemSelectedListener(this);

		myImageswitch = (ImageSwitcher) findViewById(R.id.myImageSwitch);
		// The factory must be set before any setImageDrawable call, because ImageSwitcher builds
		// its child views through makeView.
		myImageswitch.setFactory(this);
		myImageswitch.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left));
		myImageswitch.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right));
		myImageswitch.setOnClickListener(this);
	}

	/**
	 * Each child is black behind the image and scaled with FIT_CENTER to fill the switcher.
	 */
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;

	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The modulo keeps the index inside FullImage for any non-negative position the gallery
		// reports. With 60 entries, position 125 loads entry 5.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				ImageAdapter.FullImage[position
						% ImageAdapter.FullImage.length]);
		// Rotating by 90 degrees swaps the dimensions, so an 800x480 image is shown as 480x800.
		// Portrait and square images are used unrotated.
		if (bitmap.getWidth() > bitmap.getHeight()) {// rotate landscape images to portrait
			Matrix matrix = new Matrix();
			matrix.setRotate(90);
			Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap
					.getWidth(), bitmap.getHeight(), matrix, true);
			Drawable d = new BitmapDrawable(newbitmap);
			myImageswitch.setImageDrawable(d);
		} else {

			Drawable d = new BitmapDrawable(bitmap);
			myImageswitch.setImageDrawable(d);
		}
		// This is the raw gallery position, not the wrapped index, and it is what onClick hands to
		// ShowImage.
		pos = position;
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(MyPicGallery.this, ShowImage.class);
		// The extra key must match the one the receiving activity reads.
		intent.putExtra("Pos_Num", pos);
		startActivity(intent);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.menu, menu);
		// OnlyEnglish is final and true, so the second and third menu items are always hidden.
		// This relies on their order in R.menu.menu.
		if (OnlyEnglish == true) {
			menu.getItem(1).setVisible(false);
			menu.getItem(2).setVisible(false);

		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_about:
			AboutDialog();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	private void AboutDialog() {
		new AlertDialog.Builder(MyPicGallery.this).setTitle(R.string.about)
				.setMessage(R.string.menu_about_body).setPositiveButton(
						android.R.string.ok, null).show();
	}
}

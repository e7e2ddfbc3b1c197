package com.solvoTix.PicSet.zhouid;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.guohead.sdk.GuoheAdLayout;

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
		pos = getIntent().getIntExtra("Pos_Num", 0) % ImageAdapter.FullImage.length;
		showPicture();
	}

	private void showPicture() {
		imgView.setImageResource(ImageAdapter.FullImage[pos]);
		imgView.setScaleX(scale);
		imgView.setScaleY(scale);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			pos = (pos + 1) % ImageAdapter.FullImage.length;
			break;
		case R.id.prev:
			pos = (pos + ImageAdapter.FullImage.length - 1) % ImageAdapter.FullImage.length;
			break;
		case R.id.zoom_in_bt:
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
			int visibility = zoomIn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
			zoomIn.setVisibility(visibility);
			zoomOut.setVisibility(visibility);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
}

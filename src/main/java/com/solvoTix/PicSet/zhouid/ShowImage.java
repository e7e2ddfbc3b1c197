package com.solvoTix.PicSet.zhouid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class ShowImage extends Activity {
	private ImageView imgView;
	// Index into ImageAdapter.FullImage of the picture shown.
	private int pos = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show);
		imgView = (ImageView) findViewById(R.id.imgView);
		pos = getIntent().getIntExtra("Pos_Num", 0) % ImageAdapter.FullImage.length;
		showPicture();
	}

	private void showPicture() {
		imgView.setImageResource(ImageAdapter.FullImage[pos]);
	}
}

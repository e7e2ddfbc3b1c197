/*
 * Feeds an endlessly scrolling gallery with 96 by 96 thumbnails, and holds the table of full
 * pictures that the viewer opens. A gallery position maps onto the 58 pictures by taking it modulo
 * the array length. For example, position 125 shows entry 9, picthumb_10, and the viewer reduces
 * that same position to pic_10.
 */
package com.solvoTix.PicSet.zhouid;

import static com.solvoTix.PicSet.zhouid.R.drawable.*;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	// The full pictures, and at the same index their thumbnails, in number order.
	public static int[] FullImage = {
			pic_1, pic_2, pic_3, pic_4, pic_5, pic_6, pic_7, pic_8, pic_9, pic_10, pic_11, pic_12,
			pic_13, pic_14, pic_15, pic_16, pic_17, pic_18, pic_19, pic_20, pic_21, pic_22, pic_23,
			pic_24, pic_25, pic_26, pic_27, pic_28, pic_29, pic_30, pic_31, pic_32, pic_33, pic_34,
			pic_35, pic_36, pic_37, pic_38, pic_39, pic_40, pic_41, pic_42, pic_43, pic_44, pic_45,
			pic_46, pic_47, pic_48, pic_49, pic_50, pic_52, pic_54, pic_55, pic_56, pic_57, pic_61,
			pic_62, pic_63 };
	/**
	 * Must keep the same length and order as FullImage. getView wraps positions with this array's
	 * length, while the viewer wraps with FullImage's length, so a mismatch would open a different
	 * picture from the thumbnail tapped.
	 */
	private static int[] ThumbImage = {
			picthumb_1, picthumb_2, picthumb_3, picthumb_4, picthumb_5, picthumb_6, picthumb_7,
			picthumb_8, picthumb_9, picthumb_10, picthumb_11, picthumb_12, picthumb_13, picthumb_14,
			picthumb_15, picthumb_16, picthumb_17, picthumb_18, picthumb_19, picthumb_20, picthumb_21,
			picthumb_22, picthumb_23, picthumb_24, picthumb_25, picthumb_26, picthumb_27, picthumb_28,
			picthumb_29, picthumb_30, picthumb_31, picthumb_32, picthumb_33, picthumb_34, picthumb_35,
			picthumb_36, picthumb_37, picthumb_38, picthumb_39, picthumb_40, picthumb_41, picthumb_42,
			picthumb_43, picthumb_44, picthumb_45, picthumb_46, picthumb_47, picthumb_48, picthumb_49,
			picthumb_50, picthumb_52, picthumb_54, picthumb_55, picthumb_56, picthumb_57, picthumb_61,
			picthumb_62, picthumb_63 };

	private Context mContext;

	public ImageAdapter(Context c) {
		mContext = c;
	}

	// The gallery is endless: every position shows the thumbnail of FullImage[position % length].
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Returns the raw, unwrapped position, as getItemId does.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(ThumbImage[position % ThumbImage.length]);
		// FIT_XY stretches the thumbnail to fill the 96 by 96 pixel cell, ignoring its aspect
		// ratio; each call builds a new view.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(96, 96));
		return imageView;
	}
}

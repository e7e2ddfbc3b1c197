// Stand-in for the Guohe ad SDK's banner, which no registry serves. There is no ad network here:
// the banner stays empty and tells its listener that no ad came.
package com.guohead.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class GuoheAdLayout extends FrameLayout {
	public GuoheAdLayout(Context context) {
		super(context);
	}

	public void setListener(GuoheAdStateListener listener) {
		listener.onFail();
	}
}

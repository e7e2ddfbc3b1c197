// Stand-in for the iadpush ad push SDK, which no registry serves. There is no ad network here:
// startService starts nothing.
package com.iadpush.adp;

import android.content.Context;

public class ServiceManager {
	public ServiceManager(Context context) {
	}

	public void startService() {
	}
}

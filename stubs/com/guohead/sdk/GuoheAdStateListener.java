// Stand-in for the Guohe ad SDK's listener, which no registry serves; only what the app calls.
package com.guohead.sdk;

public interface GuoheAdStateListener {
	void onFail();

	void onClick();

	void onReceiveAd();

	void onRefreshAd();
}

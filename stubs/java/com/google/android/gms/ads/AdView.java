// Stand-in for AdMob's AdView: an Android View that keeps its settings and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {
	public AdSize size;
	public String unitId;
	public AdRequest request;
	public boolean paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize s) {
		size = s;
	}

	public void setAdUnitId(String id) {
		unitId = id;
	}

	public void loadAd(AdRequest r) {
		// No check here; AdMob's loadAd throws IllegalStateException unless the ad size and unit
		// id were set first.
		request = r;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}

// Stand-in for the ads SDK's banner view (an ad service is not rebuilt here): an empty strip that
// the layout gives its size and colour; loading only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner loaded");
	}
}

package com.sysaria.autumnwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void gridHoldsAllThumbnailsAndATapOpensThatWallpaper() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(55, grid.getCount());

		grid.performItemClick(null, 17, 0);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FirstPage.class.getName(), started.getComponent().getClassName());
		assertEquals(17, started.getIntExtra("id", -1));
	}
}

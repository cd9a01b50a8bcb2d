package com.sysaria.autumnwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Launcher screen: the thumbnail grid. Tapping thumbnail N opens FirstPage at wallpaper N.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ImageAdapter(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, FirstPage.class);
				intent.putExtra("id", position);
				startActivity(intent);
			}
		});
		setContentView(grid);
	}
}

package com.sysaria.autumnwallpapers.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysaria.autumnwallpapers.R;

/**
 * A control button in the top left corner; tapping it opens the added items on a quarter arc
 * around that corner, and tapping it again closes them. Tapping an item runs its listener and
 * closes the menu.
 */
public class ArcMenu extends ViewGroup {

	private final TextView control;
	private boolean open;

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		control = new TextView(context);
		control.setText(R.string.menu);
		control.setTextColor(Color.WHITE);
		control.setBackgroundColor(0xCC000000);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		control.setPadding(padding, padding, padding, padding);
		control.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setOpen(!open);
			}
		});
		addView(control);
	}

	public void addItem(View item, final View.OnClickListener listener) {
		item.setVisibility(open ? VISIBLE : GONE);
		item.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				setOpen(false);
			}
		});
		addView(item);
	}

	private void setOpen(boolean open) {
		this.open = open;
		for (int i = 1; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(open ? VISIBLE : GONE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
		}
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		control.layout(0, 0, control.getMeasuredWidth(), control.getMeasuredHeight());
		int items = getChildCount() - 1;
		for (int i = 1; i <= items; i++) {
			View item = getChildAt(i);
			int width = item.getMeasuredWidth(), height = item.getMeasuredHeight();
			// Item i sits at angle 0..90 degrees, from right of the control down to below it.
			double angle = items == 1 ? 0 : Math.PI / 2 * (i - 1) / (items - 1);
			int radius = Math.min(r - l - width, b - t - height);
			int x = (int) (radius * Math.cos(angle)), y = (int) (radius * Math.sin(angle));
			item.layout(x, y, x + width, y + height);
		}
	}
}

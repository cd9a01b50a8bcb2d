// Replaces the support library's PagerAdapter, which this machine can't fetch: only the members that
// AndroidImageAdapter overrides.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	public abstract int getCount();

	public abstract boolean isViewFromObject(View view, Object object);

	/** Adds the page for position to container and returns its key. */
	public abstract Object instantiateItem(ViewGroup container, int position);

	/** Removes the page that instantiateItem gave for position. */
	public abstract void destroyItem(ViewGroup container, int position, Object object);
}

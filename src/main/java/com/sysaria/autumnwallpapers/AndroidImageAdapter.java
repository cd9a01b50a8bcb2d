/*
 * Supplies a ViewPager with one page per drawable resource in a fixed list. Each page is an
 * ImageView whose background is that resource, decoded and scaled to a square. The pager calls
 * instantiateItem to build and attach a page, using the returned view as its key, and calls
 * destroyItem to detach it. The square's size depends on isTablet, which reads the screen-size
 * class from the configuration. The bitmap and drawable fields are overwritten for every page
 * built, so they only hold the latest page's objects.
 */
package com.sysaria.autumnwallpapers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

public class AndroidImageAdapter extends PagerAdapter {
	/**
	 * Supplies the resources and the ImageView context, so it must be set before any page is
	 * built.
	 */
	Context mContext;
Bitmap resized,originalBitmap;
 BitmapDrawable bitmapDrawable;
	AndroidImageAdapter(Context context){
		mContext=context;
	}
	

	@Override
	public int getCount() {
		// One page per resource id, which gives 55 pages.
		return sliderImagesId.length;
	}



	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the page view itself as its key.
		return view==object;
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	ImageView imageView=new ImageView(mContext);
		originalBitmap = null;
		if ((null != originalBitmap)) {
			originalBitmap.recycle();
			originalBitmap = null;
		}
		System.gc();

		
// position indexes sliderImagesId directly, so it must lie in 0 to 54.
originalBitmap = BitmapFactory.decodeResource(mContext.getResources(), sliderImagesId[position]);
	
		       // Large and larger screens get a 395 by 395 pixel image, and all others get 365 by
		       // 365. Both branches use a layout 485 pixels high.
		       if (isTablet(mContext)) {
	Log.e("TABLET", "TAB");
	
	resized = Bitmap.createScaledBitmap(originalBitmap, 395, 395, true);
 bitmapDrawable =new BitmapDrawable(resized);
		imageView.setBackgroundDrawable(bitmapDrawable);
		imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 485));
	
// Drops the field's reference to the unscaled bitmap; the scaled copy stays reachable through the
// drawable on the view.
originalBitmap  = null;
		}else{
			Log.e("PHONE", "Phone");
			
		resized = Bitmap.createScaledBitmap(originalBitmap, 365, 365, true);
	 bitmapDrawable =new BitmapDrawable(resized);
			imageView.setBackgroundDrawable(bitmapDrawable);

			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 485));
	originalBitmap = null;
		}
		container.addView(imageView, 0);

		return imageView;
	}


	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the ImageView that instantiateItem returned for this position.
		container.removeView((ImageView) object);
	}
	
	private int[] sliderImagesId = new int[] {
		
		R.drawable.autumnwallpapers0, R.drawable.autumnwallpapers1, R.drawable.autumnwallpapers2, R.drawable.autumnwallpapers3, R.drawable.autumnwallpapers4
		, R.drawable.autumnwallpapers5, R.drawable.autumnwallpapers6, R.drawable.autumnwallpapers7, R.drawable.autumnwallpapers8, R.drawable.autumnwallpapers9
		, R.drawable.autumnwallpapers10, R.drawable.autumnwallpapers11, R.drawable.autumnwallpapers12, R.drawable.autumnwallpapers13, R.drawable.autumnwallpapers14
		, R.drawable.autumnwallpapers15, R.drawable.autumnwallpapers16, R.drawable.autumnwallpapers17, R.drawable.autumnwallpapers18, R.drawable.autumnwallpapers19
		, R.drawable.autumnwallpapers20, R.drawable.autumnwallpapers21, R.drawable.autumnwallpapers22, R.drawable.autumnwallpapers23, R.drawable.autumnwallpapers24
		, R.drawable.autumnwallpapers25, R.drawable.autumnwallpapers26, R.drawable.autumnwallpapers27, R.drawable.autumnwallpapers28, R.drawable.autumnwallpapers29
		, R.drawable.autumnwallpapers30, R.drawable.autumnwallpapers31, R.drawable.autumnwallpapers32, R.drawable.autumnwallpapers33, R.drawable.autumnwallpapers34
		, R.drawable.autumnwallpapers35, R.drawable.autumnwallpapers36, R.drawable.autumnwallpapers37, R.drawable.autumnwallpapers38, R.drawable.autumnwallpapers39
		, R.drawable.autumnwallpapers40, R.drawable.autumnwallpapers41, R.drawable.autumnwallpapers42, R.drawable.autumnwallpapers43, R.drawable.autumnwallpapers44
		, R.drawable.autumnwallpapers45, R.drawable.autumnwallpapers46, R.drawable.autumnwallpapers47, R.drawable.autumnwallpapers48, R.drawable.autumnwallpapers49
		, R.drawable.autumnwallpapers50, R.drawable.autumnwallpapers51, R.drawable.autumnwallpapers52, R.drawable.autumnwallpapers53, R.drawable.autumnwallpapers54};

	

	/**
	 * Masks out the screen-size bits, and any size class at or above large counts as a tablet:
	 * xlarge gives true, normal gives false.
	 */
	public static boolean isTablet(Context context) {
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK)
	            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}

/*
 * Backs a grid with one cell per drawable resource in mThumbIds. For each cell, getView decodes
 * the full resource, scales it to a square bitmap, sets that as the cell's background and fixes
 * the cell height. isTablet picks the square size from the screen layout. The bitmap fields are
 * shared across calls and overwritten by each one.
 */
package com.sysaria.autumnwallpapers;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Hold the bitmaps from the latest getView call only; each call replaces them.
	 */
	Bitmap originalBitmap;
	Bitmap resized;
	BitmapDrawable bitmapDrawable;
	

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		// One cell per resource id, so the grid shows 55 cells.
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		// Returns the drawable resource id as an Integer; a position outside 0 to 54 throws
		// ArrayIndexOutOfBoundsException.
		return mThumbIds[position];
	}

	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, and convertView is never reused.
		ImageView imageView = new ImageView(mContext);
		
        originalBitmap = null;
        
        if (originalBitmap!=null){
          	originalBitmap.recycle();
          	originalBitmap=null;
          }
        
        System.gc();
        // Decodes at the resource's full size before scaling, so memory briefly holds both the
        // full and the scaled bitmap.
        originalBitmap = BitmapFactory.decodeResource(mContext.getResources(), mThumbIds[position]);

	      if (isTablet(mContext)){
	    	  Log.e("TABLET", "TAB");
	    	  // Large screens get a 395-pixel square, other screens get 365. As a background, the
	    	  // bitmap is stretched to the cell's bounds, so this size sets the detail kept rather
	    	  // than the size shown.
	    	  resized = Bitmap.createScaledBitmap(originalBitmap, 395, 395, true);
	    	  bitmapDrawable = new BitmapDrawable(resized);
	    	  imageView.setBackgroundDrawable(bitmapDrawable);
	    	  // Both branches give a cell the full column width and 485 pixels of height.
	    	  imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, 485));
		     // Clears the field's hold on the full-size decode; the scaled copy stays referenced
		     // through resized and the drawable.
		     originalBitmap=null;
	      }else{  
	    	     Log.e("PHONE", "Phone");	    	 
	    	     resized = Bitmap.createScaledBitmap(originalBitmap, 365, 365, true);
		          bitmapDrawable = new BitmapDrawable(resized);
			      imageView.setBackgroundDrawable(bitmapDrawable);
			      imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.FILL_PARENT, 485));
			      originalBitmap=null;
	            }
		return imageView;
	}
	
	public static boolean isTablet(Context context) {
	    // The size bits rise from small to normal to large to xlarge, so both large and xlarge
	    // count as a tablet, while normal fails the test.
	    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	

	// references to our images
	public Integer[] mThumbIds = { R.drawable.autumnwallpapersicon0,
			R.drawable.autumnwallpapersicon1, R.drawable.autumnwallpapersicon2,
			R.drawable.autumnwallpapersicon3, R.drawable.autumnwallpapersicon4,
			R.drawable.autumnwallpapersicon5, R.drawable.autumnwallpapersicon6,
			R.drawable.autumnwallpapersicon7, R.drawable.autumnwallpapersicon8,
			R.drawable.autumnwallpapersicon9, R.drawable.autumnwallpapersicon10,
			R.drawable.autumnwallpapersicon11, R.drawable.autumnwallpapersicon12,
			R.drawable.autumnwallpapersicon13, R.drawable.autumnwallpapersicon14,
			R.drawable.autumnwallpapersicon15, R.drawable.autumnwallpapersicon16,
			R.drawable.autumnwallpapersicon17, R.drawable.autumnwallpapersicon18,
			R.drawable.autumnwallpapersicon19, R.drawable.autumnwallpapersicon20,
			R.drawable.autumnwallpapersicon21, R.drawable.autumnwallpapersicon22,
			R.drawable.autumnwallpapersicon23, R.drawable.autumnwallpapersicon24,
			R.drawable.autumnwallpapersicon25, R.drawable.autumnwallpapersicon26,
			R.drawable.autumnwallpapersicon27, R.drawable.autumnwallpapersicon28,
			R.drawable.autumnwallpapersicon29, R.drawable.autumnwallpapersicon30,
			R.drawable.autumnwallpapersicon31, R.drawable.autumnwallpapersicon32,
			R.drawable.autumnwallpapersicon33, R.drawable.autumnwallpapersicon34,
			R.drawable.autumnwallpapersicon35, R.drawable.autumnwallpapersicon36,
			R.drawable.autumnwallpapersicon37, R.drawable.autumnwallpapersicon38,
			R.drawable.autumnwallpapersicon39, R.drawable.autumnwallpapersicon40,
			R.drawable.autumnwallpapersicon41, R.drawable.autumnwallpapersicon42,
			R.drawable.autumnwallpapersicon43, R.drawable.autumnwallpapersicon44,
			R.drawable.autumnwallpapersicon45, R.drawable.autumnwallpapersicon46,
			R.drawable.autumnwallpapersicon47, R.drawable.autumnwallpapersicon48,
			R.drawable.autumnwallpapersicon49, R.drawable.autumnwallpapersicon50,
			R.drawable.autumnwallpapersicon51, R.drawable.autumnwallpapersicon52,
			R.drawable.autumnwallpapersicon53, R.drawable.autumnwallpapersicon54
			
			

	};
}

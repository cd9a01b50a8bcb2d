/*
 * Shows a swipeable pager of 55 bundled drawable wallpapers, opening at the index passed in the
 * launching intent, with back and forward text controls and a three-item arc menu that sets,
 * shares or saves the current image. Each menu action copies the pager index into pos, checks the
 * write-external-storage permission, decodes the drawable and writes it as a JPEG to external
 * storage. It then either hands the file URI to a chooser (set as, share) or registers the file
 * with the media scanner (save). Interstitial ads are requested whenever the current page is a
 * nonzero multiple of six, and a banner loads once in onCreate.
 */
package com.sysaria.autumnwallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sysaria.autumnwallpapers.lib.ArcMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the media scanner client so that startScan can pass this activity as its own
 * callback, which chains connect, scan and disconnect through onMediaScannerConnected and
 * onScanCompleted.
 */
public class FirstPage extends Activity implements MediaScannerConnection.MediaScannerConnectionClient {

	/**
	 * one moves the pager back one page and two moves it forward; both are wired in onCreate.
	 */
	TextView one, two;
	ViewPager mViewPager;
	/**
	 * Holds drawable ids in pager order, so a pager position is used directly as an index here; it
	 * is filled in onCreate with ids 0 through 54.
	 */
	ArrayList<Integer> imagesList = new ArrayList<Integer>();
	/**
	 * Order is significant: initArcMenu turns the array index into the action, so index 0 sets the
	 * wallpaper, 1 shares and 2 saves.
	 */
	private static final int[] ITEM_DRAWABLES = {R.drawable.wallpaper,
			R.drawable.share, R.drawable.savetogallery};
	private InterstitialAd interstitialAd;

	AdRequest adRequestInter;

	/**
	 * Stays -1 until an arc menu item is tapped, then holds the pager index captured at that tap;
	 * the -1 branches of the three actions fall back to image index 0.
	 */
	int pos = -1;
	/**
	 * conn and imagepath are shared between startScan and the scanner callbacks, which run later
	 * and read them instead of taking arguments.
	 */
	MediaScannerConnection conn;
	String imagepath;
	FileOutputStream out;

	/**
	 * Builds a new InterstitialAd on every call rather than reusing one, so each qualifying page
	 * change starts its own request; when loading fails nothing is shown.
	 */
	void loadInterstitialAd() {
		// Initialise the ad object

		interstitialAd = new InterstitialAd(this);

		// Ad Unit ID from AdMob
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Loading is asynchronous, so the ad is shown from the loaded callback instead of right
		// after loadAd.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// If Ad Loaded Show the Ad to the user
				interstitialAd.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}
		});

		// Building an Ad Request
		adRequestInter = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitialAd.loadAd(adRequestInter);

	}

	/**
	 * Sets up the views, the arc menu and the image list before the adapter is attached, then
	 * jumps to the requested page and runs one ad check for that starting page.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.firstpage);
		ArcMenu arcMenu = findViewById(R.id.arc_menu);
		one = findViewById(R.id.one);
		two = findViewById(R.id.two);


		initArcMenu(arcMenu, ITEM_DRAWABLES);

		// The order of these calls sets each image's pager index, its saved file name (imageN.jpg)
		// and the ad-trigger pages, so inserting an entry shifts all later ones.
		imagesList.add(R.drawable.autumnwallpapers0);
		imagesList.add(R.drawable.autumnwallpapers1);
		imagesList.add(R.drawable.autumnwallpapers2);
		imagesList.add(R.drawable.autumnwallpapers3);
		imagesList.add(R.drawable.autumnwallpapers4);
		imagesList.add(R.drawable.autumnwallpapers5);
		imagesList.add(R.drawable.autumnwallpapers6);
		imagesList.add(R.drawable.autumnwallpapers7);
		imagesList.add(R.drawable.autumnwallpapers8);
		imagesList.add(R.drawable.autumnwallpapers9);
		imagesList.add(R.drawable.autumnwallpapers10);
		imagesList.add(R.drawable.autumnwallpapers11);
		imagesList.add(R.drawable.autumnwallpapers12);
		imagesList.add(R.drawable.autumnwallpapers13);
		imagesList.add(R.drawable.autumnwallpapers14);
		imagesList.add(R.drawable.autumnwallpapers15);
		imagesList.add(R.drawable.autumnwallpapers16);
		imagesList.add(R.drawable.autumnwallpapers17);
		imagesList.add(R.drawable.autumnwallpapers18);
		imagesList.add(R.drawable.autumnwallpapers19);
		imagesList.add(R.drawable.autumnwallpapers20);
		imagesList.add(R.drawable.autumnwallpapers21);
		imagesList.add(R.drawable.autumnwallpapers22);
		imagesList.add(R.drawable.autumnwallpapers23);
		imagesList.add(R.drawable.autumnwallpapers24);
		imagesList.add(R.drawable.autumnwallpapers25);
		imagesList.add(R.drawable.autumnwallpapers26);
		imagesList.add(R.drawable.autumnwallpapers27);
		imagesList.add(R.drawable.autumnwallpapers28);
		imagesList.add(R.drawable.autumnwallpapers29);
		imagesList.add(R.drawable.autumnwallpapers30);
		imagesList.add(R.drawable.autumnwallpapers31);
		imagesList.add(R.drawable.autumnwallpapers32);
		imagesList.add(R.drawable.autumnwallpapers33);
		imagesList.add(R.drawable.autumnwallpapers34);
		imagesList.add(R.drawable.autumnwallpapers35);
		imagesList.add(R.drawable.autumnwallpapers36);
		imagesList.add(R.drawable.autumnwallpapers37);
		imagesList.add(R.drawable.autumnwallpapers38);
		imagesList.add(R.drawable.autumnwallpapers39);
		imagesList.add(R.drawable.autumnwallpapers40);
		imagesList.add(R.drawable.autumnwallpapers41);
		imagesList.add(R.drawable.autumnwallpapers42);
		imagesList.add(R.drawable.autumnwallpapers43);
		imagesList.add(R.drawable.autumnwallpapers44);
		imagesList.add(R.drawable.autumnwallpapers45);
		imagesList.add(R.drawable.autumnwallpapers46);
		imagesList.add(R.drawable.autumnwallpapers47);
		imagesList.add(R.drawable.autumnwallpapers48);
		imagesList.add(R.drawable.autumnwallpapers49);
		imagesList.add(R.drawable.autumnwallpapers50);
		imagesList.add(R.drawable.autumnwallpapers51);
		imagesList.add(R.drawable.autumnwallpapers52);
		imagesList.add(R.drawable.autumnwallpapers53);
		imagesList.add(R.drawable.autumnwallpapers54);

		mViewPager = findViewById(R.id.pager);

		mViewPager.setAdapter(new AndroidImageAdapter(this));
		Log.e("mViewPager1111", ""+mViewPager.getCurrentItem());

		// onPageScrolled runs on every scroll frame, not once per page, and position is the page
		// at the left edge; a drag that starts from page 6 or 12 therefore reaches the ad request
		// on each frame.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {


			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
				Log.e("mViewPager position", ""+position);
				// Example: position 6 gives 6 % 6 == 0 and requests an ad, position 7 does not,
				// and position 0 is excluded even though 0 % 6 == 0.
				if (position != 0 && position % 6 == 0) {
					Log.e("ADD position",""+position);
					loadInterstitialAd();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// The starting page comes from the "id" extra. Without that extra, getInt returns 0 and
		// the first image shows. With no extras at all, getExtras() returns null.
		mViewPager.setCurrentItem(getIntent().getExtras().getInt("id"));

		// ViewPager clamps out-of-range indexes, so tapping back on page 0 keeps the pager on page
		// 0.
		one.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{


				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);

				// Runs after setCurrentItem, so the check uses the new page: moving from 7 back to
				// 6 requests an ad.
				showInterstitialAd();
			} });
		two.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);

				showInterstitialAd();
			} });

		// Checks the starting page once; launching with id 12 requests an ad right away, while id
		// 0 does not.
		showInterstitialAd();

		AdView mAdView = findViewById(R.id.adView1);
		mAdView.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Adds one ImageView per drawable, and each click listener acts according to the item's index
	 * in itemDrawables.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(this);
			item.setImageResource(itemDrawables[i]);

			// The anonymous listener needs a final copy of the loop index; each listener keeps its
			// own position, 0, 1 or 2.
			final int position = i;
			menu.addItem(item, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(position == 0)
					{
						Toast.makeText(FirstPage.this, "Set Wallpaper", Toast.LENGTH_SHORT)
								.show();
						Log.e("set mViewPager", ""+mViewPager.getCurrentItem());
						// The page is read at tap time and stored in the field, because
						// setWallpaper, shareWallpaper and saveWallpaper take no argument and read
						// pos.
						pos = mViewPager.getCurrentItem();
						setWallpaper();

					}
					else if (position == 1)
					{

						Toast.makeText(FirstPage.this, "Share Wallpaper", Toast.LENGTH_SHORT)
								.show();
						Log.e("share mViewPager", ""+mViewPager.getCurrentItem());
						pos = mViewPager.getCurrentItem();
						shareWallpaper();

					}

					else if (position == 2) {

						Log.e("save mViewPager", ""+mViewPager.getCurrentItem());
						pos = mViewPager.getCurrentItem();
						saveWallpaper();

					}
				}
			});
		}
	}


	/**
	 * Does not show a ready ad; it starts a fresh load through loadInterstitialAd, which shows the
	 * ad only once it arrives.
	 */
	public void showInterstitialAd() {
		int countad = mViewPager.getCurrentItem();

		if (countad != 0 && countad % 6 == 0) {
			Log.e("ADD countad",""+countad);
			loadInterstitialAd();
		}


	}

	/**
	 * Writes the chosen image to a new file in Pictures/Receipt and opens an ACTION_ATTACH_DATA
	 * chooser so another app can set it as wallpaper. The two branches differ only in the image
	 * index, 0 when pos is -1 and pos otherwise.
	 */
	public void setWallpaper() {
		boolean hasPermission = (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		if (!hasPermission) {

			Toast.makeText(this, "you dont have access ", Toast.LENGTH_SHORT).show();
			// The permission request returns at once and the user answers later, so this tap stops
			// here and the next one writes the file.
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					112);
			return;


		}



			WallpaperManager.getInstance(getApplicationContext());
		Log.e("pos setWallpaper", ""+pos);
		if (pos == -1) {


				Intent setAsWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
				// Builds a yyyyMMdd_HHmmss stamp in Locale.US, so the digits stay ASCII whatever
				// the device locale.
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
				String imageFileName = "IMG_" + timeStamp + "_";

				File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt");
				// mkdirs returns false when the folder already exists, so the extra exists check
				// keeps an existing folder from being treated as a failure.
				if (albumF != null && !albumF.mkdirs() && !albumF.exists()) {
					Log.d("CameraSample", "failed to create directory");
				} else {
					try {
						// createTempFile inserts random characters between prefix and suffix, so
						// two taps within the same second still produce different files.
						File imageF = File.createTempFile(imageFileName, ".jpg", albumF);

						Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(0));
						FileOutputStream ostream = new FileOutputStream(imageF);
						// Quality 100 re-encodes the decoded bitmap at the highest JPEG setting;
						// the stream is flushed and closed before the URI goes out, so the
						// receiving app reads a complete file.
						yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
						ostream.flush();
						ostream.close();

						Uri fileUri = Uri.fromFile(imageF);
						setAsWallpaperIntent.setDataAndType(fileUri, "image/*");

						startActivity(Intent.createChooser(setAsWallpaperIntent, "Set Image As"));
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
					}
				}

			}
		else
		{
			Intent setAsWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
			String imageFileName = "IMG_" + timeStamp + "_";

			File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt");
			if (albumF != null && !albumF.mkdirs() && !albumF.exists()) {
				Log.d("CameraSample", "failed to create directory");
			} else {
				try {
					File imageF = File.createTempFile(imageFileName, ".jpg", albumF);

					// pos comes from the pager's current item, so it indexes the same image that
					// was on screen when the menu was tapped.
					Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(pos));
					FileOutputStream ostream = new FileOutputStream(imageF);
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();

					Uri fileUri = Uri.fromFile(imageF);
					setAsWallpaperIntent.setDataAndType(fileUri, "image/*");

					startActivity(Intent.createChooser(setAsWallpaperIntent, "Set Image As"));
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
				}
			}

		}



	}

	/**
	 * Shares a freshly written JPEG copy of the current image together with a fixed text line,
	 * using the same folder, naming and index choice as setWallpaper.
	 */
	public void shareWallpaper() {
		boolean hasPermission = (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		if (!hasPermission) {

			Toast.makeText(this, "you dont have access ", Toast.LENGTH_SHORT).show();
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					112);
			return;

		}
		if (pos == -1) {

			// The intent starts as text/plain with the text extra; the type changes to image/jpeg
			// only after the file is written, and if writing fails the chooser never opens.
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "For More Apps \nhttps://play.google.com/store/apps/developer?id=example+developer");

			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
			String imageFileName = "IMG_" + timeStamp + "_";

			File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt");
			if (albumF != null && !albumF.mkdirs() && !albumF.exists()) {
				Log.d("CameraSample", "failed to create directory");
			} else {
				try {
					File imageF = File.createTempFile(imageFileName, ".jpg", albumF);

					Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(0));
					FileOutputStream ostream = new FileOutputStream(imageF);
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();

					Uri fileUri = Uri.fromFile(imageF);
					shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

					// The EXTRA_TEXT set earlier stays on the intent, so receivers that accept
					// both can get the image and the text.
					shareIntent.setType("image/jpeg");
					startActivity(Intent.createChooser(shareIntent, "Share via"));
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
				}
			}


		}
		else
		{
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "For More Apps \nhttps://play.google.com/store/apps/developer?id=example+developer");

			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
			String imageFileName = "IMG_" + timeStamp + "_";

			File albumF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt");
			if (albumF != null && !albumF.mkdirs() && !albumF.exists()) {
				Log.d("CameraSample", "failed to create directory");
			} else {
				try {
					File imageF = File.createTempFile(imageFileName, ".jpg", albumF);

					Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(pos));
					FileOutputStream ostream = new FileOutputStream(imageF);
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
					ostream.flush();
					ostream.close();

					Uri fileUri = Uri.fromFile(imageF);
					shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

					shareIntent.setType("image/jpeg");
					startActivity(Intent.createChooser(shareIntent, "Share via"));
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
				}
			}

		}


	}

	/**
	 * Saves under a fixed folder at the external storage root with a name derived from the index,
	 * e.g. pos 7 gives image7.jpg, so unlike set and share a repeat save finds the same file. pos
	 * -1 writes image0.jpg, the same file as index 0.
	 */
	public void saveWallpaper() {
		boolean hasPermission = (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
		if (!hasPermission) {

			Toast.makeText(this, "you dont have access ", Toast.LENGTH_SHORT).show();
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					112);
			return;

		}
		if (pos == -1) {

			String extStorageDirectory = Environment.getExternalStorageDirectory()
					.toString();
			Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(0));

			File myDir = new File(extStorageDirectory + "/NatureWallpaperApp/");
			// The result of mkdirs is ignored; if the folder cannot be made, the FileOutputStream
			// constructor throws FileNotFoundException, an IOException, and the catch shows "Image
			// Not Saved".
			myDir.mkdirs();

// Create a name for the saved image
			File file = new File(myDir, "image0" + ".jpg");

			// The existence check means a second save of the same image only shows a toast.
			if (file.exists()) {
				Toast.makeText(getApplication(), "Imange Already Saved", Toast.LENGTH_SHORT)
						.show();
			} else {
				try {
					out = new FileOutputStream(file);
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();

					// Passes the same path that was just written, so the media scanner indexes the
					// new file and gallery apps can list it.
					startScan(myDir.getAbsolutePath() + "/image0" + ".jpg");

					Toast.makeText(getApplication(), "Image Saved", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
				}
			}

		}


			else
		{

			String extStorageDirectory = Environment.getExternalStorageDirectory()
					.toString();
			// Decodes before the existence check, so the bitmap is built even when the file is
			// already there.
			Bitmap yourBitmap = BitmapFactory.decodeResource(getResources(), imagesList.get(pos));

			File myDir = new File(extStorageDirectory + "/NatureWallpaperApp/");
			myDir.mkdirs();

// Create a name for the saved image
			String fname = "image" + pos + ".jpg";
			File file = new File(myDir, fname);

			if (file.exists()) {
				Toast.makeText(getApplication(), "Imange Already Saved", Toast.LENGTH_SHORT)
						.show();
			} else {
				try {
					out = new FileOutputStream(file);
					yourBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();

					// Uses fname again so the scanned path matches the written file exactly.
					startScan(myDir.getAbsolutePath() + "/" + fname);

					Toast.makeText(getApplication(), "Image Saved", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplication(), "Image Not Saved", Toast.LENGTH_SHORT).show();
				}
			}

		}

		}

	/**
	 * imagepath must be stored before connect, because the scan itself happens later in
	 * onMediaScannerConnected, which reads the field. Any earlier connection is dropped first, so
	 * only the latest path is scanned.
	 */
	public void startScan(String url) {
		imagepath = url;
		Log.v("imagepath",imagepath);
		if (conn != null)
			conn.disconnect();
		conn = new MediaScannerConnection(this, this);
		conn.connect();
	}

	/**
	 * Called once the scanner service is bound; the MIME type comes from the path's extension,
	 * e.g. ".jpg" gives "image/jpeg".
	 */
	@Override
	public void onMediaScannerConnected() {
		try {
			Log.v("getMimeType(imagepath)",getMimeType(imagepath));
			// An IllegalStateException from scanFile is caught and dropped, in which case this
			// path is not scanned.
			conn.scanFile(imagepath, getMimeType(imagepath));


		} catch (java.lang.IllegalStateException e) {
		}
	}

	/**
	 * Disconnects once the single requested scan finishes, releasing the binding made in
	 * startScan.
	 */
	@Override
	public void onScanCompleted(String path, Uri uri) {
		conn.disconnect();

	}

	/**
	 * Returns null when MimeTypeMap knows no type for the extension. For a path ending in
	 * image7.jpg the extension is "jpg" and the lookup gives "image/jpeg".
	 */
	public static String getMimeType(String url) {
		String type = null;
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					extension);
		}
		return type;
	}

}

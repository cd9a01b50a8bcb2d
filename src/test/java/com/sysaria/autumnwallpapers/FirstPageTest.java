package com.sysaria.autumnwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.sysaria.autumnwallpapers.lib.ArcMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstPageTest {

	/** Opens FirstPage as a tap on thumbnail id does. */
	private static FirstPage open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstPage.class).putExtra("id", id);
		return Robolectric.buildActivity(FirstPage.class, intent).setup().get();
	}

	private static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	private static ViewPager pager(FirstPage page) {
		return (ViewPager) page.findViewById(R.id.pager);
	}

	/** Taps the arc menu's control, then its item. */
	private static void tapMenuItem(FirstPage page, int item) {
		ArcMenu menu = (ArcMenu) page.findViewById(R.id.arc_menu);
		menu.getChildAt(0).performClick();
		menu.getChildAt(1 + item).performClick();
	}

	private static Bitmap shownPage(FirstPage page) {
		assertEquals(1, pager(page).getChildCount());
		return ((BitmapDrawable) pager(page).getChildAt(0).getBackground()).getBitmap();
	}

	private static void swipe(View view, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** The bitmap has the colour of placeholder wallpaper N, within JPEG's loss. */
	private static void assertShowsWallpaper(int wallpaper, Bitmap bitmap) {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int id = res.getIdentifier("autumnwallpapers" + wallpaper, "drawable", "com.sysaria.autumnwallpapers");
		int expected = BitmapFactory.decodeResource(res, id).getPixel(0, 0);
		int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		for (int shift = 0; shift <= 16; shift += 8) {
			assertEquals("wallpaper " + wallpaper, (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 6);
		}
	}

	private static Intent chooserTarget(FirstPage page, String title) {
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static File receiptJpeg(Uri uri) {
		File file = new File(uri.getPath());
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Receipt"),
				file.getParentFile());
		assertTrue(file.getName(), file.getName().matches("IMG_\\d{8}_\\d{6}_.*\\.jpg"));
		return file;
	}

	@Test
	public void opensAtTheGivenWallpaperAndASwipeMovesOnePage() {
		FirstPage page = open(7);
		assertEquals(7, pager(page).getCurrentItem());
		assertShowsWallpaper(7, shownPage(page));
		assertEquals(365, shownPage(page).getWidth());
		assertEquals(365, shownPage(page).getHeight());

		swipe(pager(page), 300, 50);
		assertEquals(8, pager(page).getCurrentItem());
		assertShowsWallpaper(8, shownPage(page));
		swipe(pager(page), 50, 300);
		assertEquals(7, pager(page).getCurrentItem());
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletPagesAre395Square() {
		Bitmap shown = shownPage(open(0));
		assertEquals(395, shown.getWidth());
		assertEquals(395, shown.getHeight());
	}

	@Test
	public void nextAndPreviousMoveOnePageAndStopAtTheEnds() {
		FirstPage page = open(5);
		page.findViewById(R.id.two).performClick();
		assertEquals(6, pager(page).getCurrentItem());
		page.findViewById(R.id.one).performClick();
		assertEquals(5, pager(page).getCurrentItem());

		page = open(0);
		page.findViewById(R.id.one).performClick();
		assertEquals(0, pager(page).getCurrentItem());
		page = open(54);
		page.findViewById(R.id.two).performClick();
		assertEquals(54, pager(page).getCurrentItem());
		assertShowsWallpaper(54, shownPage(page));
	}

	@Test
	public void anInterstitialShowsOnEverySixthPageButTheFirst() {
		open(6);
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() > 0);

		ShadowLog.clear();
		FirstPage page = open(5);
		open(0);
		assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
		page.findViewById(R.id.two).performClick();
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").size() > 0);
	}

	@Test
	public void theArcMenuOpensItsItemsAndAnItemRunsItsAction() {
		grantStorage();
		FirstPage page = open(2);
		ArcMenu menu = (ArcMenu) page.findViewById(R.id.arc_menu);
		assertEquals(4, menu.getChildCount());
		View control = menu.getChildAt(0);
		control.performClick();
		for (int i = 1; i <= 3; i++) {
			assertEquals(View.VISIBLE, menu.getChildAt(i).getVisibility());
		}
		control.performClick();
		assertEquals(View.GONE, menu.getChildAt(1).getVisibility());

		tapMenuItem(page, 1);
		assertEquals("Share Wallpaper", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, menu.getChildAt(2).getVisibility());
	}

	@Test
	public void setWritesTheCurrentImageAndOffersItToAttach() {
		grantStorage();
		FirstPage page = open(3);
		tapMenuItem(page, 0);
		assertNull(shadowOf(page).getLastRequestedPermission());

		Intent attach = chooserTarget(page, "Set Image As");
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/*", attach.getType());
		assertShowsWallpaper(3, BitmapFactory.decodeFile(receiptJpeg(attach.getData()).getPath()));
	}

	@Test
	public void shareSendsTheCurrentImageWithTheText() {
		grantStorage();
		FirstPage page = open(4);
		tapMenuItem(page, 1);

		Intent send = chooserTarget(page, "Share via");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("For More Apps"));
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertShowsWallpaper(4, BitmapFactory.decodeFile(receiptJpeg(stream).getPath()));
	}

	@Test
	public void saveWritesTheCurrentImageOnce() throws Exception {
		grantStorage();
		FirstPage page = open(9);
		File blocker = new File(Environment.getExternalStorageDirectory(), "NatureWallpaperApp");
		assertTrue(blocker.createNewFile());
		tapMenuItem(page, 2);
		assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(blocker.delete());

		tapMenuItem(page, 2);
		File saved = new File(Environment.getExternalStorageDirectory(), "NatureWallpaperApp/image9.jpg");
		assertShowsWallpaper(9, BitmapFactory.decodeFile(saved.getPath()));
		assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());

		tapMenuItem(page, 2);
		assertEquals("Imange Already Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutStorageAccessEachActionAsksForIt() {
		for (int item = 0; item <= 2; item++) {
			ShadowToast.reset();
			FirstPage page = open(1);
			tapMenuItem(page, item);
			assertTrue(ShadowToast.showedToast("you dont have access "));
			ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
			assertEquals(112, request.requestCode);
			assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
			assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
			assertFalse(ShadowToast.showedToast("Image Saved"));
		}
	}

	@Test
	public void mimeTypeFollowsTheExtension() {
		assertEquals("image/jpeg", FirstPage.getMimeType("/sdcard/NatureWallpaperApp/image3.jpg"));
		assertNull(FirstPage.getMimeType("/sdcard/NatureWallpaperApp/image3"));
		assertNull(FirstPage.getMimeType("/sdcard/NatureWallpaperApp/image3.zzz"));
	}
}

/*
 * The launcher screen shows a banner ad and preloads a full-screen ad. It offers buttons to set
 * the live wallpaper, open settings, share, rate, see more apps and view the policy. The public
 * methods that take a View are button handlers, the form that a layout's onClick attribute calls.
 * onCreate builds the ads and the preferences that setwallpaper and onBackPressed use. Pressing
 * back shows a rate prompt until the user accepts it; after that the stored "rate" flag lets back
 * close the screen normally.
 */
package com.Fenmezo.livewallpaper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Launcher_act extends Activity {
	ProgressDialog mProgress;
	private AdView mAdView;
	Boolean ad = true;
	InterstitialAd interstitialAds;
	public static final String SHARED_PREFS_NAME = "wallpaperpreference";
	/**
	 * A private preferences file whose "rate" boolean decides whether back shows the rate prompt.
	 */
	private SharedPreferences sharedPref;

	@Override
	protected void onDestroy() {
		ad = false;
		// Releases the banner view before the activity is torn down.
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		ad = true;
		super.onResume();
	}

	@Override
	protected void onStart() {
		ad = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		ad = false;
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ad = false;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, and the custom title layout is set
		// only after it, so these three calls keep this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.allah_livewallpaper);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.header);

		sharedPref = getSharedPreferences(Launcher_act.SHARED_PREFS_NAME,
				Context.MODE_PRIVATE);

		// Google Admob Banner Coding
		mAdView = findViewById(R.id.adView);
		mAdView.setAdListener(new ToastAdListener(this));

		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest1);

		// Google Admob FullScreen Coding
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		AdRequest adRequest = new AdRequest.Builder().build();
		// The interstitial loads once here; setwallpaper shows it only if this load has finished.
		interstitialAds.loadAd(adRequest);
		interstitialAds.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitialAds.isLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

		});
	}

	public void policy(View v) {
		Uri uri = Uri.parse("http://www.publisher.example/policy.html");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public void moreapp(View v) {
		Uri uri = Uri.parse("market://search?q=pub:Sample+Studio");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void setwallpaper(View v) {
		Intent intent = new Intent();

		// On API 16 and up, the wallpaper preview opens directly on LiveWallpaperService, named by
		// its package and canonical class name. Older systems only have the general chooser, so a
		// toast tells the user which entry to pick.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

			String packageName = LiveWallpaperService.class.getPackage()
					.getName();
			String className = LiveWallpaperService.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(packageName, className));

			startActivityForResult(intent, 0);

			// The ad shows right after the preview is launched and is skipped if it has not
			// loaded; the older-API branch never shows it.
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			}

		} else {

			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

			Toast.makeText(getApplicationContext(),
					"Choose Allah Live Wallpaper", Toast.LENGTH_LONG).show();
			startActivityForResult(intent, 0);
		}
	}

	public void setting(View v) {
		Intent i = new Intent(this, WallpaperPreference.class);
		startActivity(i);

	}

	public void share(View v) {
		// A plain-text share goes through the system chooser, with a subject line and the store
		// link in the body.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "The  most customizable and realistic Allah Live Wallpaper.Enjoy different views of  Allah , Mosque i.e. . Customize the wallpaper according to setting given in wallpaper preferences.Get app https://play.google.com/store/apps/details?id=com.Fenmezo.livewallpaper";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Allah Live Wallpaper");

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	public void rate(View v) {
		Uri uri = Uri.parse("market://details?id=com.Fenmezo.livewallpaper");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void onBackPressed() {

		// The flag defaults to true, so the prompt shows until the user has pressed ok once.
		if (sharedPref.getBoolean("rate", true)) {
			dialogbox();
		} else {
			super.onBackPressed();
		}
	}

	public void dialogbox() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog is not cancelable, so only its buttons dismiss it, and both end the activity.
		builder.setMessage("     *****         please Rate us...     ******\n\n")
				.setCancelable(false)
				.setPositiveButton("ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Uri uri = Uri
								.parse("market://details?id=com.Fenmezo.livewallpaper");
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
						// commit writes synchronously, so the flag is saved before finish and
						// later back presses skip the prompt.
						SharedPreferences.Editor editor = sharedPref.edit();
						editor.putBoolean("rate", false);
						editor.commit();
						finish();

					}

				})
				.setNegativeButton("Remind me later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// The flag stays unchanged, so the prompt returns on the next back
								// press.
								Launcher_act.this.finish();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();

	}
}

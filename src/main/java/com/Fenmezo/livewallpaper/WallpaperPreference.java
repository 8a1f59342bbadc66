/*
 * Settings screen for the wallpaper. onCreate binds the preferences to a named preference file,
 * listens for their changes, loads a banner and an interstitial ad, may show a rate dialog, and
 * wires preference items to store pages and a share sheet. Every change to a setting shows the
 * interstitial when it has loaded and the ad1 flag is true; ad1 is set on start and resume and
 * cleared on stop and destroy. The rate dialog appears while the "rate" flag is true and the clock
 * has passed a reminder time kept in the default preferences.
 */
package com.Fenmezo.livewallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class WallpaperPreference extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	ProgressDialog mProgress;
	Dialog dialog;
	private AlertDialogButtonListener listener;
	Drawable icon;
	/**
	 * Used both for the preference manager and for sharedPref, so the "rate" flag and the settings
	 * live in the same file.
	 */
	public final String SHARED_PREFS_NAME = "BeachWaterfallLiveWallpaper";
	private SharedPreferences sharedPref;
	Context con;
	private static final String TAG = "DialogActivity";
	private AdView mAdView;
	InterstitialAd interstitialAds;
	Boolean ad1 = true;

	@Override
	protected void onDestroy() {
		ad1 = false;
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Accepts only Preference's own class name, so any other fragment name is refused.
		return Preference.class.getName().equals(fragmentName);
	}

	@Override
	protected void onResume() {
		ad1 = true;
		super.onResume();
	}

	@Override
	protected void onStart() {
		ad1 = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		ad1 = false;
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the adView looked up below, since it is used without a null
		// check.
		setContentView(R.layout.preference); // XmL file name
		// Naming the file before addPreferencesFromResource makes the settings read and write that
		// file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);

		addPreferencesFromResource(R.xml.settings);

		// Registering here means onSharedPreferenceChanged also runs when the rate dialog writes
		// the "rate" flag, since it goes to this same file.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		sharedPref = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);

		// Initializing Admob
		mAdView = findViewById(R.id.adView);
		// Initializing listeners and advertisements APIs
		mAdView.setAdListener(new ToastAdListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Initialize Interstitial Ad
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAds.loadAd(new AdRequest.Builder().build());
		// Call an Callback function after complete loading.
		interstitialAds.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {
				interstitialAds.isLoaded();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});

		/*********** Alert Dialog starts ***************/
		listener = new AlertDialogButtonListener();
		Calendar c = Calendar.getInstance();
		long currentTimeStamp = c.getTimeInMillis();
		// Defaults to 0, so while the "rate" flag is still true the dialog shows on the first
		// launch.
		long reminderTimeStamp = getReminderTime();

		// show the dialog only when the reminder time comes
		if (sharedPref.getBoolean("rate", true)
				&& currentTimeStamp > reminderTimeStamp)
			showDialog();

		/*********** Alert Dialog ends ***************/

		
		Preference rateus = findPreference("rating");
		// Each key looked up here must exist in R.xml.settings, as the result is used without a
		// null check. Each listener returns true to mark the click handled.
		rateus.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri uri = Uri
						.parse("market://details?id=com.Fenmezo.livewallpaper");
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// market scheme.
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				return true;
			}
		});
		
		Preference share = findPreference("sharetheapp");
		share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	share();
		    	return true;
		    }
		}); 
		
		Preference moreapp = findPreference("moreapp");
		moreapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	Uri uri = Uri
						.parse("market://search?q=pub:Example+Studio");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
		    	return true;
		    }
		});
		Preference hearts = findPreference("hearts");
		hearts.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	Uri uri = Uri
						.parse("market://details?id=com.valentinelivewallpaper.hearts");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
		    	return true;
		    }
		});
		Preference beach = findPreference("beach");
		beach.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	Uri uri = Uri
						.parse("market://details?id=com.carslivewallpaper.sportscar");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
		    	return true;
		    }
		});
		Preference pb = findPreference("pb");
		pb.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	Uri uri = Uri
						.parse("market://details?id=com.koifishaquarium.livewallpaper");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
		    	return true;
		    }
		});
		Preference city = findPreference("city");
		city.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
		    @Override
			public boolean onPreferenceClick(Preference preference)
			{
		    	Uri uri = Uri
						.parse("market://details?id=com.livewallpaper.snowfalllivewallpaperhd");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
		    	return true;
		    }
		});
		
		
		
	}
	/**
	 * Takes a View so it can serve as a click handler; the view itself is not read.
	 */
	public void pro(View v)
	{
		Uri uri = Uri
				.parse("market://details?id=com.valentinelivewallpaper.hearts");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	public void free(View v)
	{
		Uri uri = Uri
				.parse("market://details?id=com.colors.holi");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/** Alert dialog code **/
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(getIcon());
		builder.setTitle("Rate this app");
		builder.setMessage(Html.fromHtml("Please rate us!", null, null));
		builder.setPositiveButton("OK", listener);
		builder.setNegativeButton("Not now", listener);
		builder.setCancelable(true);

		AlertDialog dialog = builder.create();
		// The dialog is built first but only shown while the activity is not finishing, so no
		// dialog is put on a screen that is closing.
		if (this.isFinishing()) {
			return;
		}
		dialog.show();
	}

	public Drawable getIcon() {
		// Falls back to the application icon when the icon field is not set.
		return icon != null ? icon : getDefaultAppIcon();
	}

	private Drawable getDefaultAppIcon() {
		return getApplicationInfo().loadIcon(getPackageManager());
	}

	private class AlertDialogButtonListener implements
			DialogInterface.OnClickListener {
		// will be pressed when you click the buttons
		@Override
		public void onClick(DialogInterface dialog, int which) {

			// Cancelling the dialog does not reach this listener, so neither the flag nor the
			// reminder changes.
			switch (which) {
			case Dialog.BUTTON_POSITIVE:
				// commit writes synchronously, so the cleared flag is stored before the store page
				// opens. The dialog then never returns, because onCreate checks this flag first.
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("rate", false);
				editor.commit();
				Uri uri = Uri
						.parse("market://details?id=com.Fenmezo.livewallpaper");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
				break;
			case Dialog.BUTTON_NEGATIVE:
				// Resets the reminder, then sets it a day (24 * 60 minutes) from now, so the
				// dialog returns on the first creation of this screen after that.
				setReminderTime(0);
				remindMeLater(24 * 60);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * The argument is in minutes and is cast to int; 24 * 60 sets the reminder to this time
	 * tomorrow.
	 */
	public void remindMeLater(long reminderTimer) {

		Calendar c = Calendar.getInstance();

		// create a new time and increment it
		c.add(Calendar.MINUTE, (int) reminderTimer);
		// set a reminder with the new time
		setReminderTime(c.getTimeInMillis());
	}

	/**
	 * Stored in the default preferences, not in SHARED_PREFS_NAME, so the reminder and the "rate"
	 * flag sit in two separate files.
	 */
	private void setReminderTime(long reminderTimeStamp) {
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putLong("PREF_REMINDER_TIME", reminderTimeStamp).commit();
	}

	// Getting the reminder time from the preferences
	public long getReminderTime() {
		return PreferenceManager.getDefaultSharedPreferences(this).getLong(
				"PREF_REMINDER_TIME", 0);
	}

	/** Alert dialog code ends**/

	public void share() {
		// Sends a plain-text subject and body through the system chooser titled "Share via".
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "The  most customizable and realistic Allah Live Wallpaper.Enjoy different views of "
				+ " Allah "
				+ ", Mosque i.e. . "
				+ "Customize the wallpaper according to setting given in wallpaper preferences."
				+ "Get app https://play.google.com/store/apps/details?id=com.Fenmezo.livewallpaper";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Allah Live Wallpaper");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

		// Runs on each setting change. The interstitial is requested once in onCreate and is shown
		// only if loading has finished and ad1 is true.
		if (interstitialAds.isLoaded() && ad1)
			interstitialAds.show();
	}
}

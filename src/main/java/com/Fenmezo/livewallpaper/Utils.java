/*
 * Static helpers for random numbers, size scaling, network checks and error logging. The three
 * random methods share one Random that is created on first use.
 */
package com.Fenmezo.livewallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.Random;

public class Utils {

	public static Random rand = null;

	/**
	 * В статичной функции генерируется рандомное значение в переданном диапазоне
	 * @param min нижняя граница диапазона
	 * @param max верхняя граница диапазона
	 * @return случайное значение от min до max
	 */
	public static int RandomFromTo(int min, int max)
	{
		if (rand == null)
			rand = new Random();
		
		if (max < min)
			max = min + 10;
		
		// The result lies in [min, max). A reversed range is replaced by min to min+10, and equal
		// bounds give nextInt a zero bound, which it rejects with IllegalArgumentException.
		return rand.nextInt(max - min) + min;
	}
	
	public static float RandomFromToF(float min, float max)
	{
		if (rand == null)
			rand = new Random();
		
		float res;

		min *= 1000;
		max *= 1000;
		if (max < min)
			max = min + 10;
		
		// Works in thousandths: 0.5 to 1.5 becomes nextInt(1000) + 500, which is then divided back
		// to 0.5–1.499 in steps of 0.001.
		res = rand.nextInt((int) (max - min)) + min;
		
		res /= 1000;
		
		return res;
	}
	
	public static boolean getRandomBoolean()
	{
		if (rand == null)
			rand = new Random();
		
		return rand.nextInt(2) == 1;
	}
	
	public static float proportionalF(float total, float percent, float value){
		return total != 0 ? value * percent / total : value;
	}
	
	public static float getProportionalToSmallSide(float CAMERA_WIDTH, float CAMERA_HEIGHT, float proportion, float base_val) {
		//Определяем кратчайшую сторону
		float shortSide = CAMERA_WIDTH;
		if (shortSide > CAMERA_HEIGHT)
			shortSide = CAMERA_HEIGHT;
		
		// Arguments are passed in proportionalF's order, so the result is base_val * shortSide /
		// proportion. Width 720, height 1280, proportion 800 and base 100 give 90, and anything
		// under 5 becomes 5.
		float res = Utils.proportionalF(proportion, shortSide, base_val);
		if (res < 5f) res = 5f;
		return res;
	}
	
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
	
		return false;
	}
	public static void mLoge(Exception e, String msg)
	{
		String str_exception = " ";
		if (e != null)
			str_exception += e.getMessage();
		Log.e("mLoge", msg + str_exception);
	}
	
}

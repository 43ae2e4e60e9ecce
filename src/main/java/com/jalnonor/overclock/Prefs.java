/*
 * Static read-only lookups, one for each of five stored settings: frequency, core voltage, int
 * voltage, GPU clock and GPU voltage.
 */
package com.jalnonor.overclock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each getter reads the "settings" preferences, which saveSettings writes, in mode 0 (private). It returns "none" when the key
 * was never stored.
 */
public final class Prefs {
	public static String getFrequency(Context context){
		// Each call looks the preferences up again, and values always come back as strings, so any
		// number has to be parsed by the caller.
		SharedPreferences settings=context.getSharedPreferences("settings", 0);
		return settings.getString("frequency","none");
	}
	public static String getCoreVoltage(Context context){
		SharedPreferences settings=context.getSharedPreferences("settings", 0);
		return settings.getString("core_voltage","none");
	}
	public static String getIntVoltage(Context context){
		SharedPreferences settings=context.getSharedPreferences("settings", 0);
		return settings.getString("int_voltage","none");
	}
	public static String getGpuClock(Context context){
		SharedPreferences settings=context.getSharedPreferences("settings", 0);
		return settings.getString("gpu_clock","none");
	}
	public static String getGpuVoltage(Context context){
		SharedPreferences settings=context.getSharedPreferences("settings", 0);
		return settings.getString("gpu_voltage","none");
	}
}

/*
 * Base activity that matches the running device against a fixed model table, gets root, copies a
 * helper binary and a kernel module out of the raw resources, inserts the module, then reads and
 * writes CPU and GPU levels through Device. onCreate must run first. It builds the shared dialog
 * builder, the root shell and the Device, and stores the model that findModel matches. loadModules
 * needs that model and writes the helper before loadModule runs it. A load counts only when
 * checkKernelVersion sees the version expected for the model's first driver. Level edits go
 * through writeLevel and writeGpuLevel, which order the voltage and clock writes, and saveSettings
 * stores the values that resetToDefault writes back.
 */
package com.jalnonor.overclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.daum.adam.publisher.AdView;

/**
 * Subclasses may set layout, showDialogs, rootShell and device before onCreate runs; onCreate
 * reads layout and creates rootShell and device only when they are still null.
 */
public class SuperClass extends Activity {

	private static ModelInfo findModel() {
		final String kernelVer = System.getProperty("os.version");
		final String sysVer = Build.VERSION.RELEASE;
		final String name = Build.MODEL;
		for (int i = 0; i < MODELS.length; ++i) {
			if (MODELS[i].name.equalsIgnoreCase(name)) {
				switch (MODELS[i].drivers[0]) {
				case R.raw.gt_i9300_ics_t1:
				case R.raw.gt_i9300_jb_t1:
				case R.raw.gt_n7100_jb_t1:
				case R.raw.gt_n8000_jb_t1:
					// these models are matched by Android release instead of kernel version
					if (sysVer.startsWith(MODELS[i].release)) {
						return MODELS[i];
					}
					// A failed release test falls through to later entries, so another entry with
					// the same name can still match.
					break;
				default:
					// contains, not startsWith: "3.0." matches a kernel "3.0.15-x". "3.0.8" is not
					// a substring of "3.0.31-x", so those two entries stay apart.
					if (kernelVer.contains(MODELS[i].kernelVersion)) {
						return MODELS[i];
					}
					break;
				}
			}
		}
		// A null model leaves hasModel false; loadModules then shows the unsupported-model dialog,
		// and getModel shows it when showDialogs is set.
		return null;
	}

	/**
	 * Order matters because findModel stops at the first match. findModel reads name,
	 * kernelVersion, release and drivers from each entry. drivers[0] also decides the version
	 * checkKernelVersion expects and whether isClockSupported returns false. It also decides
	 * whether loadModules picks a module by Device.getDriverType() or tries the drivers in order.
	 * Entries take either an array of driver ids or a single id.
	 */
	public final static ModelInfo[] MODELS = {
			new ModelInfo("GT-I9000", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("GT-I9000", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("GT-I9000M", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("GT-I9000M", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("GT-I9000B", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("GT-I9000B", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SHW-M110S", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SHW-M110S", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SHW-M130K", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SHW-M130K", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SHW-M130L", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SHW-M130L", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SHW-M190S", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SHW-M190S", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("YP-GB1", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("YP-GB1", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("YP-G1", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("YP-GB70", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("YP-GB70", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("YP-G70", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SGH-T959", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SGH-T959", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SGH-T959V", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SGH-T959V", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SPH-D700", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SPH-D700", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SGH-I897", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1,
					R.raw.gt_i9000_fr_t2 }), new ModelInfo("SGH-I897", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1,
					R.raw.gt_i9000_gb_t2 }), new ModelInfo("SAMSUNG-SGH-I897", "2.6.32", "2.2", new int[] {
					R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SAMSUNG-SGH-I897", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SCH-I500", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SCH-I500", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SGH-T959D", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SGH-T959D", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SAMSUNG-SGH-I896", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SAMSUNG-SGH-I896", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SGH-I896", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("GT-I9010", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("GT-I9010", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SCH-R930", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SHW-M250S", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }),
			new ModelInfo("SHW-M250S", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1), new ModelInfo("SHW-M250K", "2.6.35", "2.3",
					new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }), new ModelInfo("SHW-M250K", "3.0.", "4.0.3",
					R.raw.gt_i9100_ics_t1), new ModelInfo("SHW-M250L", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1,
					R.raw.gt_i9100_gb_t2 }), new ModelInfo("SHW-M250L", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1),
			new ModelInfo("GT-I9100", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }),
			new ModelInfo("GT-I9100", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1), new ModelInfo("GT-I9100T", "2.6.35", "2.3",
					new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }), new ModelInfo("GT-I9100T", "3.0.", "4.0.3",
					R.raw.gt_i9100_ics_t1), new ModelInfo("GT-I9100M", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1,
					R.raw.gt_i9100_gb_t2 }), new ModelInfo("GT-I9100M", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1), new ModelInfo(
					"SC-02C", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }), new ModelInfo(
					"SC-02C", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1),
			new ModelInfo("SHW-M180S", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SHW-M180L", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SHW-M180K", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SHW-M180W", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("GT-P1000", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("GT-P1000N", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SPH-P100", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SCH-I800", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SGH-T839", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SGH-T839", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("SCH-I510", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
			new ModelInfo("SCH-I510", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
			new ModelInfo("GT-P1000M", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
			new ModelInfo("SPH-D710", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }),
			new ModelInfo("SPH-D710", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1),
            new ModelInfo("SGH-T959P", "2.6.32", "2.2", new int[] { R.raw.gt_i9000_fr_t1, R.raw.gt_i9000_fr_t2 }),
            new ModelInfo("SGH-T959P", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
            new ModelInfo("SAMSUNG-SGH-I777", "2.6.35", "2.3", new int[] { R.raw.gt_i9100_gb_t1, R.raw.gt_i9100_gb_t2 }),
            new ModelInfo("SAMSUNG-SGH-I777", "3.0.", "4.0.3", R.raw.gt_i9100_ics_t1),
            new ModelInfo("GT-P1000R", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
            new ModelInfo("GT-P1000L", "2.6.35", "2.3", new int[] { R.raw.gt_p1000_gb_t1, R.raw.gt_p1000_gb_t2 }),
            new ModelInfo("GT-N7000", "2.6.35", "2.3", new int[] { R.raw.gt_n7000_gb_t1, R.raw.gt_n7000_gb_t2 }),
            new ModelInfo("GT-N7000", "3.0.", "4.0.3", R.raw.gt_n7000_ics_t1),
            new ModelInfo("GT-I9228", "2.6.35", "2.3", new int[] { R.raw.gt_n7000_gb_t1, R.raw.gt_n7000_gb_t2 }),
            new ModelInfo("ISW11SC", "2.6.35", "2.3", new int[] { R.raw.gt_n7000_gb_t1, R.raw.gt_n7000_gb_t2 }),
            new ModelInfo("GT-P6200", "2.6.36", "3.2", new int[] { R.raw.gt_p6200_hc_t1, R.raw.gt_p6200_hc_t2 }),
            new ModelInfo("GT-P6200", "3.0.", "4.0.", R.raw.gt_p6200_ics_t1),
            new ModelInfo("GT-P6210", "2.6.36", "3.2", new int[] { R.raw.gt_p6200_hc_t1, R.raw.gt_p6200_hc_t2 }),
            new ModelInfo("GT-P6210", "3.0.", "4.0.", R.raw.gt_p6200_ics_t1),
            new ModelInfo("GT-P6810", "2.6.36", "3.2", new int[] { R.raw.gt_p6200_hc_t1, R.raw.gt_p6200_hc_t2 }),
            new ModelInfo("GT-P6810", "3.0.", "4.0.", R.raw.gt_p6200_ics_t1),
            new ModelInfo("GT-P6800", "2.6.36", "3.2", new int[] { R.raw.gt_p6200_hc_t1, R.raw.gt_p6200_hc_t2 }),
            new ModelInfo("GT-P6800", "3.0.", "4.0.", R.raw.gt_p6200_ics_t1),
            new ModelInfo("SCH-I815", "2.6.36", "3.2", new int[] { R.raw.gt_p6200_hc_t1, R.raw.gt_p6200_hc_t2 }),
            new ModelInfo("SCH-I815", "3.0.", "4.0.", R.raw.gt_p6200_ics_t1),
            new ModelInfo("SGH-T759", "2.6.35", "2.3", new int[] { R.raw.gt_i9000_gb_t1, R.raw.gt_i9000_gb_t2 }),
            new ModelInfo("SHV-E110S", "3.0.8", "4.0.", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E110S", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E120S", "2.6.35", "2.3", new int[] { R.raw.shv_e120s_gb_t1, R.raw.shv_e120s_gb_t2 }),
            new ModelInfo("SHV-E120S", "3.0.8", "4.0.", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E120S", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E120K", "2.6.35", "2.3", new int[] { R.raw.shv_e120s_gb_t1, R.raw.shv_e120s_gb_t2 }),
            new ModelInfo("SHV-E120K", "3.0.8", "4.0.", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E120K", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E120L", "2.6.35", "2.3", new int[] { R.raw.shv_e120s_gb_t1, R.raw.shv_e120s_gb_t2 }),
            new ModelInfo("SHV-E120L", "3.0.8", "4.0", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E120L", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E160S", "2.6.35", "2.3", new int[] { R.raw.shv_e160s_gb_t1, R.raw.shv_e160s_gb_t2 }),
            new ModelInfo("SHV-E160S", "3.0.8", "4.0", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E160S", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E160K", "2.6.35", "2.3", new int[] { R.raw.shv_e160s_gb_t1, R.raw.shv_e160s_gb_t2 }),
            new ModelInfo("SHV-E160K", "3.0.8", "4.0", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E160K", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SHV-E160L", "2.6.35", "2.3", new int[] { R.raw.shv_e160s_gb_t1, R.raw.shv_e160s_gb_t2 }),
            new ModelInfo("SHV-E160L", "3.0.8", "4.0", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHV-E160L", "3.0.31", "4.1", new int[] { R.raw.shv_e160s_jb_t1, R.raw.shv_e160s_jb_t2, R.raw.shv_e160s_jb_t3, R.raw.shv_e160s_jb_t4 }),
            new ModelInfo("SGH-T989", "2.6.35", "2.3", new int[] { R.raw.shv_e120s_gb_t1, R.raw.shv_e120s_gb_t2 }),
            new ModelInfo("SGH-T989", "3.0.8", "4.0", new int[] { R.raw.shv_e160s_ics, R.raw.shv_e160s_ics2 }),
            new ModelInfo("SHW-M440S", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("SHW-M440S", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("SHV-E210S", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("SHV-E210S", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("SHV-E210K", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("SHV-E210K", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("SHV-E210L", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("SHV-E210L", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-I9300", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("GT-I9300", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-I9300T", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("GT-I9300T", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-I9305", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("GT-I9305", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-I9305T", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("GT-I9305T", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-I9308", "", "4.0.", R.raw.gt_i9300_ics_t1),
            new ModelInfo("GT-I9308", "", "4.1.", R.raw.gt_i9300_jb_t1),
            new ModelInfo("GT-N7100", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N7100T", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N7102", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N7105", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N7105T", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N7108", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SCH-i605", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SCH-R950", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SGH-i317", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SGH-i317M", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SGH-T889", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SGH-T889V", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SPH-L900", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SCH-N719", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SGH-N025", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SC-02E", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SHV-E250S", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SHV-E250K", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("SHV-E250L", "", "4.1.", R.raw.gt_n7100_jb_t1),
            new ModelInfo("GT-N8000", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("GT-N8005", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("GT-N8010", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("GT-N8013", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("GT-N8020", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("SHW-M480S", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("SHW-M480K", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("SHW-M480L", "", "4.1.", R.raw.gt_n8000_jb_t1),
            new ModelInfo("SHW-M480W", "", "4.1.", R.raw.gt_n8000_jb_t1) };

	public final static byte[] KEY_BYTES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Read only by onCreate's setContentView, so a subclass must change it before onCreate runs,
     * for example in a field initializer.
     */
    protected int layout = R.layout.main;
	/**
	 * When false, getModel shows no dialog and loadModules hides its root, insmod and exception
	 * messages. The unsupported-model and version-mismatch messages still appear.
	 */
	protected boolean showDialogs = true;

	/**
	 * Set once in onCreate by findModel; getModel looks the model up again but never updates this
	 * field.
	 */
	protected RootShell rootShell;
	protected Device device;
	protected ModelInfo model;
	/**
	 * Collects one hex tag per loadModule attempt plus any error lines. loadModules clears it
	 * first and shows it when no module loads.
	 */
	protected String outputLog = "";
	/**
	 * One builder is shared by every dialog method. A builder keeps earlier settings, so each
	 * method sets all three buttons and passes null to clear the ones it does not use.
	 */
	protected AlertDialog.Builder dialogBuilder = null;
	protected ProgressDialog progressDialog = null;

    /**
     * Null when the layout has no view with that id; onCreate and onDestroy check for null before
     * use.
     */
    AdView daumAdView = null;
    com.google.ads.AdView adMobView = null;

	public final String moduleHashes[] = { "1ed07cfc419e94116b3a0b4393b96507", "3292e2412da693cbd9a707889f3ed0cd",
			"576cfd0c6433b343ee741e49a8fdcba0", "ecfb52f80148cab689ab2483b122c833", "8d3f6676f7811ca647a5944256e87c93",
			"d7287b298ef030fa69e936863d8a01d6", "67111bb6fcf51a47780eb4ad00348388", "d2828eaacb427bb6735daa76f3f28578", };

	/**
	 * Yes runs listener; No and cancel only close the dialog.
	 */
	private void showConfirm(String str, DialogInterface.OnClickListener listener) {
		showYesNoDialog(getResString(R.string.app_name), str, listener);
	}

	/**
	 * Writes the raw module to the private file jalnonor_overclock.ko and tries to insert it. It
	 * returns true only when the final insmod exits 0. Any exception leaves the result false.
	 */
	private boolean loadModule(int resId) {
		boolean result = false;
		try {
			int i, buffLen;
			// The module is copied in 1 KB chunks.
			final byte[] buffer = new byte[1024];
			// resId 0 skips the copy and inserts the jalnonor_overclock.ko already in the private
			// files directory.
			if (resId != 0) {
				// try-with-resources closes both streams before any shell command reads the file.
				try (final InputStream is = getResources().openRawResource(resId);
						final FileOutputStream fos = openFileOutput("jalnonor_overclock.ko", MODE_PRIVATE)) {
					for (;;) {
						buffLen = is.read(buffer);
						// read returns -1 only at end of stream; a short read writes just buffLen
						// bytes, so the copy matches the resource byte for byte.
						if (buffLen == -1)
							break;
						fos.write(buffer, 0, buffLen);
					}
				}
			}
			// The root shell needs absolute paths, so the module and helper are named under the
			// data directory, the package name and "files".
			final String fileName = Environment.getDataDirectory().getAbsolutePath() + "/data/" + getPackageName()
					+ "/files/jalnonor_overclock.ko";
			final String binFile = Environment.getDataDirectory().getAbsolutePath() + "/data/" + getPackageName()
					+ "/files/moduler";
			// Removes any loaded module of this name first. Its exit code is not checked, so the
			// step passes quietly when none is loaded.
			rootShell.exec("toolbox rmmod jalnonor_overclock.ko");
			// Tags the attempt in the log; for example, resId 255 is logged as "<0x000000ff>".
			outputLog += String.format("<0x%08x>\n", resId);
			if (resId == 0) {
				String cmd = "toolbox insmod " + fileName;
				if (rootShell.exec(cmd) != 0) {
					outputLog += "err1 code=" + rootShell.getExitCode() + "\n";
				} else {
					result = true;
				}
			} else {
				// Marks the helper written by loadModules as executable before each run, so
				// loadModules must copy it before calling this method.
				rootShell.exec("chmod 0755 " + binFile);
				// The helper gets three single-quoted arguments: the module path,
				// Device.getModulesPath() and the module path again. Only its exit code and output
				// are used.
				String cmd = binFile + " '" + fileName + "' '" + Device.getModulesPath() + "' '" + fileName + "'";
				if (rootShell.exec(cmd) == 0) {
					cmd = "toolbox insmod " + fileName;
					final String output = rootShell.getOutput();
					String[] lines = output.split("\n");
					// pass the option reported by the helper binary to insmod
					for (i = 0; i < lines.length; ++i) {
						if (lines[i].startsWith("result=")) {
							cmd += " opt='" + lines[i].substring("result=".length()) + "'";
							break;
						}
					}
					if (rootShell.exec(cmd) != 0) {
						outputLog += "err2 code=" + rootShell.getExitCode() + "\n";
					} else {
						result = true;
					}
				} else {
					// On a helper failure, both its exit code and its error output go to the log
					// so the failure dialog can show them.
					outputLog += "err1 code=" + rootShell.getExitCode() + "\n";
					outputLog += rootShell.getErrorOutput() + "\n";
				}
				// Deletes the copied module after the attempt, whether insmod worked or not; the
				// resId 0 branch leaves its file in place.
				new File(fileName).delete();
			}
		} catch (final Exception e) {
			// Reached, for example, when the resource cannot be opened or a shell call throws; the
			// message is logged and the result stays false.
			final String s = "loadModule, " + e.getMessage();
			outputLog += s + "\n";
		}
		return result;
	}

	/**
	 * The message view exists only once the dialog is shown, so link handling is turned on after
	 * show(); Yes runs listener and No only closes.
	 */
	public final void showLockDialog(int titleId, DialogInterface.OnClickListener listener) {
        dialogBuilder.setTitle(titleId)
                .setMessage(R.string.msg_lock_to_267mhz)
                .setPositiveButton(getResources().getString(R.string.yes), listener)
                .setNegativeButton(getResources().getString(R.string.no), null)
                .setNeutralButton(null, null)
                .setCancelable(true);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }


	/**
	 * One confirm button with no action; the negative and neutral buttons from an earlier dialog
	 * are cleared.
	 */
	public final void showMessage(String msg) {
		String s = getResString(R.string.app_name);
		dialogBuilder.setTitle(s)
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.confirm), null)
				.setNegativeButton(null, null)
				.setNeutralButton(null, null)
                .setCancelable(true)
                .show();
	}

	/**
	 * Only Yes carries the listener; No and a cancel close the dialog without calling it.
	 */
	public final void showYesNoDialog(String title, String msg, DialogInterface.OnClickListener listener) {
		dialogBuilder.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.yes), listener)
				.setNegativeButton(getResources().getString(R.string.no), null)
				.setNeutralButton(null, null)
                .setCancelable(true)
                .show();
	}

	protected final String getResString(int resId) {
		return getResources().getString(resId);
	}

	/**
	 * True once onCreate matched a table entry; the field is not looked up again.
	 */
	public final boolean hasModel() {
		return (model != null);
	}

	/**
	 * Looks the model up again without storing it in model. When nothing matches and showDialogs
	 * is set, it asks the user through UnsupportedModelListener, and it still returns null.
	 */
	public final ModelInfo getModel() {
		final ModelInfo v = findModel();
		if (v == null) {
			if (showDialogs) {
				final DialogInterface.OnClickListener listener = new UnsupportedModelListener(this);
				showConfirm(getResString(R.string.msg_not_available_model), listener);
			}
		}
		return v;
	}

	/**
	 * Same dialog as getModel's, but shown whatever showDialogs says.
	 */
	public final void showUnsupportedModel() {
		final DialogInterface.OnClickListener listener = new UnsupportedModelListener(this);
		showConfirm(getResString(R.string.msg_not_available_model), listener);
	}

	public final void showRootWarning() {
		showMessage(getResString(R.string.msg_failed_to_root));
	}

	/**
	 * Nothing can be written while the module of the right version is not in place.
	 */
	public final boolean isBusy() {
		return !checkKernelVersion();
	}

	/**
	 * True when the driver's frequency, core and internal voltage lists equal the saved ones.
	 */
	protected final boolean isAtDefaults() {
		return Device.getFrequencies().equals(Prefs.getFrequency(this))
				&& Device.getCoreVoltages().equals(Prefs.getCoreVoltage(this))
				&& Device.getIntVoltages().equals(Prefs.getIntVoltage(this));
	}

	/**
	 * Writes one CPU level: the voltages before the frequency when it rises or stays, after it
	 * when it falls. An internal voltage of 0 is not written, for screens that have none.
	 */
	protected final void writeLevel(int level, int freqKhz, int coreMv, int intMv) {
		// Compares against the level's current frequency. Going from 800000 to 1000000 kHz writes
		// the core voltage, then the internal voltage, then the frequency. Going from 800000 to
		// 500000 writes the frequency first. In both cases the level never runs the higher
		// frequency at the lower voltage. An equal frequency counts as rising.
		final boolean rising = freqKhz >= Device.getFrequency(level);
		if (!rising)
			device.setFrequency(level, freqKhz);
		device.setCoreVoltage(level, coreMv);
		if (intMv > 0)
			device.setIntVoltage(level, intMv);
		if (rising)
			device.setFrequency(level, freqKhz);
	}

	/**
	 * Writes one GPU level, with the same order rule as writeLevel.
	 */
	protected final void writeGpuLevel(int level, int clock, int voltage) {
		// For example, a clock going from 200 to 266 writes the voltage before the clock, and 266
		// to 200 writes the clock first; an equal clock counts as rising.
		final boolean rising = clock >= Device.getGpuClock(level);
		if (!rising)
			device.setGpuClock(level, clock);
		device.setGpuVoltage(level, voltage);
		if (rising)
			device.setGpuClock(level, clock);
	}

	/**
	 * Applies a CPU level dialog. The frequency bar's progress is the frequency in MHz and each
	 * voltage bar's progress is the voltage less its base; an internal base of 0 means the dialog
	 * has no internal voltage. The list is then rebuilt.
	 */
	protected final void applyLevel(Dialog dialog, int level, int coreBase, int intBase) {
		// For example, freq progress 1200 becomes 1200000 kHz. A coreBase of 800 with progress 450
		// gives 1250 mV. An intBase of 0 leaves internal at 0, which writeLevel skips.
		final int freq = ((SeekBar) dialog.findViewById(R.id.freq_seek)).getProgress();
		final int core = coreBase + ((SeekBar) dialog.findViewById(R.id.vdd_arm_seek)).getProgress();
		final int internal = intBase == 0 ? 0 : intBase + ((SeekBar) dialog.findViewById(R.id.vdd_int_seek)).getProgress();
		writeLevel(level, freq * 1000, core, internal);
		// Calls this activity's own onActivityResult directly, with request code 0 and RESULT_OK,
		// instead of starting another activity.
		onActivityResult(0, RESULT_OK, null);
	}

	/**
	 * Applies a GPU level dialog. The clock bar's progress indexes the screen's clock table and
	 * the voltage bar counts 25 mV steps above its base. The list is then reloaded.
	 */
	protected final void applyGpuLevel(Dialog dialog, int level, int[] clocks, int voltageBase) {
		// The clock bar's progress is an index, so its maximum must stay below clocks.length.
		final int clock = clocks[((SeekBar) dialog.findViewById(R.id.clock_seek)).getProgress()];
		// For example, a voltageBase of 800 with progress 4 gives 800 + 25 * 4 = 900.
		final int voltage = voltageBase + 25 * ((SeekBar) dialog.findViewById(R.id.voltage_seek)).getProgress();
		writeGpuLevel(level, clock, voltage);
		onActivityResult(0, RESULT_OK, null);
	}

	/**
	 * Writes the values saveSettings stored back to every level, CPU or GPU after the screen, and
	 * rebuilds the list through onActivityResult. Nothing is written when nothing was saved or
	 * the saved list does not have one value per level.
	 */
	protected final void resetToDefault() {
		// The GPU path is chosen by the runtime class, so a new GPU screen must be listed here, or
		// its reset writes CPU values.
		final boolean gpu = this instanceof OptimizeGpuView3 || this instanceof OptimizeGpuView10
				|| this instanceof OptimizeGpuView11;
		final String[] first = (gpu ? Prefs.getGpuClock(this) : Prefs.getFrequency(this)).split(",");
		final String[] second = (gpu ? Prefs.getGpuVoltage(this) : Prefs.getCoreVoltage(this)).split(",");
		// Internal voltages are used only when this list has one entry per level; otherwise 0 is
		// passed and writeLevel skips them.
		final String[] third = Prefs.getIntVoltage(this).split(",");
		final int count = gpu ? Device.getGpuLevelCount() : Device.getLevel();
		// For example, 5 levels with a saved "1200000,1000000,800000,500000,200000" pass, while a
		// four-entry list stops with msg_no_saved_values. A level count of 0 also stops here.
		if (count == 0 || first.length != count || second.length != count) {
			showMessage(getResString(R.string.msg_no_saved_values));
			return;
		}
		for (int i = 0; i < count; i++) {
			if (gpu)
				writeGpuLevel(i, Device.parseIntSafe(first[i]), Device.parseIntSafe(second[i]));
			else
				writeLevel(i, Device.parseIntSafe(first[i]), Device.parseIntSafe(second[i]),
						third.length == count ? Device.parseIntSafe(third[i]) : 0);
		}
		// Refreshes the screen only after every level has been written.
		onActivityResult(0, RESULT_OK, null);
	}

	/**
	 * Compared exactly against the package name; onCreate uses it to decide how the ad views are
	 * handled.
	 */
	public final boolean isUltimate() {
		return getPackageName().equals("com.jalnonor.overclock.ultimate");
	}

    /**
     * BuyListener handles Buy; Cancel only closes the dialog.
     */
    protected final void showBuyDialog() {
        final DialogInterface.OnClickListener listener = new BuyListener(this);
        dialogBuilder.setTitle(getResString(R.string.app_name))
                .setMessage(getResString(R.string.msg_only_ultimate))
                .setPositiveButton(getResources().getString(R.string.buy), listener)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setNeutralButton(null, null)
                .setCancelable(true)
                .show();
    }

	/**
	 * Maps the model's first driver to the version string the loaded module must report through
	 * device.getVersion(), compared exactly; for example, a first driver of gt_i9300_jb_t1 expects
	 * "5.4". Without a model, or for a first driver not in the switch, the result is false.
	 * loadModules returns early when this holds, so a loaded module that already reports the right
	 * version is not reloaded.
	 */
	protected final boolean checkKernelVersion() {
		boolean result = false;
		if (hasModel()) {
			String version = "";
			switch (model.drivers[0]) {
			case R.raw.gt_i9000_fr_t1:
				version = "3.3";
				break;
			case R.raw.gt_i9000_gb_t1:
				version = "3.3";
				break;
			case R.raw.gt_i9100_gb_t1:
				version = "3.4.2";
				break;
			case R.raw.gt_i9100_ics_t1:
				version = "5.2";
				break;
			case R.raw.gt_i9300_ics_t1:
				version = "5.3";
				break;
			case R.raw.gt_i9300_jb_t1:
			case R.raw.gt_n7100_jb_t1:
			case R.raw.gt_n8000_jb_t1:
				version = "5.4";
				break;
			case R.raw.gt_n7000_gb_t1:
				version = "3.4.2";
				break;
			case R.raw.gt_n7000_ics_t1:
				version = "5.2";
				break;
			case R.raw.gt_p1000_gb_t1:
				version = "3.3";
				break;
			case R.raw.gt_p6200_hc_t1:
				version = "3.4.2";
				break;
			case R.raw.gt_p6200_ics_t1:
				version = "5.2";
				break;
			case R.raw.shv_e120s_gb_t1:
				version = "3.4.2";
				break;
			case R.raw.shv_e160s_gb_t1:
				version = "3.4.2";
				break;
			case R.raw.shv_e160s_ics:
				version = "4.2";
				break;
			case R.raw.shv_e160s_jb_t1:
				version = "4.2";
				break;
			default:
				// Unlisted driver: result is still false here.
				return result;
			}
			result = device.getVersion().equals(version);
		}
		return result;
	}

	/**
	 * Runs in order: the model check; a version check that succeeds without reloading; a root
	 * request; copying the helper; choosing and inserting a module; then the version check again.
	 * It returns true only from the early check or the final one. Clearing outputLog first means a
	 * failure dialog shows only this run's log.
	 */
	protected final boolean loadModules() {
		boolean result = false;
		outputLog = "";
		if (!hasModel())
			showUnsupportedModel();
		else if (checkKernelVersion())
			result = true;
		else if (!rootShell.requestRoot()) {
			if (showDialogs)
				showMessage(getResString(R.string.msg_failed_to_root));
		} else {
			boolean loaded = false;
			try {
				final byte[] buffer = new byte[1024];
				int read;
				// The helper is copied before any loadModule call, because loadModule makes it
				// executable and runs it.
				try (final InputStream is = getResources().openRawResource(R.raw.moduler);
						final FileOutputStream fos = openFileOutput("moduler", MODE_PRIVATE)) {
					for (;;) {
						read = is.read(buffer);
						if (read == -1)
							break;
						fos.write(buffer, 0, read);
					}
				}

				// For these three first drivers, the module is picked by Device.getDriverType(): 1
				// to 4 choose the t1 to t4 resources, so 3 loads gt_i9100_ics_t3. Any other value
				// loads nothing. All three first drivers share the gt_i9100_ics resources.
				if (model.drivers[0] == R.raw.gt_i9100_ics_t1 || model.drivers[0] == R.raw.gt_n7000_ics_t1 || model.drivers[0] == R.raw.gt_p6200_ics_t1) {
					switch (Device.getDriverType()) {
					case 1:
						loaded = loadModule(R.raw.gt_i9100_ics_t1);
						break;
					case 2:
						loaded = loadModule(R.raw.gt_i9100_ics_t2);
						break;
					case 3:
						loaded = loadModule(R.raw.gt_i9100_ics_t3);
						break;
					case 4:
						loaded = loadModule(R.raw.gt_i9100_ics_t4);
						break;
					default:
						loaded = false;
						break;
					}
				}
				else if (model.drivers[0] == R.raw.gt_i9300_ics_t1) {
					// Same type rule: 1 to 4 map to gt_i9300_ics_t1 to t4, and any other type
					// loads nothing.
					switch (Device.getDriverType()) {
					case 1:
						loaded = loadModule(R.raw.gt_i9300_ics_t1);
						break;
					case 2:
						loaded = loadModule(R.raw.gt_i9300_ics_t2);
						break;
					case 3:
						loaded = loadModule(R.raw.gt_i9300_ics_t3);
						break;
					case 4:
						loaded = loadModule(R.raw.gt_i9300_ics_t4);
						break;
					default:
						loaded = false;
						break;
					}
				} else if (model.drivers[0] == R.raw.gt_i9300_jb_t1 || model.drivers[0] == R.raw.gt_n7100_jb_t1 || model.drivers[0] == R.raw.gt_n8000_jb_t1) {
					// Same type rule; all three JB first drivers share the gt_i9300_jb resources.
					switch (Device.getDriverType()) {
					case 1:
						loaded = loadModule(R.raw.gt_i9300_jb_t1);
						break;
					case 2:
						loaded = loadModule(R.raw.gt_i9300_jb_t2);
						break;
					case 3:
						loaded = loadModule(R.raw.gt_i9300_jb_t3);
						break;
					case 4:
						loaded = loadModule(R.raw.gt_i9300_jb_t4);
						break;
					default:
						loaded = false;
						break;
					}
				} else if (model.drivers[0] == R.raw.shv_e160s_jb_t1) {
					// Same type rule, using the shv_e160s_jb resources.
					switch (Device.getDriverType()) {
					case 1:
						loaded = loadModule(R.raw.shv_e160s_jb_t1);
						break;
					case 2:
						loaded = loadModule(R.raw.shv_e160s_jb_t2);
						break;
					case 3:
						loaded = loadModule(R.raw.shv_e160s_jb_t3);
						break;
					case 4:
						loaded = loadModule(R.raw.shv_e160s_jb_t4);
						break;
					default:
						loaded = false;
						break;
					}
				} else {
					// Other models try model.drivers in order and stop at the first insmod that
					// exits 0. For example, {t1, t2} tries t2 only when t1 fails; each try removes
					// the module first.
					for (int i = 0; (i < model.drivers.length) && !loaded; ++i)
						loaded = loadModule(model.drivers[i]);
				}

				// A successful insmod still needs the reported version to match. On a mismatch,
				// device.getError() is shown even when showDialogs is false.
				if (loaded) {
					if (checkKernelVersion())
						result = true;
					else
						showMessage("unmatched driver version!!\nError: " + device.getError());
				} else if (showDialogs)
					showMessage(getResString(R.string.msg_failed_to_insmod) + "\n\n" + outputLog);
			} catch (final Exception e) {
				// Reached, for example, when copying the helper fails. The message appears only
				// when no module loaded and dialogs are on.
				if (!loaded && showDialogs)
					showMessage(getResString(R.string.msg_failed_to_load_module));
			}
		}
		return result;
	}

    /**
     * Stores the current CPU table, GPU table, governor and frequency limits in the "settings"
     * preferences with mode 0, the private mode. The keys are level, frequency, core_voltage,
     * int_voltage, gpu_level, gpu_clock, gpu_voltage, scaling_governor, scaling_max_freq and
     * scaling_min_freq. Each key is committed on its own, so keys written before a failing step
     * stay saved.
     */
    protected final void saveSettings() {
        int level = device.getLevel();
        SharedPreferences pref_level = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_level = pref_level.edit();
        prefed_level.putInt("level", level);
        prefed_level.commit();

        String freq = Device.getFrequencies();
        SharedPreferences pref_freq = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_freq = pref_freq.edit();
        prefed_freq.putString("frequency", freq);
        prefed_freq.commit();

        String cvolt = Device.getCoreVoltages();
        SharedPreferences pref_cvolt = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_cvolt = pref_cvolt.edit();
        prefed_cvolt.putString("core_voltage", cvolt);
        prefed_cvolt.commit();

        String ivolt = Device.getIntVoltages();
        SharedPreferences pref_ivolt = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_ivolt = pref_ivolt.edit();
        prefed_ivolt.putString("int_voltage", ivolt);
        prefed_ivolt.commit();

        int gpu_level = Device.getGpuLevelCount();
        SharedPreferences pref_gpu_level = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_gpu_level = pref_gpu_level.edit();
        prefed_gpu_level.putInt("gpu_level", gpu_level);
        prefed_gpu_level.commit();

        String gpu_clock = Device.getGpuClocks();
        SharedPreferences pref_gpu_clock = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_gpu_clock = pref_gpu_clock.edit();
        prefed_gpu_clock.putString("gpu_clock", gpu_clock);
        prefed_gpu_clock.commit();

        String gpu_volt = Device.getGpuVoltages();
        SharedPreferences pref_gpu_volt = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_gpu_volt = pref_gpu_volt.edit();
        prefed_gpu_volt.putString("gpu_voltage", gpu_volt);
        prefed_gpu_volt.commit();

        String governor = Device.getGovernor();
        SharedPreferences pref_governor = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_governor = pref_governor.edit();
        prefed_governor.putString("scaling_governor", governor);
        prefed_governor.commit();

        // Limits are stored as decimal strings; a maximum of 1200000 is saved as "1200000".
        int max_frequency = Device.getMaxFrequency();
        SharedPreferences pref_max_freq = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_max_freq = pref_max_freq.edit();
        prefed_max_freq.putString("scaling_max_freq", String.valueOf(max_frequency));
        prefed_max_freq.commit();

        int min_frequency = Device.getMinFrequency();
        SharedPreferences pref_min_freq = getSharedPreferences("settings", 0);
        SharedPreferences.Editor prefed_min_freq = pref_min_freq.edit();
        prefed_min_freq.putString("scaling_min_freq", String.valueOf(min_frequency));
        prefed_min_freq.commit();
    }

    /**
     * True without a model or for any first driver not listed below; false for the listed ones.
     * For example, gt_i9000_gb_t1 gives true and gt_i9300_jb_t1 gives false.
     */
    protected final boolean isClockSupported() {
        boolean result = true;
        if (model == null)
            return result;
        switch (model.drivers[0]) {
            case R.raw.gt_i9100_ics_t1:
            case R.raw.gt_n7000_ics_t1:
            case R.raw.gt_p6200_ics_t1:
            case R.raw.shv_e160s_gb_t1:
            case R.raw.shv_e120s_gb_t1:
            case R.raw.shv_e160s_ics:
            case R.raw.shv_e160s_jb_t1:
            case R.raw.gt_n7100_jb_t1:
            case R.raw.gt_i9300_jb_t1:
            case R.raw.gt_i9300_ics_t1:
            case R.raw.gt_n8000_jb_t1:
                result = false;
                break;
            default:
                break;
        }
        return result;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The content view must be set before the findViewById calls below, or the ad views come
		// back null.
		this.setContentView(layout);
		// This one builder, with the alert icon, is reused by every dialog method in this class.
		dialogBuilder = new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Created only when a subclass has not supplied one already.
		if (rootShell == null)
			rootShell = new RootShell();
        if (device == null)
            device = new Device();
		// The model is matched once here; hasModel, checkKernelVersion, loadModules and
		// isClockSupported all read this stored value.
		model = findModel();

        daumAdView = (AdView)findViewById(R.id.adam_view);
        if(daumAdView != null) {
            // Both listeners receive this activity.
            daumAdView.a(new AdLoadedListener(this));
            daumAdView.a(new AdFailedListener(this));
            String language = getResources().getString(R.string.language);
            Log.i("SuperClass(jalnonor overclock)", "Language: " + language);
            // The language resource is compared exactly with "ko-KR". Any other value, and any
            // ultimate build, leads to k() being called on daumAdView.
            if(!language.equals("ko-KR")) {
                Log.d("SuperClass(jalnonor overclock)", "Daum Ad@m was cancelled.");
                daumAdView.k();
            }
            if(isUltimate()) {
                daumAdView.k();
            }
        }
        adMobView = (com.google.ads.AdView)findViewById(R.id.admob_view);
        if(adMobView != null) {
            // a() is called with a new AdRequest before the ultimate check; ultimate builds then
            // call b() and hide the view with GONE.
            adMobView.a(new AdRequest());
            if(isUltimate()) {
                adMobView.b();
                adMobView.setVisibility(View.GONE);
            }
        }
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(daumAdView != null) {
            daumAdView.f();
            daumAdView = null;
        }
        if(adMobView != null) {
            adMobView.a();
            adMobView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

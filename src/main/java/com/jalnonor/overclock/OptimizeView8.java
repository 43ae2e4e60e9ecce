/*
 * Builds a list screen of per-level CPU frequency and core voltage rows and opens an edit dialog
 * for a tapped row. populateList reads the level count and current values from Device and saved
 * defaults from Prefs. It creates one FreqEntry8 per level and links each entry to its two rows
 * through tags, setFreqItem and setVoltItem. onItemSelected routes by row title, and dialog views
 * carry the dialog as their tag so their listeners can reach it. onActivityResult rebuilds adapter
 * and levels, and apply hands the dialog's level to applyLevel.
 */
package com.jalnonor.overclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class OptimizeView8 extends SuperClass {

	/**
	 * Labels and values pair by position; the getters return these same arrays, so writing into a
	 * returned array changes it for every caller.
	 */
	private static final String[] frequencyLabels = { "1.452GHz", "1.4GHz",
			"1.352GHz", "1.3GHz", "1.252GHz", "1.2GHz" };
	private static final int[] frequencyValues = { 1452, 1400, 1352, 1300,
			1252, 1200 };
	/**
	 * Levels below this many MHz get a disabled frequency row and disabled frequency seek bar and
	 * step buttons in the dialog.
	 */
	private final int minFreq = 1004;
	/**
	 * Maximum of the frequency seek bar, whose progress is the frequency in MHz itself.
	 */
	private final int maxFreq = 2000;
	/**
	 * The voltage seek bar spans this many mV above voltageBase, so progress p means 750 + p mV,
	 * topping out at 1500.
	 */
	private final int voltageRange = 750;
	private final int voltageLimit = 1500;
	private final int voltageBase = 750;
	private ListAdapter adapter;
	/**
	 * One FreqEntry8 per listed level, in level order; filled only by populateList and cleared
	 * together with the adapter.
	 */
	ArrayList levels;

	/**
	 * Appends a header and a back row; only if checkKernelVersion passes does it add reset and,
	 * per level, a header, a frequency row and a voltage row, otherwise it shows a message.
	 */
	private void populateList(ListAdapter adapter) {
		int coreLevels = Device.getLevel();

		// Saved defaults are comma-separated; frequencies are divided by 1000 below, so "1200000"
		// becomes 1200 MHz.
		String[] defaultFreqs = Prefs.getFrequency(this).split(",");
		String[] defaultCoreVolts = Prefs.getCoreVoltage(this).split(",");
		String[] defaultIntVolts = Prefs.getIntVoltage(this).split(",");
		int[] defaultFreqInt = null, defaultCoreVoltsInt = null;
		// Deltas appear only when all three default lists have one entry per level; otherwise both
		// arrays stay null and titles carry no bracketed delta.
		if (coreLevels == defaultFreqs.length
				&& coreLevels == defaultCoreVolts.length
				&& coreLevels == defaultIntVolts.length) {
			defaultFreqInt = new int[coreLevels];
			defaultCoreVoltsInt = new int[coreLevels];
			for (int i = 0; i < coreLevels; i++) {
				defaultFreqInt[i] = Device.parseIntSafe(defaultFreqs[i]) / 1000;
				defaultCoreVoltsInt[i] = Device
						.parseIntSafe(defaultCoreVolts[i]);
			}
		}

		adapter.add(new ListItem(this, "Overclock"));
		adapter.add(new ListItem(this, getResString(R.string.menu_back),
				getResString(R.string.explain_back), true));
		if (!checkKernelVersion()) {
			showMessage(getResString(R.string.msg_load_module_first));
		} else {
			adapter.add(new ListItem(this,
					getResString(R.string.menu_reset_to_default),
					getResString(R.string.explain_load_default), true));
			for (int i = 0; i < coreLevels; i++) {
				// Divided by 1000 so current and default frequencies share the same unit.
				final int current = Device.getFrequency(i) / 1000;
				final int currentCoreVolt = Device.getCoreVoltage(i);
				FreqEntry8 mEntry = new FreqEntry8(this, i, current,
						currentCoreVolt);
				adapter.add(new ListItem(this, "CPU Level " + i));

				// frequency
				String mTitle = mEntry.getFrequency() + " MHz";
				// Example: 1300 against a default of 1200 gives "1300 MHz (+100 MHz)"; 1200
				// against 1300 gives "(-100 MHz)", the minus coming from the number; equal values
				// give "(+0 MHz)".
				if (defaultFreqInt != null) {
					mTitle += " (";
					if (mEntry.getFrequency() >= defaultFreqInt[i]) {
						mTitle += "+";
					}
					mTitle += (mEntry.getFrequency() - defaultFreqInt[i])
							+ " MHz)";
				}
				// The last argument is false below minFreq, the same test that disables the
				// dialog's frequency controls.
				ListItem item = new ListItem(this,
						getResString(R.string.menu_frequency), mTitle,
						mEntry.getFrequency() >= minFreq);
				// Row and entry point at each other: the tag lets onItemSelected find the entry,
				// and setFreqItem lets the entry reach its row.
				item.setTag(mEntry);
				adapter.add(item);
				mEntry.setFreqItem(item);

				// core voltage
				mTitle = mEntry.getVoltage() + " mV";
				if (defaultCoreVoltsInt != null) {
					mTitle += " (";
					if (mEntry.getVoltage() >= defaultCoreVoltsInt[i]) {
						mTitle += "+";
					}
					mTitle += (mEntry.getVoltage() - defaultCoreVoltsInt[i])
							+ " mV)";
				}
				item = new ListItem(this,
						getResString(R.string.menu_core_voltage), mTitle, true);
				item.setTag(mEntry);
				adapter.add(item);
				mEntry.setVoltItem(item);

				levels.add(mEntry);
			}
		}

	}

	public static String[] getFrequencyLabels() {
		return frequencyLabels;
	}

	public static int[] getFrequencyValues() {
		return frequencyValues;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = (ListView) findViewById(R.id.list);
		ArrayList items = new ArrayList();
		adapter = new ListAdapter(this, this, items);
		// Both adapter and levels must exist before populateList, which writes into both.
		levels = new ArrayList();

		populateList(adapter);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OptimizeView8ItemClick(this));
	}

	/**
	 * Dispatch compares the row title with resource strings; a title matching none of them, such
	 * as a header, does nothing.
	 */
	public final void onItemSelected(int index) {
		ListItem mListItem = adapter.getItem(index);

		if (mListItem.getTitle().equals(getResString(R.string.menu_back))) {
			this.finish();
		} else if (mListItem.getTitle().equals(
				getResString(R.string.menu_reset_to_default))) {
			if (!isAtDefaults()) {
				resetToDefault();
			}
		} else if (mListItem.getTitle().equals(
				getResString(R.string.menu_frequency))
				|| mListItem.getTitle().equals(
						getResString(R.string.menu_core_voltage))
				|| mListItem.getTitle().equals(
						getResString(R.string.menu_internal_voltage))) {
			FreqEntry8 mEntry = (FreqEntry8) mListItem.getTag();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.optimize8);
			ScrollView dialogView = (ScrollView) dialog.findViewById(R.id.root);
			// The root keeps the entry so apply can read its level index.
			dialogView.setTag(mEntry);
			// set width of scrollview
			ViewGroup.LayoutParams params = dialogView.getLayoutParams();
			// Dialog width is 90% of the screen, e.g. 720 px gives 648.
			params.width = (int) (displaymetrics.widthPixels * 0.9);
			dialogView.setLayoutParams(params);

			((TextView) dialog.findViewById(R.id.level_title)).setText("CPU Level "
					+ mEntry.getIndex());
			((TextView) dialog.findViewById(R.id.freq_val)).setText(mEntry
					.getFrequency() + " MHz");
			SeekBar seek = (SeekBar) dialog.findViewById(R.id.freq_seek);
			seek.setMax(maxFreq);
			seek.setTag(dialog);
			// A keyed tag beside the plain one: the plain tag holds the dialog, the one under the
			// seek bar's id holds the entry.
			seek.setTag(seek.getId(), mEntry);
			if (mEntry.getFrequency() < minFreq) {
				seek.setEnabled(false);
			}
			seek.setOnSeekBarChangeListener(new FreqSnapSeekListener8(this));
			// Set after the listener, so the listener is notified when the frequency differs from
			// the initial progress of zero.
			seek.setProgress(mEntry.getFrequency());
			Button minusTen = (Button) dialog.findViewById(R.id.freq_minus_ten);
			if (mEntry.getFrequency() < minFreq) {
				minusTen.setEnabled(false);
			}
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new FreqDown12Click8(this));
			Button minusTwo = (Button) dialog.findViewById(R.id.freq_minus_two);
			if (mEntry.getFrequency() < minFreq) {
				minusTwo.setEnabled(false);
			}
			minusTwo.setTag(dialog);
			minusTwo.setOnClickListener(new FreqDown4Click8(this));

			Button plusTwo = (Button) dialog.findViewById(R.id.freq_plus_two);
			if (mEntry.getFrequency() < minFreq) {
				plusTwo.setEnabled(false);
			}
			plusTwo.setTag(dialog);
			plusTwo.setOnClickListener(new FreqUp4Click8(this));
			Button plusTen = (Button) dialog.findViewById(R.id.freq_plus_ten);
			if (mEntry.getFrequency() < minFreq) {
				plusTen.setEnabled(false);
			}
			plusTen.setTag(dialog);
			plusTen.setOnClickListener(new FreqUp12Click8(this));

			((TextView) dialog.findViewById(R.id.vdd_arm_val)).setText(mEntry
					.getVoltage() + " mV");
			seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
			seek.setTag(dialog);
			seek.setMax(voltageRange);
			seek.setOnSeekBarChangeListener(new VddArmSnapSeekListener8(this));
			// Progress is the offset above voltageBase: 1100 mV gives 350.
			seek.setProgress(mEntry.getVoltage() - voltageBase);
			// minusTen is reused for all four voltage step buttons, each tagged with the dialog
			// like the frequency buttons.
			minusTen = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new VddArmDown50Click8(this));
			minusTen = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new VddArmDown25Click8(this));
			minusTen = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new VddArmUp25Click8(this));
			minusTen = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new VddArmUp50Click8(this));

			Button apply = (Button) dialog.findViewById(R.id.apply);
			apply.setTag(dialog);
			apply.setOnClickListener(new ApplyAndDismissClick8(this));
			Button cancel = (Button) dialog.findViewById(R.id.cancel);
			cancel.setTag(dialog);
			cancel.setOnClickListener(new DismissDialogClick8(this));

			dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the adapter and levels are cleared before refilling, so entries are not listed
		// twice.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			adapter.clear();
			levels.clear();
			populateList(adapter);
		}
	}

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void apply(Dialog dialog) {
		// The level comes from the FreqEntry8 tagged on the dialog root in onItemSelected; the
		// voltageBase that offsets the voltage seek bar is passed on.
		applyLevel(dialog, ((FreqEntry8) dialog.findViewById(R.id.root).getTag()).getIndex(), voltageBase, 0);
	}
}

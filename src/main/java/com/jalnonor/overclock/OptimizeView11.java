/*
 * Builds a list screen of CPU levels, each with a frequency row and a core voltage row, and opens
 * an edit dialog when one of those rows is tapped. buildMenu reads current values from device and
 * stored defaults from Prefs, and wraps each level in a FreqRow. That FreqRow becomes the tag of
 * its list items and is kept in levels. handleItemClick finds the row through the tapped item's
 * tag and wires the dialog's seek bars and buttons to listener objects that reach the dialog
 * through view tags. applyChanges reads the level back from the dialog root's tag, and
 * onActivityResult clears and rebuilds the whole list.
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

public class OptimizeView11 extends SuperClass {

	/**
	 * Frequencies in MHz below this lock a level's frequency controls: the list item gets false as
	 * its last argument, and the dialog's seek bar and step buttons are disabled.
	 */
	private final int minFreq = 1004;
	/**
	 * Used as the frequency seek bar's max; that bar holds the MHz value itself with no offset, so
	 * it spans 0 to 2300.
	 */
	private final int maxFreq = 2300;
	/**
	 * The core voltage seek bar stores volt minus minVoltage with voltageRange as its max, so it
	 * spans 700 to 1600 mV.
	 */
	private final int minVoltage = 700;
	private final int stockFreq = 1600;
	private final int voltageRange = 900;
	private ListAdapter adapter;
	/**
	 * Holds one FreqRow per shown level in build order; buildMenu only appends, so it is cleared
	 * before each rebuild.
	 */
	ArrayList levels;
	/**
	 * Paired by index with FREQ_MHZ, so the label at index 1 goes with 1752.
	 */
	private static final String[] FREQ_LABELS = new String[] { "1.8GHz",
			"1.752GHz", "1.7GHz", "1.652GHz", "1.6GHz" };
	private static final int[] FREQ_MHZ = new int[] { 1800, 1752, 1700, 1652,
			1600 };

	/**
	 * Appends to the adapter without clearing it: a header and a Back item always, then a reset
	 * item plus a title, frequency and core voltage item per level only when checkKernelVersion
	 * passes. Otherwise a message is shown and just the first two items remain.
	 */
	private void buildMenu(ListAdapter adapter) {
		final int levels = device.getLevel();
		final String[] def_freqs = Prefs.getFrequency(this).split(",");
		final String[] def_core = Prefs.getCoreVoltage(this).split(",");
		final String[] def_int = Prefs.getIntVoltage(this).split(",");

		final int[] def_freq_int;
		final int[] def_core_int;
		final int[] def_int_int;

		// Stored defaults are comma separated with one entry per level; if any of the three lists
		// has another count, all three arrays stay null and the summaries show no difference from
		// default.
		if (levels == def_freqs.length && levels == def_core.length
				&& levels == def_int.length) {
			def_freq_int = new int[levels];
			def_core_int = new int[levels];
			def_int_int = new int[levels];

			for (int i = 0; i < levels; i++) {
				// Stored frequencies are divided by 1000 to match the device.getFrequency(i) /
				// 1000 scale used for the rows below.
				def_freq_int[i] = device.parseIntSafe(def_freqs[i]) / 1000;
				def_core_int[i] = device.parseIntSafe(def_core[i]);
				def_int_int[i] = device.parseIntSafe(def_int[i]);
			}
		} else {
			def_freq_int = null;
			def_core_int = null;
			def_int_int = null;
		}

		adapter.add(new ListItem(this, "Overclock"));
		adapter.add(new ListItem(this, getResString(R.string.menu_back),
				getResString(R.string.explain_back), true));
		if (!checkKernelVersion()) {
			showMessage(getResString(R.string.msg_load_module_first));
		} else {
			adapter.add(new ListItem(this, getResString(R.string.menu_reset_to_default),
					getResString(R.string.explain_load_default), true));

			for (int i = 0; i < levels; i++) {
				final FreqRow fr = new FreqRow(this, i, device.getFrequency(i) / 1000,
						device.getCoreVoltage(i));
				ListItem title = new ListItem(this, "CPU Level " + i);
				adapter.add(title);

				String summary = fr.getFreq() + " MHz";
				if (def_freq_int != null) {
					summary += " (";
					if (fr.getFreq() >= def_freq_int[i])
						summary += "+";
					// The subtraction runs before the string join, so a 1704 MHz level with a
					// stored 1600000 gives "1704 MHz (+104 MHz)"; a lower value brings its own
					// minus sign, as in "(-100 MHz)", and an equal one gives "(+0 MHz)".
					summary += fr.getFreq() - def_freq_int[i] + " MHz)";
				}
				ListItem freq = new ListItem(this,
						getResString(R.string.menu_frequency), summary,
						fr.getFreq() >= minFreq);
				// The tag lets handleItemClick get back to this level's FreqRow, while setFreqItem
				// gives the row a reference to the item.
				freq.setTag(fr);
				adapter.add(freq);
				fr.setFreqItem(freq);

				summary = fr.getVolt() + " mV";
				if (def_core_int != null) {
					summary += " (";
					if (fr.getVolt() >= def_core_int[i])
						summary += "+";
					summary += fr.getVolt() - def_core_int[i] + " mV)";
				}
				ListItem core = new ListItem(this,
						getResString(R.string.menu_core_voltage), summary, true);
				core.setTag(fr);
				adapter.add(core);
				fr.setVoltItem(core);

				// this.levels is the field list; the local int levels shadows it inside this
				// method.
				this.levels.add(fr);
			}
		}
	}

	public static String[] getFrequencyLabels() {
		return FREQ_LABELS;
	}

	public static int[] getFrequencyMhz() {
		return FREQ_MHZ;
	}

	/**
	 * Dispatches on the tapped item's title compared with resource strings, so items sharing a
	 * title act the same. Frequency and voltage items open a dialog for the FreqRow in their tag.
	 */
	public final void handleItemClick(int position) {
		ListItem item = adapter.getItem(position);

		if (item.getTitle().equals(getResString(R.string.menu_back))) {
			finish();
		} else if (item.getTitle().equals(getResString(R.string.menu_reset_to_default))) {
			resetToDefault();
		} else if (item.getTitle().equals(getResString(R.string.menu_frequency))
				|| item.getTitle().equals(getResString(R.string.menu_core_voltage))
				|| item.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
			final FreqRow fr = (FreqRow) item.getTag();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.optimize10);

			final ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
			root.setTag(fr);
			ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
			// The dialog takes 90 percent of the screen width, such as 972 px on a 1080 px wide
			// display.
			layoutParams.width = (int) (displaymetrics.widthPixels * 0.90);
			root.setLayoutParams(layoutParams);

			// title
			TextView tv = (TextView) dialog.findViewById(R.id.level_title);
			tv.setText("CPU Level " + fr.getIndex());

			// frequency
			tv = (TextView) dialog.findViewById(R.id.freq_val);
			tv.setText(fr.getFreq() + " MHz");

			SeekBar sb = (SeekBar) dialog.findViewById(R.id.freq_seek);
			sb.setMax(maxFreq);
			sb.setTag(dialog);
			// The dialog goes in the plain tag and the FreqRow in a tag keyed by the bar's own id,
			// so its listener can reach both.
			sb.setTag(sb.getId(), fr);
			// frequencies below the minimum cannot be changed here
			if (fr.getFreq() < minFreq)
				sb.setEnabled(false);
			// The listener is set before setProgress, so the initial value reaches it as a
			// non-user change when it differs from the bar's starting progress.
			sb.setOnSeekBarChangeListener(new OptimizeView11FreqSeekListener(
					this));
			sb.setProgress(fr.getFreq());

			Button b = (Button) dialog.findViewById(R.id.freq_minus_ten);
			if (fr.getFreq() < minFreq)
				b.setEnabled(false);
			// Each control carries the dialog as its tag for its listener to read.
			b.setTag(dialog);
			b.setOnClickListener(new OptimizeView11FreqDown12Listener(this));

			b = (Button) dialog.findViewById(R.id.freq_minus_two);
			if (fr.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqDownFineListener(this));

			b = (Button) dialog.findViewById(R.id.freq_plus_two);
			if (fr.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqUpFineListener(this));

			b = (Button) dialog.findViewById(R.id.freq_plus_ten);
			if (fr.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqUpCoarseListener(this));

			// voltage for arm frequency
			tv = (TextView) dialog.findViewById(R.id.vdd_arm_val);
			tv.setText(fr.getVolt() + " mV");

			sb = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
			sb.setTag(dialog);
			sb.setMax(voltageRange);
			sb.setOnSeekBarChangeListener(new VddArmSnapListener(this));
			// The bar holds the offset from minVoltage: 1250 mV is stored as 550, inside the max
			// of voltageRange.
			sb.setProgress(fr.getVolt() - minVoltage);

			b = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmDownCoarseListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmDownFineListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
			b.setTag(dialog);
			b.setOnClickListener(new OptimizeView11ArmVddUp12Listener(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new OptimizeView11ArmVddUp25Listener(this));

			// buttons
			b = (Button) dialog.findViewById(R.id.apply);
			b.setTag(dialog);
			b.setOnClickListener(new OptimizeView11ApplyDismissListener(this));

			b = (Button) dialog.findViewById(R.id.cancel);
			b.setTag(dialog);
			b.setOnClickListener(new OptimizeView11DismissListener(this));

			dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 0 with RESULT_OK triggers a rebuild; adapter and levels are cleared
		// first because buildMenu appends to both.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			adapter.clear();
			levels.clear();
			buildMenu(adapter);
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ListView listView = (ListView) findViewById(R.id.list);

		ArrayList<ListItem> list = new ArrayList<ListItem>();
		adapter = new ListAdapter(this, this, list);
		// levels must exist before buildMenu runs, since buildMenu adds each FreqRow to it.
		levels = new ArrayList();
		buildMenu(adapter);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OptimizeView11ItemClickListener(this));
	}

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void applyChanges(Dialog dialog) {
		// The index comes from the FreqRow set on the dialog root in handleItemClick; minVoltage
		// is the offset subtracted when the core bar was filled, and 0 goes in the second voltage
		// slot as this dialog has no internal voltage bar.
		applyLevel(dialog, ((FreqRow) dialog.findViewById(R.id.root).getTag()).getIndex(), minVoltage, 0);
	}
}

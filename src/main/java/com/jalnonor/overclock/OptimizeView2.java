/*
 * Lists CPU levels with three editable rows each (frequency, arm voltage, internal voltage) and
 * opens a dialog for the level behind a tapped row. buildMenu creates a FreqNode per level from
 * device readings, tags the level's list items with it and collects it in levels. handleItemClick
 * reads the node back from the item tag, fills the dialog's three seek bars and their step
 * buttons, and hands each control the dialog as a tag for its listener. applyChanges takes the
 * level index from the node on the dialog root, and onActivityResult clears and rebuilds the list.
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

public class OptimizeView2 extends SuperClass {

	/**
	 * A level whose MHz value is below this gets false as the frequency item's last argument, and
	 * its dialog disables the frequency bar and all four frequency step buttons.
	 */
	private final int minFreq = 1000;
	/**
	 * Max of the frequency seek bar, which holds MHz directly, so it spans 0 to 2000.
	 */
	private final int maxFreq = 2000;
	/**
	 * The arm seek bar stores volt minus minArmVoltage with armVoltageRange as its max, so it spans
	 * 750 to 1400 mV.
	 */
	private final int minArmVoltage = 750;
	private final int stockFreq = 1400;
	private final int armVoltageRange = 650;
	/**
	 * The internal voltage bar stores volt minus this with intVoltageRange as its max, covering
	 * 750 to 1250 mV.
	 */
	private final int minIntVoltage = 750;
	private final int stockIntVoltage = 1250;
	private final int intVoltageRange = 500;
	private ListAdapter adapter;
	/**
	 * One FreqNode per shown level, in build order; buildMenu appends only, so a rebuild clears it
	 * first.
	 */
	ArrayList levels;
	/**
	 * Matched by index with FREQ_MHZ: seven entries each, the label at index 5 going with 1052.
	 */
	private static final String[] FREQ_LABELS = new String[] { "1.3GHz",
			"1.252GHz", "1.2GHz", "1.152GHz", "1.1GHz", "1.052GHz", "1.0GHz" };
	private static final int[] FREQ_MHZ = new int[] { 1300, 1252, 1200, 1152,
			1100, 1052, 1000 };

	/**
	 * Appends a header and a Back item, then, only if checkKernelVersion passes, a reset item and
	 * four items per level; summaries show plain values with no comparison to stored defaults.
	 * When the check fails a message is shown instead.
	 */
	private void buildMenu(ListAdapter adapter) {
		final int levels = device.getLevel();

		adapter.add(new ListItem(this, "Overclock"));
		adapter.add(new ListItem(this, getResString(R.string.menu_back),
				getResString(R.string.explain_back), true));
		if (!checkKernelVersion()) {
			showMessage(getResString(R.string.msg_load_module_first));
		} else {
			adapter.add(new ListItem(this, getResString(R.string.menu_reset_to_default),
					getResString(R.string.explain_load_default), true));

			for (int i = 0; i < levels; i++) {
				// The frequency reading is divided by 1000 to give the number shown with MHz, such
				// as 1200000 to 1200.
				final FreqNode fn = new FreqNode(this, i, device.getFrequency(i) / 1000,
						device.getCoreVoltage(i), device.getIntVoltage(i));
				ListItem title = new ListItem(this, "CPU Level " + i);
				adapter.add(title);

				ListItem freq = new ListItem(this,
						getResString(R.string.menu_frequency), fn.getFreq() + " MHz",
						fn.getFreq() >= minFreq);
				freq.setTag(fn);
				adapter.add(freq);
				fn.setFreqItem(freq);

				ListItem core = new ListItem(this,
						getResString(R.string.menu_core_voltage), fn.getVolt() + " mV",
						true);
				core.setTag(fn);
				adapter.add(core);
				fn.setVoltItem(core);

				// The internal voltage is read from getIntVoltage() on the node.
				ListItem intern = new ListItem(this,
						getResString(R.string.menu_internal_voltage), fn.getIntVoltage()
								+ " mV", true);
				intern.setTag(fn);
				adapter.add(intern);
				// All three items of a level share the same FreqNode tag, so tapping any of them
				// opens the same dialog.
				fn.setIntVoltItem(intern);

				this.levels.add(fn);
			}
		}
	}

	/**
	 * Returns the static array itself, so a caller's change to an element is seen by every later
	 * caller.
	 */
	public static String[] getFrequencyLabels() {
		return FREQ_LABELS;
	}

	public static int[] getFrequencyMhz() {
		return FREQ_MHZ;
	}

	/**
	 * Compares the tapped item's title with resource strings; the three value titles all lead to
	 * the dialog for the FreqNode in the item's tag.
	 */
	public final void handleItemClick(int position) {
		ListItem item = adapter.getItem(position);

		if (item.getTitle().equals(getResString(R.string.menu_back))) {
			finish();
		} else if (item.getTitle().equals(getResString(R.string.menu_reset_to_default))) {
			// While isBusy returns true, a tap on reset is ignored.
			if (!isBusy()) {
				resetToDefault();
			}
		} else if (item.getTitle().equals(getResString(R.string.menu_frequency))
				|| item.getTitle().equals(getResString(R.string.menu_core_voltage))
				|| item.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
			final FreqNode fn = (FreqNode) item.getTag();

			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.optimize2);

			final ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
			root.setTag(fn);
			ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
			// Dialog width is 90 percent of the screen, such as 648 px on a 720 px wide display.
			layoutParams.width = (int) (displaymetrics.widthPixels * 0.90);
			root.setLayoutParams(layoutParams);

			// title
			TextView tv = (TextView) dialog.findViewById(R.id.level_title);
			tv.setText("CPU Level " + fn.getIndex());

			// frequency
			tv = (TextView) dialog.findViewById(R.id.freq_val);
			tv.setText(fn.getFreq() + " MHz");

			SeekBar sb = (SeekBar) dialog.findViewById(R.id.freq_seek);
			sb.setMax(maxFreq);
			sb.setTag(dialog);
			// The bar keeps the dialog in its plain tag and the FreqNode in a tag keyed by its own
			// id, giving its listener both.
			sb.setTag(sb.getId(), fn);
			// frequencies below the minimum cannot be changed here
			if (fn.getFreq() < minFreq)
				sb.setEnabled(false);
			// Registered before setProgress, so the initial value reaches the listener as a
			// non-user change when it differs from the bar's starting progress.
			sb.setOnSeekBarChangeListener(new FreqProgressListener2(this));
			sb.setProgress(fn.getFreq());

			Button b = (Button) dialog.findViewById(R.id.freq_minus_ten);
			if (fn.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqDownCoarseListener2(this));

			b = (Button) dialog.findViewById(R.id.freq_minus_two);
			if (fn.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqDownFineListener2(this));

			b = (Button) dialog.findViewById(R.id.freq_plus_two);
			if (fn.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqUpFineListener2(this));

			b = (Button) dialog.findViewById(R.id.freq_plus_ten);
			if (fn.getFreq() < minFreq)
				b.setEnabled(false);
			b.setTag(dialog);
			b.setOnClickListener(new FreqUpCoarseListener2(this));

			// voltage for arm frequency
			tv = (TextView) dialog.findViewById(R.id.vdd_arm_val);
			tv.setText(fn.getVolt() + " mV");

			sb = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
			sb.setTag(dialog);
			sb.setMax(armVoltageRange);
			sb.setOnSeekBarChangeListener(new VddArmProgressListener2(this));
			// Stored as an offset: 1200 mV becomes 450 of armVoltageRange's 650.
			sb.setProgress(fn.getVolt() - minArmVoltage);

			b = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmDownCoarseListener2(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmDownFineListener2(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmUpFineListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new VddArmUpCoarseListener(this));

			// voltage for internal frequency
			tv = (TextView) dialog.findViewById(R.id.vdd_int_val);
			tv.setText(fn.getIntVoltage() + " mV");

			sb = (SeekBar) dialog.findViewById(R.id.vdd_int_seek);
			sb.setTag(dialog);
			sb.setMax(intVoltageRange);
			sb.setOnSeekBarChangeListener(new VddIntProgressListener2(this));
			// Same offset scheme: 1100 mV becomes 350 of intVoltageRange's 500.
			sb.setProgress(fn.getIntVoltage() - minIntVoltage);

			b = (Button) dialog.findViewById(R.id.vdd_int_minus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new VddIntDownCoarseListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_int_minus_one);
			b.setTag(dialog);
			b.setOnClickListener(new VddIntDownFineListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_int_plus_one);
			b.setTag(dialog);
			b.setOnClickListener(new VddIntUpFineListener(this));

			b = (Button) dialog.findViewById(R.id.vdd_int_plus_ten);
			b.setTag(dialog);
			b.setOnClickListener(new VddIntUpCoarseListener(this));

			// buttons
			b = (Button) dialog.findViewById(R.id.apply);
			b.setTag(dialog);
			// Apply and cancel also get the dialog as their tag, so their listeners can act on
			// this dialog.
			b.setOnClickListener(new ApplyIfReadyListener(this));

			b = (Button) dialog.findViewById(R.id.cancel);
			b.setTag(dialog);
			b.setOnClickListener(new DismissListener(this));

			dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Rebuilds only for request code 0 with RESULT_OK; both lists are cleared because
		// buildMenu appends.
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
		// Created before buildMenu, which fills it with one FreqNode per level.
		levels = new ArrayList();
		buildMenu(adapter);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener2(this));
	}

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void applyChanges(Dialog dialog) {
		// The offsets passed are the ones subtracted when the arm and internal bars were filled,
		// and the index comes from the FreqNode tagged on the root.
		applyLevel(dialog, ((FreqNode) dialog.findViewById(R.id.root).getTag()).getIndex(), minArmVoltage, minIntVoltage);
	}
}

/*
 * Shows a list of CPU levels read from Device and lets the user edit each level's frequency, core
 * voltage and internal voltage in a popup dialog. onCreate creates the adapter and the levels
 * list, then populateMenu fills both. A row click either finishes the screen, resets to defaults,
 * or opens the dialog for the FreqLevel tagged on that row. The dialog's root view and its
 * controls carry the level and the dialog as tags, which is how the listener classes and
 * applySettings find their data. A result with request code 0 and RESULT_OK clears and rebuilds
 * the whole list.
 */
package com.jalnonor.overclock;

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

public class OptimizeView3 extends SuperClass {
	/* global consts */
	private final int minFrequency = 1004;
	/**
	 * Upper bound of the frequency seek bar; progress is used directly as MHz, so the bar spans 0
	 * to 2000 MHz.
	 */
	private final int maxFrequency = 2000;
	/**
	 * Maximum of the core voltage seek bar; with the 750 mV offset the bar covers 750 to 1500 mV.
	 */
	private final int armVoltageRange = 750;
	private final int maxVoltage = 1500;
	/**
	 * Subtracted from the core voltage to get seek bar progress and passed on to applyLevel; a
	 * level at 1200 mV starts the bar at 450.
	 */
	private final int armVoltageOffset = 750;
	private final int internalVoltageOffset = 750;
	private final int frequencyLimit = 1250;
	/**
	 * Maximum of the internal voltage seek bar, so with its 750 mV offset the bar reaches 1250 mV.
	 */
	private final int internalVoltageLimit = 500;
    /**
     * Paired by index with frequencyValues, so label 0 "1.452GHz" goes with value 1452; both
     * arrays must keep the same length and order.
     */
    private static final String[] frequencyLabels = new String[] { "1.452GHz", "1.4GHz", "1.352GHz", "1.3GHz", "1.252GHz", "1.2GHz" };
    private static final int[] frequencyValues = new int[] { 1452, 1400, 1352, 1300, 1252, 1200 };

    /**
     * Holds one level object per CPU level in level order; it must exist before populateMenu runs
     * and is cleared whenever the list is rebuilt.
     */
    ArrayList levels;
    /**
     * Backs the list view; onItemClick reads rows from it by position, so its order is the order
     * shown on screen.
     */
    private ListAdapter adapter;

    /* frequency preset labels and values */
	public static String[] getFrequencyLabels() {
		return frequencyLabels;
	}
	public static int[] getFrequencyValues() {
		return frequencyValues;
	}
	
	/* populate levels menu */
	private void populateMenu(ListAdapter adapter) {
		// When Device reports zero levels, only the header, back and reset rows appear.
		int levelCount = Device.getLevel();
		adapter.add(new ListItem(this, "Overclock"));
		final String back = getResString(R.string.menu_back);
		final String backSubTitle = getResString(R.string.explain_back);
		adapter.add(new ListItem(this, back, backSubTitle, true));
		// If the kernel check fails, only the header and back rows are added and levels stays
		// empty, so there are no level rows to click.
		if(!checkKernelVersion()) {
			showMessage(getResString(R.string.msg_load_module_first));
		} else {
			// reset to default
			final String resetToDefaultTitle = getResString(R.string.menu_reset_to_default);
			final String resetToDefaultSubTitle = getResString(R.string.explain_load_default);
			adapter.add(new ListItem(this, resetToDefaultTitle, resetToDefaultSubTitle, true));
			for (int i = 0; i < levelCount; i++) {
				// Dividing by 1000 gives the MHz value shown in the subtitle and later used as
				// seek bar progress, e.g. 1200000 becomes 1200.
				int freq = Device.getFrequency(i) / 1000;
				int voltage = Device.getCoreVoltage(i);
				int intVoltage = Device.getIntVoltage(i);
				FreqLevel level = new FreqLevel(this, i, freq, voltage, intVoltage);
				String title = "CPU Level " + i;
				adapter.add(new ListItem(this, title));

				// frequency
				String subTitle1 = level.getFreq() + " MHz";
				// The row is enabled only when the frequency is at least minFrequency, so a level
				// at 1000 MHz shows a disabled row under this 1004 bound.
				ListItem freqItem = new ListItem(this, getResString(R.string.menu_frequency), subTitle1, (level.getFreq() >= minFrequency));
				// All three rows of a level carry the same level as tag, so any of them opens the
				// same dialog, and the level is given a reference to each row.
				freqItem.setTag(level);
				adapter.add(freqItem);
				level.setFreqItem(freqItem);

				// core voltage
				String subTitle2 = String.valueOf(level.getVoltage()) + " mV";
				ListItem voltItem = new ListItem(this, getResString(R.string.menu_core_voltage), subTitle2, true);
				voltItem.setTag(level);
				adapter.add(voltItem);
				level.setVoltItem(voltItem);

				// internal voltage
				String subTitle3 = String.valueOf(level.getIntVoltage()) + " mV";
				ListItem intVoltItem = new ListItem(this, getResString(R.string.menu_internal_voltage), subTitle3, true);
				intVoltItem.setTag(level);
				adapter.add(intVoltItem);
				level.setIntVoltItem(intVoltItem);

				levels.add(level);
			}
		}
	}

	/* 
     * list item click handler
     */
    public final void onItemClick(int pos) {
    	ListItem item = adapter.getItem(pos);
        // Rows are told apart by comparing titles with resource strings; header and CPU Level rows
        // match none of these, so a click on them does nothing.
        if(item.getTitle().equals(getResString(R.string.menu_back))) { /* go to previous screen */
            finish();
        } else if(item.getTitle().equals(getResString(R.string.menu_reset_to_default))) { /* reset to default */
			// Reset runs only when the current values differ from the defaults.
			if( !isAtDefaults() ) {
				resetToDefault(); 
			}
        } else if (item.getTitle().equals(getResString(R.string.menu_frequency)) || item.getTitle().equals(getResString(R.string.menu_core_voltage))
                   || item.getTitle().equals(getResString(R.string.menu_internal_voltage))) { 
			// Only frequency and voltage rows reach this branch, and each carries its level as
			// tag, so the cast holds.
			FreqLevel level = (FreqLevel) item.getTag();

			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.optimize3);
	            
			ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
			// The level stored on the root view is what applySettings later reads to get the level
			// index.
			root.setTag(level);
			ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
			// The dialog is 90% of the screen width, truncated to whole pixels: a 1080 px screen
			// gives 972.
			layoutParams.width = (int) (0.9 * metrics.widthPixels);
			root.setLayoutParams(layoutParams);
    
			/* level info */
			final TextView levelTitle = (TextView) dialog.findViewById(R.id.level_title); 
			levelTitle.setText("CPU Level " + level.getIndex());
    
			/* cpu frequencies */
			final TextView freqValue = (TextView) dialog.findViewById(R.id.freq_val); 
			freqValue.setText(level.getFreq() + " MHz");
            
			/* freq seek bar */
			final SeekBar freqSeek = (SeekBar) dialog.findViewById(R.id.freq_seek); 
			freqSeek.setMax(maxFrequency);
			freqSeek.setTag(dialog);
			// The plain tag holds the dialog, while the tag keyed by the seek bar's own id holds
			// the level, so its listener can reach both.
			freqSeek.setTag(freqSeek.getId(), level);
			// Levels below minFrequency get the seek bar and all four step buttons disabled,
			// matching the disabled list row.
			if(level.getFreq() < minFrequency) freqSeek.setEnabled(false);
			// The listener is attached before setProgress, so it also receives the starting value
			// whenever that differs from the bar's default.
			freqSeek.setOnSeekBarChangeListener(new FreqSeekChange(this));
			freqSeek.setProgress(level.getFreq());
            
			final Button minusTen = (Button) dialog.findViewById(R.id.freq_minus_ten); 
			if(level.getFreq() < minFrequency) minusTen.setEnabled(false);
			// Each control carries the dialog as tag so its listener can find the dialog's other
			// views.
			minusTen.setTag(dialog);
			minusTen.setOnClickListener(new DecreaseFreq12(this));
            
			final Button minusTwo = (Button) dialog.findViewById(R.id.freq_minus_two); 
			if(level.getFreq() < minFrequency) minusTwo.setEnabled(false);
			minusTwo.setTag(dialog);
			minusTwo.setOnClickListener(new DecreaseFreq4(this));
            
			final Button plusTwo = (Button) dialog.findViewById(R.id.freq_plus_two); 
			if(level.getFreq() < minFrequency) plusTwo.setEnabled(false);
			plusTwo.setTag(dialog);
			plusTwo.setOnClickListener(new IncreaseFreq4(this));
            
			final Button plusTen = (Button) dialog.findViewById(R.id.freq_plus_ten); 
			if(level.getFreq() < minFrequency) plusTen.setEnabled(false);
			plusTen.setTag(dialog);
			plusTen.setOnClickListener(new IncreaseFreq12(this));
            
			/* vdd_arm */
			final TextView vdd_arm_val = (TextView) dialog.findViewById(R.id.vdd_arm_val); 
			vdd_arm_val.setText(level.getVoltage() + " mV");
            
			final SeekBar vdd_arm_seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek); 
			vdd_arm_seek.setTag(dialog);
			vdd_arm_seek.setMax(armVoltageRange);
			vdd_arm_seek.setOnSeekBarChangeListener(new VddArmSeekChange(this));
			// progress is the voltage above 750 mV
			vdd_arm_seek.setProgress(level.getVoltage() - armVoltageOffset);

			final Button vdd_arm_minus_ten = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten); 
			vdd_arm_minus_ten.setTag(dialog);
			vdd_arm_minus_ten.setOnClickListener(new DecreaseVddArm50(this));
            
			final Button vdd_arm_minus_one = (Button) dialog.findViewById(R.id.vdd_arm_minus_one); 
			vdd_arm_minus_one.setTag(dialog);
			vdd_arm_minus_one.setOnClickListener(new DecreaseVddArm25(this));
            
			final Button vdd_arm_plus_one = (Button) dialog.findViewById(R.id.vdd_arm_plus_one); 
			vdd_arm_plus_one.setTag(dialog);
			vdd_arm_plus_one.setOnClickListener(new VddArmUp25Listener3(this));
            
			final Button vdd_arm_plus_ten = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten); 
			vdd_arm_plus_ten.setTag(dialog);
			vdd_arm_plus_ten.setOnClickListener(new VddArmUp50Listener3(this));
            
			/* vdd_int */
			final TextView vdd_int_val = (TextView) dialog.findViewById(R.id.vdd_int_val); 
			vdd_int_val.setText(level.getIntVoltage() + " mV");

			final SeekBar vdd_int_seek = (SeekBar) dialog.findViewById(R.id.vdd_int_seek); 
			vdd_int_seek.setTag(dialog);
			vdd_int_seek.setMax(internalVoltageLimit);
			vdd_int_seek.setOnSeekBarChangeListener(new VddIntProgressListener3(this));
			// Progress is internal voltage above 750 mV, e.g. 1100 mV gives 350; a value below 750
			// mV is clamped to 0 by SeekBar.
			vdd_int_seek.setProgress(level.getIntVoltage() - internalVoltageOffset);

			final Button vdd_int_minus_ten = (Button) dialog.findViewById(R.id.vdd_int_minus_ten); 
			vdd_int_minus_ten.setTag(dialog);
			vdd_int_minus_ten.setOnClickListener(new VddIntDown50Listener3(this));
            
			final Button vdd_int_minus_one = (Button) dialog.findViewById(R.id.vdd_int_minus_one); 
			vdd_int_minus_one.setTag(dialog);
			vdd_int_minus_one.setOnClickListener(new VddIntDown25Listener3(this));
            
			final Button vdd_int_plus_one = (Button) dialog.findViewById(R.id.vdd_int_plus_one); 
			vdd_int_plus_one.setTag(dialog);
			vdd_int_plus_one.setOnClickListener(new IncreaseVddInt25(this));
            
			final Button vdd_int_plus_ten = (Button) dialog.findViewById(R.id.vdd_int_plus_ten); 
			vdd_int_plus_ten.setTag(dialog);
			vdd_int_plus_ten.setOnClickListener(new IncreaseVddInt50(this));
            
			/* apply and cancel */
			final Button apply = (Button) dialog.findViewById(R.id.apply); 
			// Apply and cancel also find their dialog through this tag.
			apply.setTag(dialog);
			apply.setOnClickListener(new ApplyAndClose(this));
            
			final Button cancel = (Button) dialog.findViewById(R.id.cancel); 
			cancel.setTag(dialog);
			cancel.setOnClickListener(new CloseDialog(this));
            
			dialog.show();
        }
            
    }

    /* 
     * method to handle menu result from another menu
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

		// Both adapter and levels are cleared first; otherwise populateMenu would append a second
		// copy of every row and level.
		if(requestCode == 0 && resultCode == RESULT_OK) { // rebuild the menu
			adapter.clear();
			levels.clear();
			populateMenu(adapter);
		}
    }
        
    /* 
     * on create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // get list
        final ListView listView = (ListView) findViewById(R.id.list);
        
        // inflate list
        final ArrayList<ListItem> list = new ArrayList<ListItem>();
        adapter = new ListAdapter(this, this, list);
        // Must be created before populateMenu, which adds each level to it.
        levels = new ArrayList();
		populateMenu(adapter);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener3(this));        
    }

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void applySettings(Dialog dialog) {
		// The index comes from the level stored on the dialog root, and the offsets passed are the
		// ones subtracted when the voltage seek bars were filled.
		applyLevel(dialog, ((FreqLevel) dialog.findViewById(R.id.root).getTag()).getIndex(), armVoltageOffset, internalVoltageOffset);
	}
}

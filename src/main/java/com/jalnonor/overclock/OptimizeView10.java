/*
 * Lists CPU levels read from device with frequency and core voltage rows. When values saved in
 * Prefs cover every level, it appends each row's difference from the saved value. buildMenu
 * appends rows and OptimizeView10FreqLevel objects together, so onActivityResult clears both
 * before rebuilding. Tapping a value row opens one dialog for that level, with the level on the
 * dialog's root view and the dialog on each control, which the listeners and applyChanges use.
 * Levels below 1004 MHz get disabled frequency controls.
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

public class OptimizeView10 extends SuperClass {

	/**
	 * Parallel tables in descending MHz: labels[n] names clockValues[n]. Both are handed out
	 * through the static getters.
	 */
	private static final String[] labels = {"1.6GHz","1.552GHz","1.5GHz","1.452GHz","1.4GHz"};
	private static final int[] clockValues = {1600,1552,1500,1452,1400};

	/**
	 * Levels below 1004 MHz get a disabled frequency row and disabled dialog frequency controls.
	 */
	private final int minFrequency = 1004;
	/**
	 * Upper end of the frequency seek bar, whose positions are plain MHz.
	 */
	private final int maxFrequency = 2300;
	private final int minVoltage = 700;
	private final int maxVoltage = 1600;
	/**
	 * Core voltage seek span: 1600-700 = 900 steps of 1 mV.
	 */
	private final int voltageRange = maxVoltage - minVoltage;
	private ListAdapter adapter;
	ArrayList levels;
	
	private void buildMenu(ListAdapter adapter){
		int noSteps = device.getLevel();
		int[] clocks = null;
		int[] coreVolts = null;
		int[] intVolts = null;
		// Saved values come from Prefs as comma-separated lists, one entry per level after
		// splitting.
		String[] originFreqs = Prefs.getFrequency(OptimizeView10.this).split(",");
		String[] originCoreVolts = Prefs.getCoreVoltage(OptimizeView10.this).split(",");
		String[] originIntVolts = Prefs.getIntVoltage(OptimizeView10.this).split(",");
		// Saved values are only used when they cover every level
		if(noSteps==originFreqs.length && noSteps == originCoreVolts.length
				&& noSteps == originIntVolts.length){
			clocks = new int[noSteps];
			coreVolts = new int[noSteps];
			intVolts = new int[noSteps];
			for(int i=0;i<noSteps;i++){
				// Saved frequencies are divided by 1000 like the live ones below, so both are
				// compared in the same unit; each entry is converted with parseIntSafe.
				clocks[i] = device.parseIntSafe(originFreqs[i])/1000;
				coreVolts[i] = device.parseIntSafe(originCoreVolts[i]);
				intVolts[i] = device.parseIntSafe(originIntVolts[i]);
			}
		}	
    	adapter.add(new ListItem(this, "Overclock"));
    	String title = getResString(R.string.menu_back);
    	String desc = getResString(R.string.explain_back);
    	adapter.add(new ListItem(this, title, desc, true));
    	
        if (!checkKernelVersion()) {
            showMessage(getResString(R.string.msg_load_module_first));
        } else {
        	String resetTitle = getResString(R.string.menu_reset_to_default);
    		String resetDesc = getResString(R.string.explain_load_default);
        	adapter.add(new ListItem(this, resetTitle, resetDesc, true));
        	for(int i = 0;i<noSteps;i++){
        		OptimizeView10FreqLevel level = new OptimizeView10FreqLevel(this, i, device.getFrequency(i)/1000, device.getCoreVoltage(i));
            	title = "CPU Level "+i;
            	adapter.add(new ListItem(this, title));
            	desc = level.getFrequency()+" MHz";
            	// The difference is shown only when saved values exist. Live 1552 against saved
            	// 1500 gives 1552 MHz (+52 MHz); live 1452 gives (-48 MHz), with the minus coming
            	// from the negative number; equal values give +0.
            	if(clocks != null){
        			desc += " (";
        			if(level.getFrequency()>=clocks[i])
        				desc += "+";
        			desc += level.getFrequency() - clocks[i] + " MHz)";
        		}
            	title = getResString(R.string.menu_frequency);
            	// The last argument is false for a level under 1004 MHz, the same test that
            	// disables the dialog's frequency controls.
            	ListItem li = new ListItem(this, title, desc, level.getFrequency()>=minFrequency);
            	li.setTag(level);
            	adapter.add(li);
            	level.setFreqItem(li);
            	
            	desc = level.getVoltage()+" mV";
            	
            	// Same rule for core voltage: 1250 mV against a saved 1275 gives 1250 mV (-25 mV).
            	if(coreVolts != null){
        			desc += " (";
        			if(level.getVoltage()>=coreVolts[i])
        				desc += "+";
        			desc += level.getVoltage() - coreVolts[i] + " mV)";
        		}
            	
            	title = getResString(R.string.menu_core_voltage);
            	li = new ListItem(this, title, desc, true);
            	li.setTag(level);
            	adapter.add(li);
            	level.setVoltItem(li);
            	levels.add(level);
            }
        	
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Only request code 0 with RESULT_OK rebuilds; the clears come first because buildMenu
	    // appends.
	    if(requestCode==0)
	    	if(resultCode==RESULT_OK){
			    adapter.clear();
			    levels.clear();
			    buildMenu(adapter);
	    	}
	}
	
	public final void handleItemClick(int position) {
	    ListItem item = adapter.getItem(position);
	    
	    if (item.getTitle().equals(getResString(R.string.menu_back))) finish();
	    else if (item.getTitle().equals(getResString(R.string.menu_reset_to_default)))
	    	resetToDefault();
	    else if (item.getTitle().equals(getResString(R.string.menu_frequency))
	    		|| item.getTitle().equals(getResString(R.string.menu_core_voltage))
	    		|| item.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
	    	// The level comes from the tapped row's tag, and the frequency and voltage rows of a
	    	// level carry the same object.
	    	OptimizeView10FreqLevel level = (OptimizeView10FreqLevel) item.getTag();
	    	
	    	DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);

	    	Dialog dlg = new Dialog(this);
	    	dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	dlg.setContentView(R.layout.optimize10);
	    	ScrollView root = (ScrollView) dlg.findViewById(R.id.root);
	    	root.setTag(level);
	    	ViewGroup.LayoutParams params = root.getLayoutParams();
	        // 90% of the display width, truncated: 1080 pixels gives 972.
	        params.width = (int) (metrics.widthPixels * 0.9);
	        root.setLayoutParams(params);
	    	TextView label = (TextView) dlg.findViewById(R.id.level_title);
	    	label.setText("CPU Level "+level.getIndex());
	    	
	    	label = (TextView) dlg.findViewById(R.id.freq_val);
	    	label.setText(level.getFrequency()+" MHz");
	    	SeekBar seek = (SeekBar) dlg.findViewById(R.id.freq_seek);
	    	// The frequency seek position is plain MHz up to 2300: 1500 MHz sits at 1500.
	    	seek.setMax(maxFrequency);
	    	seek.setTag(dlg);
	    	// Only the frequency seek bar also carries the level, keyed by its own id.
	    	seek.setTag(seek.getId(), level);
	    	// The seek bar and each of the four step buttons below are disabled by the same
	    	// under-1004 MHz test.
	    	if(level.getFrequency()<minFrequency)
	    		seek.setEnabled(false);
	    	seek.setOnSeekBarChangeListener(new OptimizeView10FreqSeekListener(this));
	    	seek.setProgress(level.getFrequency());
	    	Button button = (Button) dlg.findViewById(R.id.freq_minus_ten);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10FreqDown12Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_minus_two);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10FreqDown4Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_plus_two);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10FreqUp4Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_plus_ten);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10FreqUp12Listener(this));
	    	

	    	label = (TextView) dlg.findViewById(R.id.vdd_arm_val);
	    	label.setText(level.getVoltage()+" mV");
	    	seek = (SeekBar) dlg.findViewById(R.id.vdd_arm_seek);
	    	seek.setTag(dlg);
	    	seek.setMax(voltageRange);
	    	seek.setOnSeekBarChangeListener(new OptimizeView10ArmVddSeekListener(this));
	    	// The position is millivolts above 700: 1250 mV starts at 550 of 900.
	    	seek.setProgress(level.getVoltage()-minVoltage);
			
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_minus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10ArmVddDown25Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_minus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10ArmVddDown12Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_plus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10ArmVddUp12Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_plus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView10ArmVddUp25Listener(this));
			
	    	button = (Button) dlg.findViewById(R.id.apply);
			button.setTag(dlg);
			button.setOnClickListener(new OptimizeView10ApplyDismissListener(this));
			
			button = (Button) dlg.findViewById(R.id.cancel);
			button.setTag(dlg);
			button.setOnClickListener(new OptimizeView10DismissListener(this));
	    	
			dlg.show();
	    } 
    }

	/**
	 * Returns the static array itself, not a copy, so a caller writing into it changes it for
	 * every reader; getLabels does the same.
	 */
	public static int[] getClockValues() {
    	return clockValues;
    }

	public static String[] getLabels() {
    	return labels;
    }


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The list is looked up right after super.onCreate, so that call has to have set a layout
		// containing R.id.list.
		ListView list = (ListView) findViewById(R.id.list);
		ArrayList data = new ArrayList();
		adapter = new ListAdapter(this, this, data);
		// The adapter and levels must exist before buildMenu appends to them.
		levels = new ArrayList();
		buildMenu(adapter);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OptimizeView10ItemClickListener(this));
	}

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void applyChanges(Dialog dialog) {
		// The level index is read from the root view's tag. The second offset is 0 because this
		// dialog sets up no internal voltage seek bar.
		applyLevel(dialog, ((OptimizeView10FreqLevel) dialog.findViewById(R.id.root).getTag()).getIndex(), minVoltage, 0);
	}
}

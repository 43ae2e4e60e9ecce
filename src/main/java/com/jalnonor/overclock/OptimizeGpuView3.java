/*
 * Shows a list of GPU levels read from device, each with a clock row and a voltage row, and opens
 * an edit dialog for the tapped level. buildMenu fills the adapter and the levels list together,
 * so both are cleared before any rebuild, as reload does. The dialog keeps the level on its root
 * view's tag and the dialog on each control's tag, which is how the seek and button listeners and
 * applyChanges find them. applyChanges hands the level index, clock table and voltage minimum to
 * applyGpuLevel, while applyClock writes clock and voltage for one level in a set order and can
 * vibrate afterwards.
 */
package com.jalnonor.overclock;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class OptimizeGpuView3 extends SuperClass {

	/**
	 * Clock table in ascending MHz. indexOfClock relies on that order, and the clock seek bar's
	 * positions 0 to 7 are indexes into this table, so a position maps to a clock by lookup rather
	 * than arithmetic.
	 */
	static final int[] clockValues = {50,80,100,134,160,200,267,400};
	private static final String[] clockLabels = {"50MHz","80MHz","100MHz","134MHz","160MHz","200Mhz","267MHz","400MHz"};
	
	private final int minClock = 50, maxClock = 400;
	private final int minVoltage = 750, maxVoltage = 1200, voltageRange = maxVoltage-minVoltage;
	private ListAdapter adapter;
	/**
	 * GpuLevel objects added by buildMenu, one per level and in level order, in step with the
	 * adapter rows.
	 */
	ArrayList levels;
	
	private void buildMenu(ListAdapter adapter){
		int noSteps = device.getGpuLevelCount();
		adapter.add(new ListItem(this, "Mali-400 MP"));
		String title = getResString(R.string.menu_back);
		String desc = getResString(R.string.explain_back);
		adapter.add(new ListItem(this, title, desc, true));
		
		// When the kernel check fails, only the title and back rows are added and a message is
		// shown in place of the levels.
		if (!checkKernelVersion()) {
		    showMessage(getResString(R.string.msg_load_module_first));
		} else {
			adapter.add(new ListItem(this, getResString(R.string.menu_reset_to_default), getResString(R.string.explain_load_default), true));
			title = getResString(R.string.menu_lock_to_267mhz);
			desc = getResString(R.string.explain_lock_to_267mhz);
			adapter.add(new ListItem(this, title, desc, true));
			
			// Each level adds three rows: a plain header, then clock and voltage rows that carry
			// the same GpuLevel as tag, so either row opens the same dialog; the level also keeps
			// references to both rows.
			for(int i = 0;i<noSteps;i++){
				GpuLevel level = new GpuLevel(this, i, device.getGpuClock(i), device.getGpuVoltage(i));
				title = "GPU Level "+i;
				adapter.add(new ListItem(this, title));
				
				// When getFreqMhz and getSnapped differ, both values are shown; when they match, only
				// one is.
				desc = level.getFreqMhz() == level.getSnapped() ? level.getFreqMhz() + " MHz"
						: level.getFreqMhz() + " MHz (Actual " + level.getSnapped() + " MHz)";
				title = getResString(R.string.menu_clock);
				ListItem li = new ListItem(this, title, desc, true);
				li.setTag(level);
				adapter.add(li);
				level.setFreqItem(li);
				
				title = getResString(R.string.menu_voltage);
				desc = level.getVoltageMv()+" mV";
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
	    // Only request code 0 with RESULT_OK rebuilds the list; any other result leaves it
	    // unchanged.
	    if(requestCode==0)
	    	if(resultCode==RESULT_OK){
	    		reload();
	    	}
	}

	public final void reload() {
	    // Both lists are cleared first because buildMenu only appends.
	    adapter.clear();
	    levels.clear();
	    buildMenu(adapter);
	}

	// Index of the largest table clock not above the given clock
	public static int indexOfClock(int clock){
		// Worked cases: 150 stops at 160 and returns 3 (134); 200 matches and returns 5; 30 is
		// below the first entry and returns 0 (50); 500 exceeds every entry and keeps the default
		// 7 (400).
		int index = clockValues.length-1;
		for(int i=0;i<clockValues.length;i++){
    		if(clockValues[i]>clock){
    			index = i!=0 ? i-1 : 0;
    			break;
    		} else if (clockValues[i]==clock){
    			index = i;
    			break;
    		}
    	}
		return index;
	}
	public final void handleItemClick(int position) {
	    ListItem item = adapter.getItem(position);
	    String title = item.getTitle();
	    // Rows are told apart by comparing titles with resource strings; header rows such as GPU
	    // Level 0 match none, so tapping them does nothing.
	    if (title.equals(getResString(R.string.menu_back))) finish();
	    else if (title.equals(getResString(R.string.menu_reset_to_default))) {
	    	// Reset runs only while isBusy reports false; otherwise the tap is ignored.
	    	if(!isBusy()) resetToDefault();
	    }
	    else if (title.equals(getResString(R.string.menu_lock_to_267mhz)))
	    	showLockDialog(R.string.menu_lock_to_267mhz, new ApplyAllClickListener(this));
	    else if (title.equals(getResString(R.string.menu_clock)) 
	    		|| title.equals(getResString(R.string.menu_voltage))) {
	    	GpuLevel level = (GpuLevel) item.getTag();
	    	DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    	Dialog dlg = new Dialog(this);
	    	dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	dlg.setContentView(R.layout.optimize_gpu3);
	    	ScrollView root = (ScrollView) dlg.findViewById(R.id.root);
	    	root.setTag(level);
	    	ViewGroup.LayoutParams params = root.getLayoutParams();
	        // Dialog width is 90% of the display width, truncated by the cast: 1080 pixels gives
	        // 972.
	        params.width = (int) (metrics.widthPixels * 0.9);
	        root.setLayoutParams(params);
	    	TextView label = (TextView) dlg.findViewById(R.id.level_title);
			label.setText("GPU Level "+level.getLevel());
			
			label = (TextView) dlg.findViewById(R.id.clock_val);
			label.setText(level.getFreqMhz()+" MHz");
			SeekBar seek = (SeekBar) dlg.findViewById(R.id.clock_seek);
			seek.setMax(clockValues.length-1);
			seek.setTag(dlg);
			// The clock seek bar carries two tags: the dialog as its plain tag and the level keyed
			// by its own view id.
			seek.setTag(seek.getId(), level);
			seek.setOnSeekBarChangeListener(new ClockSeekBarListener(this));
			// The listener is attached before the start position is set, so this call can already
			// reach it; the position is the table index, so 267 MHz starts at 6.
			seek.setProgress(indexOfClock(level.getFreqMhz()));
	    	
			label = (TextView) dlg.findViewById(R.id.voltage_val);
			label.setText(level.getVoltageMv()+" mV");
			seek = (SeekBar) dlg.findViewById(R.id.voltage_seek);
	    	seek.setTag(dlg);
	    	// 18 steps of 25 mV span 750 to 1200 mV. A level at 1000 mV starts at (1000-750)/25 =
	    	// 10, and integer division drops any remainder, so 1010 mV also gives 10.
	    	seek.setMax(18);
	    	seek.setOnSeekBarChangeListener(new GpuVoltageSeekListener(this));
	    	seek.setProgress((level.getVoltageMv()-minVoltage)/25);
	    	
	    	Button button = (Button) dlg.findViewById(R.id.voltage_minus_2);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new GpuVoltageMinusTwoListener(this));
	    	button = (Button) dlg.findViewById(R.id.voltage_minus_1);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new GpuVoltageMinusOneListener(this));
	    	button = (Button) dlg.findViewById(R.id.voltage_plus_1);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new GpuVoltagePlusOneListener(this));
	    	button = (Button) dlg.findViewById(R.id.voltage_plus_2);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new GpuVoltagePlusTwoListener(this));
	    	
	    	button = (Button) dlg.findViewById(R.id.apply);
			button.setTag(dlg);
			button.setOnClickListener(new GpuApplyListener(this));
			
			button = (Button) dlg.findViewById(R.id.cancel);
			button.setTag(dlg);
			button.setOnClickListener(new GpuCancelListener(this));
	    	
			dlg.show();
	    } 
    }
	
	protected final void applyClock(final GpuLevel level, final boolean vibrate){
		// Set the voltage before raising the clock, and after lowering it
		if(level.getFreqMhz()<=267){
			device.setGpuVoltage(level.getLevel(), 1000);
			device.setGpuClock(level.getLevel(), 267);
		} else {
			device.setGpuClock(level.getLevel(), 267);
			device.setGpuVoltage(level.getLevel(), 1000);
		}
		if(vibrate){
			// With vibrate set, the device vibrates for 1000 ms after the writes.
			Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(1000);
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The list is looked up right after super.onCreate, so that call has to have set a layout
		// containing R.id.list.
		super.onCreate(savedInstanceState);
		ListView list = (ListView) findViewById(R.id.list);
		ArrayList data = new ArrayList();
		adapter = new ListAdapter(this, this, data);
		// The adapter and levels must exist before buildMenu, which appends to both; the adapter
		// is attached to the list once it is filled.
		levels = new ArrayList();
		buildMenu(adapter);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new GpuListItemClickListener(this));
		
	}

	/**
	 * Writes the dialog's level from its seek bars and reloads the list.
	 */
	final void applyChanges(Dialog dialog) {
		// The level index comes from the tag put on the dialog's root view when handleItemClick
		// built the dialog.
		applyGpuLevel(dialog, ((GpuLevel) dialog.findViewById(R.id.root).getTag()).getLevel(), clockValues, minVoltage);
	}
}

/*
 * Lists CPU levels read from device, each with frequency, core voltage and internal voltage rows,
 * and opens one edit dialog for whichever of a level's rows is tapped. buildMenu appends rows and
 * OptimizeView1FreqLevel objects in step, so onActivityResult clears both before rebuilding. Each
 * level object keeps references to its three rows. The dialog stores the level on its root view
 * and the dialog on every seek bar and button, which is how the listeners and applyChanges reach
 * them. Levels below 1000 MHz get disabled frequency controls, while their voltages stay editable.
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

public class OptimizeView1 extends SuperClass {

	/**
	 * Parallel tables in descending MHz: labels[n] names clockValues[n]. Both are handed out
	 * through the static getters below.
	 */
	private static final String[] labels = {"1.3GHz","1.252GHz","1.2GHz","1.152GHz","1.1GHz","1.052GHz","1.0GHz"};
	private static final int[] clockValues = {1300,1252,1200,1152,1100,1052,1000};

	/**
	 * Levels under this bound get a disabled frequency row and disabled frequency controls in the
	 * dialog.
	 */
	private final int minFrequency = 1000;
	/**
	 * Upper end of the frequency seek bar, whose positions are plain MHz.
	 */
	private final int maxFrequency = 2000;
	private final int minArmVoltage = 750;
	private final int maxArmVoltage = 1400;
	/**
	 * Seek bar spans with one step per mV: 1400-750 = 650 for core voltage, and 1250-750 = 500 for
	 * internal voltage below.
	 */
	private final int armVoltageRange = maxArmVoltage - minArmVoltage;
	private final int minIntVoltage = 750;
	private final int maxIntVoltage = 1250;
	private final int intVoltageRange = maxIntVoltage - minIntVoltage;
	private ListAdapter adapter;
	ArrayList levels;
	
	private void buildMenu(ListAdapter adapter){
		// The level count from device decides how many groups of rows are built; a count of zero
		// leaves only the title, back and reset rows.
		int noSteps = device.getLevel();
    	adapter.add(new ListItem(this, "Overclock"));
    	String title = getResString(R.string.menu_back);
    	String desc = getResString(R.string.explain_back);
    	adapter.add(new ListItem(this, title, desc, true));
    	
        // When the kernel check fails, only the title and back rows are added and a message is
        // shown instead of the levels.
        if (!checkKernelVersion()) {
            showMessage(getResString(R.string.msg_load_module_first));
        } else {
        	String title1 = getResString(R.string.menu_reset_to_default);
    		String desc1 = getResString(R.string.explain_load_default);
        	adapter.add(new ListItem(this, title1, desc1, true));
        	for(int i = 0;i<noSteps;i++){
        		// The device frequency is divided by 1000 before it is shown as MHz, so 1200000
        		// shows as 1200 MHz.
        		OptimizeView1FreqLevel level = new OptimizeView1FreqLevel(this, i, device.getFrequency(i)/1000, device.getCoreVoltage(i), device.getIntVoltage(i));
            	title = "CPU Level "+i;
            	adapter.add(new ListItem(this, title));
            	desc = level.getFrequency()+" MHz";
            	title = getResString(R.string.menu_frequency);
            	// The last argument is false for a level under 1000 MHz, the same test that
            	// disables the dialog's frequency controls.
            	ListItem li = new ListItem(this, title, desc, level.getFrequency()>=minFrequency);
            	li.setTag(level);
            	adapter.add(li);
            	level.setFreqItem(li);
            	
            	title = getResString(R.string.menu_core_voltage);
            	desc = level.getVoltage()+" mV";
            	li = new ListItem(this, title, desc, true);
            	li.setTag(level);
            	adapter.add(li);
            	level.setVoltItem(li);
            	
            	title = getResString(R.string.menu_internal_voltage);
            	// The internal voltage row shows getIntVoltage; the dialog uses the same value for
            	// its internal voltage seek bar.
            	desc = level.getIntVoltage()+" mV";
            	li = new ListItem(this, title, desc, true);
            	li.setTag(level);
            	adapter.add(li);
            	level.setIntVoltItem(li);
            	
            	// The level is added after its three rows, keeping levels in the same order as the
            	// level groups in the adapter.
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
	    else if (item.getTitle().equals(getResString(R.string.menu_reset_to_default))) {
	    	// Reset is skipped while isBusy reports true.
	    	if(!isBusy()) resetToDefault();
	    }
	    else if (item.getTitle().equals(getResString(R.string.menu_frequency))
	    		|| item.getTitle().equals(getResString(R.string.menu_core_voltage))
	    		|| item.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
	    	// Any of the three value rows reaches here, and all three carry the same level, so
	    	// each opens the same dialog for that level.
	    	OptimizeView1FreqLevel level = (OptimizeView1FreqLevel) item.getTag();
	    	
	    	DisplayMetrics metrics = new DisplayMetrics();
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);

	    	Dialog dlg = new Dialog(this);
	    	dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	dlg.setContentView(R.layout.optimize1);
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
	    	// The frequency seek bar counts plain MHz from 0 to 2000, so its position equals the
	    	// level's frequency: 1200 MHz sits at 1200.
	    	seek.setMax(maxFrequency);
	    	seek.setTag(dlg);
	    	// Only the frequency seek bar also carries the level, keyed by its own id; the other
	    	// controls carry just the dialog.
	    	seek.setTag(seek.getId(), level);
	    	// The seek bar and each of the four step buttons below are disabled by the same
	    	// under-1000 MHz test.
	    	if(level.getFrequency()<minFrequency)
	    		seek.setEnabled(false);
	    	// The listener is attached before the start position is set, so setting it can already
	    	// reach the listener.
	    	seek.setOnSeekBarChangeListener(new OptimizeView1FreqSeekListener(this));
	    	seek.setProgress(level.getFrequency());
	    	Button button = (Button) dlg.findViewById(R.id.freq_minus_ten);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1FreqDown12Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_minus_two);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1FreqDown4Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_plus_two);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1FreqUp4Listener(this));
	    	button = (Button) dlg.findViewById(R.id.freq_plus_ten);
	    	if(level.getFrequency()<minFrequency)
	    		button.setEnabled(false);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1FreqUp12Listener(this));
	    	

	    	label = (TextView) dlg.findViewById(R.id.vdd_arm_val);
	    	label.setText(level.getVoltage()+" mV");
	    	seek = (SeekBar) dlg.findViewById(R.id.vdd_arm_seek);
	    	seek.setTag(dlg);
	    	seek.setMax(armVoltageRange);
	    	seek.setOnSeekBarChangeListener(new OptimizeView1ArmVddSeekListener(this));
	    	// The position is millivolts above 750: a core voltage of 1250 mV starts at 500 of
	    	// 650.
	    	seek.setProgress(level.getVoltage()-minArmVoltage);
			
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_minus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1ArmVddDown50Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_minus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1ArmVddDown25Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_plus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new VddArmPlus25Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_arm_plus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new VddArmPlus50Listener(this));
	    	
			label = (TextView) dlg.findViewById(R.id.vdd_int_val);
			label.setText(level.getIntVoltage()+" mV");
			seek = (SeekBar) dlg.findViewById(R.id.vdd_int_seek);
	    	seek.setTag(dlg);
	    	seek.setMax(intVoltageRange);
	    	seek.setOnSeekBarChangeListener(new VddIntSeekListener(this));
	    	// The position is millivolts above 750: an internal voltage of 1100 mV starts at 350
	    	// of 500.
	    	seek.setProgress(level.getIntVoltage()-minIntVoltage);
	    	
	    	button = (Button) dlg.findViewById(R.id.vdd_int_minus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new VddIntMinus50Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_int_minus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new VddIntMinus25Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_int_plus_one);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1VddIntUp25Listener(this));
	    	button = (Button) dlg.findViewById(R.id.vdd_int_plus_ten);
	    	button.setTag(dlg);
	    	button.setOnClickListener(new OptimizeView1VddIntUp50Listener(this));
	    	
	    	// Apply and cancel also get the dialog as tag, so their listeners can act on it and
	    	// dismiss it.
	    	button = (Button) dlg.findViewById(R.id.apply);
			button.setTag(dlg);
			button.setOnClickListener(new OptimizeView1ApplyDismissListener(this));
			
			button = (Button) dlg.findViewById(R.id.cancel);
			button.setTag(dlg);
			button.setOnClickListener(new OptimizeView1DismissListener(this));
	    	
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
		list.setOnItemClickListener(new ViewItemClickListener(this));
	}

	/**
	 * Writes the dialog's level from its seek bars and rebuilds the list.
	 */
	final void applyChanges(Dialog dialog) {
		// The level index is read from the root view's tag. The two minimums passed are the same
		// offsets used here to turn voltages into seek positions.
		applyLevel(dialog, ((OptimizeView1FreqLevel) dialog.findViewById(R.id.root).getTag()).getIndex(), minArmVoltage, minIntVoltage);
	}
}

/*
 * Shows the CPU levels read from Device as a list and edits one level's frequency, core voltage
 * and internal voltage in a popup built from the optimize4 layout, using FreqLevelV4 and the V4
 * listener classes. onCreate creates the adapter and levels list before populateMenu fills both. A
 * click on a frequency or voltage row opens a dialog whose root view holds the level and whose
 * controls hold the dialog as tags, which is how the listeners and applySettings find their data.
 * Back finishes the screen, reset runs only when values are not at defaults, and a result with
 * request code 0 and RESULT_OK rebuilds the list from scratch.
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

public class OptimizeView4 extends SuperClass {
    /* global consts */
    private final int minFrequency = 1000;
    /**
     * Upper bound of the frequency seek bar; progress is used directly as MHz, so the bar spans 0
     * to 2000 MHz.
     */
    private final int maxFrequency = 2000;
    /**
     * Subtracted from the core voltage to get seek bar progress, used to derive that bar's
     * maximum, and passed to applyLevel; 1200 mV starts the bar at 450.
     */
    private final int voltageOffset = 750;
    private final int maxVoltage = 1450;
    private final int armVoltageOffset = 700;
    /**
     * Subtracted from the internal voltage to get its seek bar progress and passed to applyLevel
     * with the core offset.
     */
    private final int internalVoltageOffset = 750;

    private final int frequencyLimit = 1250;
    /**
     * Maximum of the internal voltage seek bar, so with its 750 mV offset the bar reaches 1250 mV.
     */
    private final int internalVoltageLimit = 500;
    /**
     * Paired by index with frequencyValues, so label 0 "1.3GHz" goes with value 1300; both arrays
     * must keep the same length and order, seven entries here.
     */
    private static final String[] frequencyLabels = new String[] { "1.3GHz", "1.252GHz", "1.2GHz", "1.152GHz", "1.1GHz", "1.052GHz", "1.0GHz" };
    private static final int[] frequencyValues = new int[] { 1300, 1252, 1200, 1152, 1100, 1052, 1000 };
    /**
     * Holds one FreqLevelV4 per CPU level in level order; it must exist before populateMenu runs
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
                // seek bar progress, e.g. 1000000 becomes 1000.
                int freq = Device.getFrequency(i) / 1000;
                int voltage = Device.getCoreVoltage(i);
                int intVoltage = Device.getIntVoltage(i);
                FreqLevelV4 level = new FreqLevelV4(this, i, freq, voltage, intVoltage);
                String title = "CPU Level " + i;
                adapter.add(new ListItem(this, title));
                // frequency
                String subTitle1 = level.getFreq() + " MHz";
                // The row is enabled only when the frequency is at least minFrequency, so with
                // this 1000 bound a 1000 MHz level stays enabled while 960 MHz would not.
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
            if( !isAtDefaults() ) {
                resetToDefault();
            }
        } else if (item.getTitle().equals(getResString(R.string.menu_frequency)) || item.getTitle().equals(getResString(R.string.menu_core_voltage))
                   || item.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
            // Only frequency and voltage rows reach this branch, and each carries its level as
            // tag, so the cast holds.
            FreqLevelV4 level = (FreqLevelV4) item.getTag();
            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.optimize4);
            ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
            // The level stored on the root view is what applySettings later reads to get the level
            // index.
            root.setTag(level);
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // The dialog is 90% of the screen width, truncated to whole pixels: a 720 px screen
            // gives 648.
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
            freqSeek.setOnSeekBarChangeListener(new FreqSeekChangeV4(this));
            freqSeek.setProgress(level.getFreq());
            final Button minusTen = (Button) dialog.findViewById(R.id.freq_minus_ten);
            if(level.getFreq() < minFrequency) minusTen.setEnabled(false);
            // Each control carries the dialog as tag so its listener can find the dialog's other
            // views.
            minusTen.setTag(dialog);
            minusTen.setOnClickListener(new DecreaseFreq12V4(this));
            final Button minusTwo = (Button) dialog.findViewById(R.id.freq_minus_two);
            if(level.getFreq() < minFrequency) minusTwo.setEnabled(false);
            minusTwo.setTag(dialog);
            minusTwo.setOnClickListener(new DecreaseFreq4V4(this));
            final Button plusTwo = (Button) dialog.findViewById(R.id.freq_plus_two);
            if(level.getFreq() < minFrequency) plusTwo.setEnabled(false);
            plusTwo.setTag(dialog);
            plusTwo.setOnClickListener(new IncreaseFreq4V4(this));
            final Button plusTen = (Button) dialog.findViewById(R.id.freq_plus_ten);
            if(level.getFreq() < minFrequency) plusTen.setEnabled(false);
            plusTen.setTag(dialog);
            plusTen.setOnClickListener(new IncreaseFreq12V4(this));
            /* vdd_arm */
            final TextView vdd_arm_val = (TextView) dialog.findViewById(R.id.vdd_arm_val);
            vdd_arm_val.setText(level.getVoltage() + " mV");
            final SeekBar vdd_arm_seek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
            vdd_arm_seek.setTag(dialog);
            // The maximum is 750 - 50 = 700, so with the 750 mV subtraction below the bar spans
            // 750 to 1450 mV.
            vdd_arm_seek.setMax(voltageOffset - 50);
            vdd_arm_seek.setOnSeekBarChangeListener(new VddArmSeekChangeV4(this));
            // progress is the voltage above 750 mV
            vdd_arm_seek.setProgress(level.getVoltage() - voltageOffset);
            final Button vdd_arm_minus_ten = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
            vdd_arm_minus_ten.setTag(dialog);
            vdd_arm_minus_ten.setOnClickListener(new DecreaseVddArm50V4(this));
            final Button vdd_arm_minus_one = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
            vdd_arm_minus_one.setTag(dialog);
            vdd_arm_minus_one.setOnClickListener(new DecreaseVddArm25V4(this));
            final Button vdd_arm_plus_one = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
            vdd_arm_plus_one.setTag(dialog);
            vdd_arm_plus_one.setOnClickListener(new IncreaseVddArm25V4(this));
            final Button vdd_arm_plus_ten = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
            vdd_arm_plus_ten.setTag(dialog);
            vdd_arm_plus_ten.setOnClickListener(new IncreaseVddArm50V4(this));
            /* vdd_int */
            final TextView vdd_int_val = (TextView) dialog.findViewById(R.id.vdd_int_val);
            vdd_int_val.setText(level.getIntVoltage() + " mV");
            final SeekBar vdd_int_seek = (SeekBar) dialog.findViewById(R.id.vdd_int_seek);
            vdd_int_seek.setTag(dialog);
            vdd_int_seek.setMax(internalVoltageLimit);
            vdd_int_seek.setOnSeekBarChangeListener(new VddIntSeekChangeV4(this));
            // Progress is internal voltage above 750 mV, e.g. 1100 mV gives 350; a value below 750
            // mV is clamped to 0 by SeekBar.
            vdd_int_seek.setProgress(level.getIntVoltage() - internalVoltageOffset);
            final Button vdd_int_minus_ten = (Button) dialog.findViewById(R.id.vdd_int_minus_ten);
            vdd_int_minus_ten.setTag(dialog);
            vdd_int_minus_ten.setOnClickListener(new DecreaseVddInt50V4(this));
            final Button vdd_int_minus_one = (Button) dialog.findViewById(R.id.vdd_int_minus_one);
            vdd_int_minus_one.setTag(dialog);
            vdd_int_minus_one.setOnClickListener(new DecreaseVddInt25V4(this));
            final Button vdd_int_plus_one = (Button) dialog.findViewById(R.id.vdd_int_plus_one);
            vdd_int_plus_one.setTag(dialog);
            vdd_int_plus_one.setOnClickListener(new IncreaseVddInt25V4(this));
            final Button vdd_int_plus_ten = (Button) dialog.findViewById(R.id.vdd_int_plus_ten);
            vdd_int_plus_ten.setTag(dialog);
            vdd_int_plus_ten.setOnClickListener(new IncreaseVddInt50V4(this));
            /* apply and cancel */
            final Button apply = (Button) dialog.findViewById(R.id.apply);
            // Apply and cancel also find their dialog through this tag.
            apply.setTag(dialog);
            apply.setOnClickListener(new ApplyAndCloseV4(this));
            final Button cancel = (Button) dialog.findViewById(R.id.cancel);
            cancel.setTag(dialog);
            cancel.setOnClickListener(new CloseDialogV4(this));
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
        listView.setOnItemClickListener(new ItemClick4(this));
    }

    /**
     * Writes the dialog's level from its seek bars and rebuilds the list.
     */
    final void applySettings(Dialog dialog) {
        // The index comes from the FreqLevelV4 stored on the dialog root; voltageOffset is passed
        // because it is the value subtracted when the core voltage bar was filled.
        applyLevel(dialog, ((FreqLevelV4) dialog.findViewById(R.id.root).getTag()).getIndex(), voltageOffset, internalVoltageOffset);
    }
}

/*
 * Shows the device's CPU levels as list rows and opens an editing dialog for the level behind a
 * tapped row. onCreate creates the adapter and the levels list, then fills both through buildMenu.
 * onItemSelected dispatches on the tapped row's title. For a level row it wires every dialog
 * control to a listener and tags each control with the dialog, so a listener can reach the other
 * controls. The dialog's root ScrollView carries the level's FreqEntry5, which applyChanges reads
 * back to find the level index. Each level here has a frequency, a core voltage and an internal
 * voltage, and onActivityResult rebuilds the whole list after a successful return from request
 * code 0.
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

public class OptimizeView5 extends SuperClass {

    /**
     * Labels pair with FREQ_VALUES by index, so "1.5GHz" at index 2 matches 1500; both arrays must
     * keep the same length and order.
     */
    private static final String[] FREQ_LABELS = {
            "1.6GHz", "1.552GHz", "1.5GHz", "1.452GHz", "1.4GHz"
    };
    private static final int[] FREQ_VALUES = {
            1600, 1552, 1500, 1452, 1400
    };
    ArrayList<FreqEntry5> levels;
    private ListAdapter adapter;
    /**
     * A level whose frequency is below this value in MHz gets a disabled list row and locked
     * frequency controls: 1000 MHz is locked, 1004 MHz is editable.
     */
    private final int MIN_ENABLED_FREQ = 1004;
    private final int MAX_FREQ = 2000;
    private final int MIN_VOLTAGE = 750;
    private final int STOCK_FREQ = 1600;
    /**
     * Core voltage seek bar progress runs 0..850 above MIN_VOLTAGE, which covers 750..1600 mV.
     */
    private final int ARM_VOLTAGE_RANGE = 850;
    /**
     * The internal voltage seek bar's maximum is INT_MAX_VOLTAGE - INT_MIN_VOLTAGE = 550, so 1000
     * mV maps to progress 250.
     */
    private final int INT_MIN_VOLTAGE = 750;
    private final int INT_MAX_VOLTAGE = 1300;
    private final int INT_VOLTAGE_RANGE = 550;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv = (ListView) findViewById(R.id.list);
        ArrayList menuItems = new ArrayList();
        adapter = new ListAdapter(this, this, menuItems);
        // levels must exist before buildMenu runs, because buildMenu appends one entry per level
        // in index order.
        levels = new ArrayList();
        buildMenu(adapter);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new ItemClick5(this));
    }

    public static String[] getFrequencyLabels() {
        // Returns the class's own array rather than a copy.
        return FREQ_LABELS;
    }

    public static int[] getFrequencyValues() {
        return FREQ_VALUES;
    }

    public final void onItemSelected(int position) {
        ListItem listItem = adapter.getItem(position);
        // Rows are recognised by comparing their titles with resource strings. The "Overclock"
        // header and the "CPU Level" title rows match no branch, so tapping them does nothing.
        if (listItem.getTitle().equals(getResString(R.string.menu_back))) {
            finish();
        } else if (listItem.getTitle().equals(getResString(R.string.menu_reset_to_default))) {
            // The reset is skipped while isBusy() reports true.
            if (!isBusy()) {
                resetToDefault();
            }
        } else if (listItem.getTitle().equals(getResString(R.string.menu_frequency)) || listItem.getTitle().equals(getResString(R.string.menu_core_voltage)) || listItem.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
            // A level's frequency, core voltage and internal voltage rows all carry the same
            // FreqEntry5 tag, so tapping any of the three opens the same dialog.
            FreqEntry5 freqEntry = (FreqEntry5) listItem.getTag();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.optimize3);

            ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.root);
            // applyChanges recovers the edited level from this tag.
            scrollView.setTag(freqEntry);
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // The dialog is sized to 90% of the screen width, and the cast truncates: 1080 px
            // gives 972 px.
            params.width = (int) (metrics.widthPixels * 0.9);
            scrollView.setLayoutParams(params);

            TextView dialogLevelTitleText = (TextView) dialog.findViewById(R.id.level_title);
            dialogLevelTitleText.setText("CPU Level " + freqEntry.getIndex());

            // Frequency controls stay locked for levels below the minimum editable frequency
            TextView dialogFreqValText = (TextView) dialog.findViewById(R.id.freq_val);
            dialogFreqValText.setText(freqEntry.getFrequency() + " MHz");
            SeekBar dialogFreqSeek = (SeekBar) dialog.findViewById(R.id.freq_seek);
            dialogFreqSeek.setMax(MAX_FREQ);
            // The unkeyed tag holds the dialog, as it does on every other control. The keyed tag,
            // stored under the bar's own id, carries the entry separately, so neither tag
            // overwrites the other.
            dialogFreqSeek.setTag(dialog);
            dialogFreqSeek.setTag(dialogFreqSeek.getId(), freqEntry);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) dialogFreqSeek.setEnabled(false);
            // The listener is attached before setProgress, so it also receives a change callback
            // for the starting value whenever that value differs from the bar's current progress.
            dialogFreqSeek.setOnSeekBarChangeListener(new View5FreqSeekListener(this));
            // Progress is the frequency in MHz with no offset, within 0..MAX_FREQ: 1600 MHz
            // becomes progress 1600.
            dialogFreqSeek.setProgress(freqEntry.getFrequency());
            Button freqDown12Button = (Button) dialog.findViewById(R.id.freq_minus_ten);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqDown12Button.setEnabled(false);
            freqDown12Button.setTag(dialog);
            freqDown12Button.setOnClickListener(new View5FreqDown12Button(this));
            Button freqDown4Button = (Button) dialog.findViewById(R.id.freq_minus_two);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqDown4Button.setEnabled(false);
            freqDown4Button.setTag(dialog);
            freqDown4Button.setOnClickListener(new View5FreqDown4Button(this));
            Button freqUp4Button = (Button) dialog.findViewById(R.id.freq_plus_two);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqUp4Button.setEnabled(false);
            freqUp4Button.setTag(dialog);
            freqUp4Button.setOnClickListener(new View5FreqUp4Button(this));
            Button freqUp12Button = (Button) dialog.findViewById(R.id.freq_plus_ten);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqUp12Button.setEnabled(false);
            freqUp12Button.setTag(dialog);
            freqUp12Button.setOnClickListener(new View5FreqUp12Button(this));

            TextView dialogVddArmValText = (TextView) dialog.findViewById(R.id.vdd_arm_val);
            dialogVddArmValText.setText(freqEntry.getVoltage() + " mV");
            SeekBar dialogVddArmSeek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
            dialogVddArmSeek.setTag(dialog);
            dialogVddArmSeek.setMax(ARM_VOLTAGE_RANGE);
            dialogVddArmSeek.setOnSeekBarChangeListener(new View5ArmVoltageSeekListener(this));
            // Progress stores the voltage minus MIN_VOLTAGE: 1200 mV becomes progress 450.
            dialogVddArmSeek.setProgress(freqEntry.getVoltage() - MIN_VOLTAGE);
            Button vddArmMinus2Button = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
            vddArmMinus2Button.setTag(dialog);
            vddArmMinus2Button.setOnClickListener(new View5ArmVoltageDown50Button(this));
            Button vddArmMinus1Button = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
            vddArmMinus1Button.setTag(dialog);
            vddArmMinus1Button.setOnClickListener(new View5ArmVoltageDown25Button(this));
            Button vddArmPlus1Button = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
            vddArmPlus1Button.setTag(dialog);
            vddArmPlus1Button.setOnClickListener(new IncreaseVddArm25V5(this));
            Button vddArmPlus2Button = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
            vddArmPlus2Button.setTag(dialog);
            vddArmPlus2Button.setOnClickListener(new View5ArmVoltageUp50Button(this));

            TextView dialogVddIntValText = (TextView) dialog.findViewById(R.id.vdd_int_val);
            dialogVddIntValText.setText(freqEntry.getIntVoltage() + " mV");
            SeekBar dialogVddIntSeek = (SeekBar) dialog.findViewById(R.id.vdd_int_seek);
            dialogVddIntSeek.setTag(dialog);
            dialogVddIntSeek.setMax(INT_MAX_VOLTAGE - INT_MIN_VOLTAGE);
            dialogVddIntSeek.setOnSeekBarChangeListener(new View5IntVoltageSeekListener(this));
            // The same offset scheme applies with INT_MIN_VOLTAGE: 1100 mV becomes progress 350.
            dialogVddIntSeek.setProgress(freqEntry.getIntVoltage() - INT_MIN_VOLTAGE);
            Button vddIntMinus2Button = (Button) dialog.findViewById(R.id.vdd_int_minus_ten);
            vddIntMinus2Button.setTag(dialog);
            vddIntMinus2Button.setOnClickListener(new View5IntVoltageDown50Button(this));
            Button vddIntMinus1Button = (Button) dialog.findViewById(R.id.vdd_int_minus_one);
            vddIntMinus1Button.setTag(dialog);
            vddIntMinus1Button.setOnClickListener(new View5IntVoltageDown25Button(this));
            Button vddIntPlus1Button = (Button) dialog.findViewById(R.id.vdd_int_plus_one);
            vddIntPlus1Button.setTag(dialog);
            vddIntPlus1Button.setOnClickListener(new View5IntVoltageUp25Button(this));
            Button vddIntPlus2Button = (Button) dialog.findViewById(R.id.vdd_int_plus_ten);
            vddIntPlus2Button.setTag(dialog);
            vddIntPlus2Button.setOnClickListener(new View5IntVoltageUp50Button(this));

            Button applyButton = (Button) dialog.findViewById(R.id.apply);
            applyButton.setTag(dialog);
            applyButton.setOnClickListener(new View5ApplyDismissButton(this));

            Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
            cancelButton.setTag(dialog);
            cancelButton.setOnClickListener(new View5DismissButton(this));

            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 combined with RESULT_OK triggers a rebuild; any other result leaves
        // the list unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Both the adapter and levels are cleared first because buildMenu only appends.
            // Without this, rows and entries would be duplicated and the levels indices would stop
            // matching the level numbers.
            adapter.clear();
            levels.clear();
            buildMenu(adapter);
        }
    }

    private void buildMenu(ListAdapter adapter) {
        int levelNumber = device.getLevel();
        adapter.add(new ListItem(this, "Overclock"));
        adapter.add(new ListItem(this, getResString(R.string.menu_back), getResString(R.string.explain_back), true));
        // When checkKernelVersion fails, only the header and back rows are added and levels stays
        // empty.
        if (!checkKernelVersion()) {
            showMessage(getResString(R.string.msg_load_module_first));
        } else {
            adapter.add(new ListItem(this, getResString(R.string.menu_reset_to_default), getResString(R.string.explain_load_default), true));
            // Rows are laid out as header at 0, back at 1 and reset at 2, then four rows per
            // level, so level i's title sits at position 3 + 4i (level 1 is at 7).
            for (int i = 0; i < levelNumber; i++) {
                // Integer division by 1000 turns the device value into the MHz shown in the row
                // and truncates any remainder: 1600000 gives 1600, and 1552500 gives 1552.
                FreqEntry5 freqEntry = new FreqEntry5(this, i, device.getFrequency(i) / 1000, device.getCoreVoltage(i), device.getIntVoltage(i));

                ListItem levelTitle = new ListItem(this, "CPU Level " + i);
                adapter.add(levelTitle);

                // The row's enabled flag is false when the frequency is below MIN_ENABLED_FREQ.
                ListItem frequency = new ListItem(this, getResString(R.string.menu_frequency), freqEntry.getFrequency() + " MHz", freqEntry.getFrequency() >= MIN_ENABLED_FREQ);
                frequency.setTag(freqEntry);
                adapter.add(frequency);
                // The entry keeps a link to each of its rows: the frequency row, the core voltage
                // row and the internal voltage row.
                freqEntry.setFreqItem(frequency);

                ListItem coreVoltage = new ListItem(this, getResString(R.string.menu_core_voltage), freqEntry.getVoltage() + " mV", true);
                coreVoltage.setTag(freqEntry);
                adapter.add(coreVoltage);
                freqEntry.setVoltItem(coreVoltage);

                ListItem intVoltage = new ListItem(this, getResString(R.string.menu_internal_voltage), freqEntry.getIntVoltage() + " mV", true);
                intVoltage.setTag(freqEntry);
                adapter.add(intVoltage);
                freqEntry.setIntVoltItem(intVoltage);

                // Entries are appended in loop order, so levels.get(i) holds level i.
                levels.add(freqEntry);
            }
        }
    }

    /**
     * Writes the dialog's level from its seek bars and rebuilds the list.
     */
    final void applyChanges(Dialog dialog) {
        // The dialog must be one built by onItemSelected, whose root carries the entry. The two
        // offsets are the same values that were subtracted when the voltage seek bars' progress
        // was set.
        applyLevel(dialog, ((FreqEntry5) dialog.findViewById(R.id.root).getTag()).getIndex(), MIN_VOLTAGE, INT_MIN_VOLTAGE);
    }
}

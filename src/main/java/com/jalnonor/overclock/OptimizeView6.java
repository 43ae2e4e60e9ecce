/*
 * Shows the device's CPU levels as list rows and opens an editing dialog for a tapped level,
 * following the same flow as OptimizeView5. The difference is that each level here has only a
 * frequency and a core voltage. onCreate fills the adapter and levels through buildMenu, and
 * onItemSelected dispatches on row titles and builds the dialog from layout optimize6. The
 * dialog's root ScrollView carries the level's FreqEntry6, and applyChanges uses it to find the
 * level index. onActivityResult rebuilds the list after a successful return from request code 0.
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

public class OptimizeView6 extends SuperClass {

    /**
     * Labels pair with FREQ_VALUES by index, so "1.452GHz" at index 3 matches 1452; keep both
     * arrays aligned.
     */
    private static final String[] FREQ_LABELS = {
            "1.6GHz", "1.552GHz", "1.5GHz", "1.452GHz", "1.4GHz"
    };
    private static final int[] FREQ_VALUES = {
            1600, 1552, 1500, 1452, 1400
    };
    ArrayList<FreqEntry6> levels;
    private ListAdapter adapter;
    /**
     * Levels below this many MHz are shown disabled and cannot have their frequency edited: 1000
     * is locked, 1004 is not.
     */
    private final int MIN_ENABLED_FREQ = 1004;
    private final int MAX_FREQ = 2000;
    private final int MIN_VOLTAGE = 750;
    private final int STOCK_FREQ = 1600;
    /**
     * The core voltage seek bar spans 0..850 above MIN_VOLTAGE, which is 750..1600 mV.
     */
    private final int ARM_VOLTAGE_RANGE = 850;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv = (ListView) findViewById(R.id.list);
        ArrayList menuItems = new ArrayList();
        adapter = new ListAdapter(this, this, menuItems);
        // levels has to exist before buildMenu appends to it.
        levels = new ArrayList();
        buildMenu(adapter);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new View6ItemClickListener(this));
    }

    public static String[] getFrequencyLabels() {
        // Hands out the static array itself, not a copy.
        return FREQ_LABELS;
    }

    public static int[] getFrequencyValues() {
        return FREQ_VALUES;
    }

    public final void onItemSelected(int position) {
        ListItem listItem = adapter.getItem(position);
        // Dispatch works by comparing titles with resource strings; the header and "CPU Level"
        // title rows fall through every branch and do nothing.
        if (listItem.getTitle().equals(getResString(R.string.menu_back))) {
            finish();
        } else if (listItem.getTitle().equals(getResString(R.string.menu_reset_to_default))) {
            // No reset is started while isBusy() is true.
            if (!isBusy()) {
                resetToDefault();
            }
        } else if (listItem.getTitle().equals(getResString(R.string.menu_frequency)) || listItem.getTitle().equals(getResString(R.string.menu_core_voltage)) || listItem.getTitle().equals(getResString(R.string.menu_internal_voltage))) {
            // A level's frequency and core voltage rows share one FreqEntry6 tag, so either row
            // opens the same dialog.
            FreqEntry6 freqEntry = (FreqEntry6) listItem.getTag();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.optimize6);
            ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.root);
            // applyChanges reads the edited level back from this tag.
            scrollView.setTag(freqEntry);
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // The width is 90% of the screen, truncated by the cast: 720 px gives 648 px.
            params.width = (int) (metrics.widthPixels * 0.9);
            scrollView.setLayoutParams(params);
            TextView dialogLevelTitleText = (TextView) dialog.findViewById(R.id.level_title);
            dialogLevelTitleText.setText("CPU Level " + freqEntry.getIndex());
            // Frequency controls stay locked for levels below the minimum editable frequency
            TextView dialogFreqValText = (TextView) dialog.findViewById(R.id.freq_val);
            dialogFreqValText.setText(freqEntry.getFrequency() + " MHz");
            SeekBar dialogFreqSeek = (SeekBar) dialog.findViewById(R.id.freq_seek);
            dialogFreqSeek.setMax(MAX_FREQ);
            dialogFreqSeek.setTag(dialog);
            // The keyed tag under the bar's own id keeps the entry alongside the unkeyed dialog
            // tag without replacing it.
            dialogFreqSeek.setTag(dialogFreqSeek.getId(), freqEntry);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) dialogFreqSeek.setEnabled(false);
            // Because the listener is registered before setProgress, it also hears the starting
            // value whenever that value differs from the bar's current progress.
            dialogFreqSeek.setOnSeekBarChangeListener(new View6FreqSeekListener(this));
            // Frequency progress is raw MHz with no offset: 1452 MHz becomes progress 1452.
            dialogFreqSeek.setProgress(freqEntry.getFrequency());
            Button freqDown12Button = (Button) dialog.findViewById(R.id.freq_minus_ten);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqDown12Button.setEnabled(false);
            freqDown12Button.setTag(dialog);
            freqDown12Button.setOnClickListener(new View6FreqDown12Button(this));
            Button freqDown4Button = (Button) dialog.findViewById(R.id.freq_minus_two);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqDown4Button.setEnabled(false);
            freqDown4Button.setTag(dialog);
            freqDown4Button.setOnClickListener(new View6FreqDown4Button(this));
            Button freqUp4Button = (Button) dialog.findViewById(R.id.freq_plus_two);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqUp4Button.setEnabled(false);
            freqUp4Button.setTag(dialog);
            freqUp4Button.setOnClickListener(new View6FreqUp4Button(this));
            Button freqUp12Button = (Button) dialog.findViewById(R.id.freq_plus_ten);
            if (freqEntry.getFrequency() < MIN_ENABLED_FREQ) freqUp12Button.setEnabled(false);
            freqUp12Button.setTag(dialog);
            freqUp12Button.setOnClickListener(new View6FreqUp12Button(this));
            TextView dialogVddArmValText = (TextView) dialog.findViewById(R.id.vdd_arm_val);
            dialogVddArmValText.setText(freqEntry.getVoltage() + " mV");
            SeekBar dialogVddArmSeek = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
            dialogVddArmSeek.setTag(dialog);
            dialogVddArmSeek.setMax(ARM_VOLTAGE_RANGE);
            dialogVddArmSeek.setOnSeekBarChangeListener(new View6ArmVoltageSeekListener(this));
            // Progress is the voltage minus MIN_VOLTAGE: 1000 mV becomes 250.
            dialogVddArmSeek.setProgress(freqEntry.getVoltage() - MIN_VOLTAGE);
            Button vddArmMinus2Button = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
            vddArmMinus2Button.setTag(dialog);
            vddArmMinus2Button.setOnClickListener(new View6ArmVoltageDown50Button(this));
            Button vddArmMinus1Button = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
            vddArmMinus1Button.setTag(dialog);
            vddArmMinus1Button.setOnClickListener(new View6ArmVoltageDown25Button(this));
            Button vddArmPlus1Button = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
            vddArmPlus1Button.setTag(dialog);
            vddArmPlus1Button.setOnClickListener(new View6ArmVoltageUp25Button(this));
            Button vddArmPlus2Button = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
            vddArmPlus2Button.setTag(dialog);
            vddArmPlus2Button.setOnClickListener(new View6ArmVoltageUp50Button(this));
            // Only frequency and core voltage controls are wired in this dialog, followed by apply
            // and cancel.
            Button applyButton = (Button) dialog.findViewById(R.id.apply);
            applyButton.setTag(dialog);
            applyButton.setOnClickListener(new View6ApplyDismissButton(this));
            Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
            cancelButton.setTag(dialog);
            cancelButton.setOnClickListener(new View6DismissButton(this));
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than request code 0 with RESULT_OK leaves the list as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // buildMenu only appends, so both collections are emptied first; otherwise rows would
            // repeat and levels indices would drift from the level numbers.
            adapter.clear();
            levels.clear();
            buildMenu(adapter);
        }
    }

    private void buildMenu(ListAdapter adapter) {
        int levelNumber = device.getLevel();
        adapter.add(new ListItem(this, "Overclock"));
        adapter.add(new ListItem(this, getResString(R.string.menu_back), getResString(R.string.explain_back), true));
        // When checkKernelVersion fails, the list holds only the header and back rows, and levels
        // stays empty.
        if (!checkKernelVersion()) {
            showMessage(getResString(R.string.msg_load_module_first));
        } else {
            adapter.add(new ListItem(this, getResString(R.string.menu_reset_to_default), getResString(R.string.explain_load_default), true));
            // Each level adds three rows after header, back and reset, so level i's title is at
            // position 3 + 3i (level 2 is at 9).
            for (int i = 0; i < levelNumber; i++) {
                // Integer division converts the device value to the MHz shown, dropping any
                // remainder: 1500000 gives 1500.
                FreqEntry6 freqEntry = new FreqEntry6(this, i, device.getFrequency(i) / 1000, device.getCoreVoltage(i));
                ListItem levelTitle = new ListItem(this, "CPU Level " + i);
                adapter.add(levelTitle);
                ListItem frequency = new ListItem(this, getResString(R.string.menu_frequency), freqEntry.getFrequency() + " MHz", freqEntry.getFrequency() >= MIN_ENABLED_FREQ);
                frequency.setTag(freqEntry);
                adapter.add(frequency);
                freqEntry.setFreqItem(frequency);
                ListItem coreVoltage = new ListItem(this, getResString(R.string.menu_core_voltage), freqEntry.getVoltage() + " mV", true);
                coreVoltage.setTag(freqEntry);
                adapter.add(coreVoltage);
                freqEntry.setVoltItem(coreVoltage);
                // Loop order keeps levels.get(i) equal to level i.
                levels.add(freqEntry);
            }
        }
    }

    /**
     * Writes the dialog's level from its seek bars and rebuilds the list.
     */
    final void applyChanges(Dialog dialog) {
        // The internal voltage offset is 0 because this screen builds no internal voltage seek
        // bar. The core voltage offset matches the one subtracted when the core voltage bar was
        // filled, and the dialog must come from onItemSelected so that its root carries the entry.
        applyLevel(dialog, ((FreqEntry6) dialog.findViewById(R.id.root).getTag()).getIndex(), MIN_VOLTAGE, 0);
    }
}

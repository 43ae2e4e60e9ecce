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

/**
 * Activity that lists each CPU level with a frequency row and a core voltage row. Tapping one of
 * those rows opens a dialog to edit that level.
 */
public class OptimizeView9 extends SuperClass
{

    private ListAdapter menuAdapter;

    ArrayList levels;

    /**
     * Parallel to sFreqValues: the label at index i names the MHz value at the same index, e.g.
     * "1.552GHz" pairs with 1552. Keep both arrays the same length and order.
     */
    private static final String sFreqLabels[] = {"1.6GHz", "1.552GHz", "1.5GHz", "1.452GHz", "1.4GHz"};
    private static final int sFreqValues[] = {1600, 1552, 1500, 1452, 1400};

    /**
     * Levels whose current frequency is below 1004 MHz get a disabled frequency row, and their
     * dialog frequency controls are disabled.
     */
    private final int safeMinFreq = 1004;
    /**
     * The frequency seekbar's progress is the frequency in MHz, so its range is 0 to 2000 MHz.
     */
    private final int maxFreqLimit = 2000;
    /**
     * Voltage seekbar progress is an offset from this value, so progress 0 means 750 mV.
     */
    private final int minVoltageMv = 750;
    private final int freqLimit = 1600;
    /**
     * This is the voltage seekbar max, so the top of the range is 750 + 850 = 1600 mV.
     */
    private final int voltageRange = 850;





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 that returns RESULT_OK rebuilds the menu.
        if (requestCode == 0 && resultCode == RESULT_OK)
        {
            // remove all menu items
            menuAdapter.clear();

            // Clear levels together with the adapter, or populateMenu appends a second set of
            // entries.
            levels.clear();

            // rebuild menu
            populateMenu(menuAdapter);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ListView list = (ListView) findViewById(R.id.list);
        ArrayList listItems = new ArrayList();

        menuAdapter = new ListAdapter(this, this, listItems);

        // Must exist before populateMenu, which adds one FreqEntry9 per level to it.
        levels = new ArrayList();

        populateMenu(menuAdapter);

        list.setAdapter(menuAdapter);
        list.setOnItemClickListener(new OptimizeView9ItemClick(this));
    }


    /**
     * Adds a header and a back row. If the module is loaded it also adds a reset row and two rows
     * per CPU level. Otherwise it only shows a message.
     */
    private void populateMenu(ListAdapter menuAdapter)
    {
        int i;
        int level;
        int frequency;
        int voltage;
        int base_frequencies[] = null;
        int base_voltages[] = null;
        ListItem listItem;

        level = Device.getLevel();
        String frequencies_str[] = Prefs.getFrequency(this).split(",");
        String voltages_str[] = Prefs.getCoreVoltage(this).split(",");
        String voltages_int_str[] = Prefs.getIntVoltage(this).split(",");



        // Stored baselines are used only when all three comma lists have exactly one entry per
        // level. Otherwise the base arrays stay null and the summaries show no difference.
        if (level == frequencies_str.length && level == voltages_str.length && level == voltages_int_str.length)
        {
            base_frequencies = new int[level];
            base_voltages = new int[level];

            for (i = 0; i < level; i++)
            {
                // Divided by 1000 to the same scale as Device.getFrequency(i) / 1000 below, e.g.
                // 1200000 becomes 1200.
                base_frequencies[i] = (Device.parseIntSafe(frequencies_str[i]) / 1000);

                base_voltages[i] = (Device.parseIntSafe(voltages_str[i]));

            }
        }


        menuAdapter.add(new ListItem(this, "Overclock"));

        String menuItemTitle = getResString(R.string.menu_back);
        String menuItemExplain = getResString(R.string.explain_back);

        menuAdapter.add(new ListItem(this, menuItemTitle, menuItemExplain, true));



            // With no module loaded, no level rows are added.
            if (!checkKernelVersion())
            {
                // notify user that cpu module is not loaded
                showMessage(getResString(R.string.msg_load_module_first));
            }

            else
            {

                String menuItemTitle_ = getResString(R.string.menu_reset_to_default);
                String menuItemExplain_ = getResString(R.string.explain_load_default);

                menuAdapter.add(new ListItem(this, menuItemTitle_, menuItemExplain_, true));

            for (i = 0; i < level; i++)
            {
                frequency = (Device.getFrequency(i) / 1000);
                voltage = (Device.getCoreVoltage(i));

                FreqEntry9 cpuLevel = new FreqEntry9(this, i, frequency, voltage);
                levels.add(cpuLevel);

                menuItemTitle = "CPU Level " + i;
                menuAdapter.add(new ListItem(this, menuItemTitle));

                String summary = cpuLevel.getFrequency() + " MHz";
                if (base_frequencies != null)
                {
                    summary += " (";
                    // The "+" is added only for zero or positive differences, since negative
                    // numbers carry their own minus. E.g. 1500 against a base of 1400 gives "1500
                    // MHz (+100 MHz)", and 1300 gives "(-100 MHz)".
                    if (cpuLevel.getFrequency() >= base_frequencies[i])
                        summary += "+";
                    summary += (cpuLevel.getFrequency() - base_frequencies[i]) + " MHz)";
                }

                menuItemTitle_ = getResString(R.string.menu_frequency);
                listItem = new ListItem(this, menuItemTitle_, summary, (cpuLevel.getFrequency() >= safeMinFreq));
                // The tag carries the entry so onMenuItemClick can recover it from the tapped row.
                listItem.setTag(cpuLevel);
                menuAdapter.add(listItem);
                // Links the entry back to its frequency row. setVoltItem does the same for the
                // voltage row.
                cpuLevel.setFreqItem(listItem);

                summary = cpuLevel.getVoltage() + " mV";
                if (base_voltages != null)
                {
                    summary += " (";
                    if (cpuLevel.getVoltage() >= base_voltages[i])
                        summary += "+";
                    summary += (cpuLevel.getVoltage() - base_voltages[i]) + " mV)";
                }

                menuItemTitle_ = getResString(R.string.menu_core_voltage);
                listItem = new ListItem(this, menuItemTitle_, summary, true);
                listItem.setTag(cpuLevel);
                menuAdapter.add(listItem);
                cpuLevel.setVoltItem(listItem);
            }
        }


    }

    public static String[] getFreqLabels() { return sFreqLabels; }

    public static int[] getFreqValues() { return sFreqValues; }



    /**
     * Rows are matched by their title text, so every row with a given label takes the same branch.
     * Rows matching no label do nothing.
     */
    public final void onMenuItemClick(int position)
    {

        ListItem listItem = menuAdapter.getItem(position);

        if (listItem.getTitle().equals(getResString(R.string.menu_back)))
        {
            finish();
        }

        else if (listItem.getTitle().equals(getResString(R.string.menu_reset_to_default)))
        {
            // Without root only the warning shows.
            if (!rootShell.requestRoot())
            {
                showRootWarning();
            }
            else
            {
                resetToDefault();
            }
        }







        else if (listItem.getTitle().equals(getResString(R.string.menu_frequency)) || listItem.getTitle().equals(getResString(R.string.menu_core_voltage)) || listItem.getTitle().equals(getResString(R.string.menu_internal_voltage)))
        {
            // Only frequency and voltage rows carry a FreqEntry9 tag, set in populateMenu.
            FreqEntry9 cpuEntry = (FreqEntry9) listItem.getTag();

            // get display metrics to calculate dialog width etc

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Dialog width is 90% of the screen, e.g. 1080 px gives 972 px.
            int dialog_width = (int) (0.9 * displayMetrics.widthPixels);

            final Dialog dialog = new Dialog(this);


            // remove dialog title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // set layout
            dialog.setContentView(R.layout.optimize8);

            // set some layout params
            ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
            // Storing the entry on the root lets handlers that hold only the dialog reach the
            // entry.
            root.setTag(cpuEntry);

            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.width = dialog_width;
            root.setLayoutParams(params);

            // set level title
            TextView levelTitle = (TextView) dialog.findViewById(R.id.level_title);
            levelTitle.setText("CPU Level " + cpuEntry.getIndex());

            // set initial freq value
            TextView value = (TextView) dialog.findViewById(R.id.freq_val);
            value.setText(cpuEntry.getFrequency() + " MHz");

            // initialize frequency seekbar
            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.freq_seek);
            seekBar.setMax(maxFreqLimit);
            // The plain tag holds the dialog. The keyed tag under the seekbar's own id holds the
            // entry, so neither overwrites the other.
            seekBar.setTag(dialog);
            // save corresponding level entry in the view
            seekBar.setTag(seekBar.getId(), cpuEntry);
            // can not adjust frequency for CPU levels below safeMinFreq
            if (cpuEntry.getFrequency() < safeMinFreq)
                seekBar.setEnabled(false);
            // The listener is attached before setProgress so it also receives the initial value.
            seekBar.setOnSeekBarChangeListener(new FreqSnapSeekListener9(this));
            seekBar.setProgress(cpuEntry.getFrequency());

            // initialize frequency minus ten button
            Button bigDown = (Button) dialog.findViewById(R.id.freq_minus_ten);
            if (cpuEntry.getFrequency() < safeMinFreq)
                bigDown.setEnabled(false);
            // save dialog reference as tag in the view
            bigDown.setTag(dialog);
            bigDown.setOnClickListener(new FreqDown12Click9(this));

            // initialize frequency minus two button
            Button smallDown = (Button) dialog.findViewById(R.id.freq_minus_two);
            if (cpuEntry.getFrequency() < safeMinFreq)
                smallDown.setEnabled(false);
            // save dialog reference as tag in the view
            smallDown.setTag(dialog);
            smallDown.setOnClickListener(new FreqDown4Click9(this));

            // initialize frequency plus two button
            Button smallUp = (Button) dialog.findViewById(R.id.freq_plus_two);
            if (cpuEntry.getFrequency() < safeMinFreq)
                smallUp.setEnabled(false);
            // save dialog reference as tag in the view
            smallUp.setTag(dialog);
            smallUp.setOnClickListener(new FreqUp4Click9(this));

            // initialize frequency plus ten button
            Button bigUp = (Button) dialog.findViewById(R.id.freq_plus_ten);
            if (cpuEntry.getFrequency() < safeMinFreq)
                bigUp.setEnabled(false);
            // save dialog reference as tag in the view
            bigUp.setTag(dialog);
            bigUp.setOnClickListener(new FreqUp12Click9(this));

            // initialize arm voltage value
            value = (TextView) dialog.findViewById(R.id.vdd_arm_val);
            value.setText(cpuEntry.getVoltage() + " mV");

            // initialize arm voltage seekbar
            SeekBar voltageSeekBar = (SeekBar) dialog.findViewById(R.id.vdd_arm_seek);
            // save dialog reference as tag in the view
            voltageSeekBar.setTag(dialog);
            voltageSeekBar.setMax(voltageRange);
            voltageSeekBar.setOnSeekBarChangeListener(new VoltageSeekListener(this));
            // Progress is voltage minus 750, e.g. 1200 mV gives 450. SeekBar clamps values outside
            // 0..850.
            voltageSeekBar.setProgress(cpuEntry.getVoltage() - minVoltageMv);

            // initialize arm voltage minus ten button
            Button voltageBigDown = (Button) dialog.findViewById(R.id.vdd_arm_minus_ten);
            // save dialog reference as tag to buttons in the view
            voltageBigDown.setTag(dialog);
            voltageBigDown.setOnClickListener(new VoltageDown50Listener(this));

            // initialize arm voltage minus one button
            Button voltageSmallDown = (Button) dialog.findViewById(R.id.vdd_arm_minus_one);
            // save dialog reference as tag in the view
            voltageSmallDown.setTag(dialog);
            voltageSmallDown.setOnClickListener(new VoltageDown25Listener(this));

            // initialize arm voltage plus one button
            Button voltageSmallUp = (Button) dialog.findViewById(R.id.vdd_arm_plus_one);
            // save dialog reference as tag in the view
            voltageSmallUp.setTag(dialog);
            voltageSmallUp.setOnClickListener(new VddArmUp25Click9(this));

            // initialize arm voltage plus ten button
            Button voltageBigUp = (Button) dialog.findViewById(R.id.vdd_arm_plus_ten);
            // save dialog reference as tag in the view
            voltageBigUp.setTag(dialog);
            voltageBigUp.setOnClickListener(new VddArmUp50Click9(this));

            // initialize apply button
            Button apply = (Button) dialog.findViewById(R.id.apply);
            // save dialog reference as tag in the view
            apply.setTag(dialog);
            apply.setOnClickListener(new ApplyAndDismissClick9(this));

            // initialize cancel button
            Button cancel = (Button) dialog.findViewById(R.id.cancel);
            // save dialog reference as tag in the view
            cancel.setTag(dialog);
            cancel.setOnClickListener(new DismissDialogClick9(this));


            // show the dialog
            dialog.show();


        }





    }

    /**
     * Writes the dialog's level from its seek bars and rebuilds the list.
     */
    final void apply(Dialog dialog) {
        applyLevel(dialog, ((FreqEntry9) dialog.findViewById(R.id.root).getTag()).getIndex(), minVoltageMv, 0);
    }
}

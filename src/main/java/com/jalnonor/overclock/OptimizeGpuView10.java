/*
 * Shows the GPU levels reported by Device as a list screen and lets the user edit one level at a
 * time in a dialog. buildMenu fills the adapter with a header and a back row and, when
 * checkKernelVersion passes, a reset row, a lock row, and three rows per level: a title, then
 * clock and voltage rows tagged with that level's FrequencyStep. onItemClick dispatches on the
 * tapped row's title, and the clock and voltage rows open a dialog whose controls carry the dialog
 * as their tag and whose root view carries the step. applyChanges passes that step's level,
 * CLOCK_VALUES and the 600 mV base to applyGpuLevel. reload rebuilds the rows and steps together
 * from fresh driver reads.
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

public class OptimizeGpuView10 extends SuperClass {

    final private int minClock = 27;
    /**
     * Highest clock in MHz; applyClock writes this value to the level whatever clock the step
     * requests.
     */
    final private int maxClock = 440;
    /**
     * Voltage at seek position 0. Each position adds 25 mV, so position 24, the bar's maximum, is
     * 600 + 24 × 25 = 1200 mV.
     */
    final private int baseVoltage = 600;
    final private int maxVoltage = 1200;
    final private int defaultVoltage = 600;

    // discrete clock values (shown in seek bars & menu items)
    static final int[] CLOCK_VALUES = {27, 40, 44, 54, 108, 160, 266, 275, 300, 333, 350, 440};

    /**
     * One label for each CLOCK_VALUES entry, in the same order, twelve of each.
     */
    private static final String[] MALI_LABELS = new String[]{
            "27MHz",
            "40MHz",
            "44MHz",
            "54MHz",
            "108MHz",
            "160Mhz",
            "266MHz",
            "275MHz",
            "300MHz",
            "333MHz",
            "350MHz",
            "440MHz",
    };

    /**
     * Steps in level order, so index i is GPU level i; reload clears it with the adapter so the
     * two stay matched.
     */
    ArrayList levels;
    private ListAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 0 with RESULT_OK rebuilds the list; any other result
        // leaves the list unchanged.
        if (requestCode == 0)
            if (resultCode == RESULT_OK)
                reload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView list = (ListView) findViewById(R.id.list);
        ArrayList items = new ArrayList();
        // The adapter has to exist before buildMenu adds rows to it, and it is attached to the
        // list only after the rows are in place.
        adapter = new ListAdapter(this, this, items);

        levels = new ArrayList();
        buildMenu(adapter);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new OptimizeGpuView10ItemClickListener(this));
    }

    // index of the highest listed clock not above the given one
    public static int findClockIndex(int clock) {
        // Examples: 300 gives 8 on an exact match; 301 gives 8 because 333 at index 9 is the first
        // larger value; 500 gives 11 because no value is larger; 10 gives 0 even though 27 is
        // above it.
        int loc = CLOCK_VALUES.length - 1;
        for (int i = 0; i < CLOCK_VALUES.length; i++) {
            if (CLOCK_VALUES[i] > clock) {
                loc = (i != 0 ? i - 1 : 0);
                break;
            } else if (CLOCK_VALUES[i] == clock) {
                loc = i;
                break;
            }
        }
        return loc;
    }

    private void buildMenu(ListAdapter adapter) {
        // Rows go in a fixed order: 0 is the header, 1 back, 2 reset, 3 lock, then level i has its
        // title at 4 + 3i, its clock row at 5 + 3i and its voltage row at 6 + 3i, so level 1's
        // clock row is position 8. When checkKernelVersion fails, only the first two rows appear.
        final int levelCount = Device.getGpuLevelCount();

        adapter.add(new ListItem(this, "Mali-400 MP"));

        final String backTitle = getResString(R.string.menu_back);
        final String backSub = getResString(R.string.explain_back);
        adapter.add(new ListItem(this, backTitle, backSub, true));

        if (!checkKernelVersion()) {
            showMessage(getResString(R.string.msg_load_module_first));
        } else {
            final String resetTitle = getResString(R.string.menu_reset_to_default);
            final String resetSub = getResString(R.string.explain_load_default);
            adapter.add(new ListItem(this, resetTitle, resetSub, true));

            // lock to max clock item
            final String lockTitle = getResString(R.string.menu_lock_to_440mhz);
            final String lockSub = getResString(R.string.explain_lock_to_267mhz);
            adapter.add(new ListItem(this, lockTitle, lockSub, true));

            for (int i = 0; i < levelCount; i++) {
                final int clock = Device.getGpuClock(i);
                final int voltage = Device.getGpuVoltage(i);
                final FrequencyStep fs = new FrequencyStep(this, i, clock, voltage);
                final String title = "GPU Level " + i;

                adapter.add(new ListItem(this, title));

                String sub = "";
                // Both numbers come from the step, and both are shown when they differ; a
                // requested 301 with a snapped 300 reads "301 MHz (Actual 300 MHz)".
                if (fs.getRequested() == fs.getSnapped()) {
                    sub = fs.getRequested() + " MHz";
                } else {
                    sub = fs.getRequested() + " MHz (Actual "
                            + fs.getSnapped() + " MHz)";
                }

                final String clockTitle = getResString(R.string.menu_clock);
                ListItem litem = new ListItem(this, clockTitle, sub, true);
                litem.setTag(fs);
                adapter.add(litem);
                // The step keeps its clock row via setFreqItem and its voltage row via setVoltItem.
                fs.setFreqItem(litem);

                final String voltageTitle = getResString(R.string.menu_voltage);
                sub = String.valueOf(fs.getVoltage()) + " mV";
                ListItem item = new ListItem(this, voltageTitle, sub, true);
                // The clock and voltage rows carry the same step, so tapping either one opens that
                // level's dialog.
                item.setTag(fs);
                adapter.add(item);
                fs.setVoltItem(item);

                levels.add(fs);
            }
        }
    }

    public final void reload() {
        adapter.clear();
        // Rows and steps are cleared together, so positions and level indexes match the newly read
        // driver values.
        levels.clear();
        buildMenu(adapter);
    }

    //main entrance, which should trigger when an item selected
    public final void onItemClick(int position) {
        // Rows are told apart by title text, so a level title row or the header matches no branch
        // and the tap does nothing; the clock rows all share one title and differ only in their
        // tag.
        final ListItem lvitem = adapter.getItem(position);
        String title = lvitem.getTitle();
        if (title.equals(getResString(R.string.menu_back))) {
            finish();
        } else if (title.equals(getResString(R.string.menu_reset_to_default))) {
            resetToDefault();
        } else if (title.equals(getResString(R.string.menu_lock_to_440mhz))) {
            showLockDialog(R.string.menu_lock_to_440mhz,
                    new ApplyClockListener(this));
        } else if (title.equals(getResString(R.string.menu_clock))
                || title.equals(getResString(R.string.menu_voltage))) {
            final FrequencyStep fs = (FrequencyStep) lvitem.getTag();

            final DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.optimize_gpu3);
            final ScrollView root = (ScrollView) dialog.findViewById(R.id.root);
            root.setTag(fs);
            ViewGroup.LayoutParams p = root.getLayoutParams();
            // The dialog takes 90% of the screen width, for example 972 px on a 1080 px wide
            // display.
            p.width = (int) (metrics.widthPixels * 0.9);
            root.setLayoutParams(p);

            final TextView level_title = (TextView) dialog.findViewById(R.id.level_title);
            level_title.setText("GPU Level " + fs.getIndex());

            final TextView clock_val = (TextView) dialog.findViewById(R.id.clock_val);
            clock_val.setText(String.valueOf(fs.getRequested()) + " MHz");
            SeekBar clock_seek = (SeekBar) dialog.findViewById(R.id.clock_seek);
            clock_seek.setMax(CLOCK_VALUES.length - 1);
            clock_seek.setTag(dialog);
            // A keyed setTag needs an application resource id, and the bar's own id is one; the
            // step is kept alongside the dialog tag set on the line above.
            clock_seek.setTag(clock_seek.getId(), fs);// step kept under the seek bar's id
            clock_seek.setOnSeekBarChangeListener(new FreqProgressListener(this));
            // The listener is attached first, so moving the bar to its starting index here reaches
            // it too; a step at 300 MHz starts at position 8.
            clock_seek.setProgress(findClockIndex(fs.getRequested()));

            final TextView voltage_val = (TextView) dialog.findViewById(R.id.voltage_val);
            voltage_val.setText(String.valueOf(fs.getVoltage()) + " mV");
            SeekBar voltage_seek = (SeekBar) dialog.findViewById(R.id.voltage_seek);
            voltage_seek.setTag(dialog);
            voltage_seek.setMax(24);
            voltage_seek.setOnSeekBarChangeListener(new GpuVoltageSeekChange(this));
            // Example: 1025 mV gives (1025 − 600) / 25 = 17, and 1010 mV gives 16 because integer
            // division drops the remainder.
            voltage_seek.setProgress((fs.getVoltage() - baseVoltage) / 25);

            Button voltage_minus_2 = (Button) dialog.findViewById(R.id.voltage_minus_2);
            voltage_minus_2.setTag(dialog);
            voltage_minus_2.setOnClickListener(new Gpu10VoltageDown2Button(this));

            Button voltage_minus_1 = (Button) dialog.findViewById(R.id.voltage_minus_1);
            voltage_minus_1.setTag(dialog);
            voltage_minus_1.setOnClickListener(new VoltageDownClick(this));

            Button voltage_plus_1 = (Button) dialog.findViewById(R.id.voltage_plus_1);
            voltage_plus_1.setTag(dialog);
            voltage_plus_1.setOnClickListener(new VoltageUpClick(this));

            Button voltage_plus_2 = (Button) dialog.findViewById(R.id.voltage_plus_2);
            voltage_plus_2.setTag(dialog);
            voltage_plus_2.setOnClickListener(new VoltageUpClickListener(this));

            Button apply = (Button) dialog.findViewById(R.id.apply);
            apply.setTag(dialog);
            apply.setOnClickListener(new ApplyAndDismissListener(this));

            Button cancel = (Button) dialog.findViewById(R.id.cancel);
            cancel.setTag(dialog);
            cancel.setOnClickListener(new DismissClickListener(this));

            dialog.show();
        }
    }

    protected final void applyClock(FrequencyStep fq, boolean vibrate) {
        // Whatever clock the step asks for, the level gets maxClock (440 MHz) and 1025 mV. The
        // requested clock only picks the order of the two writes: voltage first when it is at or
        // below 440, clock first when it is above.
        if (fq.getRequested() <= maxClock) {
            //when setting to higher clock, update voltage first
            device.setGpuVoltage(fq.getIndex(), 1025);
            device.setGpuClock(fq.getIndex(), maxClock);
        } else {
            //when setting to lower clock, update clock first
            device.setGpuClock(fq.getIndex(), maxClock);
            device.setGpuVoltage(fq.getIndex(), 1025);
        }

        // The 1000 ms vibration happens only when vibrate is true.
        if (vibrate) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        }
    }

    /**
     * Writes the dialog's level from its seek bars and reloads the list.
     */
    final void applyChanges(Dialog dialog) {
        // The level index comes from the step that onItemClick placed on the root view, so only
        // dialogs built there carry it.
        applyGpuLevel(dialog, ((FrequencyStep) dialog.findViewById(R.id.root).getTag()).getIndex(), CLOCK_VALUES, baseVoltage);
    }
}

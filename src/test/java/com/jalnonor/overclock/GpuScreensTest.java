/*
 * Tests the GPU screens of three phone families: editing one level from its dialog, the clock
 * tables each screen snaps to, the lock rows and the reset row. Dialogs are reached through
 * Robolectric's latest-dialog record, so each helper reads the dialog right after the tap that
 * opened it. Most checks pin down the order of node writes. When level 0's clock rises or stays
 * put, the voltage is written first. When it falls, the clock is written first.
 */
package com.jalnonor.overclock;

import static com.jalnonor.overclock.StandInPhone.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GpuScreensTest {
    /**
     * This is the order expected when the first level written does not lower its clock.
     */
    static final List<String> VOLTAGE_FIRST = asList("gpu_voltage", "gpu_clock");

    /**
     * Always the newest dialog, so a call right after a tap refers to the dialog that tap opened.
     */
    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    static SeekBar seek(Dialog d, int id) { return d.findViewById(id); }

    static String text(Dialog d, int id) { return ((TextView) d.findViewById(id)).getText().toString(); }

    /** Taps the row at this position: 8 and 9 are level 1's clock and voltage rows. */
    static Dialog tapRow(SuperClass screen, int position) {
        ((ListView) screen.findViewById(R.id.list)).performItemClick(null, position, position);
        return dialog();
    }

    /** Moves the clock bar and returns the clock shown. */
    static String clockAt(Dialog d, int progress) {
        // Setting progress in code still runs the bar's listener, which rewrites clock_val; the
        // test compares that label, which may differ from the progress it set.
        seek(d, R.id.clock_seek).setProgress(progress);
        return text(d, R.id.clock_val);
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so labels and node writes have
        // settled before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps -2, -1, +2 and +1 steps and returns the voltage shown after each. */
    static List<String> voltageButtons(Dialog d) {
        List<String> shown = new ArrayList<>();
        // Starting from level 1's 950 mV: -2 gives 900, -1 gives 875, +2 gives 925 and +1 gives
        // 950. One step is 25 mV, and the four clicks net zero.
        for (int id : new int[] { R.id.voltage_minus_2, R.id.voltage_minus_1, R.id.voltage_plus_2, R.id.voltage_plus_1 }) {
            click(d, id);
            shown.add(text(d, R.id.voltage_val));
        }
        return shown;
    }

    /** Opens level 0's dialog and cancels it: it closes and writes nothing. */
    static void cancel(SuperClass screen) throws Exception {
        // tap picks the first row titled Clock, which is level 0's.
        tap(screen, "Clock");
        assertEquals(asList(), writes(() -> click(dialog(), R.id.cancel)));
        assertFalse(dialog().isShowing());
    }

    static String alert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null once the latest alert has been dismissed, so a message counts only while it
        // is still on screen.
        return alert.isShowing() ? shadowOf(alert).getMessage().toString() : null;
    }

    /** The first two nodes the action writes: level 0's order, as later levels write them again. */
    static List<String> firstWrites(Runnable action) throws Exception {
        // subList(0, 2) throws when fewer than two nodes were written, so the helper also fails on
        // an action that writes too little.
        return writes(action).subList(0, 2);
    }

    /** Confirms the lock row's question and returns the first two nodes written. */
    static List<String> lock(SuperClass screen, String title) throws Exception {
        tap(screen, title);
        assertEquals("Set every GPU level to this clock?", alert());
        // Confirming runs whatever listener the question carries; only level 0's two writes are
        // returned.
        return firstWrites(() -> confirm(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void gpuView3EditsALevelFromTheMenu() throws Exception {
        setUp();
        jalnonor menu = loadedMenu();
        assertTrue(rows(menu).contains("Max GPU clock: 267 MHz"));
        OptimizeGpuView3 screen = open(menu, "Optimize GPU");
        assertEquals(asList("Mali-400 MP: seperator", "Back: Return to the main menu",
                "Reset to default: Write the saved values back to every level",
                "Lock GPU to 267 MHz: Set every GPU level to one clock", "GPU Level 0: seperator",
                "Clock: 267 MHz", "Voltage: 1000 mV"), rows(screen).subList(0, 7));
        cancel(screen);
        // Row 9 is level 1's voltage row, and it opens the same level dialog as the clock row,
        // with the clock label at 160 MHz.
        Dialog d = tapRow(screen, 9);
        assertEquals("160 MHz", text(d, R.id.clock_val));
        assertEquals("100 MHz", clockAt(d, 0)); // not below level 2's 100 MHz
        assertEquals("267 MHz", clockAt(d, 7)); // not above level 0's 267 MHz
        // The voltage buttons net zero, so level 1 is back at 950 mV.
        assertEquals(asList("900 mV", "875 mV", "925 mV", "950 mV"), voltageButtons(d));
        // One more +1 step lifts level 1 to 975 mV. With its clock last set to 267 MHz, the clock
        // rises and the voltage is written first.
        click(d, R.id.voltage_plus_1);
        assertEquals(VOLTAGE_FIRST, writes(() -> click(d, R.id.apply)));
        assertFalse(d.isShowing());
        assertEquals(asList("GPU Level 0: seperator", "Clock: 267 MHz", "Voltage: 1000 mV", "GPU Level 1: seperator",
                "Clock: 267 MHz", "Voltage: 975 mV", "GPU Level 2: seperator", "Clock: 100 MHz", "Voltage: 900 mV"),
                rows(screen).subList(4, 13)); // reloaded
    }

    @Test
    public void gpuView10EditsALevelFromTheMenu() throws Exception {
        setUp("GT-I9300", "4.0.4", "3.0.15", "5.3");
        OptimizeGpuView10 screen = open(loadedMenu(), "Optimize GPU");
        // Rows add the actual clock where it differs from the one asked for: 267 runs at 266 and
        // 100 at 54.
        assertTrue(rows(screen).containsAll(asList("Reset to default: Write the saved values back to every level",
                "Lock GPU to 440 MHz: Set every GPU level to one clock", "Clock: 267 MHz (Actual 266 MHz)",
                "Clock: 160 MHz", "Voltage: 950 mV", "Clock: 100 MHz (Actual 54 MHz)")));
        cancel(screen);
        Dialog d = tapRow(screen, 9);
        assertEquals("GPU Level 1", text(d, R.id.level_title));
        // This bar has 12 positions; progress 11 is the top, shown as 266 MHz, and progress 0 the
        // bottom, 54 MHz.
        assertEquals("266 MHz", clockAt(d, 11));
        assertEquals("54 MHz", clockAt(d, 0));
        assertEquals(asList("900 mV", "875 mV", "925 mV", "950 mV"), voltageButtons(d));
        // Level 1's clock drops from 160 to 54 MHz and its voltage to 925 mV, so the clock is
        // written first.
        click(d, R.id.voltage_minus_1);
        assertEquals(asList("gpu_clock", "gpu_voltage"), writes(() -> click(d, R.id.apply)));
        assertFalse(d.isShowing());
        assertEquals(asList("Clock: 267 MHz (Actual 266 MHz)", "Voltage: 1000 mV", "GPU Level 1: seperator",
                "Clock: 54 MHz", "Voltage: 925 mV", "GPU Level 2: seperator", "Clock: 100 MHz (Actual 54 MHz)",
                "Voltage: 900 mV"), rows(screen).subList(5, 13));
    }

    @Test
    public void gpuView11EditsALevelFromTheMenu() throws Exception {
        setUp("GT-N7100", "4.1.2", "3.0.31", "5.4");
        // The module starts with three levels at 440, 266 and 160 MHz.
        write("module/gpu_clock", "440,266,160");
        OptimizeGpuView11 screen = open(loadedMenu(), "Optimize GPU");
        assertTrue(rows(screen).containsAll(asList("Lock GPU to 533 MHz: Set every GPU level to one clock",
                "Clock: 440 MHz", "Voltage: 1000 mV", "Clock: 160 MHz")));
        cancel(screen);
        Dialog d = tapRow(screen, 8);
        // Level 1 is bounded by its neighbours: progress 0 stops at level 2's 160 MHz, and
        // progress 12, the table's top, stops at level 0's 440 MHz.
        assertEquals("160 MHz", clockAt(d, 0));
        assertEquals("440 MHz", clockAt(d, 12));
        assertEquals(asList("900 mV", "875 mV", "925 mV", "950 mV"), voltageButtons(d));
        // Two +2 clicks lift 950 to 1050 mV, four steps of 25, while the clock rises from 266 to
        // 440 MHz.
        click(d, R.id.voltage_plus_2);
        click(d, R.id.voltage_plus_2);
        assertEquals(VOLTAGE_FIRST, writes(() -> click(d, R.id.apply)));
        assertFalse(d.isShowing());
        assertEquals(asList("Clock: 440 MHz", "Voltage: 1000 mV", "GPU Level 1: seperator", "Clock: 440 MHz",
                "Voltage: 1050 mV", "GPU Level 2: seperator", "Clock: 160 MHz", "Voltage: 900 mV"),
                rows(screen).subList(5, 13));
    }

    @Test
    public void clockTablesSnapDown() {
        // Each lookup returns the largest table entry not above the input, or the bottom entry for
        // an input under the table; 134 and 150 share index 3.
        assertEquals(asList(3, 3, 0, 7), asList(OptimizeGpuView3.indexOfClock(150), OptimizeGpuView3.indexOfClock(134),
                OptimizeGpuView3.indexOfClock(10), OptimizeGpuView3.indexOfClock(500)));
        assertEquals(asList(6, 0, 11), asList(OptimizeGpuView10.findClockIndex(270), OptimizeGpuView10.findClockIndex(10),
                OptimizeGpuView10.findClockIndex(500)));
        assertEquals(asList(11, 12, 0), asList(OptimizeGpuView11.findClockIndex(500), OptimizeGpuView11.findClockIndex(600),
                OptimizeGpuView11.findClockIndex(10)));
        // null owners work for these lookups, which turn 10 into the bottom entry, 27, and 100
        // into 54, the largest entry under it.
        assertEquals(asList(27, 440, 54, 266), asList(new FrequencyStep(null, 0, 10, 0).getSnapped(),
                new FrequencyStep(null, 0, 500, 0).getSnapped(), new FrequencyStep(null, 0, 100, 0).getSnapped(),
                new FrequencyStep(null, 0, 266, 0).getSnapped()));
        // FreqStep's table runs from 20 to 533 MHz, so 600 falls to 533.
        assertEquals(asList(20, 533, 54), asList(new FreqStep(null, 0, 10, 0).getFloor(),
                new FreqStep(null, 0, 600, 0).getFloor(), new FreqStep(null, 0, 100, 0).getFloor()));
        assertEquals(asList(267, 200), asList(new GpuLevel(null, 0, 300, 0).getSnapped(),
                new GpuLevel(null, 0, 200, 0).getSnapped()));
    }

    @Test
    public void locksWriteEveryLevelInOrder() throws Exception {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // For each family: model, release, kernel, module version, starting clocks, the lock
        // clock, and the voltage every level ends at.
        String[][] families = { { "GT-I9100", "4.0.3", "3.0.15", "5.2", "400,267,100", "267", "1000" },
                { "GT-I9300", "4.0.4", "3.0.15", "5.3", "533,440,100", "440", "1025" } };
        for (String[] f : families) {
            setUp(f[0], f[1], f[2], f[3]);
            write("module/gpu_clock", f[4]);
            SuperClass screen = open(loadedMenu(), "Optimize GPU");
            // level 0 falls to the lock clock: clock first
            assertEquals(asList("gpu_clock", "gpu_voltage"), lock(screen, "Lock GPU to " + f[5] + " MHz"));
            // All three levels end at the lock clock with one voltage: 267 MHz with 1000 mV, or
            // 440 MHz with 1025 mV.
            assertEquals(f[5] + "," + f[5] + "," + f[5], node("gpu_clock"));
            assertEquals(f[6] + "," + f[6] + "," + f[6], node("gpu_voltage"));
            // A successful lock vibrates for 1000 ms.
            assertEquals(1000, shadowOf(vibrator).getMilliseconds());
            assertEquals(3, rows(screen).stream().filter(r -> r.startsWith("Clock: " + f[5] + " MHz")).count()); // reloaded
            // the clocks now stand at the lock clock, so the voltage goes first
            assertEquals(VOLTAGE_FIRST, lock(screen, "Lock GPU to " + f[5] + " MHz"));
        }

        // 11 runs resetClocks per level: the saved values go back
        setUp("GT-I9300", "4.1.2", "3.0.31", "5.4");
        jalnonor menu = loadedMenu();
        // Saving first gives the screen values to restore: 267,160,100 MHz and 1000,950,900 mV.
        tap(menu, "Set GPU on boot");
        OptimizeGpuView11 view11 = open(menu, "Optimize GPU");
        // level 0 stays at 267 MHz: voltage first
        write("proc/jalnonor/overclock/gpu_clock", "267,100,100");
        // The row offers 533 MHz, yet confirming writes the saved lists back rather than 533 on
        // every level.
        assertEquals(VOLTAGE_FIRST, lock(view11, "Lock GPU to 533 MHz"));
        assertEquals("267,160,100", node("gpu_clock"));
        assertEquals("1000,950,900", node("gpu_voltage"));
    }

    @Test
    public void resetNeedsSavedValuesAndApplyNeedsRoot() throws Exception {
        setUp();
        jalnonor menu = loadedMenu();
        OptimizeGpuView3 screen = open(menu, "Optimize GPU");
        // With nothing saved, Reset writes no node and only shows the warning.
        assertEquals(asList(), writes(() -> tap(screen, "Reset to default")));
        assertEquals("No saved values for every level yet.", alert());

        tap(menu, "Set GPU on boot");
        assertTrue(checkBox(menu, "Set GPU on boot").isChecked());
        tap(screen, "Clock");
        // Level 0 has no level above it, so progress 7, the top of this table, sets it to 400 MHz,
        // above the saved 267.
        seek(dialog(), R.id.clock_seek).setProgress(7);
        click(dialog(), R.id.apply);
        // level 0 falls from 400 to the saved 267 MHz: clock first
        assertEquals(asList("gpu_clock", "gpu_voltage"), firstWrites(() -> tap(screen, "Reset to default")));
        assertEquals("267,160,100", node("gpu_clock"));
        assertEquals("1000,950,900", node("gpu_voltage"));
        assertTrue(rows(screen).containsAll(asList("Clock: 267 MHz", "Clock: 160 MHz", "Voltage: 950 mV")));

        // Deleting su under ROOT takes root away; a fresh screen is opened afterwards.
        Files.delete(ROOT.resolve("system/xbin/su"));
        OptimizeGpuView3 denied = open(menu, "Optimize GPU");
        tap(denied, "Clock");
        Dialog d = dialog();
        // Without root, Apply writes nothing and warns, yet still closes the dialog.
        assertEquals(asList(), writes(() -> click(d, R.id.apply)));
        assertEquals("Failed to get root permission.", alert());
        assertFalse(d.isShowing());
    }
}

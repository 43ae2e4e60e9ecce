/*
 * Robolectric tests that drive CPU level dialogs through the helpers of CpuScreensTest and
 * StandInPhone, then check the module nodes after each action. Every test builds its phone afresh
 * through screen or phone, so no saved value or node edit carries over from one screen to the
 * next. The writes helper captures which nodes one action writes, in order.
 */
package com.jalnonor.overclock;

import static com.jalnonor.overclock.CpuScreensTest.*;
import static com.jalnonor.overclock.StandInPhone.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules the CPU screens rest on: the write order, the limits and snapping of each screen's
 * seek bars, and the mistakes Apply and Reset to default check.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuScreenRulesTest {
    /**
     * Reports the progress the bar actually kept beside its label text, so a listener that clamps
     * or snaps the value shows up in both halves, e.g. "1084 1084 MHz".
     */
    static String set(Dialog dialog, int seek, int label, int progress) {
        SeekBar bar = dialog.findViewById(seek);
        bar.setProgress(progress);
        return bar.getProgress() + " " + ((TextView) dialog.findViewById(label)).getText();
    }

    @Test
    public void voltagesGoFirstWhenTheFrequencyRisesAndLastWhenItFalls() throws Exception {
        // Screen 3 also has an internal voltage, and raising level 0's frequency writes both
        // voltage nodes before the frequency.
        Dialog dialog = openLevel(screen(3, false), 0);
        press(dialog, R.id.freq_plus_two);
        assertEquals(List.of("core_voltage", "int_voltage", "frequency"), writes(() -> press(dialog, R.id.apply)));

        Dialog lower = openLevel(screen(8, false), 0);
        press(lower, R.id.freq_minus_two);
        // One minus_two press takes level 0 from 1200 to 1196 MHz. Screen 8 has no internal
        // voltage, so only two nodes are written, the frequency first because it falls.
        assertEquals(List.of("frequency", "core_voltage"), writes(() -> press(lower, R.id.apply)));
        assertEquals("1196000,1000000,800000,500000,200000", node("frequency"));
    }

    /**
     * Levels at 1512, 1296, 1080, 500 and 200 MHz, on the grid of every screen. Per screen: its
     * lowest editable frequency, its frequency step and the base of its core voltage bar.
     */
    @Test
    public void seekBarsKeepTheNeighbourLimitsAndSnap() throws Exception {
        // min[n] is the lowest frequency level 2's bar reaches on screen n; index 0 is never read
        // because n starts at 1.
        int[] min = { 0, 1000, 1000, 1004, 1000, 1004, 1004, 810, 1004, 1004, 1004, 1004 };
        for (int n = 1; n <= 11; n++) {
            phone(n);
            write("module/frequency", "1512000,1296000,1080000,500000,200000");
            Activity screen = open(loadedMenu(), "Optimize CPU");
            // The frequency step is 54 MHz on screen 7 and 4 MHz elsewhere; the core voltage bar
            // starts at 700 mV on screens 7, 10 and 11 and at 750 mV elsewhere.
            int step = n == 7 ? 54 : 4, base = n == 7 || n == 10 || n == 11 ? 700 : 750;
            String at = "screen " + n;

            Dialog dialog = openLevel(screen, 1);
            // The bar's progress counts MHz directly, since both halves match. Level 1 cannot go
            // below one step above level 2's 1080 MHz, so progress 0 shows 1084, or 1134 on screen
            // 7.
            assertEquals(at, (1080 + step) + " " + (1080 + step) + " MHz", set(dialog, R.id.freq_seek, R.id.freq_val, 0));
            dialog = openLevel(screen, 2);
            // Level 3 sits far lower at 500 MHz, so level 2's bar stops at the screen's own floor,
            // e.g. 1004 on screen 3 or 810 on screen 7.
            assertEquals(at, min[n] + " " + min[n] + " MHz", set(dialog, R.id.freq_seek, R.id.freq_val, 0));
            // An oversized progress of 2000 is held one step under level 1's 1296 MHz: 1292, or
            // 1242 on screen 7.
            assertEquals(at, (1296 - step) + " " + (1296 - step) + " MHz", set(dialog, R.id.freq_seek, R.id.freq_val, 2000));
            // 1082 lands on the screen's grid: 1084 on the 4 MHz grid, or 1080 (20 × 54) on screen
            // 7.
            int snapped = n == 7 ? 1080 : 1084;
            assertEquals(at, snapped + " " + snapped + " MHz", set(dialog, R.id.freq_seek, R.id.freq_val, 1082));
            // the core voltage snaps to 25 mV, to the 12.5 mV table, or not at all
            int arm = n == 2 ? 131 : base == 700 ? 137 : 125;
            // Progress 131 stays 131 on screen 2 (881 mV), becomes 137 on screens 7, 10 and 11
            // (837 mV), and becomes 125 elsewhere (875 mV).
            assertEquals(at, arm + " " + (base + arm) + " mV", set(dialog, R.id.vdd_arm_seek, R.id.vdd_arm_val, 131));
            if (n <= 5) {
                // Only screens 1 to 5 have an internal voltage bar, based at 750 mV; 131 stays on
                // screen 2 and becomes 125 on the others.
                int internal = n == 2 ? 131 : 125;
                assertEquals(at, internal + " " + (750 + internal) + " mV", set(dialog, R.id.vdd_int_seek, R.id.vdd_int_val, 131));
            }

            // below the screen's minimum the frequency is locked
            dialog = openLevel(screen, 3);
            // Level 3's 500 MHz lies under every entry of min, the lowest being 810, so the bar
            // and all four step buttons are disabled on every screen.
            for (int id : new int[] { R.id.freq_seek, R.id.freq_minus_ten, R.id.freq_minus_two, R.id.freq_plus_two, R.id.freq_plus_ten })
                assertFalse(at, dialog.findViewById(id).isEnabled());
        }
    }

    /** With the module gone, Apply writes nothing and keeps the dialog open, or in 1 only closes it. */
    @Test
    public void applyWritesNothingWithoutTheModule() throws Exception {
        for (int n = 1; n <= 9; n++) {
            Dialog dialog = openLevel(screen(n, false), 0);
            press(dialog, R.id.freq_plus_two);
            // The version node is emptied after the dialog opened, so the module check has to
            // happen when Apply is pressed.
            write("proc/jalnonor/overclock/version", "");
            press(dialog, R.id.apply);
            // STOCK covers all three nodes, so even a partial write fails the test.
            assertEquals("screen " + n, STOCK, nodes());
            assertEquals("screen " + n, n != 1, dialog.isShowing());
        }
    }

    @Test
    public void resetChecksSavedValuesAndRoot() throws Exception {
        // nothing saved yet
        Activity screen = screen(10, false);
        // Screen 10 was opened without saving, so Reset only warns.
        tap(screen, "Reset to default");
        assertEquals("No saved values for every level yet.", message());
        assertEquals(STOCK, nodes());

        // already at the saved values, these screens write nothing
        for (int n : new int[] { 3, 4, 7, 8 }) {
            screen = screen(n, true);
            // Clearing Robolectric's alert record makes the null check below see only alerts
            // opened by this tap.
            ShadowAlertDialog.reset();
            tap(screen, "Reset to default");
            assertEquals("screen " + n, STOCK, nodes());
            // Neither a warning nor a confirmation appears when the nodes already match the saved
            // values.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }

        // without root, screen 9 only warns
        screen = screen(9, true);
        // Deleting su under StandInPhone.ROOT takes root away; screen 9 has saved values, so only
        // the root check stops the write.
        java.nio.file.Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        tap(screen, "Reset to default");
        assertEquals("Failed to get root permission.", message());
        assertEquals(STOCK, nodes());
    }
}

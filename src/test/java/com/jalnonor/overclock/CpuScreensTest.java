/*
 * Runs one shared script, drive, against each of the eleven CPU screens and lends its helpers to
 * CpuScreenRulesTest. Every run clears the settings store and sets up a phone of one family, so a
 * test never sees values saved by another. drive walks the menu as a user would and, after each
 * action, compares the screen's rows, the three module nodes and the saved frequency. The
 * per-screen arguments carry the only differences between screens.
 */
package com.jalnonor.overclock;

import static com.jalnonor.overclock.StandInPhone.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each CPU screen on the stand-in phone of its family, driven from the main menu as a user drives
 * it: the list without and with the module, a level's dialog (cancel, then every step button and
 * apply), and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuScreensTest {
    /**
     * These are the three node lists before any edit, highest level first. The frequency node
     * holds MHz × 1000 and the voltage nodes hold mV. MHZ, CORE and INT repeat the same figures in
     * the units the rows display.
     */
    static final String STOCK_FREQ = "1200000,1000000,800000,500000,200000";
    static final List<String> STOCK = List.of(STOCK_FREQ, "1275,1175,1075,975,950", "1100,1100,1000,1000,950");
    static final int[] MHZ = {1200, 1000, 800, 500, 200}, CORE = {1275, 1175, 1075, 975, 950}, INT = {1100, 1100, 1000, 1000, 950};
    /**
     * Each step list presses the large minus, the small minus, the small plus and the large plus
     * twice, so everything cancels except one large plus: +12 MHz on most screens, taking 1200 to
     * 1212.
     */
    static final int[] FREQ_STEPS = {R.id.freq_minus_ten, R.id.freq_minus_two, R.id.freq_plus_two, R.id.freq_plus_ten, R.id.freq_plus_ten};
    /**
     * The voltage lists net the same way: +50 mV on most screens, +10 mV on screen 2 and +25 mV on
     * the core bar of screens 10 and 11.
     */
    static final int[] ARM_STEPS = {R.id.vdd_arm_minus_ten, R.id.vdd_arm_minus_one, R.id.vdd_arm_plus_one, R.id.vdd_arm_plus_ten, R.id.vdd_arm_plus_ten};
    static final int[] INT_STEPS = {R.id.vdd_int_minus_ten, R.id.vdd_int_minus_one, R.id.vdd_int_plus_one, R.id.vdd_int_plus_ten, R.id.vdd_int_plus_ten};

    /** Per screen 1 to 11: a model, Android release and kernel of its family, and its module's version. */
    static final String[][] FAMILY = { null, { "GT-I9000", "2.2", "2.6.32.9", "3.3" },
            { "GT-I9000", "2.3.6", "2.6.35.7", "3.3" }, { "GT-I9100", "2.3.6", "2.6.35.7", "3.4.2" },
            { "GT-P1000", "2.3.6", "2.6.35.7", "3.3" }, { "GT-N7000", "2.3.6", "2.6.35.7", "3.4.2" },
            { "GT-P6200", "3.2", "2.6.36.3", "3.4.2" }, { "SHV-E160S", "4.0.4", "3.0.8", "4.2" },
            { "GT-I9100", "4.0.3", "3.0.15", "5.2" }, { "GT-N7000", "4.0.4", "3.0.31", "5.2" },
            { "GT-I9300", "4.1.2", "3.0.31", "5.4" }, { "GT-N7100", "4.1.2", "3.0.31", "5.4" } };

    /** The stand-in phone of screen n's family, the module not loaded yet and nothing saved. */
    static void phone(int n) throws Exception {
        // A synchronous commit clears the settings preferences before setUp, so "nothing saved"
        // holds for every screen whatever an earlier test stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().clear().commit();
        // FAMILY[0] is null, so n must run from 1 to 11.
        setUp(FAMILY[n][0], FAMILY[n][1], FAMILY[n][2], FAMILY[n][3]);
    }

    /** Screen n opened from the main menu, after loading the module and, if asked, saving the values. */
    static Activity screen(int n, boolean save) throws Exception {
        phone(n);
        jalnonor menu = loadedMenu();
        if (save)
            tap(menu, "Set CPU on boot");
        return open(menu, "Optimize CPU");
    }

    /** Taps the Frequency row of a level and returns the dialog it opens. */
    static Dialog openLevel(Activity screen, int level) {
        ListView list = screen.findViewById(R.id.list);
        // n counts the Frequency rows met so far, one per level, so the row where it reaches level
        // belongs to that level. The value passed to performItemClick is the row index, not the
        // level.
        for (int i = 0, n = -1; i < list.getAdapter().getCount(); i++)
            if (((ListItem) list.getAdapter().getItem(i)).getTitle().equals("Frequency") && ++n == level) {
                list.performItemClick(null, i, i);
                // The newest dialog Robolectric recorded is taken as the one this click opened.
                return ShadowDialog.getLatestDialog();
            }
        // Asking for a level past the last one fails the test here instead of handing the caller
        // null.
        throw new AssertionError("no level " + level);
    }

    static void press(Dialog dialog, int... ids) {
        // Ids are clicked in the order given, so the step arrays act as a scripted sequence of
        // presses.
        for (int id : ids)
            dialog.findViewById(id).performClick();
    }

    /** The frequency, core voltage and internal voltage nodes. */
    static List<String> nodes() throws Exception {
        return List.of(node("frequency"), node("core_voltage"), node("int_voltage"));
    }

    /** The stock comma list with level 0's entry set to value. */
    static String level0(int value, String stock) {
        // Keeps everything from the first comma on, e.g. level0(1212000, STOCK_FREQ) gives
        // 1212000,1000000,800000,500000,200000. A string without a comma makes indexOf return -1
        // and substring throw.
        return value + stock.substring(stock.indexOf(','));
    }

    /**
     * Drives one screen. mhz, core and internal are level 0's values after the step buttons
     * (internal 0 where the screen has no internal voltage).
     */
    static void drive(int n, Class<?> screenClass, boolean diffs, boolean saves, int mhz, int core,
            int internal) throws Exception {
        phone(n);
        jalnonor menu = menu();
        // The module is not loaded yet, so the screen shows only its header and Back rows plus the
        // load-first message.
        Activity screen = open(menu, "Optimize CPU");
        assertEquals(screenClass, screen.getClass());
        assertEquals(List.of("Overclock: seperator", "Back: Return to the main menu"), rows(screen));
        assertEquals("Load the kernel module first.", message());

        // saved, then the module holds another level 0 frequency
        tap(menu, "Load kernel module");
        // The values are saved while the nodes hold stock. Writing 1100000 afterwards puts level 0
        // at 1100 MHz, 100 below the saved 1200, which screens with diffs show as (-100 MHz).
        tap(menu, "Set CPU on boot");
        write("proc/jalnonor/overclock/frequency", "1100000,1000000,800000,500000,200000");
        screen = open(menu, "Optimize CPU");
        List<String> expected = new ArrayList<>(List.of("Overclock: seperator", "Back: Return to the main menu",
                "Reset to default: Write the saved values back to every level"));
        // After the three header rows, each level adds a separator, Frequency, Core voltage and,
        // only where internal is non-zero, Internal voltage.
        for (int i = 0; i < 5; i++) {
            expected.add("CPU Level " + i + ": seperator");
            expected.add("Frequency: " + (i == 0 ? 1100 : MHZ[i]) + " MHz" + (diffs ? i == 0 ? " (-100 MHz)" : " (+0 MHz)" : ""));
            expected.add("Core voltage: " + CORE[i] + " mV" + (diffs ? " (+0 mV)" : ""));
            if (internal != 0)
                expected.add("Internal voltage: " + INT[i] + " mV");
        }
        assertEquals(expected, rows(screen));

        // Reset writes the saved stock lists back to all three nodes.
        tap(screen, "Reset to default");
        assertEquals(STOCK, nodes());
        // the list is read again, level 0 back at its saved frequency
        expected.set(4, "Frequency: 1200 MHz" + (diffs ? " (+0 MHz)" : ""));
        assertEquals(expected, rows(screen));

        Dialog dialog = openLevel(screen, 0);
        // Cancel after a step closes the dialog with the nodes still at stock, so a step changes
        // only the dialog until Apply.
        press(dialog, R.id.freq_plus_ten, R.id.cancel);
        assertFalse(dialog.isShowing());
        assertEquals(STOCK, nodes());

        dialog = openLevel(screen, 0);
        // The presses net one large plus on each bar, giving the mhz, core and internal values
        // passed in.
        press(dialog, FREQ_STEPS);
        press(dialog, ARM_STEPS);
        if (internal != 0)
            press(dialog, INT_STEPS);
        press(dialog, R.id.apply);
        assertFalse(dialog.isShowing());
        // Only level 0's entries change; on screens that pass internal 0 the internal list stays
        // stock.
        assertEquals(List.of(level0(mhz * 1000, STOCK_FREQ), level0(core, STOCK.get(1)),
                internal == 0 ? STOCK.get(2) : level0(internal, STOCK.get(2))), nodes());
        // the list is read again: level 0 edited, the other levels as they were
        List<String> rows = rows(screen);
        // startsWith is used because the bracketed difference after the value varies per screen.
        assertTrue(rows.get(4), rows.get(4).startsWith("Frequency: " + mhz + " MHz"));
        assertTrue(rows.get(5), rows.get(5).startsWith("Core voltage: " + core + " mV"));
        // Everything from level 1's separator on must equal the rows shown after Reset, so Apply
        // touched no other level.
        int level1 = expected.indexOf("CPU Level 1: seperator");
        assertEquals(expected.subList(level1, expected.size()), rows.subList(level1, rows.size()));
        // Screens 5, 6 and 7 pass saves, so their Apply also stores the new list; the rest keep
        // the stock list saved at the start.
        assertEquals(saves ? node("frequency") : STOCK_FREQ, Prefs.getFrequency(screen));

        tap(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screen1ForFroyoI9000() throws Exception {
        drive(1, OptimizeView1.class, false, false, 1212, 1325, 1150);
    }

    @Test
    public void screen2ForGingerbreadI9000() throws Exception {
        // Screen 2's bars move 10 mV per net press, giving 1285 and 1110 mV.
        drive(2, OptimizeView2.class, false, false, 1212, 1285, 1110);
    }

    @Test
    public void screen3ForGingerbreadI9100() throws Exception {
        drive(3, OptimizeView3.class, false, false, 1212, 1325, 1150);
    }

    @Test
    public void screen4ForP1000() throws Exception {
        drive(4, OptimizeView4.class, false, false, 1212, 1325, 1150);
    }

    @Test
    public void screen5ForGingerbreadN7000() throws Exception {
        drive(5, OptimizeView5.class, false, true, 1212, 1325, 1150);
    }

    @Test
    public void screen6ForHoneycombP6200() throws Exception {
        drive(6, OptimizeView6.class, false, true, 1212, 1325, 0);
    }

    @Test
    public void screen7ForShvE160s() throws Exception {
        // Screen 7 steps frequency by 54 MHz, so level 0 ends at 1350 MHz and its core bar at 1300
        // mV.
        drive(7, OptimizeView7.class, true, true, 1350, 1300, 0);
    }

    @Test
    public void screen8ForIcsI9100() throws Exception {
        drive(8, OptimizeView8.class, true, false, 1212, 1325, 0);
    }

    @Test
    public void screen9ForIcsN7000() throws Exception {
        drive(9, OptimizeView9.class, true, false, 1212, 1325, 0);
    }

    @Test
    public void screen10ForI9300() throws Exception {
        // Screens 10 and 11 move the core bar 25 mV net, from 1275 to 1300 mV.
        drive(10, OptimizeView10.class, true, false, 1212, 1300, 0);
    }

    @Test
    public void screen11ForN7100() throws Exception {
        drive(11, OptimizeView11.class, true, false, 1212, 1300, 0);
    }
}

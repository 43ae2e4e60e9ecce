/*
 * Drives the CPU scaling popup and the tweaks screen from the main menu. It checks what they write
 * back into the scratch tree's cpufreq and block-queue scheduler nodes and into the tweaks
 * preferences. The helpers chain: scaling taps the menu row and answers the question, then popup
 * builds the activity from the intent the menu started. Every test starts from a fresh tree, but
 * the steps inside a test run in order, so a deleted su or a rewritten node affects every later
 * step.
 */
package com.jalnonor.overclock;

import static com.jalnonor.overclock.StandInPhone.confirm;
import static com.jalnonor.overclock.StandInPhone.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scaling popup and the tweaks screen on the stand-in phone. */
@RunWith(RobolectricTestRunner.class)
public class ScalingAndTweaksTest {
    /**
     * Folder of cpu0's cpufreq nodes, relative to StandInPhone.ROOT.
     */
    private static final String CPUFREQ = "sys/devices/system/cpu/cpu0/cpufreq/";

    @Before
    public void phone() throws Exception {
        StandInPhone.setUp();
    }

    /** Starts the popup that the menu asked for, or null when it asked for none. */
    private static ScalingPopup popup(jalnonor menu) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started popup is
        // seen once.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(ScalingPopup.class, intent).setup().get();
    }

    /** Taps the scaling row and answers Yes to its question, the box ticked or not. */
    private static ScalingPopup scaling(jalnonor menu, boolean dontShowAgain) {
        // Clears earlier dialogs so that getLatestAlertDialog returns the question this tap raises
        // and not an older one.
        ShadowAlertDialog.reset();
        StandInPhone.tap(menu, "CPU scaling");
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.no_scaling), message());
        ((CheckBox) question.findViewById(R.id.dont_show_again)).setChecked(dontShowAgain);
        // Yes starts the popup, and the ticked box decides whether the question shows on the next
        // tap, as the second test checks.
        confirm(question);
        return popup(menu);
    }

    private static String text(ScalingPopup popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    @Test
    public void scalingSetsGovernorAndRange() throws Exception {
        ScalingPopup popup = scaling(StandInPhone.menu(), false);
        Spinner governor = popup.findViewById(R.id.governor);
        // The default phone offers six governors with ondemand selected, and the bars start at the
        // table's ends: max at 4, min at 0.
        assertEquals(6, governor.getAdapter().getCount());
        assertEquals("ondemand", governor.getSelectedItem());
        SeekBar max = popup.findViewById(R.id.max_freq_seek);
        SeekBar min = popup.findViewById(R.id.min_freq_seek);
        assertEquals(4, max.getProgress());
        assertEquals(0, min.getProgress());
        // Progress p maps to entry length-1-p of the highest-first table. With five entries, max 3
        // gives 1000000, shown as 1000MHz, and min 1 gives 500000, shown as 500MHz.
        max.setProgress(3);
        min.setProgress(1);
        assertEquals("1000MHz", text(popup, R.id.max_freq_val));
        assertEquals("500MHz", text(popup, R.id.min_freq_val));
        // Index 1 of the governor list is interactive. Apply writes it and both raw frequencies to
        // their nodes, then finishes the popup.
        governor.setSelection(1);
        popup.findViewById(R.id.apply).performClick();
        assertEquals("interactive", StandInPhone.read(CPUFREQ + "scaling_governor"));
        assertEquals("1000000", StandInPhone.read(CPUFREQ + "scaling_max_freq"));
        assertEquals("500000", StandInPhone.read(CPUFREQ + "scaling_min_freq"));
        assertTrue(popup.isFinishing());

        // Without su, Apply shows the root failure message and leaves the popup open with the
        // governor unchanged; only Cancel closes it.
        Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        popup = scaling(StandInPhone.menu(), false);
        popup.findViewById(R.id.apply).performClick();
        assertEquals(popup.getString(R.string.msg_failed_to_root), message());
        assertFalse(popup.isFinishing());
        popup.findViewById(R.id.cancel).performClick();
        assertTrue(popup.isFinishing());
        assertEquals("interactive", StandInPhone.read(CPUFREQ + "scaling_governor"));
    }

    @Test
    public void scalingAsksFirstOnlyWhereTheClockIsNotSupportedUntilTheBoxIsTicked() throws Exception {
        // With this identity, the row starts the popup without asking anything.
        StandInPhone.setUp("GT-I9100", "2.3.6", "2.6.35.7-I9100XWKI4", "5.2");
        jalnonor menu = StandInPhone.menu();
        StandInPhone.tap(menu, "CPU scaling");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(popup(menu));

        // On the default phone, No starts nothing, and Yes with the box unticked still asks on the
        // next tap. Once the box is ticked, later taps skip the question.
        StandInPhone.setUp();
        menu = StandInPhone.menu();
        StandInPhone.tap(menu, "CPU scaling");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(popup(menu));
        assertNotNull(scaling(menu, false));
        assertNotNull(scaling(menu, true));
        ShadowAlertDialog.reset();
        StandInPhone.tap(menu, "CPU scaling");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(popup(menu));
    }

    @Test
    public void popupBarsRunReversedOverTheTableHighestFirst() throws Exception {
        // Here the table is out of order and the max is not in it. getTimeInState sorts the table
        // highest first, and the max bar starts at 0 while its label still shows the node's
        // 1000MHz.
        StandInPhone.write(CPUFREQ + "stats/time_in_state", "200000 5\n1200000 9\n800000 1");
        StandInPhone.write(CPUFREQ + "scaling_max_freq", "1000000");
        assertArrayEquals(new int[] { 1200000, 800000, 200000 }, Device.getTimeInState());
        ScalingPopup popup = scaling(StandInPhone.menu(), false);
        SeekBar max = popup.findViewById(R.id.max_freq_seek);
        SeekBar min = popup.findViewById(R.id.min_freq_seek);
        assertEquals(0, max.getProgress());
        assertEquals("1000MHz", text(popup, R.id.max_freq_val));
        assertEquals(0, min.getProgress());
        // With three entries, progress 2 is entry 0, 1200000, and progress 1 is 800000.
        max.setProgress(2);
        assertEquals("1200MHz", text(popup, R.id.max_freq_val));
        max.setProgress(1);
        // The min bar cannot pass the max: setting it to 2 while max is 1 leaves it at 1. Both
        // bars are then at 800MHz, so Apply writes 800000 to both nodes.
        min.setProgress(2);
        assertEquals(1, min.getProgress());
        assertEquals("800MHz", text(popup, R.id.min_freq_val));
        popup.findViewById(R.id.apply).performClick();
        assertEquals("800000", StandInPhone.read(CPUFREQ + "scaling_max_freq"));
        assertEquals("800000", StandInPhone.read(CPUFREQ + "scaling_min_freq"));
    }

    @Test
    public void tweaksSetTheSchedulerAndTheBootFlag() throws Exception {
        Tweaks tweaks = StandInPhone.open(StandInPhone.menu(), "Tweaks");
        // Mode 0 is MODE_PRIVATE, and the name tweaks must be the file the screen saves into.
        SharedPreferences prefs = tweaks.getSharedPreferences("tweaks", 0);
        assertTrue(StandInPhone.rows(tweaks).contains("I/O scheduler: cfq"));
        CheckBox boot = StandInPhone.checkBox(tweaks, "Tweaks on boot");
        // Ticking the boot row saves tweaks_on_boot together with the current scheduler, cfq.
        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertTrue(boot.isChecked());
        assertTrue(prefs.getBoolean("tweaks_on_boot", false));
        assertEquals("cfq", prefs.getString("io_scheduler", null));

        // Confirming before picking any item gives an error alert. Picking item 1, deadline,
        // writes it to both mmc queues, saves it and updates the row.
        StandInPhone.tap(tweaks, "I/O scheduler");
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("invalid option is selected!", message());
        StandInPhone.tap(tweaks, "I/O scheduler");
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        confirm(choice);
        assertEquals("noop [deadline] cfq", StandInPhone.read("sys/block/mmcblk0/queue/scheduler"));
        assertEquals("noop [deadline] cfq", StandInPhone.read("sys/block/mmcblk1/queue/scheduler"));
        assertEquals("deadline", prefs.getString("io_scheduler", null));
        assertTrue(StandInPhone.rows(tweaks).contains("I/O scheduler: deadline"));

        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertFalse(boot.isChecked());
        assertFalse(prefs.getBoolean("tweaks_on_boot", true));

        // Without su, the boot row reports the root failure and the saved flag stays false.
        Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        tweaks = StandInPhone.open(StandInPhone.menu(), "Tweaks");
        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertEquals(tweaks.getString(R.string.msg_failed_to_root), message());
        assertFalse(prefs.getBoolean("tweaks_on_boot", true));
    }

    @Test
    public void tweaksListTheSchedulerOnlyForModelsWithMmcDevices() throws Exception {
        // For this model the list has two rows, without the I/O scheduler row.
        StandInPhone.setUp("SM-X100", "4.0.3", "3.0.15", "5.2");
        Tweaks tweaks = StandInPhone.open(StandInPhone.menu(), "Tweaks");
        assertEquals(2, StandInPhone.rows(tweaks).size());
    }
}

package com.jalnonor.overclock;

import static com.jalnonor.overclock.StandInPhone.confirm;
import static com.jalnonor.overclock.StandInPhone.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scaling popup and the tweaks screen on the stand-in phone. */
@RunWith(RobolectricTestRunner.class)
public class ScalingAndTweaksTest {
    private static final String CPUFREQ = "sys/devices/system/cpu/cpu0/cpufreq/";

    @Before
    public void phone() throws Exception {
        StandInPhone.setUp();
    }

    @Test
    public void scalingSetsGovernorAndRange() throws Exception {
        jalnonor menu = StandInPhone.menu();
        StandInPhone.tap(menu, "CPU scaling");
        assertEquals(menu.getString(R.string.no_scaling), message());
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        ScalingPopup popup = Robolectric.buildActivity(ScalingPopup.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        SeekBar max = popup.findViewById(R.id.max_freq_seek);
        SeekBar min = popup.findViewById(R.id.min_freq_seek);
        assertEquals(4, max.getProgress());
        assertEquals(0, min.getProgress());
        max.setProgress(3);
        min.setProgress(1);
        assertEquals("1000MHz", ((android.widget.TextView) popup.findViewById(R.id.max_freq_val)).getText().toString());
        ((Spinner) popup.findViewById(R.id.governor)).setSelection(1);
        popup.findViewById(R.id.apply).performClick();
        assertEquals("interactive", StandInPhone.read(CPUFREQ + "scaling_governor"));
        assertEquals("1000000", StandInPhone.read(CPUFREQ + "scaling_max_freq"));
        assertEquals("500000", StandInPhone.read(CPUFREQ + "scaling_min_freq"));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void tweaksSetTheSchedulerAndTheBootFlag() throws Exception {
        Tweaks tweaks = StandInPhone.open(StandInPhone.menu(), "Tweaks");
        assertTrue(StandInPhone.rows(tweaks).contains("I/O scheduler: cfq"));
        StandInPhone.tap(tweaks, "I/O scheduler");
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        confirm(choice);
        assertEquals("deadline", StandInPhone.read("sys/block/mmcblk0/queue/scheduler"));
        assertEquals("deadline", StandInPhone.read("sys/block/mmcblk1/queue/scheduler"));

        ListView list = tweaks.findViewById(R.id.list);
        CheckBox boot = ((ListItem) list.getAdapter().getItem(1)).getView().findViewById(R.id.check);
        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertTrue(boot.isChecked());
        assertTrue(tweaks.getSharedPreferences("tweaks", 0).getBoolean("tweaks_on_boot", false));
        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertFalse(boot.isChecked());

        java.nio.file.Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        tweaks = StandInPhone.open(StandInPhone.menu(), "Tweaks");
        StandInPhone.tap(tweaks, "Tweaks on boot");
        assertEquals(tweaks.getString(R.string.msg_failed_to_root), message());
    }
}

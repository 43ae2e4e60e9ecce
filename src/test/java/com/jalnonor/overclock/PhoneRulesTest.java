package com.jalnonor.overclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the main menu's jobs rest on: model matching, driver type, root shell, device reads. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRulesTest {
    /**
     * Rebuilds the scratch tree and the default GT-I9100 before every test, so nodes one test
     * deletes or rewrites never reach the next.
     */
    @Before
    public void phone() throws Exception {
        StandInPhone.setUp();
    }

    /**
     * Rebuilds the phone with the given identity and module version 5.2, and returns the model the
     * started menu matched; that is null when no entry fits.
     */
    private static ModelInfo modelOf(String name, String release, String kernel) throws Exception {
        StandInPhone.setUp(name, release, kernel, "5.2");
        return StandInPhone.menu().model;
    }

    @Test
    public void modelsMatchByKernelOrByAndroidRelease() throws Exception {
        // The model name matches in any case. On release 2.3.6, a 2.6 kernel picks the Gingerbread
        // driver and a 3.0 kernel picks the ICS one.
        assertEquals(R.raw.gt_i9100_gb_t1, modelOf("gt-i9100", "2.3.6", "2.6.35.7-I9100XWKI4").drivers[0]);
        assertEquals(R.raw.gt_i9100_ics_t1, modelOf("GT-I9100", "2.3.6", "3.0.15").drivers[0]);
        // A 2.6 kernel under 4.0.3 fits no entry, and the GT-N7100 below has none at all.
        assertNull(modelOf("GT-I9100", "4.0.3", "2.6.32.9"));
        assertEquals(R.raw.gt_i9300_jb_t1, modelOf("GT-I9300", "4.1.2", "3.0.31").drivers[0]);
        assertEquals(R.raw.gt_i9300_ics_t1, modelOf("GT-I9300", "4.0.4", "3.0.31").drivers[0]);
        assertNull(modelOf("GT-N7100", "4.0.4", "3.0.31"));
        assertEquals(R.raw.shv_e160s_jb_t1, modelOf("SHV-E160S", "4.1.2", "3.0.31-1").drivers[0]);
    }

    @Test
    public void driverTypeFollowsFtraceAndKallsyms() throws Exception {
        // Every probed node exists in the default tree, so each delete below succeeds, and each
        // expected type depends on all the deletions before it.
        assertEquals(1, Device.getDriverType());
        StandInPhone.write("proc/kallsyms", "c0008000 T unwind_init\nc0500000 T _einittext");
        assertEquals(1, Device.getDriverType());
        // Removing function_graph gives 2, then also removing ftrace_enabled gives 4, then also
        // removing kallsyms gives 3.
        Files.delete(StandInPhone.ROOT.resolve("sys/kernel/debug/tracing/function_graph"));
        assertEquals(2, Device.getDriverType());
        Files.delete(StandInPhone.ROOT.resolve("proc/sys/kernel/ftrace_enabled"));
        assertEquals(4, Device.getDriverType());
        Files.delete(StandInPhone.ROOT.resolve("proc/kallsyms"));
        assertEquals(3, Device.getDriverType());
    }

    @Test
    public void rootShellExitCodesAndOutput() throws Exception {
        RootShell shell = new RootShell();
        // exec before requestRoot returns -1.
        assertEquals(-1, shell.exec("echo early"));
        assertTrue(shell.requestRoot());
        // The output loses its trailing newline but keeps inner ones, and a command that prints
        // nothing leaves an empty string.
        assertEquals(0, shell.exec("printf 'a\\nb\\n'"));
        assertEquals("a\nb", shell.getOutput());
        assertEquals(0, shell.exec("true"));
        assertEquals("", shell.getOutput());
        assertEquals(0, shell.exec("echo ok"));
        // After a failing command, getExitCode keeps its code 2, the test expects getOutput to
        // still hold the last good output "ok", and the error text is in getErrorOutput.
        assertEquals(2, shell.exec("ls /no/such/dir"));
        assertEquals(2, shell.getExitCode());
        assertEquals("ok", shell.getOutput());
        assertTrue(shell.getErrorOutput(), shell.getErrorOutput().contains("No such file"));

        // With su gone from the tree, a new shell's requestRoot returns false.
        Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        assertFalse(new RootShell().requestRoot());
    }

    @Test
    public void deviceListsAndTheirMismatch() throws Exception {
        // The reads below run after the menu's Load kernel module row was tapped.
        StandInPhone.loadedMenu();
        // Index 1 of the frequency list gives 1000000, and the out-of-range indexes 5 and -1 give
        // 0 instead of throwing.
        assertEquals(1000000, Device.getFrequency(1));
        assertEquals(0, Device.getFrequency(5));
        assertEquals(0, Device.getFrequency(-1));
        assertEquals(1100, Device.getIntVoltage(0));
        assertEquals(950, Device.getGpuVoltage(1));
        // When core_voltage holds 1275,1175, index 0 reads as 0, and a level of x also reads as 0.
        StandInPhone.write("proc/jalnonor/overclock/core_voltage", "1275,1175");
        assertEquals(0, Device.getCoreVoltage(0));
        StandInPhone.write("proc/jalnonor/overclock/level", "x");
        assertEquals(0, Device.getLevel());
        // time_in_state yields only the frequencies, highest first.
        assertArrayEquals(new int[] { 1200000, 1000000, 800000, 500000, 200000 }, Device.getTimeInState());
        assertArrayEquals(new String[] { "noop", "deadline", "cfq" }, Device.getSchedulers("mmcblk0"));
        // The active scheduler is the bracketed name, and a line with no brackets reads as
        // unknown.
        assertEquals("cfq", Device.getActiveScheduler("mmcblk1"));
        StandInPhone.write("sys/block/mmcblk1/queue/scheduler", "noop deadline cfq");
        assertEquals("unknown", Device.getActiveScheduler("mmcblk1"));
        // A scaling_max_freq of 0 falls back to the highest listed frequency, 1200000.
        StandInPhone.write("sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq", "0");
        assertEquals(1200000, Device.getMaxFrequency());
        // Empty version and error nodes both read as unknow.
        Files.write(StandInPhone.ROOT.resolve("proc/jalnonor/overclock/version"), new byte[0]);
        Files.write(StandInPhone.ROOT.resolve("proc/jalnonor/overclock/error"), new byte[0]);
        assertEquals("unknow", Device.getVersion());
        assertEquals("unknow", Device.getError());
    }
}

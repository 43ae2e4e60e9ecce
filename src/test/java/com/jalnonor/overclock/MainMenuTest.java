/*
 * Each test starts from the default family set up by the @Before method and drives the jalnonor
 * activity through its rows by title. It then checks the rows, the node files, the shared
 * preferences, the started intents and the alert messages. Some tests call setUp again with other
 * model or version strings to reach error paths. rows and checkBox read the live list, so results
 * are read again after each tap rather than kept.
 */
package com.jalnonor.overclock;

import static com.jalnonor.overclock.StandInPhone.confirm;
import static com.jalnonor.overclock.StandInPhone.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The main menu's jobs on the stand-in phone: start, load the module, set the max CPU frequency. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Runs before every test, so each starts with root present and the module not loaded.
     */
    @Before
    public void phone() throws Exception {
        StandInPhone.setUp();
    }

    /**
     * Reads a row's title colour; the load test compares it with listitem_enabled_title_color to
     * tell enabled rows from disabled ones.
     */
    private static int titleColor(jalnonor menu, String title) {
        return ((TextView) StandInPhone.view(menu, title).findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void startShowsThePhoneAndItsGpuSection() {
        List<String> rows = StandInPhone.rows(StandInPhone.menu());
        assertTrue(rows.toString(), rows.contains("Model number: GT-I9100"));
        assertTrue(rows.toString(), rows.contains("Kernel version: 3.0.15-I9100XXLPQ"));
        assertTrue(rows.toString(), rows.contains("Android version:  4.0.3 (SDK 35)"));
        assertTrue(rows.toString(), rows.contains("GPU Mali-400 MP: seperator"));
        // Driver version reads unknown until a module is loaded.
        assertTrue(rows.toString(), rows.contains("Driver version: unknown"));
    }

    @Test
    public void loadKernelModuleLoadsItAndSwitchesTheRowsOn() throws Exception {
        jalnonor menu = StandInPhone.menu();
        int enabled = menu.getColor(R.color.listitem_enabled_title_color);
        // Optimize CPU starts in a colour other than the enabled one and switches once loading
        // succeeds, while Load kernel module turns away from it.
        assertFalse(titleColor(menu, "Optimize CPU") == enabled);
        StandInPhone.tap(menu, "Load kernel module");
        // The version node now holds 5.2, the module version this family was set up with.
        assertEquals("5.2", StandInPhone.node("version"));
        assertTrue(StandInPhone.rows(menu).contains("Driver version: 5.2"));
        assertEquals(enabled, titleColor(menu, "Optimize CPU"));
        assertFalse(titleColor(menu, "Load kernel module") == enabled);
        // After loading, no .ko file is left in the app's files directory.
        assertFalse(Files.exists(StandInPhone.ROOT.resolve("data/data/com.jalnonor.overclock/files/jalnonor_overclock.ko")));
    }

    @Test
    public void loadKernelModuleMistakes() throws Exception {
        StandInPhone.setUp("SM-X100", "4.0.3", "3.0.15", "5.2");
        jalnonor menu = StandInPhone.menu();
        StandInPhone.tap(menu, "Load kernel module");
        // An unknown model gets the not-available message. Confirming it starts an ACTION_VIEW
        // intent whose data is the url_feedback string.
        assertEquals(menu.getString(R.string.msg_not_available_model), message());
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        Intent feedback = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(menu.getString(R.string.url_feedback), feedback.getDataString());

        StandInPhone.setUp();
        // The default model without su gets the root failure message.
        Files.delete(StandInPhone.ROOT.resolve("system/xbin/su"));
        StandInPhone.tap(StandInPhone.menu(), "Load kernel module");
        assertEquals(menu.getString(R.string.msg_failed_to_root), message());

        // With module version 5.1 for this family, loading fails with the unmatched driver
        // message.
        StandInPhone.setUp("GT-I9100", "4.0.3", "3.0.15", "5.1");
        StandInPhone.tap(StandInPhone.menu(), "Load kernel module");
        assertEquals("unmatched driver version!!\nError: none", message());
    }

    @Test
    public void setMaxCpuFrequencyWritesLevelZeroAndSaves() throws Exception {
        // The controller is kept so the activity can be paused once the test is done.
        ActivityController<jalnonor> controller = Robolectric.buildActivity(jalnonor.class).setup();
        jalnonor menu = controller.get();
        StandInPhone.tap(menu, "Set max CPU frequency");
        assertEquals(menu.getString(R.string.msg_load_module_first), message());

        StandInPhone.tap(menu, "Load kernel module");
        StandInPhone.tap(menu, "Set max CPU frequency");
        // The row's value arrives later: the loop polls up to 50 times, 20 ms apart (about one
        // second), idling the main looper so posted updates run, until the row shows 800 MHz.
        for (int i = 0; i < 50 && !StandInPhone.rows(menu).toString().contains("(800 MHz)"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Level 0's stock 1200 MHz and 1275 mV appear as 1.2 GHz and 1.275V.
        assertTrue(StandInPhone.rows(menu).contains("Set max CPU frequency: 1.2 GHz, 1.275V (800 MHz)"));

        StandInPhone.tap(menu, "Set max CPU frequency");
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.452GHz", choice.getListView().getAdapter().getItem(0));
        // Confirming with no item picked gives the invalid-option message and leaves the frequency
        // node at stock.
        confirm(choice);
        assertEquals("invalid option is selected!", message());
        assertEquals("1200000,1000000,800000,500000,200000", StandInPhone.node("frequency"));

        StandInPhone.tap(menu, "Set max CPU frequency");
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        choice = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item 0 and confirming writes 1452000 into level 0 only.
        shadowOf(choice).clickOnItem(0);
        confirm(choice);
        assertEquals("1452000,1000000,800000,500000,200000", StandInPhone.node("frequency"));
        // The key node gets a positive number, settings get the same frequency list, the row shows
        // 1.452 GHz and the phone vibrates for 1000 ms.
        assertTrue(Long.parseLong(StandInPhone.node("key")) > 0);
        assertEquals(StandInPhone.node("frequency"), menu.getSharedPreferences("settings", 0).getString("frequency", null));
        assertTrue(StandInPhone.rows(menu).toString(), StandInPhone.rows(menu).toString().contains("Set max CPU frequency: 1.452 GHz"));
        assertEquals(1000, shadowOf((Vibrator) menu.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        controller.pause();
    }

    @Test
    public void setOnBootTogglesTheFlagAndSavesTheValues() throws Exception {
        jalnonor menu = StandInPhone.menu();
        // Before the module is loaded, Set CPU on boot stores no flag at all.
        StandInPhone.tap(menu, "Set CPU on boot");
        assertFalse(menu.getSharedPreferences("settings", 0).contains("set_on_boot"));
        StandInPhone.tap(menu, "Load kernel module");
        // Once the module is loaded, the flag is stored as true and the current frequency list is
        // saved.
        StandInPhone.tap(menu, "Set CPU on boot");
        assertTrue(menu.getSharedPreferences("settings", 0).getBoolean("set_on_boot", false));
        assertTrue(StandInPhone.checkBox(menu, "Set CPU on boot").isChecked());
        assertEquals("1200000,1000000,800000,500000,200000", Prefs.getFrequency(menu));
        // Settings then also hold the GPU clock list and the core voltage list.
        StandInPhone.tap(menu, "Set GPU on boot");
        assertTrue(StandInPhone.checkBox(menu, "Set GPU on boot").isChecked());
        assertTrue(menu.getSharedPreferences("settings", 0).getBoolean("set_gpu_on_boot", false));
        assertEquals("267,160,100", Prefs.getGpuClock(menu));
        assertEquals("1275,1175,1075,975,950", Prefs.getCoreVoltage(menu));
        // A second tap stores false; reading with a default of true proves the key exists.
        StandInPhone.tap(menu, "Set GPU on boot");
        assertFalse(menu.getSharedPreferences("settings", 0).getBoolean("set_gpu_on_boot", true));
        assertFalse(StandInPhone.checkBox(menu, "Set GPU on boot").isChecked());
    }

    @Test
    public void aboutRowsOpenTheirPagesAndTheMailChooser() throws Exception {
        jalnonor menu = StandInPhone.menu();
        // Each pair maps a row title to a string resource name, resolved at run time through
        // getIdentifier.
        String[][] pages = { { "Guide", "url_guide" }, { "Twitter", "url_twitter" }, { "Feedback", "url_feedback" }, { "Donate", "url_donate" } };
        for (String[] page : pages) {
            StandInPhone.tap(menu, page[0]);
            Intent view = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(menu.getString(menu.getResources().getIdentifier(page[1], "string", menu.getPackageName())), view.getDataString());
        }
        // E-mail starts a chooser. The intent inside EXTRA_INTENT carries the address and a body
        // with model, kernel and Android lines.
        StandInPhone.tap(menu, "E-mail");
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("overclock@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Model number: GT-I9100\nKernel: 3.0.15-I9100XXLPQ\nAndroid: 4.0.3\n"));
        // The header and the Version row both show the app version, and Driver version stays
        // unknown without a module.
        assertEquals("OVERCLOCK v1.0", ((TextView) menu.findViewById(R.id.version)).getText().toString());
        assertTrue(StandInPhone.rows(menu).contains("Version: 1.0"));
        assertTrue(StandInPhone.rows(menu).contains("Driver version: unknown"));
    }

    @Test
    public void noteOnTheModelsItNamesAndTheFreeEditionsAds() throws Exception {
        // The default model gets no note on start.
        StandInPhone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // This model and release get a Note alert on start.
        StandInPhone.setUp("SHV-E160S", "4.1.2", "3.0.31-1", "5.2");
        jalnonor menu = StandInPhone.menu();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Note!", shadowOf(note).getTitle().toString());
        assertEquals(menu.getString(R.string.no_change_cpu_max), message());
        // Confirming without ticking the box shows the note again on the next start.
        confirm(note);
        StandInPhone.menu();
        assertNotSame(note, ShadowAlertDialog.getLatestAlertDialog());
        note = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) note.findViewById(R.id.dont_show_again)).setChecked(true);
        // Confirming with don't show again ticked stops the note. Resetting Robolectric's record
        // makes the null check cover only the last start.
        confirm(note);
        ShadowAlertDialog.reset();
        StandInPhone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The free edition keeps both ad views visible, and a log line under the SuperClass tag
        // records that one ad view was cancelled.
        assertFalse(menu.isUltimate());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adam_view).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.admob_view).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("SuperClass(jalnonor overclock)").stream().anyMatch(l -> l.msg.equals("Daum Ad@m was cancelled.")));
    }
}

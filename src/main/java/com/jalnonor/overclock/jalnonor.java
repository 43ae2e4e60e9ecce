/*
 * Main screen activity that builds a sectioned list of CPU, scaling, optional Mali GPU, tweak,
 * link and device rows, then routes each tap by comparing the row's title with resource strings.
 * The ListItem fields captured in onCreate are the rows that update rewrites on every resume and
 * after each change. Rows that depend on the kernel module are enabled or disabled from
 * checkKernelVersion. A Timer started on demand and cancelled in onPause posts messages to a
 * handler, and whether it exists changes what a tap on the max CPU row does.
 */
package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class jalnonor extends SuperClass
{

	/**
	 * Holds the rows built in onCreate; each method that changes row content ends by calling
	 * notifyDataSetChanged on it.
	 */
	private ListAdapter adapter;

	private ListItem oc, load_module;

	/**
	 * gpu_oc, gpu_max and gpu_set_on_boot stay null unless the model's first driver is in the GPU
	 * list in onCreate; update checks gpu_oc and gpu_max before use, and gpu_set_on_boot is set in
	 * the same branch as gpu_max.
	 */
	private ListItem optimize, driver_ver, scaling_gov, gpu_max, gpu_oc, gpu_set_on_boot, set_on_boot;

	/**
	 * Non-null exactly while the monitor runs: startFreqService sets it, onPause cancels and
	 * clears it, and isServiceRunning tests it.
	 */
	private Timer timer;

	private final int stateCode = 0x00;

	/**
	 * TimerTask.run executes on the Timer's own thread, so each tick only posts a message here
	 * instead of touching list rows.
	 */
	private Handler handler = new MessageHandler(this);

	@Override
	protected void onPause()
	{
		super.onPause();
		// A cancelled Timer cannot be scheduled again, so the field is cleared too; the next tap
		// on the max CPU row then finds no monitor and starts a new one.
		if (timer != null)
			timer.cancel();
		timer = null;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Rewrites every row from the device and preferences each time the screen returns, e.g.
		// after an optimize screen or the scaling popup changes values.
		update();
	}

	public final void popup()
	{
		Intent intent = new Intent(this, ScalingPopup.class);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // A null model skips both the warning and, further down, the GPU section. Only
        // drivers[0] is ever consulted.
        if(model != null) {
            // These drivers get a note dialog when the screen is created.
            switch (model.drivers[0]) {
                case R.raw.shv_e160s_jb_t1:
                case R.raw.shv_e160s_ics:
                case R.raw.shv_e160s_gb_t1:
                case R.raw.shv_e120s_gb_t1:
                case R.raw.gt_i9300_ics_t1:
                case R.raw.gt_n7100_jb_t1:
                case R.raw.gt_i9300_jb_t1:
                case R.raw.gt_n8000_jb_t1:
                    SharedPreferences settings = getSharedPreferences("notifications", 0);

                    // A missing flag reads as true, so the note appears until false is stored
                    // under no_change_cpu_max in the notifications preferences.
                    if(settings.getBoolean("no_change_cpu_max", true))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(jalnonor.this);

                        // Get the checkbox from the layout inside the dialog
                        LayoutInflater inflater = LayoutInflater.from(jalnonor.this);

                        // Inflated without a parent because the dialog becomes its container
                        // through setView.
                        View checkBoxView = inflater.inflate(R.layout.alert_checkbox, null);
                        final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.dont_show_again);

                        builder.setView(checkBoxView);

                        builder.setIcon(android.R.drawable.ic_dialog_alert);

                        builder.setTitle("Note!");

                        builder.setMessage(getString(R.string.no_change_cpu_max));

                        // The checkbox goes to the button listener along with the activity;
                        // nothing here reads its state.
                        builder.setPositiveButton(getResString(R.string.confirm), new NoChangeWarningClickListener(jalnonor.this, checkBox));

                        builder.show();
                    }

                    break;
            }
        }

		TextView versionText = (TextView) findViewById(R.id.version);

		String version = null;
		try
		{
			// Concatenating with an empty string turns a null versionName into the text null
			// instead of throwing.
			version = "" + getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			versionText.setText(getResString(R.string.app_name).toUpperCase() + " v" + version);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// On failure the version label keeps its layout text and the Version row shows
			// unknown.
			version = "unknown";
		}

		// Read once here to set each row's starting state: with the module loaded, the optimize
		// and max CPU rows are enabled and the load row disabled, and the reverse without it.
		boolean loaded = checkKernelVersion();
		ListView lv = (ListView) findViewById(R.id.list);
		ArrayList<ListItem> item_list = new ArrayList<ListItem>();

		// Overclock
		item_list.add(new ListItem(this, "Overclock"));
		item_list.add(optimize = new ListItem(this, getResString(R.string.menu_optimize), getResString(R.string.explain_optimize), loaded));
		// Shows the maximum clock and core voltage, e.g. 1.2 GHz, 1.25V, as built by
		// getMaxCpuFreqText and getVoltageText.
		item_list.add(oc = new ListItem(this, getResString(R.string.menu_set_max_cpu_freq), getMaxCpuFreqText() + ", " + getVoltageText(), loaded));
		item_list.add(load_module = new ListItem(this, getResString(R.string.menu_load_module), getResString(R.string.msg_load_module), !loaded));
		// Boot rows switch to the checkbox layout before being added; update sets their checked
		// state.
		set_on_boot = new ListItem(this, getResString(R.string.menu_set_on_boot), getResString(R.string.explain_set_on_boot), true);
		set_on_boot.useCheckBoxLayout();
		item_list.add(set_on_boot);
        // Content starts empty and is filled by update with the governor and scaling range.
        item_list.add((scaling_gov = new ListItem(this, getResString(R.string.menu_scaling), "", true)));

        // GPU rows are added only for these drivers; for any other driver, or a null model, the
        // GPU fields stay null.
        if(model != null) {
            switch (model.drivers[0]) {
                case R.raw.gt_p6200_hc_t1:
                case R.raw.gt_p6200_ics_t1:
                case R.raw.gt_i9100_gb_t1:
                case R.raw.gt_i9100_ics_t1:
                case R.raw.gt_n7000_ics_t1:
                case R.raw.gt_n7100_jb_t1:
                case R.raw.gt_n7000_gb_t1:
                case R.raw.gt_i9300_ics_t1:
                case R.raw.gt_i9300_jb_t1:
                case R.raw.gt_n8000_jb_t1:
                    String gpu_str = "GPU " + "Mali-400 MP";
                    item_list.add(new ListItem(this, gpu_str));

                    item_list.add(gpu_oc = new ListItem(this, getResString(R.string.menu_gpu_optimize), getResString(R.string.explain_gpu_optimize), true));
                    // Added disabled; update changes only its content, never its enabled state.
                    item_list.add((gpu_max = new ListItem(this, getResString(R.string.menu_max_gpu_clock), "", false)));
                    gpu_set_on_boot = new ListItem(this, getResString(R.string.menu_set_gpu_on_boot), getResString(R.string.explain_set_gpu_on_boot), true);
                    gpu_set_on_boot.useCheckBoxLayout();
                    item_list.add(gpu_set_on_boot);

                    break;
            }
        }

		// Tweaks
		item_list.add(new ListItem(this, "Tweaks"));
		item_list.add(new ListItem(this, getResString(R.string.menu_tweaks), getResString(R.string.explain_tweaks), true));

		// About
		item_list.add(new ListItem(this, "About"));
		item_list.add(new ListItem(this, getResString(R.string.menu_guide), getResString(R.string.url_guide), true));
		item_list.add(new ListItem(this, getResString(R.string.menu_email), getResString(R.string.explain_email), true));
		item_list.add(new ListItem(this, getResString(R.string.menu_twitter), getResString(R.string.url_twitter), true));
		item_list.add(new ListItem(this, getResString(R.string.menu_feedback), getResString(R.string.url_feedback), true));
		item_list.add(new ListItem(this, getResString(R.string.menu_donate), getResString(R.string.msg_donate), true));
		item_list.add(new ListItem(this, getResString(R.string.menu_version), version));
		item_list.add(driver_ver = new ListItem(this, getResString(R.string.menu_driver_version), device.getVersion()));

		// Device
		item_list.add(new ListItem(this, "Device Information"));
		item_list.add(new ListItem(this, getResString(R.string.menu_model_number), Build.MODEL));
		String sdkId = "";
		// Only three SDK levels get a name; on SDK 10 the row reads GINGERBREAD_MR1, the release,
		// then (SDK 10), and on any other level it begins with a space.
		switch (Build.VERSION.SDK_INT)
		{
			case Build.VERSION_CODES.FROYO:
				sdkId = "FROYO";
				break;
			case Build.VERSION_CODES.GINGERBREAD:
				sdkId = "GINGERBREAD";
				break;
			case Build.VERSION_CODES.GINGERBREAD_MR1:
				sdkId = "GINGERBREAD_MR1";
				break;
		}
		item_list.add(new ListItem(this, getResString(R.string.menu_android_version), sdkId + " " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"));
		String os_version = System.getProperty("os.version");
		item_list.add(new ListItem(this, getResString(R.string.menu_kernel_version), os_version));
		item_list.add(new ListItem(this, getResString(R.string.menu_firmware_version), Build.VERSION.INCREMENTAL));

		adapter = new ListAdapter(this, this, item_list);
		lv.setAdapter(adapter);
		OnItemClickListener listener = new JalnonorItemClickListener(this);
		lv.setOnItemClickListener(listener);

	}

	public final void onListItemClick(int position)
	{
		ListItem item_pressed = adapter.getItem(position);

		// Each branch compares the tapped title with the same resource string used to build the
		// row, so titles must stay distinct; the first matching branch wins.
		if (item_pressed.getTitle().equals(getResString(R.string.menu_optimize)))
		{
			ModelInfo mi = getModel();
			if (mi != null)
			{
				Intent intent = null;
				// Picks the CPU optimize screen from the first driver id; several ids share a
				// screen, and an unlisted id leaves intent null so nothing opens.
				switch (mi.drivers[0])
				{
					case R.raw.gt_i9000_gb_t1:
						intent = new Intent(this, OptimizeView2.class);
						break;
					case R.raw.gt_i9000_fr_t1:
						intent = new Intent(this, OptimizeView1.class);
						break;
					case R.raw.gt_i9100_gb_t1:
						intent = new Intent(this, OptimizeView3.class);
						break;
					case R.raw.gt_p1000_gb_t1:
						intent = new Intent(this, OptimizeView4.class);
						break;
					case R.raw.gt_n7000_gb_t1:
						intent = new Intent(this, OptimizeView5.class);
						break;
					case R.raw.gt_p6200_hc_t1:
						intent = new Intent(this, OptimizeView6.class);
						break;
					case R.raw.shv_e120s_gb_t1:
					case R.raw.shv_e160s_gb_t1:
					case R.raw.shv_e160s_ics:
					case R.raw.shv_e160s_jb_t1:
						intent = new Intent(this, OptimizeView7.class);
						break;
					case R.raw.gt_i9100_ics_t1:
						intent = new Intent(this, OptimizeView8.class);
						break;
					case R.raw.gt_n7000_ics_t1:
					case R.raw.gt_p6200_ics_t1:
						intent = new Intent(this, OptimizeView9.class);
						break;
					case R.raw.gt_i9300_ics_t1:
					case R.raw.gt_i9300_jb_t1:
						intent = new Intent(this, OptimizeView10.class);
						break;
					case R.raw.gt_n7100_jb_t1:
					case R.raw.gt_n8000_jb_t1:
						intent = new Intent(this, OptimizeView11.class);
						break;
					default:
						break;
				}
				if (intent != null) this.startActivity(intent);
			}
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_set_max_cpu_freq)))
		{

			// Three outcomes: without the module a message is shown; with it but no monitor, the
			// tap only starts the one-second monitor; once that runs, the next tap asks for
			// confirmation before ChooseFreqClickListener acts.
			if (!checkKernelVersion())
			{
				showMessage(getResString(R.string.msg_load_module_first));
			}
			else if (!isServiceRunning())
			{
				startFreqService();
			}
			else
			{
				ChooseFreqClickListener yes = new ChooseFreqClickListener(this);

				String title = getResources().getString(R.string.menu_set_max_cpu_freq);
				String msg = getResources().getString(R.string.confirm_set_max_cpu_freq);
				showYesNoDialog(title, msg, yes);
			}

		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_load_module)))
		{
            load_kernel_module();
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_email)))
		{
			String version = null;
			try
			{
				version = "" + getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				version = "Error";
			}

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]
			{ getResources().getString(R.string.email_address) });
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_subject));
			// Two leading newlines leave room for the user's message above the block of device
			// details.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + "Application: " + this.getPackageName() + " v" + version + "\n" + "Model number: " + android.os.Build.MODEL + "\n" + "Kernel: " + System.getProperty("os.version") + "\n" + "Android: " + android.os.Build.VERSION.RELEASE + "\n" + "SDK: " + android.os.Build.VERSION.SDK_INT + "\n" + "Firmware: " + android.os.Build.VERSION.INCREMENTAL + "\n");
			try
			{
				// The chooser lets the user pick a mail app; if none can take the intent, the
				// toast is shown instead of the exception propagating.
				startActivity(Intent.createChooser(sendIntent, "Send mail..."));
			}
			catch (ActivityNotFoundException e)
			{
				Toast.makeText(this, "Failed to find an email sender..", Toast.LENGTH_SHORT).show();
			}
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_twitter)))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Guide and Twitter rows open the URL held in their own content, while the donate and
			// feedback rows open a URL resource directly.
			intent.setData(Uri.parse(item_pressed.getContent()));
			startActivity(intent);
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_donate)))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResString(R.string.url_donate)));
			startActivity(intent);
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_set_on_boot)))
		{
			// Tapping either boot row runs updateOnBoot only when the module is in place. The
			// checkboxes are redrawn from the "settings" preferences in update.
			if (!isBusy())
			{
                updateOnBoot("set_on_boot");
			}
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_set_gpu_on_boot))) {
			if (!isBusy())
			{
                updateOnBoot("set_gpu_on_boot");
            }
        }
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_feedback)))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getResString(R.string.url_feedback)));
			startActivity(intent);
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_guide)))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(item_pressed.getContent()));
			startActivity(intent);
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_scaling)))
		{
			// Supported clocks open the popup at once; otherwise the warning shows until its
			// notifications flag is false, after which the popup opens without asking.
			if (isClockSupported())
			{
			    popup();
			}
			else
			{
				SharedPreferences settings = getSharedPreferences("notifications", 0);

				if(settings.getBoolean("scaling_unavailable", true))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(jalnonor.this);

					// Get the checkbox from the layout inside the dialog
					LayoutInflater inflater = LayoutInflater.from(jalnonor.this);

					View checkBoxView = inflater.inflate(R.layout.alert_checkbox, null);
					final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.dont_show_again);

					builder.setView(checkBoxView);

					builder.setIcon(android.R.drawable.ic_dialog_alert);

					builder.setTitle("About Scaling!");

					builder.setMessage(getString(R.string.no_scaling));

					// Yes passes the checkbox to ScalingWarningClickListener; No only closes the
					// dialog because its listener is null.
					builder.setPositiveButton(getResString(R.string.yes), new ScalingWarningClickListener(jalnonor.this, checkBox));

					builder.setNegativeButton(getResString(R.string.no), null);

					builder.show();
				}
				else
				{
                    popup();
				}
			}
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_start_stableservice)) || item_pressed.getTitle().equals(getResString(R.string.menu_stop_stableservice)))
		{
			// stable service items have no action
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_tweaks)))
		{
			Intent intent = new Intent(this, Tweaks.class);
			startActivity(intent);
		}
		else if (item_pressed.getTitle().equals(getResString(R.string.menu_gpu_optimize)))
		{
            if(model != null) {
                Intent intent = null;
                // Chooses the GPU optimize screen from the model field, while the CPU branch uses
                // getModel(); drivers outside these cases open nothing.
                switch (model.drivers[0])
                {
                    case R.raw.gt_p6200_hc_t1:
                    case R.raw.gt_p6200_ics_t1:
                    case R.raw.gt_i9100_gb_t1:
                    case R.raw.gt_i9100_ics_t1:
                    case R.raw.gt_n7000_ics_t1:
                    case R.raw.gt_n7000_gb_t1:
                        intent = new Intent(this, OptimizeGpuView3.class);
                        break;
                    case R.raw.gt_i9300_ics_t1:
                        intent = new Intent(this, OptimizeGpuView10.class);
                        break;
                    case R.raw.gt_i9300_jb_t1:
                    case R.raw.gt_n7100_jb_t1:
                    case R.raw.gt_n8000_jb_t1:
                        intent = new Intent(this, OptimizeGpuView11.class);
                        break;
                    default:
                        break;
                }
                if (intent != null) startActivity(intent);
            }
		}
		else if (item_pressed.getTitle().equals("Reload module"))
		{
			if (!rootShell.requestRoot())
			{
				return;
			}
			// load_kernel_module loads only when checkKernelVersion reports no module, so
			// unloading first is what lets the reload happen.
			rootShell.exec("toolbox rmmod jalnonor_overclock.ko");
            load_kernel_module();
		}
		else if (item_pressed.getTitle().equals("Clean files"))
		{
			// Builds the app's private files path under the system data directory; listFiles gives
			// null when the directory is missing, which the check below covers, and delete removes
			// only files and empty directories.
			String dir = Environment.getDataDirectory().getAbsolutePath() + "/data/" + this.getPackageName() + "/files";
			File files[] = new File(dir).listFiles();
			if (files != null)
			{
				for (int i = 0; i < files.length; i++)
				{
					files[i].delete();
				}
			}
		}

	}

	public final void setMaxCpuFreq(int mhz_freq)
	{
		// Multiplies megahertz by 1000, the kHz scale the text helpers read back: 1200 becomes
		// 1200000.
		device.setFrequency(mhz_freq * 1000);
		// Rows are refreshed and settings saved before the one-second vibration confirms the
		// change.
		update();
		saveSettings();
		Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(1000);
	}

	/**
	 * The status monitor: a timer that sends stateCode to the handler every second, which
	 * refreshes the status text.
	 */
	private void startFreqService()
	{
		// The first tick fires at once, then one every 1000 ms until onPause cancels the timer.
		timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				handler.sendEmptyMessage(stateCode);
			}
		}, 0, 1000);
	}

	private boolean isServiceRunning()
	{
		return timer != null;
	}

	/**
	 * Toggles a boot flag ("set_on_boot" or "set_gpu_on_boot") in the "settings" preferences and
	 * saves the current values when it turns on.
	 */
	private void updateOnBoot(String key)
	{
		SharedPreferences settings = getSharedPreferences("settings", 0);
		// A missing key counts as off, so the first tap turns the flag on.
		boolean on = !settings.getBoolean(key, false);
		// commit writes synchronously, so the update below already reads the new value when it
		// redraws the checkboxes.
		settings.edit().putBoolean(key, on).commit();
		if (on)
			saveSettings();
		update();
	}

	// Loads the module if it is not loaded yet and refreshes the list on success
	private void load_kernel_module() {
	    // Short-circuit order matters: loadModules runs only when no module is found, and the
	    // refresh and 700 ms vibration happen only when it returns true.
	    if (!checkKernelVersion() && loadModules())
	    {
	        update();
	        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(700);
	    }
	}

	private final String getMaxCpuFreqText()
	{
		// Takes the larger of two kHz readings; float division turns 1200000 into 1.2 GHz but
		// 800000 into 800.0 MHz.
		int max_freq = Math.max(device.getCpuMaxFrequency(), device.getFrequency(0));
		if (max_freq >= 1000000)
			return (max_freq / 1000000.0f) + " GHz";
		else
			return (max_freq / 1000.0f) + " MHz";
	}

	private final String getVoltageText()
	{
		// Divides by 1000 in float math, so 1250 becomes 1.25V.
		float mv = device.getCoreVoltage(0);
		return (mv / 1000.0f) + "V";

	}

	/**
	 * This needs oc, optimize, load_module, set_on_boot, scaling_gov and driver_ver from onCreate. The
	 * GPU items may be null.
	 */
	private void update()
	{
		// Enablement follows the module as in onCreate, with the GPU optimize row joining the
		// module-dependent rows when it exists.
		if (!checkKernelVersion())
		{
			oc.setEnabled(false);
			optimize.setEnabled(false);
			load_module.setEnabled(true);
            if(gpu_oc != null) gpu_oc.setEnabled(false);
        }
		else
		{
			oc.setEnabled(true);
			optimize.setEnabled(true);
			load_module.setEnabled(false);
            if(gpu_oc != null) gpu_oc.setEnabled(true);
        }
		// Overwrites any current-clock suffix added by refresh_status_text until that method runs
		// again.
		oc.setContent(getMaxCpuFreqText() + ", " + getVoltageText());

	     SharedPreferences settings = getSharedPreferences("settings", 0);
	     set_on_boot.setChecked(settings.getBoolean("set_on_boot", false));
		// Integer division drops the fraction: a range of 200000 to 1200000 shows as 200~1200MHz
		// after the governor name.
		int min_scal_freq = device.getMinFrequency();
		int max_scal_freq = device.getMaxFrequency();
		scaling_gov.setContent("" + device.getGovernor() + ", " + min_scal_freq / 1000 + "~" + max_scal_freq / 1000 + "MHz");

        // A non-null gpu_max means the GPU branch in onCreate ran, and that branch also created
        // gpu_set_on_boot.
        if(gpu_max != null) {
            gpu_max.setContent(device.getGpuClock(0) + " MHz");
		    gpu_set_on_boot.setChecked(settings.getBoolean("set_gpu_on_boot", false));
        }

		driver_ver.setContent(device.getVersion());

		// Without this the ListView keeps drawing the old row contents.
		adapter.notifyDataSetChanged();
	}

	protected final void refresh_status_text()
	{
		String max_text = getMaxCpuFreqText() + ", " + getVoltageText();
		// The current clock is the larger of two readings; below 1000000 it uses integer division,
		// so 800500 shows as 800 MHz, where the max text would show 800.5 MHz.
		int cur_freq = Math.max(device.getCurFrequency(), device.getCpuCurFrequency());
		String cur_text;
		if (cur_freq >= 1000000)
			cur_text = (cur_freq / 1000000.0f) + " GHz";
		else
			cur_text = (cur_freq / 1000) + " MHz";
		// Example result: 1.2 GHz, 1.25V (800 MHz).
		oc.setContent(max_text + " (" + cur_text + ")");

        // Same driver list as the GPU branch in onCreate, so gpu_max was created for each case
        // here; the row adds the Mali clock reading in parentheses.
        switch (model.drivers[0]) {
            case R.raw.gt_p6200_hc_t1:
            case R.raw.gt_p6200_ics_t1:
            case R.raw.gt_i9100_gb_t1:
            case R.raw.gt_i9100_ics_t1:
            case R.raw.gt_n7000_ics_t1:
            case R.raw.gt_n7100_jb_t1:
            case R.raw.gt_n7000_gb_t1:
            case R.raw.gt_i9300_ics_t1:
            case R.raw.gt_i9300_jb_t1:
            case R.raw.gt_n8000_jb_t1:
                gpu_max.setContent(device.getGpuClock(0) + " MHz (" + device.getMaliGpuClock() + " MHz)");
                break;
        }

		adapter.notifyDataSetChanged();
	}

}

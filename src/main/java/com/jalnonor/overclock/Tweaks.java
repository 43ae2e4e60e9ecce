/*
 * Builds a tweaks list with a tweaks-on-boot checkbox and, for devices whose first driver is
 * recognized, an I/O scheduler row. The boot flag and the saved scheduler live in the "tweaks"
 * shared preferences. refreshItems re-reads the flag and the active scheduler of the first block
 * device each time the screen resumes. Row clicks are matched by title in onMenuItemClick.
 */
package com.jalnonor.overclock;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class Tweaks extends SuperClass
{
	private ListAdapter menuAdapter;

    private ListItem bootItem;
	private ListItem ioSchedulerItem;

    /**
     * Block device names chosen in onCreate from model.drivers[0]. The array stays null when model
     * is null or the driver is not listed. Only the first name is ever queried.
     */
    String mmcDevices[];

	public final void refreshItems()
	{
		// tweaks on boot
		SharedPreferences prefs = getSharedPreferences("tweaks", MODE_PRIVATE);
		bootItem.setChecked(prefs.getBoolean("tweaks_on_boot", false));

		// scheduler
		if (ioSchedulerItem != null)
            ioSchedulerItem.setContent(Device.getActiveScheduler(mmcDevices[0]));

		menuAdapter.notifyDataSetChanged();
	}

	public final void onMenuItemClick(final int position)
	{
		ListItem listItem = menuAdapter.getItem(position);

		// Rows are told apart by comparing their titles with resource strings, so changing a
		// string changes which branch runs.
		if (listItem.getTitle().equals(getResString(R.string.menu_tweaks_on_boot)))
		{
			if (!rootShell.requestRoot())
				showRootWarning();
			else
			{
				SharedPreferences prefs = getSharedPreferences("tweaks", MODE_PRIVATE);
				// Flips the stored flag. commit writes it synchronously, before refreshItems reads
				// it back.
				boolean on = !prefs.getBoolean("tweaks_on_boot", false);
				prefs.edit().putBoolean("tweaks_on_boot", on).commit();
				// Turning the flag on records the currently active scheduler under "io_scheduler".
				// Turning it off leaves any saved value in place.
				if (on)
					saveIoScheduler();
				refreshItems();
			}
		}

		else if (listItem.getTitle().equals(getResString(R.string.menu_ioscheduler)))
		{
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            String schedulers[] = Device.getSchedulers(mmcDevices[0]);
			TweaksOptionClickListener onClick = new TweaksOptionClickListener(this, schedulers);

			alertDialog.setTitle(getResString(R.string.menu_ioscheduler));
			// The -1 starts the list with no choice checked, and the null listener means a tap
			// only marks a choice. TweaksOptionClickListener receives the same scheduler array for
			// the confirm button.
			alertDialog.setSingleChoiceItems(schedulers, -1, null);
			alertDialog.setPositiveButton(getResString(R.string.confirm), onClick);
			alertDialog.setNegativeButton(getResString(R.string.cancel), null);
			alertDialog.show();
		}
	}

	public final void saveIoScheduler()
	{
		if (ioSchedulerItem != null)
		{
            String scheduler = Device.getActiveScheduler(mmcDevices[0]);
			SharedPreferences prefs = getSharedPreferences("tweaks", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("io_scheduler", scheduler);
			editor.commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        if (model != null)
        {
            // Each listed driver resource selects the block devices to query. The first group gets
            // four extra names ahead of mmcblk0 and mmcblk1.
            switch (model.drivers[0])
            {
                case R.raw.gt_i9000_gb_t1:
                case R.raw.gt_i9000_fr_t1:
                case R.raw.gt_p1000_gb_t1:
                    mmcDevices = new String[] { "stl9", "stl10", "stl11", "stl33", "mmcblk0", "mmcblk1" };
                    break;

                case R.raw.gt_i9100_gb_t1:
                case R.raw.gt_i9100_ics_t1:
                case R.raw.shv_e160s_gb_t1:
                case R.raw.shv_e160s_jb_t1:
                case R.raw.shv_e160s_ics:
                case R.raw.gt_n7000_gb_t1:
                case R.raw.gt_n7000_ics_t1:
                case R.raw.gt_n7100_jb_t1:
                case R.raw.shv_e120s_gb_t1:
                case R.raw.gt_i9300_ics_t1:
                case R.raw.gt_i9300_jb_t1:
                case R.raw.gt_p6200_ics_t1:
                case R.raw.gt_p6200_hc_t1:
                case R.raw.gt_n8000_jb_t1:
                    mmcDevices = new String[] { "mmcblk0", "mmcblk1" };
                    break;

                default:
                    break;
                }
        }

		ListView list = (ListView) findViewById(R.id.list);
		ArrayList listItems = new ArrayList();
		ListItem listItem;
		String menuItemTitle;
		String menuItemExplain;

		listItems.add(new ListItem(this, "Tweaks"));
		menuItemTitle = getResString(R.string.menu_tweaks_on_boot);
        menuItemExplain = getResString(R.string.explain_tweaks_on_boot);
        listItem = new ListItem(this, menuItemTitle, menuItemExplain, true);
        listItem.useCheckBoxLayout();
        bootItem = listItem;
		listItems.add(listItem);

		// io scheduler item
		if (mmcDevices != null)
		{
			menuItemTitle = getResString(R.string.menu_ioscheduler);
            String activeScheduler = Device.getActiveScheduler(mmcDevices[0]);
			listItem = new ListItem(this, menuItemTitle, activeScheduler, true);
			ioSchedulerItem = listItem;
			listItems.add(listItem);
		}

		menuAdapter = new ListAdapter(this, this, listItems);

		list.setAdapter(menuAdapter);
        list.setOnItemClickListener(new TweaksItemClickListener(this));

		}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Also runs after onCreate, so the checkbox and scheduler text are refreshed on first
		// display and whenever the screen returns.
		refreshItems();
	}
}

/*
 * Prints the started main menu as text: the version line, then each row, and last any alert still
 * showing after the start. Separator rows print as bracketed headings, and other rows print as
 * indented title and content.
 */
package com.jalnonor.overclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start on the stand-in phone: opens the main menu and prints what it shows. Run by the
 * README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        StandInPhone.setUp();
        jalnonor menu = StandInPhone.menu();
        System.out.println("== " + ((android.widget.TextView) menu.findViewById(R.id.version)).getText());
        ListView list = menu.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ListItem row = (ListItem) list.getAdapter().getItem(i);
            // Rows whose content equals seperator are printed as bracketed headings.
            System.out.println(row.getContent().equals("seperator") ? "[" + row.getTitle() + "]"
                    : "  " + row.getTitle() + ": " + row.getContent());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // isShowing skips an alert that was shown and then dismissed during the start.
        if (dialog != null && dialog.isShowing())
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
    }
}

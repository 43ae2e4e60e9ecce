package com.jalnonor.overclock;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void mainMenuListsItsRows() {
        jalnonor menu = Robolectric.buildActivity(jalnonor.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.append(((ListItem) list.getAdapter().getItem(i)).getTitle()).append('\n');
        assertTrue(titles.toString(), titles.toString().contains("Load kernel module\n"));
        assertTrue(titles.toString(), titles.toString().contains("Driver version\n"));
    }
}

/*
 * Backs a list with ListItem objects. Each item builds and keeps its own row view.
 */
package com.jalnonor.overclock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class ListAdapter extends ArrayAdapter<ListItem>{
    final SuperClass owner;
    private ArrayList<ListItem> items;
    public ListAdapter(SuperClass c, Context context, ArrayList<ListItem> items) {
        super(context, R.layout.listitem, items);
        this.owner = c;
        this.items=items;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Every row is the same view object its ListItem cached on
        // first use, so an item's later changes show in the list.
        return items.get(position).getView();
    }
}

/*
 * Binds each Item of a list to a grid cell built from one row layout, writing the item's title and
 * bitmap into the cell's text and image views. The ArrayAdapter base is given the same list, so
 * its count and the positions passed to getView always match data.
 */
package com.qualalix.pms;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Item of the home grid in the given row layout: its image in item_image and its
 * title in item_text.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
	Context context;
	int layoutResourceId;
	ArrayList<Item> data;

public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
    super(context, layoutResourceId, data);
    this.context = context;
    this.layoutResourceId = layoutResourceId;
    this.data = data;
}
@Override
public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    // A cell handed back by the grid is reused as it is, and only its text and image are
    // overwritten, so the layout is inflated only when there is no cell to recycle.
    if (row == null) {
        LayoutInflater inflater = LayoutInflater.from(context);
        row = inflater.inflate(layoutResourceId, parent, false);
    }
    Item item = data.get(position);
    TextView txtTitle = (TextView) row.findViewById(R.id.item_text);
    ImageView imageItem = (ImageView) row.findViewById(R.id.item_image);
    txtTitle.setText(item.getTitle());
    imageItem.setImageBitmap(item.getImage());
    return row;
}
}

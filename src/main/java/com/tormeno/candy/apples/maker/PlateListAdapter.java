/*
 * Shows fifteen plate images in an AdapterView, one per row, built from the bowllist_item layout.
 * The adapter stores only its Context, and its item and id are both the position. getView gets a
 * row with its ViewHolder, recycled or new, then sets the image whose branch matches the position;
 * here plates00 to plates14 map straight onto positions 0 to 14.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class PlateListAdapter extends BaseAdapter {
    /**
     * Only used to inflate rows.
     */
    private final Context mContext;

    // Constructor
    public PlateListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Fifteen positions, 0 to 14, one per branch in getView; a new plate needs both a larger
        // count and a branch.
        return 15;
    }

    @Override
    public Integer getItem(int position) {
        // No list backs the adapter; the item is the boxed position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The parent supplies layout params, but the row is left unattached because the
            // AdapterView adds it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            // Later calls on a recycled row read the holder back from this tag instead of calling
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every position from 0 to 14 matches exactly one test, so each call replaces the image
        // left on a recycled row.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.plates00);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.plates01);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.plates02);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.plates03);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.plates04);
        }

        if (position == 5) {
            holder.title.setImageResource(R.drawable.plates05);
        }

        if (position == 6) {
            holder.title.setImageResource(R.drawable.plates06);
        }

        if (position == 7) {
            holder.title.setImageResource(R.drawable.plates07);
        }

        if (position == 8) {
            holder.title.setImageResource(R.drawable.plates08);
        }

        if (position == 9) {
            holder.title.setImageResource(R.drawable.plates09);
        }
        
        if (position == 10) {
            holder.title.setImageResource(R.drawable.plates10);
        }
        
        if (position == 11) {
            holder.title.setImageResource(R.drawable.plates11);
        }

        if (position == 12) {
            holder.title.setImageResource(R.drawable.plates12);
        }

        if (position == 13) {
            holder.title.setImageResource(R.drawable.plates13);
        }

        if (position == 14) {
            holder.title.setImageResource(R.drawable.plates14);
        }

        return convertView;

    }

    /**
     * Per-row cache of the ImageView that getView fills.
     */
    class ViewHolder {
        public ImageView title;
    }

}

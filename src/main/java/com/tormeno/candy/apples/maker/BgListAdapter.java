/*
 * Supplies fourteen background icons to an AdapterView, one icon per row, each inflated from the
 * shared bowllist_item layout. The row count, the item and the id all come from the position
 * alone, so the only state the adapter keeps is the Context used for inflation. getView first
 * reuses or builds a row and its ViewHolder, then matches the position against one branch per icon
 * to choose the drawable.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BgListAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater in getView.
     */
    private final Context mContext;

    // Constructor
    public BgListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of position branches in getView, so that every requested
        // position from 0 to 13 has an icon.
        return 14;
    }

    @Override
    public Integer getItem(int position) {
        // There is no backing collection; the item is the position itself, boxed as an Integer.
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
            // Passing false applies the parent's layout params without attaching the row; the
            // AdapterView adds rows itself and does not support addView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            // Storing the holder in the tag lets a recycled row skip findViewById on later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled row still shows its previous icon, so a position here must always set one; a
        // position with no matching branch would keep the old image.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.iconbg01);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.iconbg02);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.iconbg03);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.iconbg04);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.iconbg05);
        }

        if (position == 5) {
            holder.title.setImageResource(R.drawable.iconbg06);
        }

        if (position == 6) {
            holder.title.setImageResource(R.drawable.iconbg07);
        }

        if (position == 7) {
            holder.title.setImageResource(R.drawable.iconbg08);
        }

        if (position == 8) {
            holder.title.setImageResource(R.drawable.iconbg09);
        }

        if (position == 9) {
            holder.title.setImageResource(R.drawable.iconbg10);
        }
        
        if (position == 10) {
            holder.title.setImageResource(R.drawable.iconbg11);
        }
        
        if (position == 11) {
            holder.title.setImageResource(R.drawable.iconbg12);
        }

        if (position == 12) {
            holder.title.setImageResource(R.drawable.iconbg13);
        }

        if (position == 13) {
            holder.title.setImageResource(R.drawable.iconbg14);
        }

        return convertView;

    }

    /**
     * Caches the row's ImageView so getView can reach it from the tag.
     */
    class ViewHolder {
        public ImageView title;
    }

}

/*
 * Feeds twenty candy images to an AdapterView, each shown in a row inflated from the bowllist_item
 * layout. Apart from the Context, the adapter has no data: count, item and id are all fixed or
 * equal to the position. getView reuses a row's cached ViewHolder when it can, then compares the
 * position against a separate if for each image. Drawable suffixes follow the position only up to
 * 2: position 3 shows candies04, position 14 shows candies17, and position 19 shows candy38.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CandyListAdapter extends BaseAdapter {
    /**
     * Kept only to obtain a LayoutInflater when a new row is built.
     */
    private final Context mContext;

    // Constructor
    public CandyListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Positions run from 0 to 19, matching the twenty branches below; adding an image means
        // raising this number and adding a branch.
        return 20;
    }

    @Override
    public Integer getItem(int position) {
        // The boxed position stands in for the item, since no list of images is stored.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a slot's id changes only if the order of the branches changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is built with the parent's layout params but left unattached, because the
            // AdapterView attaches rows itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            // The cast requires title3 in bowllist_item to be an ImageView; a missing id would
            // leave null and fail later in setImageResource.
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            convertView.setTag(holder);
        } else {
            // A recycled row got its holder when it was first built in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        // The positions tested are all different, so exactly one branch fires for each position
        // from 0 to 19, replacing the image left on a recycled row.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.candies00);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.candies01);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.candies02);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.candies04);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.candies05);
        }

        if (position == 5) {
            holder.title.setImageResource(R.drawable.candies06);
        }

        if (position == 6) {
            holder.title.setImageResource(R.drawable.candies07);
        }

        if (position == 7) {
            holder.title.setImageResource(R.drawable.candies08);
        }

        if (position == 8) {
            holder.title.setImageResource(R.drawable.candies09);
        }

        if (position == 9) {
            holder.title.setImageResource(R.drawable.candies10);
        }
        
        if (position == 10) {
            holder.title.setImageResource(R.drawable.candies11);
        }
        
        if (position == 11) {
            holder.title.setImageResource(R.drawable.candies12);
        }

        if (position == 12) {
            holder.title.setImageResource(R.drawable.candies13);
        }

        if (position == 13) {
            holder.title.setImageResource(R.drawable.candies14);
        }

        if (position == 14) {
            holder.title.setImageResource(R.drawable.candies17);
        }
        
        if (position == 15) {
            holder.title.setImageResource(R.drawable.candies18);
        }

        if (position == 16) {
            holder.title.setImageResource(R.drawable.candies30);
        }
        
        if (position == 17) {
            holder.title.setImageResource(R.drawable.candies31);
        }
        
        if (position == 18) {
            holder.title.setImageResource(R.drawable.candies33);
        }
        
        if (position == 19) {
            holder.title.setImageResource(R.drawable.candy38);
        }
        return convertView;

    }

    /**
     * Holds the one ImageView of a row so that it is looked up once per inflated view.
     */
    class ViewHolder {
        public ImageView title;
    }

}

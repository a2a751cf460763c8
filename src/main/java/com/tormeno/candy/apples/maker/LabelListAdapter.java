/*
 * Provides twenty-one face images to an AdapterView, each shown in a row inflated from the
 * bowllist_item layout. The item and the id are the position itself, so the adapter holds no list
 * and keeps only the Context it needs for inflation. Each getView call reuses the ViewHolder from
 * a recycled row's tag or creates one, then picks the drawable by testing the position against one
 * branch per image. face00 to face09 match positions 0 to 9; after that the numbers skip, so
 * position 10 shows face12, 13 shows face21 and 20 shows face28.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class LabelListAdapter extends BaseAdapter {
    /**
     * Needed only for LayoutInflater.from in getView.
     */
    private final Context mContext;

    // Constructor
    public LabelListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Covers positions 0 to 20, one for each branch in getView; the two must be kept in step.
        return 21;
    }

    @Override
    public Integer getItem(int position) {
        // The position, boxed, serves as the item because the images are chosen by branch, not
        // stored.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Position-based ids stay fixed for a slot unless the branches are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached; the AdapterView
            // attaches rows itself and does not support addView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            // Tagging the row with its holder avoids another findViewById when the row is
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only one of these tests can match a position; a position with no branch would leave a
        // recycled row showing its previous face.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.face00);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.face01);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.face02);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.face03);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.face04);
        }

        if (position == 5) {
            holder.title.setImageResource(R.drawable.face05);
        }

        if (position == 6) {
            holder.title.setImageResource(R.drawable.face06);
        }

        if (position == 7) {
            holder.title.setImageResource(R.drawable.face07);
        }

        if (position == 8) {
            holder.title.setImageResource(R.drawable.face08);
        }

        if (position == 9) {
            holder.title.setImageResource(R.drawable.face09);
        }

        // From here the drawable number no longer equals the position: position 10 maps to face12
        // and 11 to face14.
        if (position == 10) {
            holder.title.setImageResource(R.drawable.face12);
        }

        if (position == 11) {
            holder.title.setImageResource(R.drawable.face14);
        }

        if (position == 12) {
            holder.title.setImageResource(R.drawable.face16);
        }

        if (position == 13) {
            holder.title.setImageResource(R.drawable.face21);
        }

        if (position == 14) {
            holder.title.setImageResource(R.drawable.face22);
        }

        if (position == 15) {
            holder.title.setImageResource(R.drawable.face23);
        }

        if (position == 16) {
            holder.title.setImageResource(R.drawable.face24);
        }

        if (position == 17) {
            holder.title.setImageResource(R.drawable.face25);
        }

        if (position == 18) {
            holder.title.setImageResource(R.drawable.face26);
        }

        if (position == 19) {
            holder.title.setImageResource(R.drawable.face27);
        }

        if (position == 20) {
            holder.title.setImageResource(R.drawable.face28);
        }

        return convertView;

    }

    /**
     * Keeps the row's ImageView so it is found once per inflated row.
     */
    class ViewHolder {
        public ImageView title;
    }

}

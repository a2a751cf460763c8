/*
 * Lists twenty-four cookie images for an AdapterView, one per row, each built from the shared
 * bowllist_item layout. The adapter stores only its Context; count, item and id need no data,
 * because the item and the id are simply the position. getView either inflates a row and tags it
 * with a ViewHolder or takes the holder from a recycled row, then sets the drawable whose branch
 * matches the position. Positions 0 to 18 show candy00 to candy18 with matching numbers, but from
 * 19 on the suffixes jump: 19 shows candy20, 21 shows candy26 and 23 shows candy32.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CookiesListAdapter extends BaseAdapter {
    /**
     * Its only use is to reach a LayoutInflater in getView.
     */
    private final Context mContext;

    // Constructor
    public CookiesListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Twenty-four rows, positions 0 to 23; this count and the branches in getView must change
        // together, or some rows get no image of their own.
        return 24;
    }

    @Override
    public Integer getItem(int position) {
        // Nothing is looked up; the position boxed as an Integer is returned as the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id keeps each slot's id stable while the branch order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The false flag gives the row the parent's layout params without adding it to the
            // parent, which the AdapterView does on its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            // The tag keeps the holder with the view, so a row handed back for reuse needs no
            // second findViewById.
            convertView.setTag(holder);
        } else {
            // Valid only because every row this adapter builds is tagged above before it is
            // returned.
            holder = (ViewHolder) convertView.getTag();
        }

        // These separate ifs test distinct positions, so at most one runs; each call must set an
        // image, since a reused row still shows the image from its old position.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.candy00);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.candy01);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.candy02);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.candy03);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.candy04);
        }

        if (position == 5) {
            holder.title.setImageResource(R.drawable.candy05);
        }

        if (position == 6) {
            holder.title.setImageResource(R.drawable.candy06);
        }

        if (position == 7) {
            holder.title.setImageResource(R.drawable.candy07);
        }

        if (position == 8) {
            holder.title.setImageResource(R.drawable.candy08);
        }

        if (position == 9) {
            holder.title.setImageResource(R.drawable.candy09);
        }
        
        if (position == 10) {
            holder.title.setImageResource(R.drawable.candy10);
        }
        
        if (position == 11) {
            holder.title.setImageResource(R.drawable.candy11);
        }

        if (position == 12) {
            holder.title.setImageResource(R.drawable.candy12);
        }

        if (position == 13) {
            holder.title.setImageResource(R.drawable.candy13);
        }

        if (position == 14) {
            holder.title.setImageResource(R.drawable.candy14);
        }
        
        if (position == 15) {
            holder.title.setImageResource(R.drawable.candy15);
        }

        if (position == 16) {
            holder.title.setImageResource(R.drawable.candy16);
        }
        
        if (position == 17) {
            holder.title.setImageResource(R.drawable.candy17);
        }
        
        if (position == 18) {
            holder.title.setImageResource(R.drawable.candy18);
        }
        
        // Position 19 shows candy20 rather than candy19, and the suffixes skip further from here
        // on.
        if (position == 19) {
            holder.title.setImageResource(R.drawable.candy20);
        }
        
        if (position == 20) {
            holder.title.setImageResource(R.drawable.candy21);
        }
        
        if (position == 21) {
            holder.title.setImageResource(R.drawable.candy26);
        }
        
        if (position == 22) {
            holder.title.setImageResource(R.drawable.candy27);
        }
        
        if (position == 23) {
            holder.title.setImageResource(R.drawable.candy32);
        }

        return convertView;

    }

    /**
     * Cached reference to the row's ImageView, filled in once when the row is inflated.
     */
    class ViewHolder {
        public ImageView title;
    }

}

/*
 * Fills a list with five fixed image rows: getView inflates bowllist_item once per row view, keeps
 * its ImageView in a ViewHolder tag, and sets the picture chosen by position on every call, so
 * reused views need no further findViewById.
 */
package com.tormeno.candy.apples.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Supplies the five category icons of the decoration bar: candy, cookies, background, plate and
 * label, in the order that Game.mList's click handler reads them.
 */
public class SimpleListAdapter extends BaseAdapter {
    private final Context mContext;

    // Constructor
    public SimpleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Must stay five, because getView sets an image only for positions 0 to 4.
        return 5;
    }

    @Override
    public Integer getItem(int position) {
        // Item and id are both the position, and callers map that index to a category.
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
            // attachToRoot is false because the list adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bowllist_item, parent, false);
            holder = new ViewHolder();
            holder.title = (ImageView) convertView.findViewById(R.id.title3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A reused view still shows its previous picture, so each position must set one.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.icon_candy);
        }

        if (position == 1) {
            holder.title.setImageResource(R.drawable.icon_cookies);
        }

        if (position == 2) {
            holder.title.setImageResource(R.drawable.icon_background);
        }

        if (position == 3) {
            holder.title.setImageResource(R.drawable.icon_plate);
        }

        if (position == 4) {
            holder.title.setImageResource(R.drawable.icon_label);
        }
        return convertView;

    }

    class ViewHolder {
        public ImageView title;
    }

}

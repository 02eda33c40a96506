/*
 * Adds one header row above an ArrayAdapter's items. Position 0 is the header, so getCount is one
 * more than the stored item count and getItem shifts the position back by one. For example, with
 * three items getCount returns 4, and position 3 yields stored item 2. getView only builds the
 * header, filling it with the title from getTitleResourceId, and returns convertView unchanged for
 * item rows, so subclasses render those.
 */
package com.ixtatia.d4u.android.generic.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.UiUtil;

import java.util.List;

public abstract class ArrayAdapterWithHeader<T> extends ArrayAdapter<T> {

    protected final int VIEW_TYPE_HEADER = 0;
    protected final int VIEW_TYPE_ITEM = 1;
    protected final int VIEW_TYPE_COUNT = 2;
    protected final int HEADER_POSITION = 0;

    @StringRes
    protected abstract int getTitleResourceId();

    public ArrayAdapterWithHeader(Context context, int resource) {
        super(context, resource);
    }

    public ArrayAdapterWithHeader(Context context, int resource,
            int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public ArrayAdapterWithHeader(Context context, int resource,
            int textViewResourceId,
            List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public ArrayAdapterWithHeader(Context context, int resource,
            int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public ArrayAdapterWithHeader(Context context, int resource,
            List<T> objects) {
        super(context, resource, objects);
    }

    public ArrayAdapterWithHeader(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {

            // A recycled view reaches this branch only when it is a header, because the list keeps
            // recycled rows in separate pools by getItemViewType.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.generic_header, parent, false);
            }

            UiUtil.setHeaderTitle(convertView, getTitleResourceId());
        }

        return convertView;
    }

    @Override public T getItem(int position) {
        return super.getItem(position - 1);
    }

    @Override public int getCount() {
        return super.getCount() + 1;
    }

    @Override public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Only position 0 is a header and every other position is an item, which gives the two view
     * types that VIEW_TYPE_COUNT declares.
     */
    @Override public int getItemViewType(int position) {
        return position == HEADER_POSITION ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }
}

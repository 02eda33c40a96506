/*
 * Renders a list of items in a single row layout, each with a title. When displayHeader is true, a
 * section header is shown only on the first row of each group. Groups are runs of consecutive rows
 * whose getHeaderText values are equal, so the list must already be ordered by that text for each
 * group to appear once. Subclasses supply both texts by position.
 */
package com.ixtatia.d4u.android.generic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtatia.d4u.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {

    List<T> objects = new ArrayList<>();
    Context context;
    TextView title;
    TextView header;

    public GenericListAdapter(Context context, List<T> list) {
        this.context = context;
        objects = list;
    }

    @Override public int getCount() {
        return objects.size();
    }

    @Override public T getItem(int position) {
        return objects.get(position);
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.generic_list_item, parent, false);
        }

        // The title and header fields hold the views of the row bound most recently, and they are
        // reassigned on each call.
        title = convertView.findViewById(R.id.title);
        title.setText(getTitleText(position));

        header = convertView.findViewById(R.id.header);

        if (displayHeader()) {

            String character = getHeaderText(position);

            // The header shows when a row starts a group. For header texts A, A, B, rows 0 and 2
            // show it and row 1 hides it.
            if (position == 0 || !character.equals(getHeaderText(position - 1))) {
                header.setText(character);
                header.setVisibility(View.VISIBLE);
            } else {
                header.setVisibility(View.GONE);
            }

            View separator = convertView.findViewById(R.id.separator);

            // The separator is hidden under the last row of each group, so for A, A, B only row 0
            // shows it.
            if (position == objects.size() - 1 ||
                    !character.equals(getHeaderText(position + 1))) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }

        } else {
            // Hide header
            header.setVisibility(View.GONE);

            // But show separator line
            View separator = convertView.findViewById(R.id.separator);
            separator.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    protected abstract boolean displayHeader();

    protected abstract String getHeaderText(int position);

    protected abstract String getTitleText(int position);

}

/*
 * Lists channels as rows built by GenericListAdapter, with the header turned off and an icon that
 * marks whether each channel is selected. Tapping a modifiable channel flips its selection,
 * redraws the list and posts a channel-selected event. Rows for channels that cannot be modified
 * get no click handling at all.
 */
package com.ixtatia.d4u.android.ui.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.adapter.GenericListAdapter;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.model.external.news.Channel;

import java.util.List;

/**
 * Adapter to display list of channels.
 */
public class NewsChannelsAdapter extends GenericListAdapter<Channel> {

   public NewsChannelsAdapter(Context context, List<Channel> objects) {
        super(context, objects);
    }

    @Override
    protected String getHeaderText(int position) {
        // No header text is supplied, because displayHeader returns false.
        return null;
    }

    @Override
    protected String getTitleText(int position) {
        // No title text is supplied either. Each row sets its title from the channel in getView.
        return null;
    }

    @Override
    protected boolean displayHeader() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View element = super.getView(position, convertView, parent);

        // A new holder is built on every call, so the view lookups run again each time a row is
        // bound.
        ViewHolder holder = new ViewHolder(element);
        final Channel channel = getItem(position);

        // The icon container is shown and the arrow is hidden on every bind, so a reused row
        // always has the checkbox layout.
        holder.iconContainer.setVisibility(View.VISIBLE);
        holder.title.setText(channel.getTitle());
        holder.arrow.setVisibility(View.GONE);
        // The icon reflects the current selection flag: a marked circle when selected and a blank
        // one otherwise.
        if(channel.isSelected()) {
            holder.icon.setImageResource(R.drawable.ic_checkbox_marked_circle_outline_petrol_36dp);
        } else {
            holder.icon.setImageResource(R.drawable.ic_checkbox_blank_circle_outline_grey_36dp);
        }

        if(channel.isModifyable()) {
            // Handle toggling of channel when modifyable
            element.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model flag is flipped first, so the notifyDataSetChanged redraw picks
                    // the new icon before listeners are told about the change.
                    channel.updateSelected(!channel.isSelected());
                    notifyDataSetChanged();
                    EventManager.postChannelSelectedEvent();
                }
            });
        } else {
            // A recycled row may still hold the listener of the modifiable channel it showed before.
            element.setOnClickListener(null);
            // This call must follow setOnClickListener, because Android's setOnClickListener makes
            // the view clickable again even when it is given null.
            element.setClickable(false);
        }

        return element;
    }

    /**
     * Hold a reference to the views for this this list item.
     */
    static class ViewHolder {
        /**
         * These fields are filled by ButterKnife.inject in the constructor.
         */
        @InjectView(R.id.header)            DaimlerTextView header;
        @InjectView(R.id.textBox)           DaimlerTextView textBox;
        @InjectView(R.id.icon)              ImageView icon;
        @InjectView(R.id.iconContainer)     RelativeLayout iconContainer;
        @InjectView(R.id.arrow)             ImageView arrow;
        @InjectView(R.id.title)             DaimlerTextView title;
        @InjectView(R.id.content)           RelativeLayout content;
        @InjectView(R.id.separator)         View separator;

        /**
         * Binds the fields to child views of the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

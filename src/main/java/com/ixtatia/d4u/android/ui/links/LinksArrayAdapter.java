/*
 * Renders Link items as list rows, each showing an image from the server and a title, and a touch
 * on a row opens the link's URL with an ACTION_VIEW intent. Rows of view type 0 are the header and
 * go to the base class, which gets its title text from getTitleResourceId.
 */
package com.ixtatia.d4u.android.ui.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.adapter.ArrayAdapterWithHeader;
import com.ixtatia.d4u.android.model.external.links.Link;
import com.ixtatia.d4u.android.services.NetworkInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LinksArrayAdapter extends ArrayAdapterWithHeader<Link> {

    public LinksArrayAdapter(Context context, List<Link> links) {
        super(context, 0, links);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view type 0 is the header, handled by the base class
        if (this.getItemViewType(position) != 0) {
            // Get the data item for this position
            if (null == convertView) {
                // Rows are recycled, so this only inflates when no convertView is offered; every
                // view below is rebound on each call.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.links_list_item, parent, false);
            }

            final Link link = getItem(position);

            ImageView linkImage = (ImageView) convertView.findViewById(R.id.linkImage);
            TextView linkText = (TextView) convertView.findViewById(R.id.linkText);

            // Populate the data into the template view using the data object
            Picasso.with(getContext()).load(NetworkInterface.getServerBaseUrlForImages() + link.getImage()).into(linkImage);
            linkText.setText(link.getTitle());

            // Add OnClickListener
            convertView.findViewById(R.id.touchArea).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind, so a recycled row opens the link
                    // captured in this bind and not the one it showed before.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
                    MainActivity.getInstance().startActivity(browserIntent);
                }
            });

            // Return the completed view to render on screen
            return convertView;
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    protected int getTitleResourceId() {
        // Supplies the header row's title to the base class.
        return R.string.links_title;
    }
}

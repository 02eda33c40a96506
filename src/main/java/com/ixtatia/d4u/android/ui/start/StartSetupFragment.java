/*
 * Builds the first-run setup screen where news channel categories are reviewed before moving on.
 * onCreateView inflates and binds the layout, wraps the four category views in holders and labels
 * them. fetchChannelsOffline then groups the channels by type, writes a selected count into each
 * holder, and makes each category open its channel list. While the fragment is resumed it listens
 * for channel-selection events and repeats that grouping, so the counts stay current. The complete
 * button hands over to the main activity, and the push-setting question is shown only while
 * NewsStore reports it has not yet been asked.
 */
package com.ixtatia.d4u.android.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;
import com.ixtatia.d4u.android.logic.news.ChannelSelectedEvent;
import com.ixtatia.d4u.android.logic.news.NewsPushManager;
import com.ixtatia.d4u.android.logic.news.NewsType;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.local.NewsStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.ui.news.NewsChannelsFragment;
import com.ixtatia.d4u.android.ui.settings.CategoryViewHolder;
import com.ixtatia.d4u.android.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartSetupFragment extends BaseFragment {

    @InjectView(R.id.complete)
    DaimlerButton complete;

    @InjectView(R.id.category1)
    View category1;

    @InjectView(R.id.category2)
    View category2;

    @InjectView(R.id.category3)
    View category3;

    @InjectView(R.id.category4)
    View category4;

    /**
     * onCreateView creates these holders around the injected category views. They must exist
     * before fetchChannelsOffline runs, because it reads all four.
     */
    CategoryViewHolder category1Holder;
    CategoryViewHolder category2Holder;
    CategoryViewHolder category3Holder;
    CategoryViewHolder category4Holder;

    /**
     * Every loaded channel, grouped by its type string. Each fetch rebuilds this map from scratch.
     */
    HashMap<String, List<Channel>> typeChannelMap = new HashMap<>();

    /**
     * Only the selected channels, grouped by type. A type with no selected channel has no key here
     * at all.
     */
    HashMap<String,List<Channel>> typeChannelMapSelected = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.start_setup_fragment,container,false);
        ButterKnife.inject(this,view);

        category1Holder = new CategoryViewHolder(category1);
        category2Holder = new CategoryViewHolder(category2);
        category3Holder = new CategoryViewHolder(category3);
        category4Holder = new CategoryViewHolder(category4);

        // Gives each holder its category title resource before any count is written into it.
        SettingsFragment.initCategory(category1Holder,R.string.settings_category1);
        SettingsFragment.initCategory(category2Holder,R.string.settings_category2);
        SettingsFragment.initCategory(category3Holder,R.string.settings_category3);
        SettingsFragment.initCategory(category4Holder,R.string.settings_category4);

        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(complete,
                new OnClickListenerWithAbsoluteCoordinates.Callback() {
                    @Override
                    public void onClicked(int absoluteX, int absoluteY) {
                        StartActivity.getInstance().showMainActivity();
                    }
                });

              // Runs after the holders are built and labelled, since it writes counts and click
              // listeners into them.
              fetchChannelsOffline();

        // The flag is stored before the prompt is requested, so later view creations skip the
        // prompt whatever askPushSetting does.
        if(!NewsStore.isPushAsked()) {
            NewsStore.setPushAsked(true);
            NewsPushManager.askPushSetting(getActivity());
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription covers only the resumed period. Events posted while paused are not
        // delivered here, and the counts keep their last computed values.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any channel selection triggers a full reload and regrouping, rather than a patch of the one
     * entry that changed.
     */
    @Subscribe
    public void handleChannelSelectedEvent(ChannelSelectedEvent channelSelected) {
        fetchChannelsOffline();
    }

    /**
     * Rebuilds both maps from NewsService's channel list. Example: channels A (type x, selected),
     * B (type x) and C (type y, selected) give all = {x:[A,B], y:[C]} and selected = {x:[A],
     * y:[C]}.
     */
    private void fetchChannelsOffline() {
        List<Channel> channels = NewsService.loadNewsChannels();

        // Clearing first keeps repeated calls, such as those from selection events, from appending
        // the same channels again to the existing lists.
        typeChannelMap.clear();
        typeChannelMapSelected.clear();

        for(Channel channel:channels) {
            if (!typeChannelMap.containsKey(channel.getType())) {
                typeChannelMap.put(channel.getType(), new ArrayList<Channel>());
            }
            typeChannelMap.get(channel.getType()).add(channel);

            if(( channel .isSelected())) {
                if (!typeChannelMapSelected.containsKey(channel.getType())) {
                    typeChannelMapSelected.put(channel.getType(), new ArrayList<Channel>());
                }
                typeChannelMapSelected.get(channel.getType()).add(channel);
            }


        }

        // Each holder's count is read from the selected map under that holder's own NewsType. The
        // holder-to-type pairing here matches the one used for the click listeners below.
        SettingsFragment.setSelectedCount(typeChannelMapSelected, category1Holder, NewsType.DAIMLER);
        SettingsFragment.setSelectedCount(typeChannelMapSelected,category2Holder, NewsType.LOCATION);
        SettingsFragment.setSelectedCount(typeChannelMapSelected,category3Holder,NewsType.AREA);
        SettingsFragment.setSelectedCount(typeChannelMapSelected,category4Holder,NewsType.OTHER);


            // Listeners are set again on every fetch, each with the same fixed type for its
            // holder.
            setOnClickListener(category1Holder,NewsType.DAIMLER);
            setOnClickListener(category2Holder,NewsType.LOCATION);
            setOnClickListener(category3Holder,NewsType.AREA);
            setOnClickListener(category4Holder,NewsType.OTHER);
    }


    /**
     * Makes the holder's root view open a NewsChannelsFragment for the given type. The tap's
     * absolute screen coordinates are passed to the fragment handler along with the fragment.
     */
    private void setOnClickListener(CategoryViewHolder holder, final NewsType type) {
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(holder.getRootView(),
                new OnClickListenerWithAbsoluteCoordinates.Callback() {
                    @Override
                    public void onClicked(int absoluteX, int absoluteY) {
                        BaseFragment fragment = NewsChannelsFragment.newInstance(type);
                        StartActivity.getInstance().getFragmentHandler().showFragment(fragment,absoluteX,absoluteY);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the generated injector's reset, which nulls the injected fields once the view is
        // gone.
        ButterKnife.reset(this);
    }
}

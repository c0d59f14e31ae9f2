/*
 * Shows a RecyclerView list that mixes practice rows with native ad views and supports fast
 * scrolling. getItemViewType picks the row kind from the position alone, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then casts the list entry at that position to the
 * type that kind expects, so the caller's list must hold an ad view at every ad position and a
 * CodePractice everywhere else. Taps on practice rows go to the listener.
 */
package pe.gardano.pseudocode.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.NativeExpressAdView;
import com.l4digital.fastscroll.FastScroller;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodePractice;

public class CodePracticeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScroller.SectionIndexer {
    /**
     * Holds CodePractice and NativeExpressAdView objects side by side; the adapter keeps the
     * caller's list reference.
     */
    private final List<Object> items;
    private CodePracticeItemListener listener;
    private int adInterval;

    public interface CodePracticeItemListener {
        void onItemClick(CodePractice practice);
    }

    public CodePracticeViewAdapter(Context context, List<Object> practiceList, int interval, CodePracticeItemListener listener) {
        this.items = practiceList;
        // With this value, positions 0, 15, 30 and so on become ad slots.
        this.adInterval = 15;
        this.listener = listener;
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        TextView indexText;
        TextView descriptionText;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    @Override

    public int getItemViewType(int position) {
        // Type 1 is an ad and type 0 a practice. Position 15 gives 15 % 15 = 0, an ad, while
        // position 16 gives 1, a practice row.
        return (position % adInterval == 0) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_code_practice, parent, false);
                return new MenuItemViewHolder(itemView);
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_container,
                        parent, false);
                return new NativeExpressAdViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_container,
                        parent, false);
                return new NativeExpressAdViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                final MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
                final CodePractice practice = (CodePractice) items.get(position);

                menuHolder.indexText.setText(practice.getIndex());
                // setText replaces text left over from a recycled row before the conditions are
                // appended. The trailing newline starts each condition on its own line.
                menuHolder.descriptionText.setText(practice.getDescription() + "\n");

                List<String> conditions = practice.getConditions();
                if (conditions != null && conditions.size() > 0) {
                    for(String condition : conditions) {
                        menuHolder.descriptionText.append(condition +"\n");
                    }
                }

                // The listener is set again on each bind so that a recycled view reports the
                // practice it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(practice);
                    }
                });
                break;
            case 1:
                NativeExpressAdViewHolder adHolder = (NativeExpressAdViewHolder) holder;
                NativeExpressAdView adView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) adHolder.itemView;
                // The container may still hold the ad from the row it showed before it was
                // recycled.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // A view can have only one parent, so the ad is detached from its last container;
                // otherwise addView would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final String getSectionText(int position) {
        // The scroller bubble shows the raw adapter position, which counts ad rows too.
        return String.valueOf(position);
    }
}

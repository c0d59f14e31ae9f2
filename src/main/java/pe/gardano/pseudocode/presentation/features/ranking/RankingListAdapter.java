/*
 * Renders ranking entries as rows showing a 1-based position, the username, a country flag and a
 * points label. The list starts empty and setRanking swaps it as a whole, then refreshes every
 * row. Row views are inflated from item_ranking, and ButterKnife binds their children in the
 * ViewHolder.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mukesh.countrypicker.Country;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.response.RankingItemResponse;
import pe.gardano.pseudocode.model.response.User;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setRanking is first called.
     */
    private List<RankingItemResponse> mValues = new ArrayList<>();
    private final RecyclerViewListener mListener;
    /**
     * Suffix added after the like count in each row.
     */
    private static final String PTS = " pts";

    public interface RecyclerViewListener {
        void onItemSelected(User user);
    }

    public RankingListAdapter(RecyclerViewListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        RankingItemResponse rankingItemResponse = mValues.get(position);
        final User user = rankingItemResponse.getUser();

        // Positions are 1-based: the entry at index 0 shows "1", and index 19 shows "20".
        holder.positionTextView.setText((position + 1) + "");
        holder.usernameTextView.setText(user.getUsername());
        // Country.getCountryByISO resolves the user's country code to a country, and its flag
        // drawable resource is set on the image.
        holder.countryImageView.setImageResource(Country.getCountryByISO(user.getCountry()).getFlag());
        // For example, a likes count of 42 shows as "42 pts".
        holder.likesTextView.setText(rankingItemResponse.getLikesCount() + PTS);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    public void setRanking(List<RankingItemResponse> ranking) {
        // The given list is stored by reference, not copied. notifyDataSetChanged redraws all rows
        // because no finer change information is computed.
        mValues = ranking;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.position) TextView positionTextView;
        @BindView(R.id.username) TextView usernameTextView;
        @BindView(R.id.country) ImageView countryImageView;
        @BindView(R.id.likes) TextView likesTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

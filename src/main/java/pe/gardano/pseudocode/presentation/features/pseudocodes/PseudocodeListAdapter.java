/*
 * Backs a RecyclerView list of pseudocodes: add appends a page and notifies only the inserted
 * range, while update replaces the whole list. Each row shows fields of one Pseudocode and stores
 * that object as the item view's tag, which the ViewHolder reads on click to hand it to
 * RecyclerViewListener.onItemSelected.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.util.Constants;
import pe.gardano.pseudocode.util.DateHelper;

public class PseudocodeListAdapter extends RecyclerView.Adapter<PseudocodeListAdapter.ViewHolder> {

  private final PseudocodeListAdapter.RecyclerViewListener mListener;
  private List<Pseudocode> mValues;

  public PseudocodeListAdapter(PseudocodeListAdapter.RecyclerViewListener listener) {
    this.mListener = listener;
    this.mValues = new ArrayList<>();
  }

  public void add(List<Pseudocode> items) {
    // The inserted range starts at the old size: with 10 items and 5 added, positions 10 to 14 are
    // announced.
    int initPosition = mValues.size();
    mValues.addAll(items);
    notifyItemRangeInserted(initPosition, items.size());
  }

  @Override public int getItemCount() {
    return mValues.size();
  }

  @Override public void onBindViewHolder(final PseudocodeListAdapter.ViewHolder holder,
      int position) {
    final Pseudocode pseudocode = mValues.get(position);
    holder.description.setText(pseudocode.getDescription());
    holder.level.setText(pseudocode.getLevel());
    // Concatenation makes the id text, so setText never treats it as a string resource id.
    holder.number.setText(pseudocode.getId() + "");

    int likesCount = pseudocode.getLikesCount();
    // Counts of zero or less hide the badge; the else branch matters because a recycled holder may
    // still show a badge from an earlier row.
    if(likesCount > 0) {
      holder.votes.setVisibility(View.VISIBLE);
      holder.votes.setText(likesCount + "");
    }
    else{
      holder.votes.setVisibility(View.GONE);
    }

    holder.username.setText(pseudocode.getAuthor().getUsername());
    // Converts the update date from DATE_FORMAT_ORIGINAL into DATE_FORMAT_HUMAN for display.
    holder.date.setText(DateHelper.fromStringDateToString(pseudocode.getUpdatedAt(),
        Constants.DATE_FORMAT_ORIGINAL, Constants.DATE_FORMAT_HUMAN));

    // The tag is set on every bind so a recycled holder reports the item it now shows.
    holder.itemView.setTag(pseudocode);
  }

  @Override public PseudocodeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_pseudocode, parent, false);
    return new PseudocodeListAdapter.ViewHolder(view, mListener);
  }

  public void update(List<Pseudocode> pseudocodes) {
    // The given list is kept, not copied, so later add calls append to the caller's list.
    this.mValues = pseudocodes;
    notifyDataSetChanged();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.votes) TextView votes;
    @BindView(R.id.username) TextView username;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.number) TextView number;
    @BindView(R.id.level) TextView level;
    @BindView(R.id.date) TextView date;

    PseudocodeListAdapter.RecyclerViewListener clickListener;

    public ViewHolder(View view, PseudocodeListAdapter.RecyclerViewListener clickListener) {
      super(view);
      this.clickListener = clickListener;
      ButterKnife.bind(this, view);
    }

    /**
     * Does nothing when the holder was built without a listener.
     */
    @OnClick(R.id.item_container) public void onClickItem(View view) {
      if (clickListener != null) {
        Pseudocode pseudocode = ((Pseudocode) itemView.getTag());
        clickListener.onItemSelected(pseudocode);
      }
    }
  }

  public interface RecyclerViewListener {
    void onItemSelected(Pseudocode pseudocode);
  }
}

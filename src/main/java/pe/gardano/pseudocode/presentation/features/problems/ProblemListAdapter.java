/*
 * Shows CodePractice items as rows of index and description, with each item's conditions appended
 * one per line, and forwards taps on a row to a RecyclerViewListener. It also supplies the
 * fast-scroll bubble with the row position as its text. Every row uses the one MenuItemViewHolder
 * type.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.l4digital.fastscroll.FastScroller;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodePractice;

public class ProblemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScroller.SectionIndexer {

    private final Context mContext;
    /**
     * Kept as passed in, so the item count and every bound row read from this list.
     */
    private final List<CodePractice> mRecyclerViewItems;
    private RecyclerViewListener recyclerViewListener;

    public ProblemListAdapter(Context context, List<CodePractice> recyclerViewItems, RecyclerViewListener listener) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
        this.recyclerViewListener = listener;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * The fast scroller bubble shows the zero-based position; for example, position 4 shows "4".
     */
    @Override
    public String getSectionText(int position) {
        return position + "";
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPracticeIndex)
        TextView tvPracticeIndex;
        @BindView(R.id.tvPracticeDescription)
        TextView tvPracticeDescription;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
        MenuItemViewHolder itemHolder = (MenuItemViewHolder) holder;
        final CodePractice codePractice = mRecyclerViewItems.get(position);

        itemHolder.tvPracticeIndex.setText(codePractice.getIndex());
        // The description ends with a newline so that the first condition starts on its own line.
        // For example, description "Sum" with conditions "a>0" and "b>0" gives "Sum\na>0\nb>0\n".
        itemHolder.tvPracticeDescription.setText(codePractice.getDescription() + "\n");

        List<String> conditions = codePractice.getConditions();
        // A null or empty conditions list leaves only the description and its trailing newline.
        if (conditions != null && conditions.size() > 0) {
            for (String condition : conditions) {
                itemHolder.tvPracticeDescription.append(condition + "\n");
            }
        }

        // A fresh listener is set on every bind because recycled holders show a different item
        // each time; the listener captures the item at this position.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound item to the listener, which decides what selecting it does.
                recyclerViewListener.onItemSelected(codePractice);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve, but attach is false because the
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_code_practice, parent, false);
        return new MenuItemViewHolder(v);
    }

    public interface RecyclerViewListener {
        void onItemSelected(CodePractice codePractice);
    }
}

/*
 * Shows code examples as rows with a title and a description, and reports a tapped example to its
 * listener. The list reference is final and set at construction. Rows are inflated from
 * item_code_example, and ButterKnife binds their children in the ViewHolder.
 */
package pe.gardano.pseudocode.presentation.features.samples;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodeExample;

public class SampleListAdapter
        extends RecyclerView.Adapter<SampleListAdapter.ViewHolder> {

    private final List<CodeExample> mValues;
    private final RecyclerViewListener mListener;

    public interface RecyclerViewListener {
        void onItemSelected(CodeExample codeExample);
    }

    public SampleListAdapter(List<CodeExample> items, RecyclerViewListener listener) {
        // The list is kept by reference, so getItemCount and binding read the caller's list
        // directly.
        mValues = items;
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CodeExample codeExample = mValues.get(position);
        holder.tvExampleTitle.setText(codeExample.getTitle());
        holder.tvExampleDescription.setText(codeExample.getDescription());
        // The click listener is set again on every bind because holders are recycled. Each
        // listener captures the example for the position being bound.
        holder.viewCodeExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (mListener != null) {
                    mListener.onItemSelected(codeExample);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_code_example, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewCodeExample) View viewCodeExample;
        @BindView(R.id.tvExampleDescription) TextView tvExampleDescription;
        @BindView(R.id.tvExampleTitle) TextView tvExampleTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of code examples as rows with a title and a description, and reports a tap on a row
 * to an optional listener. onCreateViewHolder inflates the row layout, and the ViewHolder binds
 * its views through ButterKnife. onBindViewHolder fills those views from the list item at that
 * position and attaches the click handler. The list passed in is stored as given, so its size at
 * each call sets the row count.
 */
package pe.gardano.pseudocode.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import pe.gardano.pseudocode.model.CodeExample;

public class MyCodeExampleRecyclerViewAdapter extends RecyclerView.Adapter {

    private final List<CodeExample> examples;
    final CodeExampleListener listener;

    public MyCodeExampleRecyclerViewAdapter(List<CodeExample> examples, CodeExampleListener listener) {
        this.examples = examples;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return examples.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final CodeExample example = examples.get(position);

        viewHolder.tvExampleTitle.setText(example.getTitle());
        viewHolder.tvExampleDescription.setText(example.getDescription());

        // A new click listener is set on every bind and replaces the one from the holder's
        // previous row, so a recycled row reports the example it now shows.
        viewHolder.viewCodeExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onExampleSelected(example);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2130903097, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View viewCodeExample;

        TextView tvExampleTitle;

        TextView tvExampleDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface CodeExampleListener {
        void onExampleSelected(CodeExample codeExample);
    }
}

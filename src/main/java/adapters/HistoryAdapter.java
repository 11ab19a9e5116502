/*
 * Shows saved history entries as cards, each with date, network, download, upload and ping values
 * plus fixed unit labels. Each view holder sets up two click targets when it is created. The icon
 * asks the shared view model to delete the entry by id. The cover image passes the entry to the
 * listener set through setListener. Both handlers look up the row by its binding adapter position
 * at click time, so a click on a holder with no position (-1) does nothing.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdUtilsKt;

import analytics.Analytics;

import app.binding.ItemCardBinding;

import java.util.Arrays;

import data.HistoryItem;
import data.SpeedTestViewModel;

public final class HistoryAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * May stay null, in which case item clicks are ignored.
     */
    public OnItemClickListener listener;
    public final SpeedTestViewModel viewModel;

    public interface OnItemClickListener {
        void onItemClick(View view, HistoryItem historyItem);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding binding;

        public HistoryViewHolder(ItemCardBinding itemCardBinding) {
            super(itemCardBinding.getRoot());
            this.binding = itemCardBinding;
            // Click handlers are attached once per holder rather than in bind, so each click reads
            // the current position instead of one captured when the row was bound.
            itemCardBinding.iconImage.setOnClickListener(view -> handleRemoveClick(this, HistoryAdapter.this, view));
            itemCardBinding.coverImage.setOnClickListener(view -> handleItemClick(this, HistoryAdapter.this, view));
        }

        public static final void handleRemoveClick(HistoryViewHolder historyViewHolder, HistoryAdapter historyAdapter, View view) {
            Analytics.INSTANCE.logEvent("History_screen_cross_btn");
            int position = historyViewHolder.getBindingAdapterPosition();
            // The entry is read only when the holder is bound (-1 means it is not) and the
            // position is inside the current list.
            if (position != -1 && position < historyAdapter.getItemCount()) {
                HistoryItem item = (HistoryItem) historyAdapter.getItem(position);
                if (item != null) {
                    // Removal is requested by id through the view model; this adapter never
                    // removes the row itself.
                    historyAdapter.viewModel.deleteHistoryItem(item.getId());
                }
            }
        }

        public static final void handleItemClick(HistoryViewHolder historyViewHolder, HistoryAdapter historyAdapter, View view) {
            int position = historyViewHolder.getBindingAdapterPosition();
            if (position != -1) {
                HistoryItem item = (HistoryItem) historyAdapter.getItem(position);
                // The listener is read at click time, so a listener set after rows were created
                // still receives clicks.
                OnItemClickListener onItemClickListener = historyAdapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, item);
                }
            }
        }

        public final void bind(HistoryItem historyItem) {
            if (historyItem != null) {
                // The ad tag is set from the upload value converted to a string before the row's
                // text is filled.
                AdUtilsKt.setTag(String.valueOf(historyItem.getUpload()));
            }
            ItemCardBinding itemCardBinding = this.binding;
            itemCardBinding.titleText.setText(historyItem.getDate());
            itemCardBinding.subtitleText.setText(historyItem.getNetwork());
            itemCardBinding.countText.setText(historyItem.getDownload());
            itemCardBinding.labelText.setText(historyItem.getUpload());
            itemCardBinding.captionText.setText(historyItem.getPing());
            TextView textView = itemCardBinding.footerText;
            // Each format call only passes the unit label through unchanged, so the footer shows "
            // Mbps" with its leading space; the value and status views get " Mbps" and " ms" the
            // same way.
            String format = String.format("%s", Arrays.copyOf(new Object[]{" Mbps"}, 1));
            textView.setText(format);
            TextView textView2 = itemCardBinding.valueText;
            String format2 = String.format("%s", Arrays.copyOf(new Object[]{" Mbps"}, 1));
            textView2.setText(format2);
            TextView textView3 = itemCardBinding.statusText;
            String format3 = String.format("%s", Arrays.copyOf(new Object[]{" ms"}, 1));
            textView3.setText(format3);
        }
    }

    public HistoryAdapter(SpeedTestViewModel speedTestViewModel) {
        // The shared callback matches rows by id and compares contents with equals, so an edited
        // entry that keeps its id is rebound in place rather than removed and re-added.
        super(HistoryDiffCallbacks.getDiffCallback());
        this.viewModel = speedTestViewModel;
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HistoryViewHolder) holder).bind((HistoryItem) getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        ItemCardBinding inflate = ItemCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new HistoryViewHolder(inflate);
    }
}

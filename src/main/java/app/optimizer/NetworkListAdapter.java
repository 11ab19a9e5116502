/*
 * Shows PingResult rows in a RecyclerView, using NetworkDiff to work out which rows changed when a
 * new list is submitted. Each row is inflated from ItemPageActionBinding and filled by
 * ResultViewHolder.bind, which shows the name, date and latency and colours the latency by its
 * value. A tap on a row's button goes through onItemClick, which looks up the item at the holder's
 * current position and passes it to the optional click listener.
 */
package app.optimizer;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenu;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import app.binding.ItemPageActionBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.PingResult;

public final class NetworkListAdapter extends ListAdapter<PingResult, RecyclerView.ViewHolder> {

    /**
     * Optional click listener. While it is null, button taps do nothing.
     */
    @Nullable
    public Function1<? super PingResult, Unit> onItemClickListener;

    public NetworkListAdapter() {
        super(NetworkDiff.getDiffCallback());
    }

    /**
     * Static route to getItem, used by the view holder's click handler.
     */
    public static final PingResult itemAt(NetworkListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @Nullable
    public final Function1<? super PingResult, Unit> getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(@Nullable Function1<? super PingResult, Unit> function1) {
        onItemClickListener = function1;
    }

    @NonNull
    @Override
    public NetworkListAdapter.ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The binding is not attached to the parent because RecyclerView adds the row view itself.
        ItemPageActionBinding binding = ItemPageActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ResultViewHolder(binding);
    }

    public void bindItem(@NonNull ResultViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(getItem(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ResultViewHolder instances.
        bindItem((ResultViewHolder) holder, position);
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ItemPageActionBinding binding;

        public ResultViewHolder(ItemPageActionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The listener is set once when the holder is created and finds the position at tap
            // time, so a recycled holder reports the item it currently shows.
            binding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ResultViewHolder.onItemClick(NetworkListAdapter.this, ResultViewHolder.this, it);
                }
            });
        }

        public static final void onItemClick(NetworkListAdapter adapter, ResultViewHolder viewHolder, View view) {
            Function1<? super PingResult, Unit> listener = adapter.getOnItemClickListener();
            // A position of -1 (RecyclerView.NO_POSITION) means the holder has no adapter
            // position, for example while its row is being removed, so that tap is ignored.
            int position = viewHolder.getBindingAdapterPosition();
            if (listener != null && position != -1) {
                PingResult item = NetworkListAdapter.itemAt(adapter, position);
                Intrinsics.checkNotNullExpressionValue(item, "access$getItem(...)");
                listener.invoke(item);
            }
        }

        public final void bind(@Nullable PingResult result) {
            ItemPageActionBinding binding = this.binding;
            // A null result clears the three text fields.
            binding.priceText.setText(result != null ? result.getName() : null);
            binding.dateText.setText(result != null ? result.getDate() : null);
            binding.subtitleText.setText(result != null ? result.getLatency() : null);
            // Null or non-numeric latency becomes 0, so text such as "abc" shows in green.
            String latency = result != null ? result.getLatency() : null;
            Float parsed = latency != null ? StringsKt.toFloatOrNull(latency) : null;
            float ping = parsed != null ? parsed : 0.0f;

            // Orange applies above 100 up to 300. For example, "150" is orange and "50" is green.
            if (0.0d <= ping && ping <= 100.0d) {
                this.binding.subtitleText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.green));
                this.binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.green)));
            } else if (100.0d < ping && ping <= 300.0d) {
                this.binding.subtitleText.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.orange));
                this.binding.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.orange)));
            } else {
                // Covers negative values, values above 300 and NaN (every comparison above is
                // false for NaN), and uses the CATEGORY_MASK constant as the colour.
                this.binding.subtitleText.setTextColor(SupportMenu.CATEGORY_MASK);
                this.binding.icon.setImageTintList(ColorStateList.valueOf(SupportMenu.CATEGORY_MASK));
            }
        }
    }
}

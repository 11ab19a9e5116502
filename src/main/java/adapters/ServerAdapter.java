/*
 * Lists meter styles as rows, each with a style image and a name. A tap stores the row's position
 * in selectedIndex and passes that position to the IndexCallback set through setListener. Rows are
 * diffed with ServerDiffCallbacks, which keys them by style image. Binding never reads
 * selectedIndex, so this adapter does not mark the selected row on screen.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemAvatarBinding;

import app.model.ModelMeter;

import callbacks.IndexCallback;

public final class ServerAdapter extends androidx.recyclerview.widget.ListAdapter {
    public IndexCallback listener;
    /**
     * Starts at 0 and is changed only by taps.
     */
    public int selectedIndex;

    public final class ServerViewHolder extends RecyclerView.ViewHolder {
        public final ItemAvatarBinding binding;

        public ServerViewHolder(ItemAvatarBinding itemAvatarBinding) {
            super(itemAvatarBinding.getRoot());
            this.binding = itemAvatarBinding;
            // The handler is attached once per holder and reads the position at tap time.
            itemView.setOnClickListener(view -> handleClick(this, ServerAdapter.this, view));
        }

        public static final void handleClick(ServerViewHolder serverViewHolder, ServerAdapter serverAdapter, View view) {
            int position = serverViewHolder.getBindingAdapterPosition();
            if (position != -1) {
                // The position is stored even when no listener is set.
                serverAdapter.selectedIndex = position;
                IndexCallback indexCallback = serverAdapter.listener;
                if (indexCallback != null) {
                    indexCallback.invoke(position);
                }
            }
        }

        public final void bind(ModelMeter modelMeter) {
            ItemAvatarBinding itemAvatarBinding = this.binding;
            // The style image value is used directly as a drawable resource id.
            itemAvatarBinding.rightImage.setImageResource(modelMeter.getStyleImage());
            itemAvatarBinding.labelView.setText(modelMeter.getStyleName());
        }
    }

    public ServerAdapter() {
        super(ServerDiffCallbacks.getDiffCallback());
    }

    public final void setListener(IndexCallback indexCallback) {
        this.listener = indexCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        Object item = getItem(position);
        serverViewHolder.bind((ModelMeter) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemAvatarBinding inflate = ItemAvatarBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ServerViewHolder(inflate);
    }
}

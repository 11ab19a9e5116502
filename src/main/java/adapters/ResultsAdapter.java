/*
 * Renders name and value pairs as cards, each headed by the server details string followed by a
 * row number. Rows are inflated with the activity's layout inflater, and each card is bound
 * straight from the list at the given position. There is no diffing, so a change to the list
 * appears only after the caller notifies this adapter.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCardBinding2;

import app.permission.ui.NetworkInfo2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows the caller's NetworkInfo2 list as given. The count and each row read it directly.
 */
public final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<NetworkInfo2> items;

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ItemCardBinding2 binding;

        public ResultViewHolder(ItemCardBinding2 itemCardBinding) {
            super(itemCardBinding.getRoot());
            this.binding = itemCardBinding;
        }

        public final ItemCardBinding2 getBinding() {
            return this.binding;
        }
    }

    public ResultsAdapter(Activity activity, List<NetworkInfo2> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemCardBinding2 binding = ((ResultViewHolder) holder).getBinding();
        TextView textView = binding.titleView;
        String string = this.activity.getString(R.string.text_server_details);
        // The heading number is one-based and formatted in the default locale, so position 0 shows
        // as "<label> 1" and position 4 as "<label> 5".
        String format = String.format(Locale.getDefault(), "%s %d", Arrays.copyOf(new Object[]{string, Integer.valueOf(position + 1)}, 2));
        textView.setText(format);
        NetworkInfo2 networkInfo = this.items.get(position);
        // The name goes into the status view and the value into the subtitle view.
        binding.statusView.setText(networkInfo.getName());
        binding.subtitleView.setText(networkInfo.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with the activity's inflater rather than one taken from the parent's
        // context.
        ItemCardBinding2 inflate = ItemCardBinding2.inflate(this.activity.getLayoutInflater(), viewGroup, false);
        return new ResultViewHolder(inflate);
    }
}

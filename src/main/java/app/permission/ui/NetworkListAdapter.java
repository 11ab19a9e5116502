/*
 * Shows the shared ResultList entries in a RecyclerView, one stat card each. A card's label is a
 * localized heading plus the 1-based position, with the entry's name and value below it. The
 * adapter keeps no copy of the data: the count and each bind read the static list directly. So any
 * code that changes that list must call a notify method, as clearItems does.
 */
package app.permission.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StatCardBinding;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

public final class NetworkListAdapter extends RecyclerView.Adapter {

    public final Activity context;

    public NetworkListAdapter(Activity context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so its size must match what was last notified.
        return ResultList.getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        StatCardBinding binding = viewHolder.getBinding();

        TextView titleText = binding.labelText;

        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String titleFormat = context.getString(R.string.text_server_details);

        // For position 0 and a heading string H, this gives "H 1"; the number is formatted using
        // the default locale.
        String titleValue = String.format(
                Locale.getDefault(),
                "%s %d",
                Arrays.copyOf(new Object[]{titleFormat, position + 1}
                        , 2
                ));

        Intrinsics.checkNotNullExpressionValue(titleValue, "format(...)");
        titleText.setText(titleValue);

        // The position comes from the RecyclerView, so an entry removed from the shared list
        // without a notify can make this get throw IndexOutOfBoundsException.
        NetworkInfo2 item = ResultList.getItems().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        binding.detailText.setText(item.getName());
        binding.valueText.setText(item.getValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passes false so that the RecyclerView attaches the row view itself.
        StatCardBinding binding =
                StatCardBinding.inflate(context.getLayoutInflater(), parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new ItemViewHolder(binding);
    }

    /**
     * Empties the shared list for every reader, then calls notifyDataSetChanged().
     */
    public final void clearItems() {
        ResultList.getItems().clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the card binding, so that rebinding reuses its views without looking them up again.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final StatCardBinding binding;

        public ItemViewHolder(StatCardBinding view) {
            super(view.getRoot());
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = view;
        }

        public final StatCardBinding getBinding() {
            return this.binding;
        }
    }
}

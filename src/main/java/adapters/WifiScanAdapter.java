/*
 * Shows Wi-Fi scan results as numbered network names. setItems replaces the list and redraws every
 * row, while refresh redraws without changing it. A null list counts as empty, and a result with
 * an empty SSID is bound to blank text.
 */
package adapters;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WifiItemBinding;

import java.util.List;

public final class WifiScanAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called; getItemCount then returns 0, so bindItem is not reached with
     * a null list.
     */
    public List<? extends ScanResult> items;

    public static final class WifiViewHolder extends RecyclerView.ViewHolder {
        public final WifiItemBinding binding;

        public WifiViewHolder(WifiItemBinding wifiItemBinding) {
            super(wifiItemBinding.getRoot());
            this.binding = wifiItemBinding;
        }

        public final WifiItemBinding getBinding() {
            return this.binding;
        }
    }

    public void bindItem(WifiViewHolder wifiViewHolder, int position) {
        WifiItemBinding binding = wifiViewHolder.getBinding();
        List<? extends ScanResult> list = this.items;
        if (list != null) {
            TextView textView = binding.text;
            CharSequence charSequence = list.get(position).SSID;
            // Networks without a name are shown as an empty row
            String str = "";
            if (charSequence.length() > 0) {
                StringBuilder sb = new StringBuilder();
                // Numbering is one-based and follows list order: the third result named "Home"
                // shows "3.  Home" followed by a newline.
                sb.append(position + 1);
                sb.append(".  ");
                sb.append(list.get(position).SSID);
                sb.append('\n');
                str = sb.toString();
            }
            textView.setText(str);
        }
    }

    @Override
    public int getItemCount() {
        List<? extends ScanResult> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public final void refresh() {
        // notifyDataSetChanged rebinds every row, as no per-row change information is available.
        notifyDataSetChanged();
    }

    public final void setItems(List<? extends ScanResult> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public WifiViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        WifiItemBinding inflate = WifiItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new WifiViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WifiViewHolder) holder, position);
    }
}

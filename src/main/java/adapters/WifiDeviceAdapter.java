/*
 * Lists discovered network hosts, one HostResult per row, diffed by WifiDeviceDiffUtil's callback.
 * Each row is tied to per-device values stored in AppPreferences under the key from getKey, the
 * MAC or else the IP. bind shows MAC and IP, a stored name (or the IP when that name is "123"),
 * and a known or unknown label and background read from the stored status. Tapping a row first
 * runs the interstitial controller, and only in its completion callback logs an event and opens
 * DeviceDetailsActivity. Tapping the footer bar flips the stored status and redraws every row.
 */
package adapters;

import app.ads.AppSettings;
import app.ads.InterstitialSplashLoader;
import app.binding.RowItemBinding;
import app.prefs.AppPreferences;
import analytics.Analytics;
import solrelia.HostResult;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.DeviceDetailsActivity;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Arrays;

public final class WifiDeviceAdapter extends androidx.recyclerview.widget.ListAdapter {

    /**
     * Supplies strings and drawables in bind, hosts the interstitial and starts the details
     * screen.
     */
    public final Activity activity;
    /**
     * Store of per-device name and status strings, keyed by MAC or IP.
     */
    public final AppPreferences preferences;
    public final InterstitialSplashLoader interController;

    public WifiDeviceAdapter(Activity context,
                             AppPreferences mySharedPreference,
                             InterstitialSplashLoader interController) {
        super(WifiDeviceDiffUtil.getDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mySharedPreference, "mySharedPreference");
        Intrinsics.checkNotNullParameter(interController, "interController");
        this.activity = context;
        this.preferences = mySharedPreference;
        this.interController = interController;
    }

    /**
     * The holder is bound with whatever getItem returns; bind copes with a null host by showing
     * null values.
     */
    public void bindViewHolder(DeviceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "myViewHolder");
        HostResult item = (HostResult) getItem(position);
        holder.bind(item);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RowItemBinding binding = RowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes back holders made by onCreateViewHolder, so the cast to
        // DeviceViewHolder holds.
        bindViewHolder((DeviceViewHolder) holder, position);
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final RowItemBinding binding;

        public DeviceViewHolder(RowItemBinding binding) {
            super(binding.getRoot());
            // Listeners are attached once per holder and look up the position when clicked,
            // because a recycled holder is bound to different items over time.
            this.binding = binding;

            // Opening the details screen goes through the interstitial controller first
            itemView.getRootView().setOnClickListener(v -> {
                // The extras are read inside the completion callback, so they reflect the row as
                // it is when the interstitial flow finishes; the complete argument is not read.
                interController.showSplashAd(
                        activity,
                        "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                        AppSettings.instance.getAnalyticsOn(),
                        AppSettings.instance.getRetryDelayMs(),
                        "More_Details_click", complete -> {

                            Analytics.instance.logEvent("Wifi_security_more_details_btn");
                            int position = this.getBindingAdapterPosition();
                            // A position of -1, or one not below getItemCount(), no longer maps to an item,
                            // so the callback returns without starting an activity.
                            if (position == -1 || position >= WifiDeviceAdapter.this.getItemCount()) {
                                return Unit.INSTANCE;
                            }

                            HostResult item = getItem(
                                    WifiDeviceAdapter.this, position);

                            Intent intent = new Intent(activity, DeviceDetailsActivity.class);
                            // type carries the row's shown name text, which is the stored name or
                            // the IP, and status carries the known or unknown label shown in
                            // reactionCount.
                            intent.putExtra("type", binding.videoLength.getText().toString());
                            intent.putExtra("ip", item != null ? item.getIp() : null);
                            intent.putExtra("status", binding.reactionCount.getText().toString());
                            // The mac extra is the device's key, null when no item is found.
                            intent.putExtra("mac", item != null ? getKey(item) : null);
                            activity.startActivity(intent);
                            // Unit.INSTANCE is the return value the Kotlin callback type expects.
                            return Unit.INSTANCE;
                        });
            });

            // Toggles the stored "0"/"1" status for the device's key
            binding.footerBar.setOnClickListener(v -> {
                int position = this.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder no longer maps to an adapter
                // item.
                if (position == -1) return;

                HostResult item = getItem(WifiDeviceAdapter.this, position);
                if (item != null) {
                    // Only an exact "0" becomes "1"; every other value, including whatever
                    // getStringOrOne gives for an unsaved key, is written as "0". bind shows "0"
                    // as a known device, so from any other state one tap marks it known.
                    String status = getPreferences(WifiDeviceAdapter.this).getStringOrOne(getKey(item));
                    if (Intrinsics.areEqual(status, "0"))
                        getPreferences(WifiDeviceAdapter.this).putString(getKey(item), "1");
                    else getPreferences(WifiDeviceAdapter.this).putString(getKey(item), "0");
                }
                // Runs even when no item was found; the label and background are set only in bind,
                // so rows must be rebound to show the new status.
                WifiDeviceAdapter.this.notifyDataSetChanged();
            });
        }

        public final void bind(HostResult hostResult) {
            RowItemBinding binding = this.binding;
            WifiDeviceAdapter adapter = WifiDeviceAdapter.this;
            TextView textView = binding.replyCount;
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            // A null host shows as "Mac: null", since the null is concatenated into the text.
            String format = String.format("%s", Arrays.copyOf(new Object[]{"Mac: " + (hostResult != null ? hostResult.getMac() : null)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);

            // A stored name of "123" switches the row to show the IP instead. Without a host or
            // key the lookup is skipped and videoLength is set to null.
            if (!Intrinsics.areEqual(hostResult != null && getKey(hostResult) != null
                    ? getPreferences(adapter).getSuffixedString(getKey(hostResult))
                    : null, "123")) {
                TextView textView2 = binding.videoLength;
                // The stored name is looked up a second time here for the text.
                textView2.setText(hostResult != null && getKey(hostResult) != null
                        ? getPreferences(adapter).getSuffixedString(getKey(hostResult))
                        : null);
            } else {
                // This branch is reached only when the lookup ran, so hostResult and its key are
                // non-null here.
                TextView textView3 = binding.videoLength;
                textView3.setText(hostResult.getIp());
            }
            // displayName is set for every row, so a reused row never keeps another device's address.
            TextView textView4 = binding.displayName;
            String format2 = String.format("%s", Arrays.copyOf(new Object[]{"IP: " + (hostResult != null ? hostResult.getIp() : null)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            textView4.setText(format2);

            // With a null host the key passed is null; whether the result equals "0" chooses label
            // and background together.
            String string = adapter.getPreferences(adapter).getStringOrOne(hostResult != null ? getKey(hostResult) : null);
            if (Intrinsics.areEqual(string, "0")) {
                TextView textView5 = binding.reactionCount;
                String format3 = String.format("%s", Arrays.copyOf(new Object[]{
                        getActivity(adapter).getString(R.string.known_device)}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
                textView5.setText(format3);

                // The background is set in both branches so a recycled row never keeps the other
                // state's drawable.
                binding.footerBar.setBackground(
                        androidx.core.content.ContextCompat.getDrawable(WifiDeviceAdapter.getActivity(adapter), R.drawable.known_device_bg));
            } else {
                TextView textView6 = binding.reactionCount;
                String format4 = String.format("%s", Arrays.copyOf(new Object[]{
                        getActivity(adapter).getString(R.string.unknown_device)}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
                textView6.setText(format4);

                binding.footerBar.setBackground(
                        androidx.core.content.ContextCompat.getDrawable(WifiDeviceAdapter.getActivity(adapter), R.drawable.unknown_device_bg));
            }
        }
    }

    /**
     * Static accessors that the holder's listeners and bind use to reach the outer adapter's
     * fields.
     */
    public static final Activity getActivity(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.activity;
    }

    public static final InterstitialSplashLoader getInterController(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.interController;
    }

    /**
     * Casts the ListAdapter item at index i to HostResult for the holder's callers.
     */
    public static final HostResult getItem(WifiDeviceAdapter wifiDeviceAdapter, int i) {
        return (HostResult) wifiDeviceAdapter.getItem(i);
    }

    /** A device is stored under its MAC, or under its address while the MAC is unknown. */
    public static final String getKey(HostResult item) {
        // A device with neither MAC nor IP yields null, which bind checks before looking up a
        // name.
        return item.getMac() != null ? item.getMac() : item.getIp();
    }

    public static final AppPreferences getPreferences(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.preferences;
    }
}

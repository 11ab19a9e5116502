package adapters;

import app.ads.AppSettings;
import app.ads.InterstitialSplashLoader;
import app.binding.RowItemBinding;
import app.prefs.AppPreferences;
import util.Analytics;
import util.IpAddressFormatter;
import solrelia.HostResult;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.DeviceDetailsActivity;

import f7.E_2;
import kotlin.jvm.internal.Intrinsics;

import Q6.Unit;

import java.util.Arrays;

public final class WifiDeviceAdapter extends androidx.recyclerview.widget.l_2 {

    public final Activity activity;
    public final AppPreferences preferences;
    public final InterstitialSplashLoader interController;

    public WifiDeviceAdapter(Activity context,
                             AppPreferences mySharedPreference,
                             InterstitialSplashLoader interController) {
        // Every adapter shares the single callback instance held by WifiDeviceDiffUtil.
        super(WifiDeviceDiffUtil.getDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mySharedPreference, "mySharedPreference");
        Intrinsics.checkNotNullParameter(interController, "interController");
        this.activity = context;
        this.preferences = mySharedPreference;
        this.interController = interController;
    }

    /**
     * Looks up the row's HostResult and hands it to the holder. The cast assumes every item is a
     * HostResult.
     */
    public void bindViewHolder(DeviceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "myViewHolder");
        HostResult item = (HostResult) D(position);
        holder.bind(item);
    }

    @Override
    public DeviceViewHolder t(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RowItemBinding binding = RowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceViewHolder(binding);
    }

    /**
     * Forwards to bindViewHolder, so the holder must have been created by t below.
     */
    @Override
    public void r(RecyclerView.D_2 holder, int position) {
        bindViewHolder((DeviceViewHolder) holder, position);
    }

    public final class DeviceViewHolder extends RecyclerView.D_2 {
        public final RowItemBinding binding;

        public DeviceViewHolder(RowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Opening the details screen goes through the interstitial controller first
            a.getRootView().setOnClickListener(v -> {
                interController.showSplashAd(
                        activity,
                        "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                        AppSettings.instance.getAnalyticsOn(),
                        AppSettings.instance.getRetryDelayMs(),
                        "More_Details_click", complete -> {

                            // The event is logged before the position check, so it is recorded
                            // even when no screen opens.
                            Analytics.instance.logEvent("Wifi_security_more_details_btn");
                            int position = this.j();
                            // A position of -1, or one not below e(), no longer maps to an item,
                            // so the callback returns without starting an activity.
                            if (position == -1 || position >= WifiDeviceAdapter.this.e()) {
                                return Unit.INSTANCE;
                            }

                            HostResult item = getItem(
                                    WifiDeviceAdapter.this, position);

                            Intent intent = new Intent(activity, DeviceDetailsActivity.class);
                            // The type and status extras are the texts that bind last put in this
                            // row, not values read again from the item.
                            intent.putExtra("type", binding.durationText.getText().toString());
                            // The ip extra comes from IpAddressFormatter's own address, not from
                            // the row's HostResult.
                            intent.putExtra("ip", IpAddressFormatter.instance.format(
                                    IpAddressFormatter.instance.getIpAddress()));
                            intent.putExtra("status", binding.likesText.getText().toString());
                            // The mac extra is null when no item is found.
                            intent.putExtra("mac", item != null ? item.getMac() : null);
                            activity.startActivity(intent);
                            return Unit.INSTANCE;
                        });
            });

            // Toggles the stored "0"/"1" status for the device's MAC
            binding.actionLayout.setOnClickListener(v -> {
                int position = this.j();
                // Only -1 is rejected here. For it, no item is looked up and nothing is stored.
                if (position == -1) return;

                HostResult item = getItem(WifiDeviceAdapter.this, position);
                if (item != null) {
                    String status = getPreferences(WifiDeviceAdapter.this).getStatus(item.getMac());
                    // Only a stored "0" becomes "1". Any other value, including a missing one, is
                    // written as "0".
                    if (Intrinsics.areEqual(status, "0"))
                        getPreferences(WifiDeviceAdapter.this).putString(item.getMac(), "1");
                    else getPreferences(WifiDeviceAdapter.this).putString(item.getMac(), "0");
                }
                WifiDeviceAdapter.this.j();
            });
        }

        public final void bind(HostResult hostResult) {
            RowItemBinding binding = this.binding;
            WifiDeviceAdapter adapter = WifiDeviceAdapter.this;
            TextView textView = binding.commentsText;
            E_2 companion = E_2.a;
            // Formatting one argument with "%s" yields its text unchanged. By string
            // concatenation, a null host or MAC shows as "Mac: null".
            String format = String.format("%s", Arrays.copyOf(new Object[]{"Mac: " + (hostResult != null ? hostResult.getMac() : null)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);

            // A stored name of "123" switches the row to show the IP instead. Without a host or
            // MAC the lookup is skipped and durationText is set to null.
            if (!Intrinsics.areEqual(hostResult != null && hostResult.getMac() != null
                    ? getPreferences(adapter).getSuffixedString(hostResult.getMac())
                    : null, "123")) {
                TextView textView2 = binding.durationText;
                textView2.setText(hostResult != null && hostResult.getMac() != null
                        ? getPreferences(adapter).getSuffixedString(hostResult.getMac())
                        : null);
            } else {
                // This branch is reached only when the lookup ran, so hostResult and its MAC are
                // non-null here.
                TextView textView3 = binding.durationText;
                textView3.setText(hostResult.getIp());
                // nameText is set only in this branch.
                TextView textView4 = binding.nameText;
                String format2 = String.format("%s", Arrays.copyOf(new Object[]{"IP: " + hostResult.getIp()}, 1));
                Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
                textView4.setText(format2);
            }

            // A status of "0" picks the first label and background. Any other value, including
            // null for a missing host, picks the second.
            String string = adapter.getPreferences(adapter).getStatus(hostResult != null ? hostResult.getMac() : null);
            if (Intrinsics.areEqual(string, "0")) {
                TextView textView5 = binding.likesText;
                String format3 = String.format("%s", Arrays.copyOf(new Object[]{
                        getActivity(adapter).getString(2131951786)}, 1));
                Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
                textView5.setText(format3);

                binding.actionLayout.setBackground(
                        K.a_2.e(WifiDeviceAdapter.getActivity(adapter), 2131230893));
            } else {
                TextView textView6 = binding.likesText;
                String format4 = String.format("%s", Arrays.copyOf(new Object[]{
                        getActivity(adapter).getString(2131952183)}, 1));
                Intrinsics.checkNotNullExpressionValue(format4, "format(...)");
                textView6.setText(format4);

                binding.actionLayout.setBackground(
                        K.a_2.e(WifiDeviceAdapter.getActivity(adapter), 2131230888));
            }
        }
    }

    /**
     * These static accessors let the inner holder reach the outer adapter's fields.
     */
    public static final Activity getActivity(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.activity;
    }

    public static final InterstitialSplashLoader getInterController(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.interController;
    }

    public static final HostResult getItem(WifiDeviceAdapter wifiDeviceAdapter, int i) {
        return (HostResult) wifiDeviceAdapter.D(i);
    }

    public static final AppPreferences getPreferences(WifiDeviceAdapter wifiDeviceAdapter) {
        return wifiDeviceAdapter.preferences;
    }
}

/*
 * Shows a list of DetailModel scan results, one card each, with diffing done by SignalDiffUtil's
 * shared callback. onCreateViewHolder inflates a ProfileCardBinding into a SignalViewHolder, and
 * onBindViewHolder hands that holder the item at the position. bind writes SSID, BSSID,
 * capability, level and frequency into the card's text views. It also sets the progress bar from a
 * percentage that toPercent derives from the level in dBm.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProfileCardBinding;
import app.model.DetailModel;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class SignalStrengthAdapter extends androidx.recyclerview.widget.ListAdapter {

    public SignalStrengthAdapter() {
        super(SignalDiffUtil.getDiffCallback());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((SignalViewHolder) holder).bind((DetailModel) getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProfileCardBinding binding =
                ProfileCardBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SignalViewHolder(binding);
    }

    public final class SignalViewHolder extends RecyclerView.ViewHolder {

        public final ProfileCardBinding binding;

        public SignalViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DetailModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            ProfileCardBinding binding = this.binding;

            // The bar's maximum is set to 100 on every bind so the value from toPercent reads as a
            // percent.
            binding.progressBar.setMax(100.0F);
            binding.actionText.setText(String.valueOf(model.getSsid()));

            TextView tvBssid = binding.nameText;
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            // Formatting with a lone %s returns the argument unchanged, so this shows the BSSID in
            // brackets; a null BSSID shows as [null].
            String format = String.format("%s", Arrays.copyOf(new Object[]{"[" + model.getBssid() + "]"}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            tvBssid.setText(format);

            binding.footerText.setText(String.valueOf(model.getCapability()));

            TextView tvLevel = binding.valueText;
            // A level of -67 shows as -67dBm.
            String format2 = String.format("%s", Arrays.copyOf(new Object[]{model.getLevel() + "dBm"}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            tvLevel.setText(format2);

            TextView tvFreq = binding.statusText;
            String format3 = String.format("%s", Arrays.copyOf(new Object[]{"(" + model.getFrequency() + ")"}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            tvFreq.setText(format3);

            binding.progressBar.setProgress(percentOf(SignalStrengthAdapter.this, model.getLevel()));
            binding.progressBar.progressAnimate();
        }
    }

    public final float toPercent(int value) {
        // Dividing -30 by the level gives 100 at -30 dBm. -60 gives 50 and -90 about 33.3, while
        // -15 gives 200 and a level of 0 gives negative infinity.
        return (-30.0f / value) * 100;
    }

    /**
     * Static helper through which bind reaches toPercent on the outer adapter.
     */
    public static final float percentOf(SignalStrengthAdapter signalStrengthAdapter, int i) {
        return signalStrengthAdapter.toPercent(i);
    }

}

package adapters;

import androidx.recyclerview.widget.DiffUtil;

import solrelia.HostResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class WifiDeviceDiffUtil {

    /**
     * This is one shared instance, handed out by getDiffCallback to every WifiDeviceAdapter.
     */
    public static final DiffUtil.ItemCallback<HostResult> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<HostResult>() {

                @Override
                public boolean areContentsTheSame(HostResult oldItem, HostResult newItem) {
                    // Both methods cast without checking, so the list must hold only HostResult
                    // items.
                    return isSameDevice((HostResult) oldItem, (HostResult) newItem);
                }

                @Override
                public boolean areItemsTheSame(HostResult oldItem, HostResult newItem) {
                    // Identity rests on getId alone. Two rows with equal ids are matched even if
                    // their IP or MAC differ.
                    return isSameId((HostResult) oldItem, (HostResult) newItem);
                }

                /** Same contents if IP address, device name and MAC address match. */
                public boolean isSameDevice(HostResult oldItem,
                                            HostResult newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return Intrinsics.areEqual(oldItem.getIp(), newItem.getIp())
                            && Intrinsics.areEqual(oldItem.getDeviceName(), newItem.getDeviceName())
                            && Intrinsics.areEqual(oldItem.getMac(), newItem.getMac());
                }

                /** Same item if the ids match. */
                public boolean isSameId(HostResult oldItem,
                                        HostResult newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
                }
            };

    // Provide DiffUtil callback
    public static final DiffUtil.ItemCallback<HostResult> getDiffCallback() {
        return DIFF_CALLBACK;
    }
}

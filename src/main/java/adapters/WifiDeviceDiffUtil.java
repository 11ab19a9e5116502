/*
 * Supplies one shared DiffUtil item callback for HostResult lists, used by WifiDeviceAdapter.
 * Identity comes from getId alone. Only for pairs with equal ids does DiffUtil compare IP, device
 * name and MAC to decide whether to rebind.
 */
package adapters;

import solrelia.HostResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class WifiDeviceDiffUtil {

    /**
     * The callback keeps no state, so this single static instance serves every adapter.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback DIFF_CALLBACK =
            new androidx.recyclerview.widget.DiffUtil.ItemCallback() {

                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    return isSameDevice((HostResult) oldItem, (HostResult) newItem);
                }

                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    // areEqual counts two null ids as equal, so hosts without an id all match one
                    // another as the same item.
                    return isSameId((HostResult) oldItem, (HostResult) newItem);
                }

                /** Same contents if IP address, device name and MAC address match. */
                public boolean isSameDevice(HostResult oldItem,
                                            HostResult newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    // The name and status kept in preferences are not compared, so changing them
                    // produces no diff; WifiDeviceAdapter calls notifyDataSetChanged after a
                    // status toggle instead.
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
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback getDiffCallback() {
        return DIFF_CALLBACK;
    }
}

/*
 * Supplies one shared DiffUtil item callback for lists of DetailModel scan results, used by
 * SignalStrengthAdapter. The overridden callbacks cast both items to DetailModel and delegate.
 * Identity is decided by SSID alone. Only for pairs with equal SSIDs does DiffUtil ask whether
 * BSSID, capability, level or frequency changed, which decides whether the row is rebound.
 */
package adapters;

import app.model.DetailModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class SignalDiffUtil {

    /**
     * The callback keeps no state of its own, so every adapter can share this one static instance.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback DIFF_CALLBACK =
            new androidx.recyclerview.widget.DiffUtil.ItemCallback() {

                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    return isSameContent((DetailModel) oldItem, (DetailModel) newItem);
                }

                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    // Because only the SSID counts, a new BSSID under the same name is reported as
                    // a content change, so the row is rebound in place rather than removed and
                    // inserted.
                    return isSameSsid((DetailModel) oldItem, (DetailModel) newItem);
                }

                /** Same contents if BSSID, capability, level and frequency match. */
                public boolean isSameContent(DetailModel oldItem,
                                             DetailModel newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    // areEqual treats two nulls as equal, so a pair with null BSSIDs still passes
                    // that test.
                    return Intrinsics.areEqual(oldItem.getBssid(), newItem.getBssid())
                            && Intrinsics.areEqual(oldItem.getCapability(), newItem.getCapability())
                            && oldItem.getLevel() == newItem.getLevel()
                            && oldItem.getFrequency() == newItem.getFrequency();
                }

                /** Same item if the SSID matches. */
                public boolean isSameSsid(DetailModel oldItem,
                                          DetailModel newItem) {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");

                    return Intrinsics.areEqual(oldItem.getSsid(), newItem.getSsid());
                }
            };

    // Provide DiffUtil callback
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback getDiffCallback() {
        return DIFF_CALLBACK;
    }
}

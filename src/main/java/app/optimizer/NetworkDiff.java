/*
 * Provides the shared DiffUtil callback that list adapters use to compare PingResult rows. It
 * treats two rows as the same item only when the whole objects are equal, and as having the same
 * contents when their latency strings match.
 */
package app.optimizer;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import model.PingResult;

public abstract class NetworkDiff {

    @NonNull
    public static final DiffUtil.ItemCallback<PingResult> diffCallback = new DiffUtil.ItemCallback<PingResult>() {

        // Identity is full object equality, so a row whose fields change counts as a removal plus
        // an insertion rather than an update in place.
        @Override
        public boolean areItemsTheSame(@NonNull PingResult oldItem, @NonNull PingResult newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // DiffUtil calls this only for pairs that areItemsTheSame accepted, and compares nothing
        // but the latency string.
        @Override
        public boolean areContentsTheSame(@NonNull PingResult oldItem, @NonNull PingResult newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getLatency(), newItem.getLatency());
        }
    };

    @NonNull
    public static DiffUtil.ItemCallback<PingResult> getDiffCallback() {
        return diffCallback;
    }
}

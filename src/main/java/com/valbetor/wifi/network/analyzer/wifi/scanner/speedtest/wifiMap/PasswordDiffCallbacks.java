/*
 * Provides one shared DiffUtil.ItemCallback for lists of MyWifiPasswordModel. Both the identity
 * check and the content check come down to the model's equals. As a result, DiffUtil never sees an
 * entry as the same item with changed content: any difference becomes a removal plus an insertion.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import androidx.recyclerview.widget.DiffUtil;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordDiffCallbacks {
    public static final DiffUtil.ItemCallback<MyWifiPasswordModel> diffCallback = new DiffUtil.ItemCallback<MyWifiPasswordModel>() {
        @Override
        public boolean areContentsTheSame(MyWifiPasswordModel oldItem, MyWifiPasswordModel newItem) {
            // areContentsTheSame goes through isSameItem and areItemsTheSame goes through
            // isSameContent; both helpers make the same equals comparison, so the outcome is
            // identical either way.
            return isSameItem(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(MyWifiPasswordModel oldItem, MyWifiPasswordModel newItem) {
            return isSameContent(oldItem, newItem);
        }

        public boolean isSameItem(MyWifiPasswordModel myWifiPasswordModel, MyWifiPasswordModel myWifiPasswordModel2) {
            Intrinsics.checkNotNullParameter(myWifiPasswordModel, "oldUser");
            Intrinsics.checkNotNullParameter(myWifiPasswordModel2, "newUser");
            return Intrinsics.areEqual(myWifiPasswordModel, myWifiPasswordModel2);
        }

        public boolean isSameContent(MyWifiPasswordModel myWifiPasswordModel, MyWifiPasswordModel myWifiPasswordModel2) {
            Intrinsics.checkNotNullParameter(myWifiPasswordModel, "oldUser");
            Intrinsics.checkNotNullParameter(myWifiPasswordModel2, "newUser");
            return Intrinsics.areEqual(myWifiPasswordModel, myWifiPasswordModel2);
        }
    };

    /**
     * Returns the same static instance on every call.
     */
    public static final DiffUtil.ItemCallback<MyWifiPasswordModel> getDiffCallback() {
        return diffCallback;
    }
}

package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import androidx.recyclerview.widget.DiffUtil;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel;

import f7.Intrinsics;

/**
 * Holds the single shared DiffUtil callback for lists of MyWifiPasswordModel.
 */
public abstract class PasswordDiffCallbacks {
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return isSameItem((MyWifiPasswordModel) oldItem, (MyWifiPasswordModel) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return isSameContent((MyWifiPasswordModel) oldItem, (MyWifiPasswordModel) newItem);
        }

        // Identity is whole-object equality. A change to any field, such as the password, counts
        // as a different item, so DiffUtil reports a removal plus an insertion instead of an
        // in-place change.
        public boolean isSameItem(MyWifiPasswordModel myWifiPasswordModel, MyWifiPasswordModel myWifiPasswordModel2) {
            Intrinsics.e(myWifiPasswordModel, "oldUser");
            Intrinsics.e(myWifiPasswordModel2, "newUser");
            return Intrinsics.a(myWifiPasswordModel, myWifiPasswordModel2);
        }

        // Gives the same answer as isSameItem, so items that pass it are never reported as
        // changed.
        public boolean isSameContent(MyWifiPasswordModel myWifiPasswordModel, MyWifiPasswordModel myWifiPasswordModel2) {
            Intrinsics.e(myWifiPasswordModel, "oldUser");
            Intrinsics.e(myWifiPasswordModel2, "newUser");
            return Intrinsics.a(myWifiPasswordModel, myWifiPasswordModel2);
        }
    };

    public static final DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }
}

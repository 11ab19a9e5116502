package adapters;

import speedtest.HistoryItem;

public abstract class HistoryDiffCallbacks {
    /**
     * Both checks compare only ids. A row is rebound only when its id changes, not when other
     * fields change.
     */
    public static final androidx.recyclerview.widget.g_2.d_2 diffCallback = new androidx.recyclerview.widget.g_2.d_2() {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return sameContent((HistoryItem) oldItem, (HistoryItem) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            return sameItem((HistoryItem) oldItem, (HistoryItem) newItem);
        }

        public boolean sameContent(HistoryItem historyItem, HistoryItem historyItem2) {
            return historyItem.getId() == historyItem2.getId();
        }

        public boolean sameItem(HistoryItem historyItem, HistoryItem historyItem2) {
            return historyItem.getId() == historyItem2.getId();
        }
    };

    public static final androidx.recyclerview.widget.g_2.d_2 getDiffCallback() {
        return diffCallback;
    }
}

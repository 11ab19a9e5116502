package adapters;

import data.HistoryItem;

public abstract class HistoryDiffCallbacks {
    /**
     * The item check compares only ids. The contents check compares whole items, so a row is
     * rebound when its other fields change.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContent((HistoryItem) oldItem, (HistoryItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((HistoryItem) oldItem, (HistoryItem) newItem);
        }

        public boolean sameContent(HistoryItem historyItem, HistoryItem historyItem2) {
            return historyItem.equals(historyItem2);
        }

        public boolean sameItem(HistoryItem historyItem, HistoryItem historyItem2) {
            return historyItem.getId() == historyItem2.getId();
        }
    };

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }
}

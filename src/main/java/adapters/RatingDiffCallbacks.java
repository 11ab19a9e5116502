/*
 * Supplies one shared DiffUtil callback for level and ratio rows. Two rows are the same item when
 * their levels match, and unchanged when the whole objects are equal. A new ratio for an existing
 * level therefore rebinds that row instead of inserting a new one.
 */
package adapters;

import app.model.LevelRatio;

import java.util.Objects;

public abstract class RatingDiffCallbacks {
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContent((LevelRatio) oldItem, (LevelRatio) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((LevelRatio) oldItem, (LevelRatio) newItem);
        }

        public boolean sameContent(LevelRatio levelRatio, LevelRatio levelRatio2) {
            return Objects.equals(levelRatio, levelRatio2);
        }

        public boolean sameItem(LevelRatio levelRatio, LevelRatio levelRatio2) {
            // The level acts as the key, so two entries with the same level in one list are
            // treated as one row.
            return levelRatio.getLevel() == levelRatio2.getLevel();
        }
    };

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }
}

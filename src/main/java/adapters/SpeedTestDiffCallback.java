/*
 * Compares languages for the list diffs in SelectableAdapter. Rows match by title and are
 * unchanged only when the whole Language objects are equal. Selection there is keyed by code
 * rather than title, so a changed code under the same title rebinds that row in place.
 */
package adapters;

import app.model.Language;

import java.util.Objects;

public final class SpeedTestDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContent((Language) oldItem, (Language) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameItem((Language) oldItem, (Language) newItem);
    }

    public boolean sameContent(Language language, Language language2) {
        return Objects.equals(language, language2);
    }

    public boolean sameItem(Language language, Language language2) {
        return Objects.equals(language.getTitle(), language2.getTitle());
    }
}

/*
 * Lists level and ratio pairs as rows. Each row has a label built from the channel string resource
 * followed by the level number, and a rating bar set to the ratio. Rows are diffed with the shared
 * callback from RatingDiffCallbacks, which keys them by level. The context is used only to read
 * the string resource.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingRowBinding;

import app.model.LevelRatio;

import java.util.Arrays;
import java.util.Locale;

public final class RatingAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final Context context;

    public RatingAdapter(Context context) {
        super(RatingDiffCallbacks.getDiffCallback());
        this.context = context;
    }

    public void bind(RatingViewHolder ratingViewHolder, int position) {
        RatingRowBinding binding = ratingViewHolder.getBinding();
        LevelRatio levelRatio = (LevelRatio) getItem(position);
        TextView textView = binding.title;
        String string = this.context.getString(R.string.channel);
        // Formatted with the default locale, giving the label text, a space, then the level, so
        // level 6 shows as "<label> 6".
        String format = String.format(Locale.getDefault(), "%s %d", Arrays.copyOf(new Object[]{string, Integer.valueOf(levelRatio.getLevel())}, 2));
        textView.setText(format);
        // The ratio is passed to the bar as its rating with no scaling.
        binding.ratingBar.setRating(levelRatio.getRatio());
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RatingRowBinding inflate = RatingRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RatingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((RatingViewHolder) holder, position);
    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        public final RatingRowBinding binding;

        public RatingViewHolder(RatingRowBinding ratingRowBinding) {
            super(ratingRowBinding.getRoot());
            this.binding = ratingRowBinding;
        }

        public final RatingRowBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Displays onboarding screen models as rows showing an image, a title and a description, fed
 * through ListAdapter diffing. FeatureDiffCallback treats two models as the same row when their
 * titles match, and as unchanged only when the whole models are equal. A changed description under
 * an existing title therefore rebinds that row instead of replacing it. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder hands off to bind, which reads the current item
 * by position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowTextImageBinding;

import app.model.OnBoardingScreenModel;

import java.util.Objects;

public final class InfoAdapter extends androidx.recyclerview.widget.ListAdapter {

    public static final class FeatureDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        /**
         * One shared instance is enough because the callback keeps no state.
         */
        public static final FeatureDiffCallback INSTANCE = new FeatureDiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContent((OnBoardingScreenModel) oldItem, (OnBoardingScreenModel) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((OnBoardingScreenModel) oldItem, (OnBoardingScreenModel) newItem);
        }

        public boolean sameContent(OnBoardingScreenModel onBoardingScreenModel, OnBoardingScreenModel onBoardingScreenModel2) {
            return Objects.equals(onBoardingScreenModel, onBoardingScreenModel2);
        }

        public boolean sameItem(OnBoardingScreenModel onBoardingScreenModel, OnBoardingScreenModel onBoardingScreenModel2) {
            // Identity is the title alone: two models with equal titles count as one row even if
            // their images differ.
            return Objects.equals(onBoardingScreenModel.getTitle(), onBoardingScreenModel2.getTitle());
        }
    }

    public final class InfoViewHolder extends RecyclerView.ViewHolder {
        public final RowTextImageBinding binding;

        public InfoViewHolder(RowTextImageBinding rowTextImageBinding) {
            super(rowTextImageBinding.getRoot());
            this.binding = rowTextImageBinding;
        }

        public final RowTextImageBinding getBinding() {
            return this.binding;
        }
    }

    public InfoAdapter() {
        super(FeatureDiffCallback.INSTANCE);
    }

    public void bind(InfoViewHolder infoViewHolder, int position) {
        OnBoardingScreenModel onBoardingScreenModel = (OnBoardingScreenModel) getItem(position);
        RowTextImageBinding binding = infoViewHolder.getBinding();
        // The model's image value is used directly as a drawable resource id.
        binding.iconImage.setImageResource(onBoardingScreenModel.getImage());
        // The model's title goes into the subtitle view and its description into the title view.
        binding.subtitleText.setText(onBoardingScreenModel.getTitle());
        binding.titleText.setText(onBoardingScreenModel.getDescription());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((InfoViewHolder) holder, position);
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        RowTextImageBinding inflate = RowTextImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new InfoViewHolder(inflate);
    }
}

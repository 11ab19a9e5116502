/*
 * Shows a single-choice list of languages, with a radio icon marking the row whose code equals
 * selectedValue. That value starts from the stored preference. Tapping a row finds the previously
 * selected row by code, stores the tapped row's code and notifies the listener. It then has both
 * the old and the new row redrawn, so only one appears checked. The adapter reads the preference
 * when constructed and does not write it back here.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHeaderBinding;

import app.model.Language;

import app.prefs.AppPreferences;

import listeners.AdEventListener;

import java.util.Iterator;
import java.util.Objects;

public final class SelectableAdapter extends androidx.recyclerview.widget.ListAdapter {
    public AdEventListener listener;
    public final AppPreferences pref;
    /**
     * Holds the code of the checked language; if no row has this code, every row shows as
     * unchecked.
     */
    public String selectedValue;

    public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final ItemHeaderBinding binding;

        public SelectableViewHolder(ItemHeaderBinding itemHeaderBinding) {
            super(itemHeaderBinding.getRoot());
            this.binding = itemHeaderBinding;
            itemHeaderBinding.getRoot().setOnClickListener(view -> handleClick(this, SelectableAdapter.this, view));
        }

        public static final void handleClick(SelectableViewHolder selectableViewHolder, SelectableAdapter selectableAdapter, View view) {
            int position = selectableViewHolder.getBindingAdapterPosition();
            if (position != -1) {
                Language item = (Language) selectableAdapter.getItem(position);
                // Find the row that was selected before, so it can be redrawn
                Iterator it = selectableAdapter.getCurrentList().iterator();
                // Linear search: previousPosition ends at the index of the first language whose
                // code equals the old selection, or -1 if none matches. With codes [en, fr, de]
                // and old selection "fr", it stops at 1.
                int previousPosition = 0;
                while (true) {
                    if (!it.hasNext()) {
                        previousPosition = -1;
                        break;
                    } else if (Objects.equals(((Language) it.next()).getCode(), selectableAdapter.selectedValue)) {
                        break;
                    } else {
                        previousPosition++;
                    }
                }
                // The new code is stored before the redraw calls so that onBindViewHolder sees it
                // when the rows rebind.
                selectableAdapter.selectedValue = item.getCode();
                AdEventListener adEventListener = selectableAdapter.listener;
                if (adEventListener != null) {
                    // Only the tapped position carries information; the other arguments are null
                    // and an empty string.
                    adEventListener.onRefresh(position, null, null, "");
                }
                // When the old selection is not in the list there is nothing to uncheck. Tapping
                // the row that is already checked notifies the same position twice.
                if (previousPosition != -1) {
                    selectableAdapter.notifyItemChanged(previousPosition);
                }
                selectableAdapter.notifyItemChanged(position);
            }
        }

        public final ItemHeaderBinding getBinding() {
            return this.binding;
        }
    }

    public SelectableAdapter(AppPreferences appPreferences) {
        super(new SpeedTestDiffCallback());
        this.pref = appPreferences;
        this.selectedValue = appPreferences.getSelectedLanguageCode();
    }

    public final String getSelectedValue() {
        return this.selectedValue;
    }

    public final void setListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Language language = (Language) getItem(position);
        ItemHeaderBinding binding = ((SelectableViewHolder) holder).getBinding();
        binding.primaryText.setText(language.getTitle());
        binding.secondaryText.setText(language.getSubtitle());
        // Any exception or out-of-memory error raised while setting the icon is swallowed, leaving
        // the previous icon in place.
        try {
            if (Objects.equals(this.selectedValue, language.getCode())) {
                binding.icon.setImageResource(R.drawable.baseline_radio_button_checked_24);
                // Returning here keeps the unchecked icon from being applied over the checked one.
                return;
            }
            binding.icon.setImageResource(R.drawable.baseline_radio_button_unchecked_24);
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemHeaderBinding inflate = ItemHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SelectableViewHolder(inflate);
    }
}

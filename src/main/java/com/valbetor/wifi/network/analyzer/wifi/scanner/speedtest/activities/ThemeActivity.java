/*
 * Shows a two-column grid of theme previews and applies a theme when one is tapped. A tap saves
 * the index in preferences, sets the theme color, recolors the header and then starts an
 * interstitial flow through KtConstants, whose callback shows a non-cancelable loading dialog.
 * After 1200 ms the dialog closes and the activity finishes with RESULT_OK. The back press
 * finishes the screen directly, while the toolbar icon routes to performBackPress. The adapter
 * reads previews and colors from ThemeList at the same position, so those two lists must stay in
 * the same order.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import P5.r_2;

import ads.AdConfig;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils.KtConstants;

import data.ThemeList;

import databinding.ActivityThemeBinding;
import databinding.DialogLoadingBinding;

import model.ThemeColor;
import model.ThemeItem;

public class ThemeActivity extends BaseActivity {

    public ActivityThemeBinding binding;
    /**
     * Inflated once in onCreate and set as the view of every loading dialog that showApplyDialog
     * builds.
     */
    public DialogLoadingBinding dialogBinding;
    public Dialog loadingDialog;
    /**
     * Main-looper handler that delays the dialog dismissal and finish.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void handleBackPressed() {
        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialogBinding = DialogLoadingBinding.inflate(LayoutInflater.from(activity), null, false);
        // The toolbar icon only triggers performBackPress; it does not apply anything.
        binding.toolbarIcon.setOnClickListener(this::onApplyClicked);
        binding.headerLayout.setBackgroundColor(getThemeColor());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 2));
        binding.recyclerView.setAdapter(new ThemeAdapter());
        loadBanner();
    }

    private void onApplyClicked(View view) {
        performBackPress();
    }

    private void loadBanner() {
        loadBannerAd(
                AdConfig.INSTANCE.getBannerId(),
                AdConfig.INSTANCE.getBannerFlag(),
                binding.adContainer, false,
                AdConfig.INSTANCE.getBannerStyle(),
                true
        );
    }

    private void closeScreen() {
        finish();
    }

    /**
     * Starts the interstitial flow tagged THEME_APPLAY and theme_activity, passing
     * applyThemeWithDialog as the final argument to showInterstitialAd.
     */
    public final void applyThemeChange() {
        KtConstants.INSTANCE.showInterstitialAd(activity, preferences, adsManager, adsHelper,
                "THEME_APPLAY",
                AdConfig.INSTANCE.getInterstitialId(),
                AdConfig.INSTANCE.getInterstitialFlag(),
                "theme_activity",
                adsState,
                this::applyThemeWithDialog);
    }

    /**
     * Method-reference target for showInterstitialAd; it shows the loading dialog and returns
     * null.
     */
    public final r_2 applyThemeWithDialog() {
        showApplyDialog();
        return null;
    }

    /**
     * Requires loadingDialog to have been set by showApplyDialog; it reports RESULT_OK with an
     * empty intent to the launching screen.
     */
    public final void dismissDialogAndFinish() {
        loadingDialog.dismiss();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public final void showApplyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity,
                R.style.DarkMode
        );

        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        // A new dialog is built on every call and replaces the previous reference, while the same
        // dialogBinding root view is reused as its content.
        loadingDialog = builder.create();
        loadingDialog.setCanceledOnTouchOutside(false);

        try {
            // Showing is skipped while the activity is finishing or destroyed, so no dialog is
            // attached to a dead window; exceptions from show are printed, not rethrown.
            if (loadingDialog != null
                    && !loadingDialog.isShowing()
                    && !activity.isFinishing()
                    && !activity.isDestroyed()) {

                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The close step is queued whether or not the dialog was shown, so the screen closes 1200
        // ms later in either case.
        handler.postDelayed(this::dismissDialogAndFinish, 1200);
    }

    public class ThemeAdapter extends RecyclerView.Adapter {

        /**
         * Starts at the saved theme index, so the checkmark marks the current theme on first
         * display.
         */
        public int selectedIndex = preferences.getThemeIndex();

        @Override
        public int getItemCount() {
            return ThemeList.getPreviews().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                ViewGroup parent,
                int viewType) {
            return new ThemeViewHolder(
                    LayoutInflater.from(activity).inflate(
                            R.layout.item_theme,
                            parent,
                            false
                    )
            );
        }

        @Override
        public void onBindViewHolder(
                RecyclerView.ViewHolder holder,
                int position) {

            ThemeViewHolder vh = (ThemeViewHolder) holder;
            vh.iconView.setImageResource(
                    ((ThemeItem) ThemeList.getPreviews()
                            .get(position))
                            .getImageRes()
            );

            // Only the cell at selectedIndex shows the checkmark; INVISIBLE keeps the space so
            // that cells do not shift.
            vh.checkView.setVisibility(
                    selectedIndex == position
                            ? View.VISIBLE
                            : View.INVISIBLE
            );

            // Runs on every bind: saved theme index 1 colors the toolbar icon and title with
            // apply_text, and every other index uses white.
            if (preferences.getThemeIndex() == 1) {
                binding.toolbarIcon.setColorFilter(
                        G.a_2.c(activity, R.color.apply_text)
                );

                binding.toolbarTitle.setTextColor(
                        G.a_2.c(activity, R.color.apply_text)
                );
            } else {
                binding.toolbarIcon.setColorFilter(
                        G.a_2.c(activity, R.color.white)
                );

                binding.toolbarTitle.setTextColor(
                        G.a_2.c(activity, R.color.white)
                );
            }
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {

            public final ImageView iconView;
            public final ImageView checkView;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.theme_icon);
                checkView = itemView.findViewById(R.id.theme_checkmark);
                itemView.setOnClickListener(this::onItemClick);
            }

            /**
             * A position equal to NO_POSITION means the item has no current adapter position, so
             * the click is dropped.
             */
            public final void onItemClick(View v) {
                int position = j();
                if (position == RecyclerView.NO_POSITION) return;
                int prev = selectedIndex;
                selectedIndex = position;
                // Both the old and the new position are passed to i; for example, with prev 0 and
                // a tap on 3, cells 0 and 3 are the ones whose checkmarks change.
                ThemeAdapter.this.i(prev);
                ThemeAdapter.this.i(selectedIndex);
                preferences.setThemeIndex(
                        selectedIndex
                );
                // The color comes from the same position as the preview, which is why getColors
                // must be ordered like getPreviews.
                setThemeColor(
                        ((ThemeColor) ThemeList.getColors(activity)
                                .get(position))
                                .color
                );

                binding.headerLayout.setBackgroundColor(getThemeColor());
                // Sets the shared ad loading state to true before the interstitial flow starts.
                KtConstants.INSTANCE.getAdLoadingState().j(true);
                applyThemeChange();
            }
        }
    }
}

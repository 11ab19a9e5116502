/*
 * Shows a two-column grid of menu items for picking a meter style and saves the choice to shared
 * preferences when an item is tapped. The adapter is injected and the view binding is created
 * lazily on first use. onCreate sets up the header, then the grid, then the tap listener. Each tap
 * maps the item position to a style name string that is stored through getSharePreference.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ServerAdapter;

import app.binding.RecyclerScreenBinding;

import ads.AdUtilsKt;
import ads.MeterStyle;
import ads.ShareUtils;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class MeterStyleActivity extends MeterStyleBaseActivity {

    @Inject
    public ServerAdapter mMeterStyleAdapter;
    public MeterStyle meterStyle;
    public final Lazy<RecyclerScreenBinding> binding;

    public MeterStyleActivity() {
        // Lazy, so the layout is inflated only when it is first requested, once the activity can
        // supply a layout inflater.
        binding = LazyKt.lazy(() -> RecyclerScreenBinding.inflate(getLayoutInflater()));
    }

    public final RecyclerScreenBinding getBinding() {
        return binding.getValue();
    }

    public final ServerAdapter getMMeterStyleAdapter() {
        return mMeterStyleAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Every new creation of the screen starts from the normal style.
        meterStyle = MeterStyle.NORMAL_METER_STYLE;

        //UI element and data setup
        RecyclerScreenBinding screen = getBinding();
        AdUtilsKt.applyInsetPadding(screen.contentLayout);
        screen.included.imageContainer.setOnClickListener(view -> onBackClick());
        screen.included.thumbnailText.setText(getString(R.string.meter_style));

        //recyclerview setup
        screen.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        screen.recyclerView.setAdapter(getMMeterStyleAdapter());

        // The items come from ShareUtils menu items. The listener receives the tapped position and
        // must return Unit because it is a Kotlin function type.
        getMMeterStyleAdapter().submitList(ShareUtils.INSTANCE.getMenuItems(getActivity()));
        getMMeterStyleAdapter().setListener(position -> {
            applyMeterStyle(position);
            return Unit.INSTANCE;
        });
    }

    private void applyMeterStyle(int position) {
        AdUtilsKt.showToast(getActivity(), String.valueOf(position));
        // Positions 0 to 3 save the normal, awesome, pointer and wavy names in that order. Any
        // other position, such as 4, saves GRAPHICAL_METER_STYLE.
        switch (position) {
            case 0: {
                MeterStyle style = MeterStyle.NORMAL_METER_STYLE;
                getSharePreference().setMeterStyleSelection("NORMAL_METER_STYLE");
                break;
            }

            case 1: {
                MeterStyle style = MeterStyle.NORMAL_METER_STYLE;
                getSharePreference().setMeterStyleSelection("AWESOME_METER_STYLE");
                break;
            }

            case 2: {
                MeterStyle style = MeterStyle.NORMAL_METER_STYLE;
                getSharePreference().setMeterStyleSelection("POINTER_METER_STYLE");
                break;
            }

            case 3: {
                MeterStyle style = MeterStyle.NORMAL_METER_STYLE;
                getSharePreference().setMeterStyleSelection("WAVY_METER_STYLE");
                break;
            }

            default: {
                MeterStyle style = MeterStyle.NORMAL_METER_STYLE;
                getSharePreference().setMeterStyleSelection("GRAPHICAL_METER_STYLE");
                break;
            }
        }
    }

    @Override
    public void exitOnBack() {
        // Back just closes the screen; the selection was already saved when the item was tapped.
        finish();
    }
}

package app.res;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

public abstract class LayoutIds {

    /** The dialog button drawable's resource id. */
    public static final int ITEM_LAYOUT = R.drawable.dialog_button;
}

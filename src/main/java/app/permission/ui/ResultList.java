/*
 * Holds one static, mutable list of NetworkInfo2 entries that all code calling getItems shares.
 */
package app.permission.ui;

import java.util.ArrayList;

public abstract class ResultList {

    public static final ArrayList<NetworkInfo2> items = new ArrayList<>();

    public static final ArrayList<NetworkInfo2> getItems() {
        return items;
    }
}

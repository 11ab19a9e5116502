package app.res;

public abstract class LayoutIds {

    /**
     * Fixed copy of a resource id; it does not follow the generated R value if resources are
     * regenerated.
     */
    public static final int ITEM_LAYOUT = 2131230841;
}

/*
 * Holds a single layout resource id as an int constant.
 */
package lib.adapter.res;

/**
 * Layout resource ids.
 */
public final class QuickViewLayouts {
    public static final int brvah_quick_view_load_more = 2131492949;
}

package tablayout;

/**
 * Told when the user taps a tab of a CommonTabLayout: onTabSelect for another tab, onTabReselect
 * for the one already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

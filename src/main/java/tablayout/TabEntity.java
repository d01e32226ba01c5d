package tablayout;

/**
 * One tab of a CommonTabLayout: its title and the icons shown when it is selected or not.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

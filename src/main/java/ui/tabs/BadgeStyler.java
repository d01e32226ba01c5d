/*
 * Sizes and labels a message badge on a tab according to the count. A count of 0 or less shows an
 * 8dp dot with no text. 1 to 9 shows an 18dp square with the digit, 10 to 99 wraps the text with
 * 6dp side padding, and 100 or more shows "99+". Every dp size is multiplied by the screen
 * density, and the params are reapplied at the end.
 */
package ui.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.me.common.view.tablayout.widget.MsgView;

public class BadgeStyler {
    public static void setBadgeCount(MsgView badge, int badgeCount) {
        if (badge == null) {
            return;
        }

        // The cast requires the badge to sit in a RelativeLayout; any other parent's params throw
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        final DisplayMetrics dm = badge.getResources().getDisplayMetrics();
        badge.setVisibility(View.VISIBLE);
        // Padding is reset first so a badge reused after showing a two-digit count does not keep
        // its old padding.
        badge.setPadding(0, 0, 0, 0);
        if (badgeCount <= 0) {
            // No message, just display a small dot
            badge.setStrokeWidth(0);
            badge.setText("");
            // Set the dot size to be 8dp as layout params
            params.width = (int) (8 * dm.density);
            params.height = (int) (8 * dm.density);
        } else {
            // Notify user with the number of messages
            params.height = (int) (18 * dm.density);
            if (badgeCount > 0 && badgeCount < 10) {
                params.width = (int) (18 * dm.density);
                badge.setText(badgeCount + "");
            } else if (badgeCount > 9 && badgeCount < 100) {
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                // Two or more digits need a wrapping width, so side padding is added; at density
                // 3.0, 6dp is 18 px on each side.
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText(badgeCount + "");
            } else {
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                badge.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                badge.setText("99+");
            }
        }

        // Reapplying the changed params makes the view request a new layout with the new size.
        badge.setLayoutParams(params);
    }
}

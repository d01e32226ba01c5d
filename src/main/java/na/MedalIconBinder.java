package na;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import com.me.common.util.MedalManager;

/**
 * Fills medal slots from a user's comma-separated medal ids: one held medal per slot, in the
 * order given; slots left over and ids that are not numbers are not shown.
 */
public class MedalIconBinder {

    public static void bindMedals(String medalIds, List<ImageView> slots) {
        String[] ids = TextUtils.isEmpty(medalIds) ? new String[0] : medalIds.split(",");
        int slot = 0;
        for (String id : ids) {
            if (slot >= slots.size()) {
                break;
            }
            try {
                int medal = Integer.parseInt(id.trim());
                ImageView view = slots.get(slot++);
                MedalManager.getInstance().loadMedalIcon(view.getContext(), medal, true, view);
                view.setVisibility(View.VISIBLE);
            } catch (NumberFormatException ignored) {
                // not a medal id
            }
        }
        for (; slot < slots.size(); slot++) {
            slots.get(slot).setVisibility(View.GONE);
        }
    }
}

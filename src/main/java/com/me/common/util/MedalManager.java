/*
 * Process-wide registry of medal definitions, keyed by medal id and paired with an ordered id list
 * for display. It starts with six built-in medals backed by local drawables. updateMedals replaces
 * them with a supplied list and posts a MedalEvent. loadMedalIcon draws a medal into an ImageView
 * from the current map.
 */
package com.me.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.common.eventbus.MedalEvent;
import com.me.module.main.discover.bean.MedalIconBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedalManager {

    private static MedalManager instance;

    /**
     * Position i-1 holds the drawable for built-in medal id i.
     */
    private int iconResIds[] = {
            R.mipmap.profile_icon_theshoot_gray_new,
            R.mipmap.profile_icon_commentary_gray_new,
            R.mipmap.profile_icon_duancelebrity_gray_new,
            R.mipmap.profile_icon_votingpioneer_gray_new,
            R.mipmap.profile_icon_critic_gray_new,
            R.mipmap.profile_icon_labormodel_gray_new
    };
    private List<Integer> medalIds;
    private HashMap<Integer, MedalIconBean> medalBeans;

    public static MedalManager getInstance() {
        if (instance == null) {
            synchronized (MedalManager.class) {
                if (instance == null) {
                    instance = new MedalManager();
                }
            }
        }
        return instance;
    }

    private MedalManager() {
        medalIds = new ArrayList<>();
        medalBeans = new HashMap<>();
        // Ids run from 1 to 6, matching the array order.
        for (int i = 1; i <= iconResIds.length; i++) {
            medalIds.add(i);
            MedalIconBean iconBean = new MedalIconBean();
            iconBean.setId(i);
            iconBean.setIcon_resouce(iconResIds[i - 1]);
            medalBeans.put(i, iconBean);
        }
    }

    public void updateMedals(List<MedalIconBean> medalIconBeans) {
        // Both collections are emptied first, so a null or empty list leaves no medals at all, the
        // built-in ones included.
        medalBeans.clear();
        medalIds.clear();
        if (medalIconBeans != null && medalIconBeans.size() > 0) {
            for (MedalIconBean medalIconBean : medalIconBeans) {
                // The first bean for an id wins; later duplicates and null entries are skipped,
                // which keeps medalIds free of repeats.
                if (medalIconBean != null && !medalBeans.containsKey(medalIconBean.getId())) {
                    medalIds.add(medalIconBean.getId());
                    medalBeans.put(medalIconBean.getId(), medalIconBean);
                }
            }
        }
        // Posted on every update, even an empty one, so listeners can refresh.
        MedalEvent.build().postSuccessEvent(0, null);
    }

    public List<Integer> getMedalIds() {
        // Returns the live list, which the next updateMedals clears and refills.
        return medalIds;
    }

    public void loadMedalIcon(Context context, int id, boolean isNormal, ImageView imageView) {
        if (medalBeans.containsKey(id)) {
            MedalIconBean iconBean = medalBeans.get(id);
            if (iconBean != null) {
                // The local resource is set first as a placeholder, then the remote icon for the
                // chosen state is loaded over it if a URL exists.
                if (iconBean.getIcon_resouce() > 0) {
                    imageView.setImageResource(iconBean.getIcon_resouce());
                }
                String url = isNormal ? iconBean.getIcon_normal() : iconBean.getIcon_ray();
                if (url != null) {
                    ImageLoader.getInstance().loadImage(context, url, imageView);
                }
            }
        }
    }
}

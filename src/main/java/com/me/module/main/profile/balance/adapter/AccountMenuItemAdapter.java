/*
 * Binds each menu entry into a profile menu row with its name, its icon, a badge for the store
 * entry and, for the night-mode entry, a toggle in place of the arrow. The toggle's state is read
 * from and written to MMKV under "dark_model", so every bind shows the stored choice. A row click
 * does one of two things. On the night-mode entry it flips the mode, updating the status bar,
 * storage, the toggle and the app-wide dark-mode value in that order. On any other entry it passes
 * the link and subtitle to NotificationRouter after a double-click guard.
 */
package com.me.module.main.profile.balance.adapter;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.DoubleUtils;
import com.me.common.app.App;
import com.me.common.util.ImageLoader;
import com.me.common.util.NotificationRouter;
import com.me.module.main.profile.balance.bean.UserFunctionsBean;
import com.me.mvvm.viewmodel.MmkvHelper;

import java.util.List;

import statusbar.StatusBarStyler;
import me.norvano.cpframe.ui.ActivityTracker;

public class AccountMenuItemAdapter extends BaseQuickAdapter<UserFunctionsBean.MenuListBean, BaseViewHolder> {
    //商店
    private static final int NORVANO_STORE = 7;
    /**
     * Menu id whose row shows the night-mode toggle instead of the arrow, and whose click switches
     * the mode instead of following a link.
     */
    private static final int NIGHT_MODEL = 10;

    public AccountMenuItemAdapter(List<UserFunctionsBean.MenuListBean> list) {
        // Every row inflates the same layout, and the given list is the adapter's starting data.
        super(R.layout.item_account_menu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserFunctionsBean.MenuListBean item) {
        String name = item.getName();
        ImageView ivNightModel = baseViewHolder.getView(R.id.iv_night_model);
        ImageView ivArrow = baseViewHolder.getView(R.id.iv_arrow);
        // Badge, toggle and arrow are shown only when the row has a name; otherwise the recycled row
        // is cleared. The icon and click handler
        // below are bound either way.
        if (!TextUtils.isEmpty(name)) {
            baseViewHolder.setText(R.id.tv_name, name);
            if (item.getId() == NORVANO_STORE) {
                baseViewHolder.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.iv_hot).setVisibility(View.GONE);
            }
            if (item.getId() == NIGHT_MODEL) {
                ivNightModel.setVisibility(View.VISIBLE);
                ivNightModel.setSelected(MmkvHelper.INSTANCE.decodeBool("dark_model", false));
                ivArrow.setVisibility(View.GONE);
            } else {
                ivNightModel.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }
        } else {
            baseViewHolder.setText(R.id.tv_name, "");
            baseViewHolder.getView(R.id.iv_hot).setVisibility(View.GONE);
            ivNightModel.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().loadImage(getContext(), item.getIcon(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
        // A new listener is set on each bind, so it always refers to the item and toggle view of
        // the current binding, not to an entry this recycled view showed before.
        baseViewHolder.getView(R.id.rlAccountComponent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getId() == NIGHT_MODEL) {
                    // The current state comes from the toggle's selected flag, which convert
                    // seeded from storage; for example, selected true means this tap turns dark
                    // mode off and stores false.
                    boolean selected = ivNightModel.isSelected();
                    StatusBarStyler.setStatusBarDarkMode(ActivityTracker.getInstance().getLiveTopActivity(), !selected);
                    MmkvHelper.INSTANCE.encodeBool("dark_model", !selected, "");
                    ivNightModel.setSelected(!selected);
                    App.appViewModelInstance.isDarkModel().postValue(!selected);
                } else {
                    // Only link clicks go through the double-click guard; night-mode taps toggle
                    // at once.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    NotificationRouter.handleDeepLink(getContext(), null, item.getLink(), item.getSubtitle());
                }
            }
        });
    }
}

/*
 * Supplies a fixed two pages of YoumiTaskPointRecordListFragment. Position 0 builds it with the
 * argument 1, and any other position, which with a count of 2 is only position 1, builds it with
 * 2.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.youmi.overseas.offers.mvp.ui.fragment.YoumiTaskPointRecordListFragment;

public class PointRecordViewPagerAdapter extends FragmentStateAdapter {

    public PointRecordViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return YoumiTaskPointRecordListFragment.newInstance(1);
        }
        return YoumiTaskPointRecordListFragment.newInstance(2);
    }
}

/*
 * Supplies the fragments for a ViewPager2. Position 0 is the task list, position 1 is a record
 * list created with argument 1, and any later position is a record list created with argument 2.
 */
package net.youmi.overseas.offers.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.youmi.overseas.offers.mvp.ui.fragment.YoumiRecordTaskListFragment;
import net.youmi.overseas.offers.mvp.ui.fragment.YoumiTaskListFragment;

public class TaskViewPagerAdapter extends FragmentStateAdapter {

    public TaskViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return YoumiTaskListFragment.newInstance();
        } else if (position == 1) {
            return YoumiRecordTaskListFragment.newInstance(1);
        } else {
            return YoumiRecordTaskListFragment.newInstance(2);
        }
    }

    @Override
    public final int getItemCount() {
        // The page count is fixed at 3, so only positions 0 to 2 are ever requested from
        // createFragment.
        return 3;
    }
}

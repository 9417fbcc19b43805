/*
 * Supplies ViewPager2 with MainActivity's fixed fragment list, using the activity's fragment
 * manager and lifecycle. The item count is the list size, which is 3.
 */
package com.ixdaro.yixi.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(final MainActivity activity) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int pos) {
        // Returns the instance the activity already holds rather than creating one. pos runs from
        // 0 to size-1.
        return this.activity.fragments.get(pos);
    }

    @Override
    public int getItemCount() {
        return this.activity.fragments.size();
    }
}

/*
 * Pager adapter that serves SubjectDetailFragment's fragments list: the page count is the list's
 * size and each page is the element at that position. It uses the detail fragment's child fragment
 * manager and lifecycle, so the pages are children of that fragment.
 */
package com.ixdaro.yixi.ui.subject.detail;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectPagerAdapter extends FragmentStateAdapter {
    public final SubjectDetailFragment fragment;

    public SubjectPagerAdapter(SubjectDetailFragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        List<Fragment> fragments = this.fragment.fragments;
        // Reading before bindData has filled the list throws.
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            throw null;
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        List<Fragment> fragments = this.fragment.fragments;
        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragments");
            throw null;
        }
        return fragments.size();
    }
}

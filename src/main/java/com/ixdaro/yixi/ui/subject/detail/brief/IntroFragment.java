package com.ixdaro.yixi.ui.subject.detail.brief;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.SubjectBriefBindingBase;
import app.ui.fragment.HiltBaseFragment;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;
import com.ixdaro.yixi.ui.subject.detail.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The brief tab of a subject's detail screen (fragment_subject_brief). It shows the subject that
 * the detail screen loads, so its view model is the parent SubjectDetailFragment's.
 */
public final class IntroFragment extends HiltBaseFragment<SubjectBriefBindingBase> {
    public final String guid;
    public final Lazy viewModel$delegate;

    public IntroFragment(String guid) {
        this.guid = guid;
        // The store is the parent's, so the view model found there is the one that loads the
        // subject by guid.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubjectDetailViewModel.class), new ViewModelStoreProvider(() -> requireParentFragment()), null);
    }

    /** For the FragmentManager, which recreates the page (e.g. on rotation) through this constructor; the subject is the parent's. */
    public IntroFragment() {
        this("");
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_subject_brief;
    }

    @Override
    public void initView() {
        // This is the first read of the view model. The fragment must have a parent by now, else
        // requireParentFragment throws.
        getBinding().setViewModel(getViewModel());
    }

    public final SubjectDetailViewModel getViewModel() {
        return (SubjectDetailViewModel) viewModel$delegate.getValue();
    }
}

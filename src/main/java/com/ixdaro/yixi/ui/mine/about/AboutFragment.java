/*
 * About screen that links the binding to this fragment and registers back handling through
 * BackPressedHelper. It writes the app version name into tvVersion and makes the app bar's back
 * button finish the host activity. Both views are looked up on the activity, and a lazy
 * AboutViewModel lives in this fragment's store.
 */
package com.ixdaro.yixi.ui.mine.about;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.ixdaro.yixi.R;

import app.databinding.AboutBindingBase;

import app.image.BackPressedHelper;

import com.ixdaro.yixi.views.AppBarView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.fragment.HiltBaseFragment;

import com.blankj.utilcode.util.AppUtils;

public final class AboutFragment extends HiltBaseFragment {
    public final Lazy viewModel$delegate;

    @Override
    public Integer getLayoutId() {
        // Returns the layoutRes field, fragment_about, which its field initializer sets during
        // construction.
        return layoutRes;
    }

    @Override
    public void initData() {
        ((AboutBindingBase) getBinding()).setFragment(this);
        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);
        String version = AppUtils.getAppVersionName();
        Activity activity = this.getActivity();
        TextView versionView;
        if (activity == null) {
            versionView = null;
        } else {
            // Searched in the activity's hierarchy, not the fragment's view; a null activity or an
            // absent id leaves the version unset.
            versionView = activity.findViewById(R.id.tvVersion);
        }

        if (versionView != null) {
            versionView.setText(version);
        }

        AppBarView appBarView;
        if (activity == null) {
            appBarView = null;
        } else {
            appBarView = activity.findViewById(R.id.mAppBar);
        }

        if (appBarView != null) {
            final class BackClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Finishes the whole activity rather than popping a nav entry; requireActivity
                    // throws IllegalStateException if the fragment is detached when the button is
                    // clicked.
                    AboutFragment.this.requireActivity().finish();
                    // A Kotlin Function0 callback with a Unit result must still return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                }

                public BackClickAction() {
                    super(0);
                }
            }

            appBarView.setBackClickListener(new BackClickAction());
        }
    }

    public final int layoutRes = R.layout.fragment_about;

    public AboutFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        final ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(fragmentProvider);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AboutViewModel.class),
                storeProducer,
                null
        );
    }

    public static final int DEFAULT_FLAG = 0;
}

/*
 * Shows the selectable languages in a list and applies the checked one when the app bar's right
 * button is pressed. The view model comes lazily from this fragment's own store through
 * FragmentProvider and ViewModelStoreProvider. Its language list LiveData is observed with the
 * view lifecycle. On confirm, the first checked entry's display name picks a fixed locale or a
 * reset to the system locale. The name is then saved under the "language" preference key, which
 * LanguageListProvider and SelectedLanguageProvider read back. A confirm dialog appears only when
 * the locale step reports that a restart is needed.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BackPressedHelper;

import app.ui.fragment.HiltBaseFragment;
import language.LanguageAdapter;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.LanguageBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.vos.LanguageVo;

import compat.CompatUtils;
import com.blankj.utilcode.util.SPUtils;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.Locale;
import java.util.NoSuchElementException;

import dialog.ConfirmDialog;

import app.locale.LanguageChangeListener;
import app.locale.LanguageStore;
import com.hjq.language.LocaleUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.ui.callbacks.ViewActionListener;

import kotlin.jvm.internal.Intrinsics;

import observers.ValueObserver;

public final class LanguageFragment extends HiltBaseFragment {

    /**
     * Nothing is created until getViewModel first reads this delegate, and the store comes from
     * this fragment, so the view model is shared by all later calls until the fragment is finally
     * destroyed.
     */
    public final Lazy viewModel$delegate;
    public static final int DEFAULT_FLAG = 0;
    public LanguageAdapter languageAdapter;

    public LanguageFragment() {
        Function0 ownerProducer = new FragmentProvider(this);
        // The null factory producer makes createViewModelLazy fall back to the fragment's default
        // view-model factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }

    /**
     * The first call creates the view model and later calls return the same instance.
     */
    public final LanguageViewModel getViewModel() {
        return (LanguageViewModel) viewModel$delegate.getValue();
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void initViews() {
        // System back and the app bar's back button both only navigate up, so leaving this way
        // never saves or applies a checked language.
        BackPressedHelper.addCallback(this, false, new Function0() {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(LanguageFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });

        ((LanguageBinding) this.getBinding()).appBar.setBackClickListener(new Function0() {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(LanguageFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        });

        ((LanguageBinding) getBinding()).appBar.setRightClickListener(new Function0() {
            @Override
            public Object invoke() {
                // Only the first checked entry is acted on, because the method returns as soon as
                // that entry is handled and any later checked entries are ignored.
                for (LanguageVo vo : getLanguageAdapter().getData()) {
                    if (vo.isCheck()) {
                        String name = vo.getName();
                        boolean needRestart = false;

                        // The switch matches display names exactly, so they must equal the names
                        // built in LanguageListProvider. An unmatched name takes the default
                        // branch, which leaves needRestart false, but the name is still compared
                        // and saved below.
                        switch (name) {
                            case "繁體中文(台灣)":
                                // The boolean from CompatUtils.setAppLocale becomes needRestart,
                                // and that value alone decides whether the restart dialog appears.
                                needRestart = CompatUtils.setAppLocale(requireContext(), Locale.TAIWAN);
                                break;
                            case "English":
                                needRestart = CompatUtils.setAppLocale(requireContext(), Locale.ENGLISH);
                                break;
                            case "简体中文":
                                needRestart = CompatUtils.setAppLocale(requireContext(), Locale.CHINA);
                                break;
                            case "跟随系统": {
                                // back to the system locale; nothing changes if it is already in use
                                Context context = requireContext();
                                // The saved locale is cleared before the check below, so it is
                                // dropped even when the early break skips the resource update.
                                LanguageStore.clearSavedLocale(context);
                                // If the configuration already has the system locale,
                                // needRestart stays false and only the preference check below
                                // runs.
                                if (LocaleUtils.getLocaleFromConfiguration(context.getResources().getConfiguration()).equals(LanguageChangeListener.systemLocale)) {
                                    break;
                                }
                                // Both the current context's resources and the application's
                                // resources move to the system locale. The second update is
                                // skipped when the context is the application itself, since that
                                // would repeat the first.
                                LocaleUtils.updateResourcesLocale(context.getResources(), LanguageChangeListener.systemLocale);
                                LocaleUtils.applyContextLocale(context);
                                Application application = CompatUtils.application;
                                if (context != application) {
                                    LocaleUtils.updateResourcesLocale(application.getResources(), LanguageChangeListener.systemLocale);
                                }
                                // Unlike the fixed-locale cases, this path sets needRestart
                                // directly instead of taking it from CompatUtils.
                                needRestart = true;
                                break;
                            }
                            default:
                                break;
                        }

                        // The stored name defaults to the follow-system entry when nothing is
                        // saved. For example, with nothing saved and the follow-system entry
                        // checked, the names match, so nothing is written, no dialog shows and the
                        // screen closes. The locale calls above have already run by this point.
                        if (!Intrinsics.areEqual(SPUtils.getInstance().getString("language", "跟随系统"), name)) {

                            SPUtils.getInstance().put("language", name);

                            // The name is saved even when no restart is needed. In that case the
                            // screen stays open and no dialog is shown.
                            if (needRestart) {

                                String tip = "新的设置需要重启应用才能生效";
                                ConfirmDialog dialog = new ConfirmDialog(tip);
                                dialog.show(getParentFragmentManager(), LanguageFragment.this.getClass().getName());
                                // The submit action is attached after show, and it takes effect
                                // when the user presses submit.
                                dialog.onSubmitClick = SubmitClickAction.INSTANCE;
                            }
                        } else {
                            NavHostFragment.findNavController(LanguageFragment.this).navigateUp();
                        }
                        return Unit.INSTANCE;
                    }
                }
                // This is reached only when no entry is checked, and the click then fails with
                // this exception.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        });

        RecyclerView recyclerView = ((LanguageBinding) getBinding()).recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getLanguageAdapter());
        getLanguageAdapter().setOnItemClickListener(new ViewActionListener(this, 6));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // recreated view registers a fresh observer without keeping the old one active.
        getViewModel().getLanguageList().observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
    }

    @Override
    public void bindViewModel() {
        ((LanguageBinding) getBinding()).setViewModel(getViewModel());
    }

    /**
     * languageAdapter must be assigned before initViews runs, or this throws Kotlin's
     * uninitialized-property exception.
     */
    public final LanguageAdapter getLanguageAdapter() {
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }

        return languageAdapter;
    }
}

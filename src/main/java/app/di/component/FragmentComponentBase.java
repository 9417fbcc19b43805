/*
 * Routes each fragment that asks for injection to the one abstract injector method matching its
 * class, while a concrete component subclass supplies those methods and the view-model factory
 * settings. A fragment gets here in one of two ways. The untyped inject(Fragment) tests the
 * fragment's runtime class against a fixed chain of instanceof checks. The typed inject overloads
 * declared by the injector interfaces skip that chain. Both routes end in the same injectXxx
 * method. No state is kept in this class.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.chapter.index.ChapterFragment;
import com.ixdaro.yixi.ui.login.code.CodeFragment;
import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.ui.login.index.LoginFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.mine.about.AboutFragment;
import com.ixdaro.yixi.ui.mine.app.AppFragment;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.ui.mine.info.NickNameFragment;
import com.ixdaro.yixi.ui.mine.products.ProjectFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityFragment;
import com.ixdaro.yixi.ui.mine.security.password.PasswordFragment;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameFragment;
import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.ad.AdFragment;
import com.ixdaro.yixi.ui.mine.setting.dark.DarkFragment;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceFragment;
import com.ixdaro.yixi.ui.mine.setting.language.LanguageFragment;
import com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment;
import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoFragment;
import com.ixdaro.yixi.ui.subject.detail.brief.IntroFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment, as the Hilt runtime and the fragments' Hilt bases see it: one
 * injector per fragment, the view-model factory settings, and the injector interfaces the bases
 * cast the component to. inject(Fragment) serves the shared base app.ui.fragment.HiltBaseFragment:
 * it hands the fragment to the injector of its class.
 */
public abstract class FragmentComponentBase implements
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent,
        app.ui.fragment.FragmentInjector,
        app.fragment.inject.AppFragmentInjector,
        app.login.ui.CodeFragmentInjector,
        app.login.coroutines.LoginFragmentInjector,
        app.login.phone.PhoneFragmentInjector,
        app.mine.MineInfoFragmentInjector,
        app.mine.NickNameFragmentInjector {

    /**
     * One abstract injector per fragment class, and the concrete component subclass fills that
     * fragment's injected members. Adding a fragment means adding a method here and a branch in
     * inject(Fragment). Without the branch, that fragment falls through the chain and is never
     * injected.
     */
    public abstract void injectAboutFragment(AboutFragment aboutFragment);

    public abstract void injectAdFragment(AdFragment adFragment);

    public abstract void injectAppFragment(AppFragment appFragment);

    public abstract void injectChapterDetailFragment(ChapterDetailFragment chapterDetailFragment);

    public abstract void injectChapterFragment(ChapterFragment chapterFragment);

    public abstract void injectDarkFragment(DarkFragment darkFragment);

    public abstract void injectDeviceFragment(DeviceFragment deviceFragment);

    public abstract void injectLanguageFragment(LanguageFragment languageFragment);

    public abstract void injectLoginFragment(LoginFragment loginFragment);

    public abstract void injectIntroFragment(IntroFragment introFragment);

    public abstract void injectMineFragment(MineFragment mineFragment);

    public abstract void injectPasswordFragment(PasswordFragment passwordFragment);

    public abstract void injectPermissionFragment(PermissionFragment permissionFragment);

    public abstract void injectPhoneFragment(PhoneFragment phoneFragment);

    public abstract void injectProjectFragment(ProjectFragment projectFragment);

    /**
     * Takes the phone fragment of the security settings, a different class from the login
     * PhoneFragment imported above. The fully qualified name keeps the two apart, and each has its
     * own injector and its own branch in inject(Fragment).
     */
    public abstract void injectMineSecurityPhoneFragment(com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment mineSecurityPhoneFragment);

    public abstract void injectRegisterFragment(RegisterFragment registerFragment);

    public abstract void injectSecurityFragment(SecurityFragment securityFragment);

    public abstract void injectSettingFragment(SettingFragment settingFragment);

    public abstract void injectShareFragment(ShareFragment shareFragment);

    public abstract void injectSubjectDetailFragment(SubjectDetailFragment subjectDetailFragment);

    public abstract void injectSubjectFragment(SubjectFragment subjectFragment);

    public abstract void injectSubjectVideoFragment(SubjectVideoFragment subjectVideoFragment);

    public abstract void injectUsernameEditFragment(UsernameEditFragment usernameEditFragment);

    public abstract void injectUsernameFragment(UsernameFragment usernameFragment);

    public abstract void injectVideoListFragment(VideoListFragment videoListFragment);

    public abstract void injectCodeFragment(CodeFragment codeFragment);

    public abstract void injectForgotFragment(ForgotFragment forgotFragment);

    public abstract void injectNickNameFragment(NickNameFragment nickNameFragment);

    public abstract void injectMineInfoFragment(MineInfoFragment mineInfoFragment);

    public abstract void injectPhoneEditFragment(PhoneEditFragment phoneEditFragment);

    /**
     * Required by the fragment entry point of DefaultViewModelFactories, through which Hilt's
     * view-model support reads the factory settings for a fragment's default view-model factory.
     * It is abstract here, so the concrete component decides what it returns.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Untyped entry used by the shared fragment base, which picks the injector from the fragment's
     * runtime class. A null fragment fails every instanceof test and so reaches the end with no
     * injector called.
     */
    @Override
    public void inject(Fragment fragment) {
        // The checks run top to bottom and the first match wins. A fragment whose class extends
        // one tested earlier would therefore get that earlier injector, so a new subtype needs its
        // branch placed above its supertype. Example: an AboutFragment matches this first test and
        // calls only injectAboutFragment.
        if (fragment instanceof AboutFragment) {
            injectAboutFragment((AboutFragment) fragment);
        } else if (fragment instanceof AdFragment) {
            injectAdFragment((AdFragment) fragment);
        } else if (fragment instanceof AppFragment) {
            injectAppFragment((AppFragment) fragment);
        } else if (fragment instanceof ChapterDetailFragment) {
            injectChapterDetailFragment((ChapterDetailFragment) fragment);
        } else if (fragment instanceof ChapterFragment) {
            injectChapterFragment((ChapterFragment) fragment);
        } else if (fragment instanceof DarkFragment) {
            injectDarkFragment((DarkFragment) fragment);
        } else if (fragment instanceof DeviceFragment) {
            injectDeviceFragment((DeviceFragment) fragment);
        } else if (fragment instanceof LanguageFragment) {
            injectLanguageFragment((LanguageFragment) fragment);
        } else if (fragment instanceof LoginFragment) {
            injectLoginFragment((LoginFragment) fragment);
        } else if (fragment instanceof IntroFragment) {
            injectIntroFragment((IntroFragment) fragment);
        } else if (fragment instanceof MineFragment) {
            injectMineFragment((MineFragment) fragment);
        } else if (fragment instanceof PasswordFragment) {
            injectPasswordFragment((PasswordFragment) fragment);
        } else if (fragment instanceof PermissionFragment) {
            injectPermissionFragment((PermissionFragment) fragment);
        } else if (fragment instanceof PhoneFragment) {
            // This PhoneFragment is the login one from the import list. The security-settings
            // class with the same simple name is tested on the next branch by its full name.
            injectPhoneFragment((PhoneFragment) fragment);
        } else if (fragment instanceof ProjectFragment) {
            injectProjectFragment((ProjectFragment) fragment);
        } else if (fragment instanceof com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment) {
            injectMineSecurityPhoneFragment((com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment) fragment);
        } else if (fragment instanceof RegisterFragment) {
            injectRegisterFragment((RegisterFragment) fragment);
        } else if (fragment instanceof SecurityFragment) {
            injectSecurityFragment((SecurityFragment) fragment);
        } else if (fragment instanceof SettingFragment) {
            injectSettingFragment((SettingFragment) fragment);
        } else if (fragment instanceof ShareFragment) {
            injectShareFragment((ShareFragment) fragment);
        } else if (fragment instanceof SubjectDetailFragment) {
            injectSubjectDetailFragment((SubjectDetailFragment) fragment);
        } else if (fragment instanceof SubjectFragment) {
            injectSubjectFragment((SubjectFragment) fragment);
        } else if (fragment instanceof SubjectVideoFragment) {
            injectSubjectVideoFragment((SubjectVideoFragment) fragment);
        } else if (fragment instanceof UsernameEditFragment) {
            injectUsernameEditFragment((UsernameEditFragment) fragment);
        } else if (fragment instanceof UsernameFragment) {
            injectUsernameFragment((UsernameFragment) fragment);
        } else if (fragment instanceof VideoListFragment) {
            injectVideoListFragment((VideoListFragment) fragment);
        } else if (fragment instanceof CodeFragment) {
            injectCodeFragment((CodeFragment) fragment);
        } else if (fragment instanceof ForgotFragment) {
            injectForgotFragment((ForgotFragment) fragment);
        } else if (fragment instanceof NickNameFragment) {
            injectNickNameFragment((NickNameFragment) fragment);
        } else if (fragment instanceof MineInfoFragment) {
            injectMineInfoFragment((MineInfoFragment) fragment);
        } else if (fragment instanceof PhoneEditFragment) {
            injectPhoneEditFragment((PhoneEditFragment) fragment);
        }
        // Any other fragment has nothing to inject.
    }

    /**
     * Typed entries from the injector interfaces this class implements. The caller already knows
     * the fragment class, so no instanceof chain runs, and each call goes straight to the same
     * injector that inject(Fragment) would pick.
     */
    @Override
    public void inject(AppFragment fragment) {
        injectAppFragment(fragment);
    }

    @Override
    public void inject(CodeFragment codeFragment) {
        injectCodeFragment(codeFragment);
    }

    /**
     * Reached through the login injector interface, it ends in injectLoginFragment just as the
     * LoginFragment branch of the chain does.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
    }

    /**
     * PhoneFragment here is the login one, matching the import.
     */
    @Override
    public void inject(PhoneFragment phoneFragment) {
        injectPhoneFragment(phoneFragment);
    }
}

/*
 * Builds the app's dependency-injection graph as a tree of components. The application component
 * creates retained-activity components, which create activity components, which in turn create
 * fragment components and, through a ViewModel factory, view-model components. Each child comes
 * from a builder that holds its parent components, and a builder that needs an Activity, Fragment
 * or SavedStateHandle throws in build() if it was never given one. Shared objects live in volatile
 * fields that start as a MemoizedSentinel and are filled once under a lock on that sentinel.
 * ViewModels are looked up by class-name key, and each key maps to a provider whose switchId picks
 * the constructor.
 */
package app.di.component;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixdaro.yixi.YixiApplication;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.MainViewModel;
import com.ixdaro.yixi.ui.chapter.ChapterActivity;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel;
import com.ixdaro.yixi.ui.chapter.index.ChapterFragment;
import com.ixdaro.yixi.ui.chapter.index.ChapterViewModel;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.code.CodeFragment;
import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.ui.login.index.LoginFragment;
import com.ixdaro.yixi.ui.login.index.LoginViewModel;
import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneViewModel;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.login.register.RegisterViewModel;
import com.ixdaro.yixi.ui.mine.MineActivity;
import com.ixdaro.yixi.ui.mine.about.AboutFragment;
import com.ixdaro.yixi.ui.mine.about.AboutViewModel;
import com.ixdaro.yixi.ui.mine.app.AppFragment;
import com.ixdaro.yixi.ui.mine.app.AppViewModel;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.ui.mine.info.NickNameFragment;
import com.ixdaro.yixi.ui.mine.products.ProductViewModel;
import com.ixdaro.yixi.ui.mine.products.ProjectFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityViewModel;
import com.ixdaro.yixi.ui.mine.security.password.PasswordFragment;
import com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel;
import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.SettingViewModel;
import com.ixdaro.yixi.ui.mine.setting.ad.AdFragment;
import com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel;
import com.ixdaro.yixi.ui.mine.setting.dark.DarkFragment;
import com.ixdaro.yixi.ui.mine.setting.dark.DarkViewModel;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceFragment;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceViewModel;
import com.ixdaro.yixi.ui.mine.setting.language.LanguageFragment;
import com.ixdaro.yixi.ui.mine.setting.language.LanguageViewModel;
import com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment;
import com.ixdaro.yixi.ui.mine.setting.permission.PermissionViewModel;
import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.ui.mine.share.ShareViewModel;
import com.ixdaro.yixi.ui.splash.SplashActivity;
import com.ixdaro.yixi.ui.subject.SubjectActivity;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectViewModel;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoFragment;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import device.DeviceAdapter;

import com.ixdaro.yixi.ui.subject.detail.brief.IntroFragment;

import language.LanguageAdapter;

import module.ApiModule;

import net.ellazo.ChapterApi;
import net.ellazo.NetworkModule;
import net.ellazo.RetrofitFactory;
import net.ellazo.SubjectApi;
import net.ellazo.UserApi;

import permission.PermissionAdapter;

import project.ProductAdapter;

import repository.UpdateRepository;
import repository.ChapterRepository;
import repository.UserRepository;
import repository.SubjectRepository;

import subjectlist.SubjectAdapter;

import videolist.VideoListAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the graph. It keeps the modules it was built with, and it holds the lazily made Retrofit
 * and API service objects that every ViewModelComponent below it reaches through its
 * applicationComponent reference.
 */
public final class ApplicationComponent extends ApplicationComponentBase {
    /**
     * Always equals this. retainedComponentBuilder passes it on, so each builder it makes points
     * back at this same root.
     */
    public final ApplicationComponent self = this;

    /**
     * Each lazy field starts as a fresh MemoizedSentinel instance and is replaced by the real
     * object on first use. The getters tell the two states apart with instanceof, so a field must
     * never be set to anything else of that type.
     */
    public volatile Object retrofit = new MemoizedSentinel();
    /**
     * userApi, chapterApi and subjectApi are filled by the repository getters in
     * ViewModelComponent, each from getRetrofit().create(...). Whichever of the three is built
     * first also forces Retrofit into existence.
     */
    public volatile Object userApi = new MemoizedSentinel();
    /**
     * Shared by every ViewModelComponent. ChapterDetailViewModel and ChapterViewModel both reach
     * it through getChapterRepository.
     */
    public volatile Object chapterApi = new MemoizedSentinel();
    /**
     * Shared by every ViewModelComponent. The subject detail, subject video and subject view
     * models reach it through getSubjectRepository.
     */
    public volatile Object subjectApi = new MemoizedSentinel();
    /**
     * Its only use here is as the argument to RetrofitFactory.createRetrofit, on the first
     * getRetrofit call that still finds the sentinel.
     */
    public final NetworkModule networkModule;

    /**
     * ActivityComponent.getHiltInternalFactoryFactory reads this to obtain the Application, and a
     * null Application from it is rejected there.
     */
    public final ApplicationContextModule appContextModule;

    public final ApiModule apiModule;

    /**
     * Stores the modules and nothing else. Retrofit and the API services are not built here, so
     * they cost nothing until a repository is first asked for.
     */
    public ApplicationComponent(ApplicationContextModule appContextModule, ApiModule apiModule, NetworkModule networkModule) {
        this.appContextModule = appContextModule;
        this.apiModule = apiModule;
        this.networkModule = networkModule;
    }


    @Override
    public void injectApplication(YixiApplication yixiApplication) {

    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder. Each build() on that builder makes a new
        // ActivityRetainedComponent, so retained state such as the lifecycle object belongs to
        // that component, not to the application.
        return new ActivityRetainedComponentBuilder(self);
    }

    // Lazily creates the shared Retrofit instance; the sentinel marks it as not yet created.
    public final Retrofit getRetrofit() {
        // The volatile field is read once into a local. After creation, the common path then costs
        // one volatile read, an instanceof test and no lock.
        Object localInstance = retrofit;
        if (localInstance instanceof MemoizedSentinel) {
            // The monitor is the sentinel that was in the field, and each field has its own
            // sentinel, so this lock guards only Retrofit creation. The repository getters call
            // here while already holding their API field's lock, so on that path the retrofit lock
            // is taken second.
            synchronized (localInstance) {
                // Re-read under the lock. Another thread may have stored Retrofit between the
                // first check and getting the monitor, and this second check keeps a second
                // instance from being built.
                localInstance = retrofit;
                if (localInstance instanceof MemoizedSentinel) {
                    // If createRetrofit throws, the assignment below never runs. The field keeps
                    // its sentinel and the next call tries to create Retrofit again.
                    localInstance = RetrofitFactory.createRetrofit(networkModule);
                    MemoizedSentinel.reentrantCheck(retrofit, localInstance);
                    // The field is written only after reentrantCheck has run. Because the field is
                    // volatile, any thread that sees the new value also sees a fully built
                    // instance.
                    retrofit = localInstance;
                }
            }
        }
        // By this point localInstance is either the value read from the field or the one just
        // created, and neither is a sentinel, so the cast to Retrofit holds.
        return (Retrofit) localInstance;
    }

    /**
     * Sits between the application and each activity. It passes the application component down to
     * the builders it makes and owns one lazily built ActivityRetainedLifecycle.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {

        public final ActivityRetainedComponent self = this;

        /**
         * Holds its own sentinel until getActivityRetainedLifecycle first runs, then keeps the
         * lifecycle object that method returned.
         */
        public volatile Object componentManager = new MemoizedSentinel();

        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Hands both this component and the root to the builder. Every ActivityComponent built
            // from it therefore shares this one retained component and its lifecycle object.
            return new ActivityComponentBuilder(applicationComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Same double-checked creation as getRetrofit.
            // ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() runs once per
            // retained component, and every later call returns that same object without locking.
            Object localInstance = componentManager;
            if (localInstance instanceof MemoizedSentinel) {
                synchronized (localInstance) {
                    localInstance = componentManager;
                    if (localInstance instanceof MemoizedSentinel) {
                        localInstance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        MemoizedSentinel.reentrantCheck(componentManager, localInstance);
                        componentManager = localInstance;
                    }
                }
            }
            return (ActivityRetainedLifecycle) localInstance;
        }

        /**
         * Gathers the Activity before build(). The two parent references are fixed when the
         * builder is made and are copied into every component it builds.
         */
        public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public final ApplicationComponent applicationComponent;
            public final ActivityRetainedComponent activityRetainedComponent;
            /**
             * Stays null until activity() is called, and build() checks for that.
             */
            public Activity activity;

            public ActivityComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Rejects null at once, so a null activity fails at the call that passes it rather
                // than later inside build().
                this.activity = Objects.requireNonNull(activity);
                // Returns this so the calls can be chained, as in builder.activity(a).build().
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // If activity() was never called, this throws NullPointerException with the
                // message "android.app.Activity must be set", built from the class's canonical
                // name.
                Objects.requireNonNull(activity, Activity.class.getCanonicalName() + " must be set");
                // Each build() makes a new ActivityComponent, bound to the same retained and root
                // components the builder was created with.
                return new ActivityComponent(applicationComponent, activityRetainedComponent, activity);
            }
        }


        /**
         * One per activity. It supplies the ViewModel factory inputs and the
         * FragmentComponentBuilder for that activity's fragments.
         */
        public static final class ActivityComponent extends ActivityComponentBase {

            public final ActivityComponent self = this;

            public final ApplicationComponent applicationComponent;

            public final ActivityRetainedComponent activityRetainedComponent;


            public ActivityComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public void injectMainActivity(MainActivity mainActivity) {
            }

            @Override
            public void injectChapterActivity(ChapterActivity chapterActivity) {

            }

            @Override
            public void injectLoginActivity(LoginActivity loginActivity) {

            }

            @Override
            public void injectMineActivity(MineActivity mineActivity) {

            }

            @Override
            public void injectSplashActivity(SplashActivity splashActivity) {

            }

            @Override
            public void injectSubjectActivity(SubjectActivity subjectActivity) {

            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // The Application comes from the ApplicationContextModule the root component was
                // constructed with.
                final Application application =
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponent.appContextModule);
                // If the module returns null, this throws NullPointerException with this message
                // before any key work is done.
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");

                // These 18 names fill keys[6] through keys[23]. Together with the six set
                // directly, they match, name for name, the keys getHiltViewModelMap puts. Both
                // lists give the two PhoneViewModel classes by full package, and only the package
                // tells them apart.
                String[] remainingKeys = {
                        "com.ixdaro.yixi.ui.mine.setting.device.DeviceViewModel",
                        "com.ixdaro.yixi.ui.mine.setting.language.LanguageViewModel",
                        "com.ixdaro.yixi.ui.login.index.LoginViewModel",
                        "com.ixdaro.yixi.ui.MainViewModel",
                        "com.ixdaro.yixi.ui.mine.index.MineViewModel",
                        "com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel",
                        "com.ixdaro.yixi.ui.mine.setting.permission.PermissionViewModel",
                        "com.ixdaro.yixi.ui.login.phone.PhoneViewModel",
                        "com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel",
                        "com.ixdaro.yixi.ui.mine.products.ProductViewModel",
                        "com.ixdaro.yixi.ui.login.register.RegisterViewModel",
                        "com.ixdaro.yixi.ui.mine.security.SecurityViewModel",
                        "com.ixdaro.yixi.ui.mine.setting.SettingViewModel",
                        "com.ixdaro.yixi.ui.mine.share.ShareViewModel",
                        "com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel",
                        "com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel",
                        "com.ixdaro.yixi.ui.subject.index.SubjectViewModel",
                        "com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel"};
                // The size is 24 = 6 keys written directly + 18 copied from remainingKeys. Adding
                // a ViewModel means raising this size, the arraycopy length and the map size in
                // getHiltViewModelMap, all by the same amount.
                String[] keys = new String[24];
                // Slots 0 to 5 take the first six names, in the same order as the first six map
                // entries. The arraycopy below then starts filling at index 6.
                keys[0] = "com.ixdaro.yixi.ui.mine.about.AboutViewModel";
                keys[1] = "com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel";
                keys[2] = "com.ixdaro.yixi.ui.mine.app.AppViewModel";
                keys[3] = "com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel";
                keys[4] = "com.ixdaro.yixi.ui.chapter.index.ChapterViewModel";
                keys[5] = "com.ixdaro.yixi.ui.mine.setting.dark.DarkViewModel";
                // Copies all 18 names, reading from index 0 and writing from index 6. The last
                // name copied lands at 6 + 18 - 1 = 23, the final slot of the 24-element array.
                System.arraycopy(remainingKeys, 0, keys, 6, 18);
                // Every slot must be filled: an empty one would put null among the keys.
                Set<String> viewModelKeys = new HashSet<>(Arrays.asList(keys));

                // The ViewModelComponentBuilder gets the root and retained components but not this
                // ActivityComponent. ViewModel components therefore hang off the retained
                // component.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                        viewModelKeys,
                        new ViewModelComponentBuilder(applicationComponent, activityRetainedComponent));
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                // Each call makes a fresh builder that carries this ActivityComponent. A
                // FragmentComponent built from it can then route its ViewModel factory back here.
                return new FragmentComponentBuilder(applicationComponent, activityRetainedComponent, self);
            }

            /**
             * It holds the parent components. The fragment field stays unset here and is filled
             * through fragment() before a FragmentComponent is built.
             */
            public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public final ApplicationComponent applicationComponent;

                public final ActivityRetainedComponent activityRetainedComponent;

                public final ActivityComponent activityComponent;

                public Fragment fragment;

                public FragmentComponentBuilder(
                        ApplicationComponent applicationComponent,
                        ActivityRetainedComponent activityRetainedComponent,
                        ActivityComponent activityComponent) {
                    this.applicationComponent = applicationComponent;
                    this.activityRetainedComponent = activityRetainedComponent;
                    this.activityComponent = activityComponent;
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // Null is refused here, at the call that passes it.
                    this.fragment = Objects.requireNonNull(fragment);
                    // Returns this for chaining, as with the activity builder.
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    // If fragment() was skipped, this throws NullPointerException with the message
                    // "androidx.fragment.app.Fragment must be set".
                    Objects.requireNonNull(fragment, Fragment.class.getCanonicalName() + " must be set");
                    // Each build() returns a new FragmentComponent, so its lazily created adapters
                    // are new as well. Two builds never share an adapter.
                    return new FragmentComponent(applicationComponent, activityRetainedComponent, activityComponent, fragment);
                }
            }

            /**
             * One per fragment component. It injects into fragments and caches up to six adapters.
             * Each adapter is made the first time an injection needs it and is reused by later
             * injections through this same component.
             */
            public static final class FragmentComponent extends FragmentComponentBase {

                /**
                 * The only parent kept. getHiltInternalFactoryFactory forwards to it.
                 */
                public final ActivityComponent activityComponent;

                /**
                 * Each of the six adapter fields has its own sentinel, so the adapters are created
                 * and locked independently. Building a DeviceAdapter never waits on the lock for
                 * ProductAdapter.
                 */
                public volatile Object productAdapter = new MemoizedSentinel();
                public volatile Object deviceAdapter = new MemoizedSentinel();
                public volatile Object languageAdapter = new MemoizedSentinel();
                public volatile Object permissionAdapter = new MemoizedSentinel();
                public volatile Object videoListAdapter = new MemoizedSentinel();
                public volatile Object subjectAdapter = new MemoizedSentinel();

                public FragmentComponent(
                        ApplicationComponent applicationComponent,
                        ActivityRetainedComponent activityRetainedComponent,
                        ActivityComponent activityComponent,
                        Fragment fragment) {
                    this.activityComponent = activityComponent;
                }

                @Override
                public void injectAboutFragment(AboutFragment aboutFragment) {

                }

                @Override
                public void injectAdFragment(AdFragment adFragment) {

                }

                @Override
                public void injectAppFragment(AppFragment appFragment) {

                }

                @Override
                public void injectChapterDetailFragment(ChapterDetailFragment chapterDetailFragment) {

                }

                @Override
                public void injectChapterFragment(ChapterFragment chapterFragment) {

                }

                @Override
                public void injectDarkFragment(DarkFragment darkFragment) {

                }

                @Override
                public void injectDeviceFragment(DeviceFragment deviceFragment) {
                    // The adapter comes from deviceAdapter(), so every DeviceFragment injected by
                    // this component gets the same DeviceAdapter instance.
                    deviceFragment.deviceAdapter = this.deviceAdapter();
                }

                @Override
                public void injectLanguageFragment(LanguageFragment languageFragment) {
                    // LanguageFragment receives the cached LanguageAdapter, which is created by
                    // whichever injection through this component asks for it first.
                    languageFragment.languageAdapter = this.languageAdapter();
                }

                @Override
                public void injectLoginFragment(LoginFragment loginFragment) {

                }

                @Override
                public void injectIntroFragment(IntroFragment introFragment) {

                }

                @Override
                public void injectMineFragment(MineFragment mineFragment) {

                }

                @Override
                public void injectPasswordFragment(PasswordFragment passwordFragment) {

                }

                @Override
                public void injectPermissionFragment(PermissionFragment permissionFragment) {
                    // Gets the same caching as the device and language adapters: one
                    // PermissionAdapter per FragmentComponent, shared by every PermissionFragment
                    // injected through it.
                    permissionFragment.permissionAdapter = this.permissionAdapter();
                }

                @Override
                public void injectPhoneFragment(PhoneFragment phoneFragment) {

                }

                @Override
                public void injectProjectFragment(ProjectFragment projectFragment) {
                    // ProjectFragment's productAdapter field gets the object that productAdapter()
                    // caches, so repeated injections through this component hand over one
                    // ProductAdapter.
                    projectFragment.productAdapter = this.productAdapter();
                }

                @Override
                public void injectMineSecurityPhoneFragment(com.ixdaro.yixi.ui.mine.security.phone.PhoneFragment phoneFragment) {

                }

                @Override
                public void injectRegisterFragment(RegisterFragment registerFragment) {

                }

                @Override
                public void injectSecurityFragment(SecurityFragment securityFragment) {

                }

                @Override
                public void injectSettingFragment(SettingFragment settingFragment) {

                }

                @Override
                public void injectShareFragment(ShareFragment shareFragment) {

                }

                @Override
                public void injectSubjectDetailFragment(SubjectDetailFragment subjectDetailFragment) {

                }

                @Override
                public void injectSubjectFragment(SubjectFragment subjectFragment) {
                    // SubjectFragment receives the SubjectAdapter cached in this component. A
                    // second SubjectFragment injected here gets the same instance.
                    subjectFragment.subjectAdapter = this.subjectAdapter();
                }

                @Override
                public void injectSubjectVideoFragment(SubjectVideoFragment subjectVideoFragment) {

                }

                @Override
                public void injectUsernameEditFragment(UsernameEditFragment usernameEditFragment) {

                }

                @Override
                public void injectUsernameFragment(UsernameFragment usernameFragment) {

                }

                @Override
                public void injectVideoListFragment(VideoListFragment videoListFragment) {
                    // The fragment's field is called videoItemAdapter. It receives the
                    // VideoListAdapter cached in the videoListAdapter field.
                    videoListFragment.videoItemAdapter = this.videoListAdapter();
                }

                @Override
                public void injectCodeFragment(CodeFragment codeFragment) {

                }

                @Override
                public void injectForgotFragment(ForgotFragment forgotFragment) {

                }

                @Override
                public void injectNickNameFragment(NickNameFragment nickNameFragment) {

                }

                @Override
                public void injectMineInfoFragment(MineInfoFragment mineInfoFragment) {

                }

                @Override
                public void injectPhoneEditFragment(PhoneEditFragment phoneEditFragment) {

                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Fragments use their ActivityComponent's factory. A fragment and its host
                    // activity therefore draw on the same key list and the same kind of
                    // ViewModelComponentBuilder.
                    return activityComponent.getHiltInternalFactoryFactory();
                }

                /**
                 * This uses the same double-checked pattern as getRetrofit, keyed on the
                 * productAdapter field.
                 */
                private ProductAdapter productAdapter() {
                    // The field is read once. After the first creation it holds a ProductAdapter,
                    // so the instanceof test fails and no lock is taken.
                    Object localInstance = productAdapter;
                        if (localInstance instanceof MemoizedSentinel) {
                            synchronized (localInstance) {
                                localInstance = productAdapter;
                                if (localInstance instanceof MemoizedSentinel) {
                                    // Built with no arguments, so nothing from the parent
                                    // components reaches the adapter.
                                    localInstance = new ProductAdapter();
                                    // reentrantCheck receives the field's current value and the
                                    // new adapter, and it runs before the field is overwritten.
                                    MemoizedSentinel.reentrantCheck(productAdapter, localInstance);
                                    productAdapter = localInstance;
                                }
                            }
                        }
                    return (ProductAdapter) localInstance;
                }

                private DeviceAdapter deviceAdapter() {
                    // One DeviceAdapter per FragmentComponent. Once it is stored, this read
                    // returns it directly.
                    Object localInstance = deviceAdapter;
                    if (localInstance instanceof MemoizedSentinel) {
                        synchronized (localInstance) {
                            // Re-read under the deviceAdapter sentinel's lock, so two threads that
                            // both saw the sentinel still build only one adapter.
                            localInstance = deviceAdapter;
                            if (localInstance instanceof MemoizedSentinel) {
                                localInstance = new DeviceAdapter();
                                MemoizedSentinel.reentrantCheck(deviceAdapter, localInstance);
                                deviceAdapter = localInstance;
                            }
                        }
                    }
                    return (DeviceAdapter) localInstance;
                }

                private LanguageAdapter languageAdapter() {
                    Object localInstance = languageAdapter;
                    if (localInstance instanceof MemoizedSentinel) {
                        // The lock is the languageAdapter sentinel, which is separate from the
                        // sentinels of the other five adapter fields.
                        synchronized (localInstance){
                            localInstance = languageAdapter;
                            if (localInstance instanceof MemoizedSentinel) {
                                // If this constructor throws, the field keeps its sentinel and the
                                // next injection tries again.
                                localInstance = new LanguageAdapter();
                                MemoizedSentinel.reentrantCheck(languageAdapter, localInstance);
                                languageAdapter = localInstance;
                            }
                        }
                    }
                    return (LanguageAdapter) localInstance;
                }

                private PermissionAdapter permissionAdapter() {
                    Object localInstance = permissionAdapter;
                    if (localInstance instanceof MemoizedSentinel) {
                        // The monitor belongs to permissionAdapter alone, so a concurrent first
                        // call for another adapter does not wait here.
                        synchronized (localInstance){
                            localInstance = permissionAdapter;
                            if (localInstance instanceof MemoizedSentinel) {
                                localInstance = new PermissionAdapter();
                                MemoizedSentinel.reentrantCheck(permissionAdapter, localInstance);
                                permissionAdapter = localInstance;
                            }
                        }
                    }
                    return (PermissionAdapter) localInstance;
                }

                private VideoListAdapter videoListAdapter() {
                    // The VideoListAdapter is cached per component, just as the other five
                    // adapters are.
                    Object localInstance = videoListAdapter;
                    if (localInstance instanceof MemoizedSentinel) {
                        synchronized (localInstance){
                            localInstance = videoListAdapter;
                            if (localInstance instanceof MemoizedSentinel) {
                                localInstance = new VideoListAdapter();
                                MemoizedSentinel.reentrantCheck(videoListAdapter, localInstance);
                                videoListAdapter = localInstance;
                            }
                        }
                    }
                    return (VideoListAdapter) localInstance;
                }

                private SubjectAdapter subjectAdapter() {
                    Object localInstance = subjectAdapter;
                    if (localInstance instanceof MemoizedSentinel) {
                        synchronized (localInstance){
                            localInstance = subjectAdapter;
                            if (localInstance instanceof MemoizedSentinel) {
                                // The first SubjectAdapter stored here is the one every later call
                                // returns for this component's lifetime.
                                localInstance = new SubjectAdapter();
                                MemoizedSentinel.reentrantCheck(subjectAdapter, localInstance);
                                subjectAdapter = localInstance;
                            }
                        }
                    }
                    return (SubjectAdapter) localInstance;
                }
            }

        }

        /**
         * The savedStateHandle field stays unset here and is filled through savedStateHandle()
         * before a ViewModelComponent is built.
         */
        public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            public final ApplicationComponent applicationComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder(
                    ApplicationComponent applicationComponent,
                    ActivityRetainedComponent activityRetainedComponent
            ) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Null is refused here rather than in build().
                this.savedStateHandle = Objects.requireNonNull(handle);
                // Returns this so savedStateHandle(h).build() can be chained.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // If savedStateHandle() was never called, this throws NullPointerException with
                // the message "androidx.lifecycle.SavedStateHandle must be set".
                Objects.requireNonNull(savedStateHandle, SavedStateHandle.class.getCanonicalName() + " must be set");
                // Each build() makes a new ViewModelComponent, so every build starts with its own
                // UpdateRepository sentinel and its own null provider fields.
                return new ViewModelComponent(applicationComponent, activityRetainedComponent, savedStateHandle);
            }
        }

        /**
         * There is one per ViewModel scope. UpdateRepository and the provider objects are cached
         * per instance. The API objects come from the shared ApplicationComponent.
         */
        public static final class ViewModelComponent extends ViewModelComponentBase{

            public final ApplicationComponent applicationComponent;

            public final ActivityRetainedComponent activityRetainedComponent;

            /**
             * Passed to every SwitchingViewModelProvider, so that provider's get() can call this
             * component's repository getters.
             */
            public final ViewModelComponent self = this;

            /**
             * updateRepository is cached per ViewModelComponent, so ViewModels in the same scope
             * that need it (AppViewModel, MainViewModel) share one instance.
             */
            public volatile Object updateRepository = new MemoizedSentinel();

            /**
             * Each provider field stays null until its accessor first runs. The accessor then
             * stores a SwitchingViewModelProvider whose switchId picks which ViewModel get()
             * builds.
             */
            public volatile Provider<AboutViewModel> aboutViewModelProvider;
            public volatile Provider<AdViewModel> adViewModelProvider;
            public volatile Provider<AppViewModel> appViewModelProvider;
            public volatile Provider<ChapterDetailViewModel> chapterDetailViewModelProvider;
            public volatile Provider<ChapterViewModel> chapterViewModelProvider;
            public volatile Provider<DarkViewModel> darkViewModelProvider;
            public volatile Provider<DeviceViewModel> deviceViewModelProvider;
            public volatile Provider<LanguageViewModel> languageViewModelProvider;
            public volatile Provider<LoginViewModel> loginViewModelProvider;
            public volatile Provider<MainViewModel> mainViewModelProvider;
            public volatile Provider<MineViewModel> mineViewModelProvider;
            public volatile Provider<PasswordViewModel> passwordViewModelProvider;
            public volatile Provider<PermissionViewModel> permissionViewModelProvider;
            public volatile Provider<PhoneViewModel> phoneViewModelProvider;
            public volatile Provider<com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel> mineSecurityPhoneViewModelProvider;
            public volatile Provider<ProductViewModel> productViewModelProvider;
            public volatile Provider<RegisterViewModel> registerViewModelProvider;
            public volatile Provider<SecurityViewModel> securityViewModelProvider;
            public volatile Provider<SettingViewModel> settingViewModelProvider;
            public volatile Provider<ShareViewModel> shareViewModelProvider;
            public volatile Provider<SubjectDetailViewModel> subjectDetailViewModelProvider;
            public volatile Provider<SubjectVideoViewModel> subjectVideoViewModelProvider;
            public volatile Provider<SubjectViewModel> subjectViewModelProvider;
            public volatile Provider<UsernameViewModel> usernameViewModelProvider;


            public ViewModelComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle handle) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // The capacity is the number of map.put calls.
                Map map = new HashMap<>(24);
                // Entries follow switchId order: this first put uses switchId 0 (AboutViewModel),
                // and the last put, UsernameViewModel, uses 23.
                map.put(
                        "com.ixdaro.yixi.ui.mine.about.AboutViewModel",
                        aboutViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.ad.AdViewModel",
                        adViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.app.AppViewModel",
                        appViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel",
                        chapterDetailViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.chapter.index.ChapterViewModel",
                        chapterViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.dark.DarkViewModel",
                        darkViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.device.DeviceViewModel",
                        deviceViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.language.LanguageViewModel",
                        languageViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.login.index.LoginViewModel",
                        loginViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.MainViewModel",
                        mainViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.index.MineViewModel",
                        mineViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel",
                        passwordViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.permission.PermissionViewModel",
                        permissionViewModel());
                // login.phone.PhoneViewModel maps to switchId 13, and
                // mine.security.phone.PhoneViewModel, in the next entry, maps to 14.
                map.put(
                        "com.ixdaro.yixi.ui.login.phone.PhoneViewModel",
                        phoneViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel",
                        mineSecurityPhoneViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.products.ProductViewModel",
                        productViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.login.register.RegisterViewModel",
                        registerViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.security.SecurityViewModel",
                        securityViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.setting.SettingViewModel",
                        settingViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.share.ShareViewModel",
                        shareViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel",
                        subjectDetailViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel",
                        subjectVideoViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.subject.index.SubjectViewModel",
                        subjectViewModel());
                map.put(
                        "com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel",
                        usernameViewModel());
                // The map holds providers, not ViewModels. Nothing is built until some provider's
                // get() is called.
                return map;
            }

            /**
             * Makes the ChapterApi once, on the root component, and then wraps it in a new
             * ChapterRepository on every call. Cases 3 and 4 therefore get separate repositories
             * over one API object.
             */
            public final ChapterRepository getChapterRepository() {
                ApplicationComponent app = applicationComponent;
                Object localInstance = app.chapterApi;
                if (localInstance instanceof MemoizedSentinel) {
                    // Locks the chapterApi sentinel. The getRetrofit call inside takes the
                    // retrofit sentinel's lock second.
                    synchronized (localInstance) {
                        localInstance = app.chapterApi;
                        if (localInstance instanceof MemoizedSentinel) {
                            // Retrofit.create returns an implementation of the ChapterApi
                            // interface. If Retrofit does not exist yet, this first call also
                            // builds it.
                            localInstance = app.getRetrofit().create(ChapterApi.class);
                            MemoizedSentinel.reentrantCheck(app.chapterApi, localInstance);
                            app.chapterApi = localInstance;
                        }
                    }
                }
                // Not cached: each call returns a new repository, while the ChapterApi it wraps is
                // shared.
                return new ChapterRepository((ChapterApi) localInstance);
            }

            /**
             * Same shape as getChapterRepository, but for SubjectApi. It serves switchIds 20, 21
             * and 22.
             */
            public final SubjectRepository getSubjectRepository() {
                ApplicationComponent app = applicationComponent;
                Object localInstance = app.subjectApi;
                if (localInstance instanceof MemoizedSentinel) {
                    synchronized (localInstance) {
                        localInstance = app.subjectApi;
                        if (localInstance instanceof MemoizedSentinel) {
                            // The first SubjectApi creation. It may also trigger the first
                            // Retrofit creation through getRetrofit.
                            localInstance = app.getRetrofit().create(SubjectApi.class);
                            MemoizedSentinel.reentrantCheck(app.subjectApi, localInstance);
                            app.subjectApi = localInstance;
                        }
                    }
                }
                // A fresh SubjectRepository on every call, built over the shared SubjectApi.
                return new SubjectRepository((SubjectApi) localInstance);
            }

            /**
             * Returns a UserRepository built over the cached UserApi. A new repository is made on
             * each call, so each ViewModel that takes one gets its own.
             */
            public final UserRepository getUserRepository() {
                // The field is read through the root component, so every ViewModelComponent shares
                // one UserApi.
                ApplicationComponent app = applicationComponent;
                Object localInstance = app.userApi;
                if (localInstance instanceof MemoizedSentinel) {
                    synchronized (localInstance) {
                        localInstance = app.userApi;
                        if (localInstance instanceof MemoizedSentinel) {
                            // First creation of the UserApi. Twelve of the 24 switch cases reach
                            // it through getUserRepository, and getUpdateRepository reaches it
                            // once per component.
                            localInstance = app.getRetrofit().create(UserApi.class);
                            MemoizedSentinel.reentrantCheck(app.userApi, localInstance);
                            app.userApi = localInstance;
                        }
                    }
                }
                return new UserRepository((UserApi) localInstance);
            }

            /**
             * UpdateRepository wraps a UserRepository obtained at creation time. After that, this
             * getter always returns the same UpdateRepository and never calls getUserRepository
             * again.
             */
            public final UpdateRepository getUpdateRepository() {
                Object localInstance = updateRepository;
                if (localInstance instanceof MemoizedSentinel) {
                    synchronized (localInstance) {
                        localInstance = updateRepository;
                        if (localInstance instanceof MemoizedSentinel) {
                            // This runs while the updateRepository lock is held, and
                            // getUserRepository may then take the userApi lock and then the
                            // retrofit lock. On first use, three locks can be held at once, in
                            // that order.
                            localInstance = new UpdateRepository(getUserRepository());
                            MemoizedSentinel.reentrantCheck(updateRepository, localInstance);
                            updateRepository = localInstance;
                        }
                    }
                }
                return (UpdateRepository) localInstance;
            }

            /**
             * Creates the provider on first use and keeps it in aboutViewModelProvider. With
             * switchId 0, get() returns a new AboutViewModel that takes no repository.
             */
            private Provider<AboutViewModel> aboutViewModel() {
                Provider<AboutViewModel> localInstance = aboutViewModelProvider;
                if (localInstance == null) {
                    // The chained assignment stores the new provider in both the field and the
                    // local, and the local is what gets returned.
                    aboutViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 0);

                }
                return localInstance;
            }

            /**
             * switchId 1: get() builds AdViewModel with no constructor arguments.
             */
            private Provider<AdViewModel> adViewModel() {
                Provider<AdViewModel> localInstance = adViewModelProvider;
                if (localInstance == null) {
                    adViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 1);

                }
                return localInstance;
            }

            /**
             * switchId 2: get() builds AppViewModel over this component's cached UpdateRepository.
             */
            private Provider<AppViewModel> appViewModel() {
                Provider<AppViewModel> localInstance = appViewModelProvider;
                if (localInstance == null) {
                    appViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 2);

                }
                return localInstance;
            }

            /**
             * switchId 3: each get() builds ChapterDetailViewModel over a new ChapterRepository.
             */
            private Provider<ChapterDetailViewModel> chapterDetailViewModel() {
                Provider<ChapterDetailViewModel> localInstance = chapterDetailViewModelProvider;
                if (localInstance == null) {
                    chapterDetailViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 3);

                }
                return localInstance;
            }

            /**
             * switchId 4: each get() builds ChapterViewModel over a new ChapterRepository,
             * separate from the one used in case 3.
             */
            private Provider<ChapterViewModel> chapterViewModel() {
                Provider<ChapterViewModel> localInstance = chapterViewModelProvider;
                if (localInstance == null) {
                    chapterViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 4);

                }
                return localInstance;
            }

            /**
             * switchId 5: get() builds DarkViewModel with no repository.
             */
            private Provider<DarkViewModel> darkViewModel() {
                Provider<DarkViewModel> localInstance = darkViewModelProvider;
                if (localInstance == null) {
                    darkViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 5);

                }
                return localInstance;
            }

            /**
             * switchId 6: get() builds DeviceViewModel over a new UserRepository.
             */
            private Provider<DeviceViewModel> deviceViewModel() {
                Provider<DeviceViewModel> localInstance = deviceViewModelProvider;
                if (localInstance == null) {
                    deviceViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 6);

                }
                return localInstance;
            }

            /**
             * switchId 7: get() builds LanguageViewModel with no repository.
             */
            private Provider<LanguageViewModel> languageViewModel() {
                Provider<LanguageViewModel> localInstance = languageViewModelProvider;
                if (localInstance == null) {
                    languageViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 7);

                }
                return localInstance;
            }

            /**
             * switchId 8: get() builds LoginViewModel over a new UserRepository.
             */
            private Provider<LoginViewModel> loginViewModel() {
                Provider<LoginViewModel> localInstance = loginViewModelProvider;
                if (localInstance == null) {
                    loginViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 8);

                }
                return localInstance;
            }

            /**
             * switchId 9: get() builds MainViewModel over the same UpdateRepository that case 2
             * uses.
             */
            private Provider<MainViewModel> mainViewModel() {
                Provider<MainViewModel> localInstance = mainViewModelProvider;
                if (localInstance == null) {
                    mainViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 9);

                }
                return localInstance;
            }

            /**
             * switchId 10: get() builds MineViewModel over a new UserRepository.
             */
            private Provider<MineViewModel> mineViewModel() {
                Provider<MineViewModel> localInstance = mineViewModelProvider;
                if (localInstance == null) {
                    mineViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 10);

                }
                return localInstance;
            }

            /**
             * switchId 11: get() builds PasswordViewModel over a new UserRepository.
             */
            private Provider<PasswordViewModel> passwordViewModel() {
                Provider<PasswordViewModel> localInstance = passwordViewModelProvider;
                if (localInstance == null) {
                    passwordViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 11);

                }
                return localInstance;
            }

            /**
             * switchId 12: get() builds PermissionViewModel with no repository.
             */
            private Provider<PermissionViewModel> permissionViewModel() {
                Provider<PermissionViewModel> localInstance = permissionViewModelProvider;
                if (localInstance == null) {
                    permissionViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 12);

                }
                return localInstance;
            }

            /**
             * switchId 13: get() builds the login.phone PhoneViewModel over a new UserRepository.
             */
            private Provider<PhoneViewModel> phoneViewModel() {
                Provider<PhoneViewModel> localInstance = phoneViewModelProvider;
                if (localInstance == null) {
                    phoneViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 13);

                }
                return localInstance;
            }

            /**
             * switchId 14: get() builds the mine.security.phone PhoneViewModel. The full class
             * name keeps it apart from the imported login.phone class.
             */
            private Provider<com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel> mineSecurityPhoneViewModel() {
                Provider<com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel> localInstance = mineSecurityPhoneViewModelProvider;
                if (localInstance == null) {
                    mineSecurityPhoneViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 14);

                }
                return localInstance;
            }

            /**
             * switchId 15: get() builds ProductViewModel over a new UserRepository.
             */
            private Provider<ProductViewModel> productViewModel() {
                Provider<ProductViewModel> localInstance = productViewModelProvider;
                if (localInstance == null) {
                    productViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 15);

                }
                return localInstance;
            }

            /**
             * switchId 16: get() builds RegisterViewModel over a new UserRepository.
             */
            private Provider<RegisterViewModel> registerViewModel() {
                Provider<RegisterViewModel> localInstance = registerViewModelProvider;
                if (localInstance == null) {
                    registerViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 16);

                }
                return localInstance;
            }

            /**
             * switchId 17: get() builds SecurityViewModel over a new UserRepository.
             */
            private Provider<SecurityViewModel> securityViewModel() {
                Provider<SecurityViewModel> localInstance = securityViewModelProvider;
                if (localInstance == null) {
                    securityViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 17);

                }
                return localInstance;
            }

            /**
             * switchId 18: get() builds SettingViewModel over a new UserRepository.
             */
            private Provider<SettingViewModel> settingViewModel() {
                Provider<SettingViewModel> localInstance = settingViewModelProvider;
                if (localInstance == null) {
                    settingViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 18);

                }
                return localInstance;
            }

            /**
             * switchId 19: get() builds ShareViewModel over a new UserRepository.
             */
            private Provider<ShareViewModel> shareViewModel() {
                Provider<ShareViewModel> localInstance = shareViewModelProvider;
                if (localInstance == null) {
                    shareViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 19);

                }
                return localInstance;
            }

            /**
             * switchId 20: get() builds SubjectDetailViewModel over a new SubjectRepository.
             */
            private Provider<SubjectDetailViewModel> subjectDetailViewModel() {
                Provider<SubjectDetailViewModel> localInstance = subjectDetailViewModelProvider;
                if (localInstance == null) {
                    subjectDetailViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 20);

                }
                return localInstance;
            }

            /**
             * switchId 21: get() builds SubjectVideoViewModel over a new SubjectRepository.
             */
            private Provider<SubjectVideoViewModel> subjectVideoViewModel() {
                Provider<SubjectVideoViewModel> localInstance = subjectVideoViewModelProvider;
                if (localInstance == null) {
                    subjectVideoViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 21);

                }
                return localInstance;
            }

            /**
             * switchId 22: get() builds SubjectViewModel over a new SubjectRepository.
             */
            private Provider<SubjectViewModel> subjectViewModel() {
                Provider<SubjectViewModel> localInstance = subjectViewModelProvider;
                if (localInstance == null) {
                    subjectViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 22);

                }
                return localInstance;
            }

            /**
             * switchId 23, the highest: get() builds UsernameViewModel over a new UserRepository.
             */
            private Provider<UsernameViewModel> usernameViewModel() {
                Provider<UsernameViewModel> localInstance = usernameViewModelProvider;
                if (localInstance == null) {
                    usernameViewModelProvider = localInstance =
                            new SwitchingViewModelProvider<>(applicationComponent, activityRetainedComponent,self, 23);

                }
                return localInstance;
            }

            // Builds the view model selected by switchId.
            public static final class SwitchingViewModelProvider<T> implements Provider<T> {
                /**
                 * Supplies the repository getters that the chosen constructor calls.
                 */
                public final ViewModelComponent viewModelComponent;
                /**
                 * Fixed at construction and matched against the cases in get(). The accessors pass
                 * only 0 through 23.
                 */
                public final int switchId;
                @Override
                public T get() {
                    // Example: a provider made by chapterViewModel() has switchId 4, so it lands
                    // in case 4 and returns a ChapterViewModel.
                    switch (switchId) {
                        case 0:
                            return (T) new AboutViewModel();
                        case 1:
                            return (T) new AdViewModel();
                        case 2:
                            // AppViewModel and MainViewModel (case 9) both take the per-component
                            // UpdateRepository, so within one ViewModelComponent they share it.
                            return (T) new AppViewModel(
                                    viewModelComponent.getUpdateRepository()
                            );
                        case 3:
                            // Cases 3 and 4 each call getChapterRepository, so each ViewModel gets
                            // its own ChapterRepository over the one ChapterApi.
                            return (T) new ChapterDetailViewModel(
                                    viewModelComponent.getChapterRepository()
                            );
                        case 4:
                            return (T) new ChapterViewModel(
                                    viewModelComponent.getChapterRepository()
                            );
                        case 5:
                            return (T) new DarkViewModel();
                        case 6:
                            // From this case on, most cases take a repository from
                            // getUserRepository, twelve in all, each a new UserRepository over the
                            // shared UserApi.
                            return (T) new DeviceViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 7:
                            return (T) new LanguageViewModel();
                        case 8:
                            return (T) new LoginViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 9:
                            return (T) new MainViewModel(
                                    viewModelComponent.getUpdateRepository()
                            );
                        case 10:
                            return (T) new MineViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 11:
                            return (T) new PasswordViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 12:
                            return (T) new PermissionViewModel();
                        case 13:
                            return (T) new PhoneViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 14:
                            // Written with the full package name, because PhoneViewModel alone
                            // refers to the login.phone class imported at the top.
                            return (T) new com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 15:
                            return (T) new ProductViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 16:
                            return (T) new RegisterViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 17:
                            return (T) new SecurityViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 18:
                            return (T) new SettingViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 19:
                            return (T) new ShareViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        case 20:
                            // Cases 20 to 22 each call getSubjectRepository and receive separate
                            // repositories over the shared SubjectApi.
                            return (T) new SubjectDetailViewModel(
                                    viewModelComponent.getSubjectRepository()
                            );
                        case 21:
                            return (T) new SubjectVideoViewModel(
                                    viewModelComponent.getSubjectRepository()
                            );
                        case 22:
                            return (T) new SubjectViewModel(
                                    viewModelComponent.getSubjectRepository()
                            );
                        case 23:
                            return (T) new UsernameViewModel(
                                    viewModelComponent.getUserRepository()
                            );
                        default:
                            // Any id outside 0 to 23 lands here. For example, switchId 24 throws
                            // AssertionError with the message "24".
                            throw new AssertionError(switchId);
                    }
                }
                public SwitchingViewModelProvider(
                        ApplicationComponent applicationComponent,
                        ActivityRetainedComponent activityRetainedComponent,
                        ViewModelComponent viewModelComponent,
                        int switchId) {
                    this.viewModelComponent = viewModelComponent;
                    this.switchId = switchId;
                }
            }

        }

    }

    /**
     * Needs only the root component, so unlike the activity, fragment and view-model builders, its
     * build() has nothing to check.
     */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final ApplicationComponent applicationComponent;

        public ActivityRetainedComponentBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // Each build() makes a fresh ActivityRetainedComponent with its own componentManager
            // sentinel, so each has its own lifecycle object.
            return new ActivityRetainedComponent(applicationComponent);
        }
    }
}

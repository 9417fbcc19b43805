/*
 * Declares what the Hilt runtime asks of an activity-level component: member injection for six
 * activity classes, the settings for the default view-model factory, and a builder for the
 * fragment components below it. A concrete subclass supplies every method.
 */
package app.di.component;

import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.chapter.ChapterActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.mine.MineActivity;
import com.ixdaro.yixi.ui.splash.SplashActivity;
import com.ixdaro.yixi.ui.subject.SubjectActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity, as the Hilt runtime sees it: the activities' injectors, the
 * view-model factory settings and the entry point that builds fragment components.
 */
public abstract class ActivityComponentBase implements
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent {

    /**
     * Fills the injected members of the given activity. There is one such method for each activity
     * class that uses this component.
     */
    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectChapterActivity(ChapterActivity chapterActivity);

    public abstract void injectLoginActivity(LoginActivity loginActivity);

    public abstract void injectMineActivity(MineActivity mineActivity);

    public abstract void injectSplashActivity(SplashActivity splashActivity);

    public abstract void injectSubjectActivity(SubjectActivity subjectActivity);

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Fragment components are built from this component, so fragments can use its bindings.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();
}

package app.di.component;

import com.ixdaro.yixi.YixiApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application-level (singleton) component as the Hilt runtime sees it: the application's
 * injector and the entry point that builds activity-retained components.
 */
public abstract class ApplicationComponentBase implements
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {

    /**
     * Fills the injected members of the application.
     */
    public abstract void injectApplication(YixiApplication yixiApplication);

    /**
     * Each activity-retained component is built as a child of this one.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}

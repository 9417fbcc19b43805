package app.di.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component that outlives configuration changes of one activity, as the Hilt runtime sees it:
 * it builds activity components and hands out the retained lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        GeneratedComponent {

    /**
     * ActivityComponentManager builds each activity component as a child of this retained one.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * This lifecycle lasts as long as the retained component, across configuration changes.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
}

package app.di.component;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model, as the Hilt runtime sees it: the providers of the view models,
 * keyed by class name.
 */
public abstract class ViewModelComponentBase implements
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent {

    /**
     * Keys are class names, so a lookup needs the view model's exact class name.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
}

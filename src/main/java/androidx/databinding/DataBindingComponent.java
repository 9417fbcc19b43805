package androidx.databinding;

/**
 * The component the bindings pass through to ViewDataBinding. The app has no instance binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

package app.image;

import functions.Function0;

import lambdas.Lambda;

/**
 * Lazy factory that builds the single ActivityStack instance.
 */
public final class ActivityStackFactory extends Lambda implements Function0 {
    public static final ActivityStackFactory INSTANCE = new ActivityStackFactory();

    public ActivityStackFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new ActivityStack(null);
    }
}

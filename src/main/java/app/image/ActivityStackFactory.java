/*
 * Initializer for ActivityStack.lazyInstance; each invoke builds a new ActivityStack, but the Lazy
 * calls it only once.
 */
package app.image;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStackFactory extends Lambda implements Function0 {
    public static final ActivityStackFactory INSTANCE = new ActivityStackFactory();

    public ActivityStackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityStack(null);
    }
}

/*
 * Initializer for UCropEngine.lazyInstance; each invoke builds a new engine, which the
 * synchronized Lazy does once.
 */
package app.image;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UCropEngineFactory extends Lambda implements Function0 {
    public static final UCropEngineFactory INSTANCE = new UCropEngineFactory();

    public UCropEngineFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new UCropEngine(null);
    }
}

package app.image;

import functions.Function0;

import lambdas.Lambda;

/**
 * Lazy factory that builds the single UCropEngine instance.
 */
public final class UCropEngineFactory extends Lambda implements Function0 {
    public static final UCropEngineFactory INSTANCE = new UCropEngineFactory();

    public UCropEngineFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new UCropEngine(null);
    }
}

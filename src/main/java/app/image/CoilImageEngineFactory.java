package app.image;

import functions.Function0;

import lambdas.Lambda;

/**
 * Lazy factory that builds the single CoilImageEngine instance.
 */
public final class CoilImageEngineFactory extends Lambda implements Function0 {
    public static final CoilImageEngineFactory INSTANCE = new CoilImageEngineFactory();

    public CoilImageEngineFactory() {
        super(0);
    }

    @Override
    public final Object create() {
        return new CoilImageEngine(null);
    }
}

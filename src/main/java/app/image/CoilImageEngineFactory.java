/*
 * Initializer for CoilImageEngine.lazyInstance; each invoke builds a new engine, and the
 * synchronized Lazy runs it once.
 */
package app.image;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CoilImageEngineFactory extends Lambda implements Function0 {
    public static final CoilImageEngineFactory INSTANCE = new CoilImageEngineFactory();

    public CoilImageEngineFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CoilImageEngine(null);
    }
}

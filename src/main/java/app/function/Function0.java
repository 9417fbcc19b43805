package app.function;

import kotlin.Function;

/**
 * No params, return R.
 *
 */
public interface Function0<R> extends Function<R> {

    /**
     * Invoked with no arguments; implementations return the result of type R.
     */
    R invoke();

}

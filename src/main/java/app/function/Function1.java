package app.function;

import kotlin.Function;

/**
 * One params,return R.
 */
public interface Function1<P1, R> extends Function<R> {

    /**
     * Applies the function to one argument of type P1 and returns R.
     */
    R invoke(P1 p1);

}

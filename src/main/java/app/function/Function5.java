package app.function;

import kotlin.Function;

/**
 * five params,return R.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {

}

package app.function;

import kotlin.Function;

/**
 * four params,return R.
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {

}

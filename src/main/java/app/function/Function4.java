/*
 * Four-parameter function type; declares no invoke, only extends Function.
 */
package app.function;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R>
   {
   }

/*
 * Declares a two-argument callable from P1 and P2 to R.
 */
package app.function;

import kotlin.Function;

public interface Function2<P1, P2, R> extends Function<R>
   {
      R invoke(P1 p1, P2 p2);
   }

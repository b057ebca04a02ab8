/*
 * Declares a zero-argument callable returning R, extending Kotlin's Function type.
 */
package app.function;

import kotlin.Function;

public interface Function0<R> extends Function<R>
   {
      R invoke();
   }

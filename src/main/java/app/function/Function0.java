package app.function;

import app.lambda.FunctionType;

/**
 * Zero-argument function returning R.
 */
public interface Function0<R> extends FunctionType<R>
   {
      R invoke();
   }

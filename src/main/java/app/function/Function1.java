package app.function;

import app.lambda.FunctionType;

/**
 * One-argument function returning R.
 */
public interface Function1<P1, R> extends FunctionType<R>
   {
      R invoke(P1 p1);
   }

/* Stand-in for Highcharts Android (served by no registry here): a Java callback that a chart function calls. */
package com.highsoft.highcharts.core;

public interface HIFunctionInterface<T, R> {

    R apply(T t);
}

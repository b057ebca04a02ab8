/*
 * Two constants, complete and incomplete, with no fields or methods.
 */
package com.mellaren.sun.mivinex.enm;

public enum TestStatusEnm
{
    complete,
    incomplete
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.Mivinex.Sysavan;

public class MyFirebaseInstanceIDService {
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.com.em.util;

public class AppInstaller {
}

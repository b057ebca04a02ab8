/*
 * Declares an empty public class with no fields or methods.
 */
package com.com.em.adapters;

public class ClassAdapter {

}

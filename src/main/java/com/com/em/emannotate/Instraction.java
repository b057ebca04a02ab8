/*
 * Declares an empty class with no fields or methods.
 */
package com.com.em.emannotate;

public class Instraction {
}

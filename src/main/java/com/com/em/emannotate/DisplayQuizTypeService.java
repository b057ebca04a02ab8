/*
 * Declares an empty class in this package, with no fields or methods.
 */
package com.com.em.emannotate;

public class DisplayQuizTypeService
{
}

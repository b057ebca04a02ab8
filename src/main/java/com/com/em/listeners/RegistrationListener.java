/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.com.em.listeners;

public class RegistrationListener {
}

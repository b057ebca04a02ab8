/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.Mivinex.Sysavan.my_subscription_new.interfaces;

public interface  ActivityFragmentListener {
}

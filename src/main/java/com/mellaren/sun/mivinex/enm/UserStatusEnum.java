/*
 * Two constants, passed and fail, with no fields or methods.
 */
package com.mellaren.sun.mivinex.enm;

public enum UserStatusEnum {
    passed,
    fail
}

package com.Mivinex.indonesia.bean;

/**
 * Reply of the package list request (ApiInterface.getPackageList). Nothing reads its fields.
 */
public class Example {
}

/*
 * An empty class with no fields, constructors or methods.
 */
package com.Mivinex.Sysavan.Widgets;

public class CropImageView
{
}

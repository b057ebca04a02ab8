/*
 * Seven constants, Nursery through V, with ordinals 0 to 6 in that order.
 */
package com.com.em.util;

public enum ClassEnum
{
	
	Nursery,
	KG,
	I,
	II,
	III,
	IV,
	V;
}

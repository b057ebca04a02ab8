/*
 * Declares a context field and a constructor that accepts a ProductServiceBean but does not keep
 * it.
 */
package com.com.em.emannotate;

import android.content.Context;

import com.com.em.bean.ProductServiceBean;

public class LoadSelectedServiceDetail {
	private Context mContext;

	public LoadSelectedServiceDetail(ProductServiceBean objSelctedService) {
		mContext = mContext;

	}

}

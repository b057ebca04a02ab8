/*
 * Callback asking the implementer to refresh the fragment at a position.
 */
package com.Mivinex.Sysavan.Interface;

public interface RefreshFragment {
	void refresh_fragment(int position);
}

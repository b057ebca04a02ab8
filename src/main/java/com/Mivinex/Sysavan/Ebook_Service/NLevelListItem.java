/*
 * Describes one tree row: its View, its parent (which the adapter treats as top level when null),
 * its expansion state and a toggle.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.view.View;

public interface NLevelListItem {

	public View getView();
	public NLevelListItem getParent();
	public boolean isExpanded();
	public void toggle();

}

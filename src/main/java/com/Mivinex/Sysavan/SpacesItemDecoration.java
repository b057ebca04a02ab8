/*
 * A RecyclerView item decoration that adds no behavior of its own.
 */
package com.Mivinex.Sysavan;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
}

package com.Mivinex.Sysavan.Ebook_Service.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Ebook_Service.TreeNode;
import com.Mivinex.Sysavan.Ebook_Service.TreeView;

/**
 * A row of the e-book tree that has a check box (getCheckableViewId) selecting its node.
 */
public abstract class CheckableNodeViewBinder extends RecyclerView.ViewHolder {
    protected TreeView treeView;

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public abstract int getCheckableViewId();

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}

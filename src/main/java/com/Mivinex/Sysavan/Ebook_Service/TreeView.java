package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a TreeNode tree as an expandable list; the rows come from the node view factory by level.
 */
public class TreeView {
    private final TreeNode root;
    private final Context context;
    private final MyNodeViewFactory nodeViewFactory;
    private RecyclerView recyclerView;

    public TreeView(TreeNode root, Context context, MyNodeViewFactory nodeViewFactory) {
        this.root = root;
        this.context = context;
        this.nodeViewFactory = nodeViewFactory;
    }

    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new TreeViewAdapter(context, root, nodeViewFactory, this));
        }
        return recyclerView;
    }

    /** The selected nodes, in tree order. */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        collectSelected(root, selected);
        return selected;
    }

    private void collectSelected(TreeNode node, List<TreeNode> selected) {
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) {
                selected.add(child);
            }
            collectSelected(child, selected);
        }
    }
}

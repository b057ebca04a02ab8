package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Ebook_Service.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens the expanded part of the tree into rows. A tap on a row expands or collapses its node;
 * the row's check box selects the node.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<CheckableNodeViewBinder> {
    private final Context context;
    private final TreeNode root;
    private final MyNodeViewFactory nodeViewFactory;
    private final TreeView treeView;
    private final List<TreeNode> visibleNodes = new ArrayList<>();

    public TreeViewAdapter(Context context, TreeNode root, MyNodeViewFactory nodeViewFactory, TreeView treeView) {
        this.context = context;
        this.root = root;
        this.nodeViewFactory = nodeViewFactory;
        this.treeView = treeView;
        refresh();
    }

    private void refresh() {
        visibleNodes.clear();
        addVisible(root);
        notifyDataSetChanged();
    }

    private void addVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            visibleNodes.add(child);
            if (child.isExpanded()) {
                addVisible(child);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return visibleNodes.get(position).getLevel();
    }

    @Override
    public CheckableNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
        View view = LayoutInflater.from(context).inflate(nodeViewFactory.getNodeLayoutId(level), parent, false);
        CheckableNodeViewBinder binder = nodeViewFactory.getNodeViewBinder(view, level);
        binder.setTreeView(treeView);
        return binder;
    }

    @Override
    public void onBindViewHolder(final CheckableNodeViewBinder holder, int position) {
        final TreeNode node = visibleNodes.get(position);
        holder.itemView.setOnClickListener(v -> {
            node.setExpanded(!node.isExpanded());
            refresh();
            holder.onNodeToggled(node, node.isExpanded());
        });
        View checkable = holder.itemView.findViewById(holder.getCheckableViewId());
        if (checkable instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) checkable;
            button.setOnCheckedChangeListener(null);
            button.setChecked(node.isSelected());
            button.setOnCheckedChangeListener((b, checked) -> node.setSelected(checked));
        }
        holder.bindView(node);
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }
}

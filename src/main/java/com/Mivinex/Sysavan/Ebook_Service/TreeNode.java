package com.Mivinex.Sysavan.Ebook_Service;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the e-book folder tree: a value (the file or folder name), its children, and
 * whether it is expanded and selected. The root is an invisible node at level -1.
 */
public class TreeNode {
    private final Object value;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    public static TreeNode root() {
        TreeNode root = new TreeNode(null);
        root.level = -1;
        return root;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
        child.setLevel(level + 1);
    }

    public void setLevel(int level) {
        this.level = level;
        for (TreeNode child : children) {
            child.setLevel(level + 1);
        }
    }

    public Object getValue() {
        return value;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }
}

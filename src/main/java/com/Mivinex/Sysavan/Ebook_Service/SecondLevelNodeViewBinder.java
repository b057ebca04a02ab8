/*
 * Binds second-level tree rows onto item_second_level: the node's name, an arrow image whose
 * rotation follows the node's expanded state, and a PDF or folder icon. Rows whose names contain
 * ".pdf" have their rel_main container disabled and made non-clickable, while other rows re-enable
 * it.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.Ebook_Service.base.CheckableNodeViewBinder;
import com.Mivinex.Sysavan.R;

import java.util.List;

public class SecondLevelNodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;

    RelativeLayout rel_main;

    Context m_context;


    /**
     * Unlike the deeper binders it looks up no checkbox, only the name, arrow and rel_main views.
     */
    public SecondLevelNodeViewBinder(View itemView, Context context) {
        super(itemView);
        this.m_context = context;

        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        rel_main = (RelativeLayout) itemView.findViewById(R.id.rel_main);

    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_second_level;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());

        // Setting the rotation directly, without animating, makes a newly bound row show 90
        // degrees for an expanded node and 0 for a collapsed one; the animated turn happens only
        // in onNodeToggled.
        imageView.setRotation(treeNode.isExpanded() ? 90 : 0);

        if (treeNode.getValue().toString().contains(".pdf")) {
            rel_main.setEnabled(false);
            rel_main.setClickable(false);
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.pdf_icon));

        } else {
            // Both branches set enabled, clickable and the icon, so nothing from an earlier bind
            // carries over.
            rel_main.setEnabled(true);
            rel_main.setClickable(true);
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.file_icon));
        }
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Animates the arrow over 200 ms to the same angles bindView uses, so the two agree once
        // the animation ends.
        if (expand) {
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }

    private String getSelectedNodes() {
        StringBuilder builder = new StringBuilder();
        builder.append("You have selected: ");
        List<TreeNode> nodeList = treeView.getSelectedNodes();
        for (int i = 0; i < nodeList.size(); i++) {
            if (i >= 5) {
                builder.append("...and " + (nodeList.size() - 5) + " more.");
                break;
            } else
                builder.append("/" + nodeList.get(i).getValue().toString());

        }
        return builder.toString();
    }

}

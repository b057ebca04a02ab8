/*
 * Binds one row of the tree to its TreeNode: the node value as text, plus one ImageView that
 * serves as both arrow and icon. The icon depends on whether the name contains ".pdf", the
 * rotation follows the expanded state, and onNodeToggled updates both when a row opens or closes.
 */
package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.Ebook_Service.base.CheckableNodeViewBinder;
import com.Mivinex.Sysavan.R;

public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView;
    ImageView imageView;
    Context m_context;

    public FirstLevelNodeViewBinder(View view, Context context) {
        super(view);
        m_context = context;
        // These views are looked up once, when the binder is built, and reused every time bindView
        // runs.
        textView = (TextView) view.findViewById(R.id.node_name_view);
        imageView = (ImageView) view.findViewById(R.id.arrow_img);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_level;
    }

    @Override
    public void bindView(TreeNode node) {
        textView.setText(node.getValue().toString());
        // 90 degrees when expanded, 0 when collapsed. The drawable is then chosen from the name,
        // so a PDF row shows the PDF icon and any other row the closed-folder icon.
        imageView.setRotation(node.isExpanded() ? 90 : 0);
        if(node.getValue().toString().contains(".pdf")){
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.pdf_icon));
        }else{
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.folder_icon));
        }
    }

    /**
     * For non-PDF rows, expanding swaps in the open-folder icon without rotating and collapsing
     * restores the folder icon. Collapsing turns the icon back to 0 over 360 ms.
     */
    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        boolean isPdf = treeNode.getValue().toString().contains(".pdf");
        if (expand) {
            if (!isPdf) {
                imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.open_folder));
            }
        }else {
            if (!isPdf) {
                imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.folder_icon));
            }
            imageView.animate().rotation(0).setDuration(360).start();
        }
    }
}

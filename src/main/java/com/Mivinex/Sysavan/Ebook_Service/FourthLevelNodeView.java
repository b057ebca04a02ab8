package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.Ebook_Service.base.CheckableNodeViewBinder;
import com.Mivinex.Sysavan.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Row binder for fourth-level tree nodes. PDF rows get a checkbox, and toggling a PDF row opens
 * that PDF in an outside viewer.
 */
public class FourthLevelNodeView extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;

    RelativeLayout rel_main;
    CheckBox checkBox;

    Context m_context;

    /**
     * Looks up each row widget once in itemView, so the inflated layout should carry
     * node_name_view, arrow_img, rel_main and checkBox; findViewById yields null for any id the
     * layout lacks.
     */
    public FourthLevelNodeView(View itemView, Context context) {
        super(itemView);
        this.m_context = context;

        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        rel_main = (RelativeLayout) itemView.findViewById(R.id.rel_main);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    /**
     * Shares item_third_level with the third- and sixth-level binders in this package.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_third_level;
    }

    @Override
    public void bindView(TreeNode node) {
        textView.setText(node.getValue().toString());
        // The test is a plain substring match, so a name such as "a.pdf.txt" also counts as a PDF.
        // Both branches set the icon and the checkbox visibility, so nothing from an earlier bind
        // carries over. INVISIBLE, unlike GONE, keeps the checkbox's space in the row.
        if (node.getValue().toString().contains(".pdf")) {
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.pdf_icon));
            checkBox.setVisibility(View.VISIBLE);
        } else {
            imageView.setBackgroundDrawable(m_context.getResources().getDrawable(R.drawable.file_icon));
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // The arrow turns to 90 degrees when expanding and back to 0 when collapsing, over 200 ms;
        // this runs for every node, PDF or not.
        if (expand) {
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }

        // The file path comes from treeNode, the row that was tapped.
        String st = treeNode.getValue().toString();
        if (st.contains(".pdf")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // The tapped file lies under its parent folders, below the listing's root.
                for (TreeNode p = treeNode.getParent(); p != null && p.getValue() != null; p = p.getParent()) {
                    st = p.getValue() + "/" + st;
                }
                // Example: a node "ch1.pdf" whose parent is "Maths", whose parent is "VI", whose
                // parent holds a null value, gives st = "VI/Maths/ch1.pdf" and the file
                // Curriculum.mfilepath + "/VI/Maths/ch1.pdf". The walk stops at the first ancestor
                // that is null or holds a null value.
                File file = new File(Curriculum.mfilepath + "/" + st);
                Intent intent = new Intent();
                intent.setPackage("com.adobe.reader");
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                // Because the package is fixed, a device without that app makes startActivity
                // throw ActivityNotFoundException. The catch below only prints it, so the tap then
                // opens nothing.
                m_context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getSelectedNodes() {
        StringBuilder builder = new StringBuilder();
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

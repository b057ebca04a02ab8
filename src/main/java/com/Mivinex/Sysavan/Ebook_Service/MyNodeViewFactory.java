package com.Mivinex.Sysavan.Ebook_Service;

import android.content.Context;
import android.view.View;

import com.Mivinex.Sysavan.Ebook_Service.base.CheckableNodeViewBinder;
import com.Mivinex.Sysavan.R;

/**
 * Row binders of the e-book tree by level: folders at the first two levels, files below.
 */
public class MyNodeViewFactory {
    private final Context context;

    public MyNodeViewFactory(Context context) {
        this.context = context;
    }

    public int getNodeLayoutId(int level) {
        switch (level) {
            case 0:
                return R.layout.item_first_level;
            case 1:
                return R.layout.item_second_level;
            default:
                return R.layout.item_third_level;
        }
    }

    public CheckableNodeViewBinder getNodeViewBinder(View view, int level) {
        switch (level) {
            case 0:
                return new FirstLevelNodeViewBinder(view, context);
            case 1:
                return new SecondLevelNodeViewBinder(view, context);
            case 2:
                return new ThirdLevelNodeViewBinder(view, context);
            case 3:
            case 4:
                return new FourthLevelNodeView(view, context);
            default:
                return new SixthLevelNodeView(view, context);
        }
    }
}

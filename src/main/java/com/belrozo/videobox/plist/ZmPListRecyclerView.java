/*
 * A vertical list view that owns one ZmPListScene, created during construction, and displays that
 * scene's adapter. Filter text, expanded state and promote/downgrade events are forwarded to the
 * scene. Window attach and detach are relayed so the scene follows the view's window lifetime. A
 * promote/downgrade event is also broadcast as an inner conference message.
 */
package com.belrozo.videobox.plist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrozo.videobox.conference.context.ZmConfContextMgr;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.plist.scene.ZmPListScene;

import us.zoom.proguard.ConfInnerMsg;
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;

public class ZmPListRecyclerView extends ZMRecyclerView {
    private static final String TAG = "ZmPListRecyclerView";

    private ZmPListScene scene;

    public ZmPListRecyclerView(Context context) {
        this(context, null);
    }

    public ZmPListRecyclerView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyle. Every constructor ends in the three-argument one, so initialize
        // runs on every construction path.
        this(context, attrs, -1);
    }

    public ZmPListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // The scene must exist before setAdapter, because the adapter is taken from it.
        scene = new ZmPListScene(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(scene.getAdapter());
    }

    public void notifyPromoteOrDowngrade(long userId) {
        if (scene != null) {
            scene.onPromoteOrDowngrade(userId);
        }
        // The message is sent even when scene is null, so other receivers still learn of the
        // change.
        ZmConfContextMgr.getInstance().sendInnerMsg(this, new ConfInnerMsg(ZmConfInnerMsgType.PROMOTE_OR_DOWNGRADE, Long.valueOf(userId)));
    }

    public void setFilter(String filter) {
        if (scene != null) {
            scene.setFilter(filter);
        }
    }

    public void setExpandedState(boolean expanded) {
        if (scene != null) {
            scene.setExpanded(expanded);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scene != null) {
            scene.onAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The scene is told before super detaches, the reverse of attach, where super runs first.
        if (scene != null) {
            scene.onDetached(this);
        }
        super.onDetachedFromWindow();
    }
}

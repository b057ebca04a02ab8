/*
 * Inflates a connectivity-problem panel into this LinearLayout and switches it between a
 * slow-connection state and a server-not-responding state. Each state setter stores the caller's
 * TryAgainListener in one shared field. The retry button forwards taps to whichever listener was
 * stored last, so a setter should run before the button is shown.
 */
package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Picasso;

public class ConnectivityIndicatorView extends LinearLayout
{
    Context context;
    private ImageView gifView;
    TextView server_not_responding_txt;
    TextView whoops_txt;
    TextView slow_connection_txt;

    public ConnectivityIndicatorView(Context context)
    {
        super(context);
        this.context = context;
        initView();
    }

    public ConnectivityIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView()
    {
        // Passing this as the root attaches the inflated views as children of this widget, so the
        // lookups below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_connectivity_indicator, this);
        gifView = (ImageView) view.findViewById(R.id.gif);
        server_not_responding_txt = (TextView) view.findViewById(R.id.server_not_responding);
        whoops_txt = (TextView) view.findViewById(R.id.whoops);
        slow_connection_txt = (TextView) view.findViewById(R.id.slow_connection);
        // The button is kept only as a local because its handler reads the listener field at click
        // time, so later setter calls need no rebinding.
        Button try_again_btn = (Button) view.findViewById(R.id.try_again_btn);
        try_again_btn.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Taps made before either setter has run are ignored.
                if (listener != null)
                {
                    listener.onTryAgainClicked();
                }
            }
        });
    }

    /**
     * Only text visibility changes here; the image keeps whatever was last loaded into it.
     */
    public void setSlowConnectivityView(TryAgainListener listener)
    {
        this.listener = listener;
        server_not_responding_txt.setVisibility(View.GONE);
        whoops_txt.setVisibility(View.VISIBLE);
        slow_connection_txt.setVisibility(View.VISIBLE);
    }

    public void setServerNotRespondingView(TryAgainListener listener)
    {
        this.listener = listener;
        // Picasso fills the image view asynchronously, after this method returns.
        Picasso.with(context).load(R.drawable.server_not_responding).into(gifView);
        server_not_responding_txt.setVisibility(View.VISIBLE);
        whoops_txt.setVisibility(View.GONE);
        slow_connection_txt.setVisibility(View.GONE);
    }

    TryAgainListener listener;

    public interface TryAgainListener
    {
        void onTryAgainClicked();
    }
}

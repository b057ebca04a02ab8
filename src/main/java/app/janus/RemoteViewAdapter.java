/*
 * Shows each remote stream's video in a RecyclerView row. Binding moves the holder's renderer from
 * its previous track to the row's track. It initializes the renderer once per holder with the
 * shared EGL context and records the pairing on both the stream and the holder. A row without a
 * track has its renderer released. Taps are passed on to the listener.
 */
package app.janus;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import app.resources2.Resources2;

public class RemoteViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RemoteStream> items;
    private ItemClickListener listener;

    public RemoteViewAdapter(Context context, List<RemoteStream> list, ItemClickListener listener) {
        items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if(items != null) Log.d("RemoteViewAdapter", "mlist size=" + items.size());
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns the stream's own id, so item ids follow streams rather than positions.
        return items != null ? items.get(position).id : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final RemoteStream stream = items.get(position);
        RemoteViewHolder holder2 = (RemoteViewHolder) holder;
        Log.d("RemoteViewAdapter", String.format("onBind,position=%d,mlist size=%d", position, items.size()));

        if(stream != null && stream.track != null) {
            try {
                // A recycled holder may still be a sink of an older stream's track; removing it
                // first stops that old video from drawing into this row.
                if (holder2.track != null) holder2.track.removeSink(holder2.renderer);
            } catch (Exception ignore) { }

            // init runs once per holder until clearRenderer releases it, so rebinding a recycled
            // holder reuses the same initialized renderer.
            if(!holder2.rendererInitialized) {
                holder2.renderer.init(EglBaseHolder.getEglBaseContext(), new RendererCommon.RendererEvents() {
                    @Override
                    public void onFirstFrameRendered() {
                    }

                    @Override
                    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    }
                });
                holder2.rendererInitialized = true;
                holder2.renderer.setEnableHardwareScaler(true);
                holder2.renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            }
            stream.track.addSink(holder2.renderer);
            // Recording the holder on the stream and the track on the holder lets the next bind
            // detach this track from the renderer.
            stream.viewHolder = holder2;
            holder2.track = stream.track;
            holder2.nameView.setText(stream.name);
            holder2.renderer.setMirror(stream.mirror);

        }else{
            // Without a track the renderer is released and marked uninitialized, so a later bind
            // initializes it again.
            holder2.clearRenderer();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItemClick(stream);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("RemoteViewAdapter", "onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(Resources2.LayoutIds2.remoteViewItem, parent, false);
        return new RemoteViewHolder(view);
    }

    public class RemoteViewHolder extends RecyclerView.ViewHolder {
        SurfaceViewRenderer renderer;
        TextView nameView;
        VideoTrack track;
        boolean rendererInitialized;

        public RemoteViewHolder(View view) {
            super(view);
            renderer = (SurfaceViewRenderer) view.findViewById(Resources2.ViewIds.remoteRenderer);
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            nameView = (TextView) view.findViewById(Resources2.ViewIds.remoteName);
            Log.d("RemoteViewAdapter", "onRemoteViewHolderClass");
            rendererInitialized = false;
        }

        /**
         * Releases only an initialized renderer, then resets the flag so the next onBindViewHolder
         * runs init again.
         */
        public void clearRenderer(){
            if(rendererInitialized){
                renderer.release();
                renderer.clearImage();
                rendererInitialized = false;
            }
        }
    }
}

package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.InterfaceStreamDeatil;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * The streams of a class as single-choice rows, plus a last row for all streams together. The
 * picked row is kept in Singleton.stream_position for the stream dialog's Continue button.
 */
public class Adapter_For_Stream_Dialog extends RecyclerView.Adapter<Adapter_For_Stream_Dialog.MyViewHolder> {
    private final Context context;
    private final ArrayList<ModelSubjectList> streams;
    private int selectedPosition = -1;

    public Adapter_For_Stream_Dialog(Context context, ArrayList<ModelSubjectList> streams, int fromBoard, Dialog dialog,
                                     InterfaceStreamDeatil streamDetail, String classDecide) {
        this.context = context;
        this.streams = streams;
        PPUConstants.isStreamSelection = false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton rb_stream;

        MyViewHolder(View view) {
            super(view);
            rb_stream = view.findViewById(R.id.rb_stream);
            GenericFontManager.setFontFamily(context, rb_stream, 3);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stream_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position < streams.size()) {
            holder.rb_stream.setText(streams.get(position).getList_stream().get(0).getStream_name());
        } else {
            holder.rb_stream.setText(Constants.txt_all);
        }
        holder.rb_stream.setChecked(position == selectedPosition);
        holder.rb_stream.setOnClickListener(v -> {
            selectedPosition = holder.getAdapterPosition();
            Singleton.getInstance().stream_position = selectedPosition;
            PPUConstants.isStreamSelection = true;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return streams.size() + 1;
    }
}

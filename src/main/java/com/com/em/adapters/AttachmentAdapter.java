package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.FileBrowserBean;
import com.com.em.emannotate.attachmentReceived;

import java.io.File;
import java.util.ArrayList;

/**
 * The attachment strip of a note. Mode 1 (editing a note): the remove button takes the file out of
 * the list being edited and tells the screen (the context, an attachmentReceived) to rebuild the
 * strip. Mode 0 (a saved note): the remove button and the download button of an attachment whose
 * file is not on the device yet go to the listener, with the row's position.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {

    private ArrayList<FileBrowserBean> attachments;
    private Context context;
    private int mode;
    private attachmentReceived listener;

    public AttachmentAdapter(ArrayList<FileBrowserBean> attachments, Context context, int mode, attachmentReceived listener) {
        this.attachments = attachments;
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FileBrowserBean bean = attachments.get(position);
        holder.txtName.setText(bean.getFileName());
        if (bean.getFileBitMap() != null) {
            holder.imgAttachment.setImageBitmap(bean.getFileBitMap());
        } else {
            holder.imgAttachment.setImageResource(R.drawable.notes_icon);
        }
        boolean onDevice = bean.getFilePath() != null && new File(bean.getFilePath()).exists();
        boolean canDownload = mode == 0 && !onDevice && bean.getImageUrl() != null && !bean.getImageUrl().equals("");
        holder.imgDownload.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(View.GONE);

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mode == 1) {
                    attachments.remove(pos);
                    ((attachmentReceived) context).onAttachmentReceived(pos);
                } else if (listener != null) {
                    listener.onAttachmentReceived(pos);
                }
            }
        });
        holder.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && listener != null) {
                    holder.imgDownload.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    listener.onDownLoadUrl(pos, holder.progressBar);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAttachment, imgDelete, imgDownload;
        TextView txtName;
        ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            imgAttachment = (ImageView) v.findViewById(R.id.img_attachment);
            txtName = (TextView) v.findViewById(R.id.txt_attachment_name);
            imgDelete = (ImageView) v.findViewById(R.id.img_attachment_delete);
            imgDownload = (ImageView) v.findViewById(R.id.img_attachment_download);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_attachment);
        }
    }
}

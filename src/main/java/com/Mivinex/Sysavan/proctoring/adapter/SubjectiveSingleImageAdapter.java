/*
 * Lists the image files picked for a subjective answer, each with a JPG or PNG icon and a cross.
 * Taps on either the cross or the icon go to the OnItemClickListerer with the row position and the
 * tapped view, so the caller tells the two actions apart by the view it receives. getImageSize
 * reports the list size.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.torvirix.models.SubjectiveSingleQuestionDataModel;

import java.util.ArrayList;

public class SubjectiveSingleImageAdapter extends RecyclerView.Adapter<SubjectiveSingleImageAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<SubjectiveSingleQuestionDataModel> mSubjectiveSingleQuestionDataList;
    /**
     * Receives every tap on this list; it is set once in the constructor.
     */
    OnItemClickListerer onItemClickListerer;

    public SubjectiveSingleImageAdapter(Context mContext, ArrayList<SubjectiveSingleQuestionDataModel> mSubjectiveSingleQuestionDataList, SubjectiveSingleImageAdapter.OnItemClickListerer onItemClickListerer) {
        this.mContext = mContext;
        this.mSubjectiveSingleQuestionDataList = mSubjectiveSingleQuestionDataList;
        this.onItemClickListerer = onItemClickListerer;
    }

    @Override
    public SubjectiveSingleImageAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_multpliple_img_item, viewGroup, false);
        return new SubjectiveSingleImageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubjectiveSingleImageAdapter.MyViewHolder myViewHolder, final int position) {
        // Skips the icon update when the list is null or shorter than the position, leaving the
        // recycled icon as it was.
        if (mSubjectiveSingleQuestionDataList != null && mSubjectiveSingleQuestionDataList.size() > position) {
            SubjectiveSingleQuestionDataModel subjectiveSingleQuestionDataModel = mSubjectiveSingleQuestionDataList.get(position);
            // The suffix test is case-sensitive, so "photo.jpg" and "a.jpeg" get the JPG icon
            // while "photo.JPG" or any other name gets the PNG icon. Each side of the || checks
            // for null separately, because && binds more tightly than ||.
            if (subjectiveSingleQuestionDataModel != null && subjectiveSingleQuestionDataModel.getName().endsWith(".jpg") || (subjectiveSingleQuestionDataModel != null && subjectiveSingleQuestionDataModel.getName().endsWith(".jpeg"))) {
                myViewHolder.iv_jpgPng.setImageResource(R.drawable.ic_jpg);
            } else {
                myViewHolder.iv_jpgPng.setImageResource(R.drawable.ic_png);
            }
        }
        // The position is the one captured when this row was bound; the same callback serves both
        // views.
        myViewHolder.iv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListerer.onItemClickListerer(position, v);
            }
        });
        myViewHolder.iv_jpgPng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListerer.onItemClickListerer(position, v);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mSubjectiveSingleQuestionDataList != null ? mSubjectiveSingleQuestionDataList.size() : 0;
    }

    /**
     * Unlike getItemCount, this requires a non-null list.
     */
    public int getImageSize() {
        return mSubjectiveSingleQuestionDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cross, iv_jpgPng;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_cross = itemView.findViewById(R.id.iv_cross);
            iv_jpgPng = itemView.findViewById(R.id.iv_jpgPng);
        }
    }

    /**
     * Implemented by the screen that owns the list; v is either the cross or the icon view of the
     * tapped row.
     */
    public interface OnItemClickListerer {
        void onItemClickListerer(int position, View v);
    }
}

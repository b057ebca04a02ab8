/*
 * Shows files in a RecyclerView, either as image tiles (type "img" or "download") or as rows with
 * an icon chosen from the file name's extension. The static fType set by the constructor picks
 * both the layout in onCreateViewHolder and the views the ViewHolder looks up, so the two always
 * agree. Selection works as a small state machine over shared fields: a long press turns on
 * selection mode, taps then toggle rows in the caller's selected list up to a limit, and the mode
 * ends when that list empties. Outside selection mode a tap adds the row's bean to the same list
 * and calls the hosting FileBrowserActivity. The tick image and the "N selected" label belong to
 * the caller and are shown or hidden here.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.R;
import com.com.em.bean.FileBrowserBean;
import com.com.em.emannotate.FileBrowserActivity;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;

public class FileBrowserAdapter extends RecyclerView.Adapter<FileBrowserAdapter.ViewHolder> {

    /**
     * Static so the static ViewHolder can read it; each constructor call overwrites it, so the
     * most recently built adapter decides the layout for every instance.
     */
    private static String fType = "";
    private GlobalAppClass appLevel;
    /**
     * The second list is owned by the caller and shared with it: selections are added and removed
     * here, and the caller sees the changes directly.
     */
    private ArrayList<FileBrowserBean> al_BoardClassBean, fileBrowserBeanSelectedImage;
    private int lastPosition = -1;
    private Context context;
    private ImageView imgTick;
    private TextView textView_Schedule_Add_Schedule;
    private boolean is_selected_item = false;
    /**
     * True while selection mode is on; set by a long press and cleared when the selected list
     * becomes empty.
     */
    private boolean is_LongClick = false;
    /**
     * Set to 1 by a long press so the next tap adds that row without toggling it off; the tap
     * resets it to 0.
     */
    private int clickPosition = 0;
    /**
     * Cast from the context passed to the constructor, so that context must be a
     * FileBrowserActivity or construction throws ClassCastException.
     */
    FileBrowserActivity fbActivity;

    public FileBrowserAdapter(ArrayList<FileBrowserBean> al_BoardClassBean, ArrayList<FileBrowserBean> fileBrowserBeanSelectedImage, ImageView imgTick, TextView textView_Schedule_Add_Schedule, Context con, String fType) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.fileBrowserBeanSelectedImage = fileBrowserBeanSelectedImage;
        this.textView_Schedule_Add_Schedule = textView_Schedule_Add_Schedule;
        this.context = con;
        this.imgTick = imgTick;
        this.fType = fType;
        fbActivity = (FileBrowserActivity) con;
        appLevel = GlobalAppClass.getInstance();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        // Both values compare case-insensitively; any other type, including an empty string, gets
        // the document-style row layout.
        if (fType.equalsIgnoreCase("img") || fType.equalsIgnoreCase("download")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filebrowser_row, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_typedisplay_row, parent, false);


        } //check for image module

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FileBrowserBean ref_boardClass = this.al_BoardClassBean.get(position);

        // Image branch: the row background shows the bean's bitmap, and a long press or tap drives
        // the same selection flow as the document branch but with a limit of 10.
        if (fType.equalsIgnoreCase("img") || fType.equalsIgnoreCase("download")) {

            try {
                // Selection state lives on the bean, so a recycled holder is set from the bean
                // rather than from what it showed before.
                if (ref_boardClass.getFileSelectedStatus() == 0) {
                    holder.is_selected.setVisibility(View.GONE);
                } else {
                    holder.is_selected.setVisibility(View.VISIBLE);
                }
                File imgFile = new File(ref_boardClass.getFilePath());
                // The bitmap is applied only when the file exists and a bitmap is loaded.
                // Otherwise the row's background is left cleared.
                holder.row_container.setBackgroundDrawable(null);
                if (imgFile.exists()) {

                    if (ref_boardClass.getFileBitMap() != null) {
                        BitmapDrawable background = new BitmapDrawable(ref_boardClass.getFileBitMap());
                        holder.row_container.setBackgroundDrawable(background);
                    }
                } else {
                    File imgFile1 = new File(Environment.getExternalStorageDirectory() + "/EmNotes/a0.jpg");
                    BitmapDrawable background = new BitmapDrawable(imgFile1.getAbsolutePath());
                }

                // A new listener is attached on every bind, capturing this holder and bean, so it
                // replaces the one left from the row's previous binding.
                holder.row_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (is_LongClick) {

                            // Tap that ends the long press: since onLongClick returns false, the
                            // release also reaches this listener, which adds the row once, using
                            // contains to prevent a duplicate entry.
                            if (clickPosition == 1) {
                                clickPosition = 0;
                                holder.is_selected.setVisibility(View.VISIBLE);
                                ref_boardClass.setFileSelectedStatus(1);
                                if (!fileBrowserBeanSelectedImage.contains(ref_boardClass)) {
                                    fileBrowserBeanSelectedImage.add(ref_boardClass);
                                }
                                imgTick.setVisibility(View.VISIBLE);

                            } else {
                                // In selection mode a tap toggles the row; a hidden tick means it
                                // is not yet selected.
                                if (holder.is_selected.getVisibility() == View.GONE) {

                                    // Adding is refused once 10 items are already selected;
                                    // deselecting is always allowed.
                                    if (fileBrowserBeanSelectedImage != null && fileBrowserBeanSelectedImage.size() >= 10) {
                                        Toast.makeText(context, Constants.txt_media_items, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    holder.is_selected.setVisibility(View.VISIBLE);
                                    imgTick.setVisibility(View.VISIBLE);
                                    is_selected_item = false;
                                    ref_boardClass.setFileSelectedStatus(1);
                                    fileBrowserBeanSelectedImage.add(ref_boardClass);
                                } else {
                                    holder.is_selected.setVisibility(View.GONE);
                                    is_selected_item = true;
                                    ref_boardClass.setFileSelectedStatus(0);

                                    fileBrowserBeanSelectedImage.remove(ref_boardClass);
                                }
                            }

                            // The selected count updates the shared label, e.g. three selected
                            // beans show "3 selected"; reaching zero ends selection mode.
                            if (fileBrowserBeanSelectedImage != null) {
                                if (fileBrowserBeanSelectedImage.size() == 0) {
                                    is_LongClick = false;
                                    imgTick.setVisibility(View.GONE);
                                    textView_Schedule_Add_Schedule.setVisibility(View.GONE);
                                } else {
                                    imgTick.setVisibility(View.VISIBLE);
                                    textView_Schedule_Add_Schedule.setVisibility(View.VISIBLE);
                                    textView_Schedule_Add_Schedule.setText(fileBrowserBeanSelectedImage.size() + " selected");
                                }

                                LogEm.e("Em", ":::::::::::::::Size Of New Bean::::::::::" + fileBrowserBeanSelectedImage.size());
                            }
                        } else {
                            // Not in selection mode: a single tap adds the bean and hands off to
                            // the activity right away.
                            fileBrowserBeanSelectedImage.add(ref_boardClass);
                            fbActivity.onFileBrowserReceived(1);
                        }
                    }
                });                  //on click event of item selection


                // Rows bound while selection mode is on get no new long-press listener.
                if (is_LongClick == false) {
                    holder.row_container.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            clickPosition = 1;
                            holder.is_selected.setVisibility(View.VISIBLE);
                            is_selected_item = true;
                            is_LongClick = true;
                            // Returning false does not consume the press, which lets the following
                            // tap complete the first selection.
                            return false;
                        }
                    });
                }

            } catch (Exception e) {

            }


            // Runs even when the try block above threw, since its exception is swallowed.
            holder.txtFooter.setText("Class " + ref_boardClass.getFileName());

            setAnimation(holder.row_container, position);
        } else {

            // Document branch: the tick is set from the bean, and the icon comes from the file
            // name.
            if (ref_boardClass.getFileSelectedStatus() == 0) {
                holder.is_selected.setVisibility(View.GONE);
            } else {
                holder.is_selected.setVisibility(View.VISIBLE);
            }

            holder.txt_Name.setText(ref_boardClass.getFileName());
            // Checks use contains and run in this order, so "notes.docx" gets the doc icon and a
            // name containing both ".pdf" and ".txt" gets the PDF icon.
            if (ref_boardClass.getFileName().contains(".pdf")) {
                holder.imageForDoc.setBackgroundResource(R.drawable.pdffile);
            } else if (ref_boardClass.getFileName().contains(".txt")) {
                holder.imageForDoc.setBackgroundResource(R.drawable.txt_icon);
            } else if (ref_boardClass.getFileName().contains(".doc")) {
                holder.imageForDoc.setBackgroundResource(R.drawable.doc_icon);
            } else if (ref_boardClass.getFileName().contains(".mp3")) {


                // Audio and video rows prefer the bean's bitmap as the icon and fall back to a
                // fixed drawable when it is null.
                if (ref_boardClass.getFileBitMap() != null) {
                    BitmapDrawable background = new BitmapDrawable(ref_boardClass.getFileBitMap());
                    holder.imageForDoc.setBackgroundDrawable(background);
                } else {
                    holder.imageForDoc.setBackgroundResource(R.drawable.music_mp3);
                }


            } else if (ref_boardClass.getFileName().contains(".mp4")) {
                if (ref_boardClass.getFileBitMap() != null) {

                    BitmapDrawable background = new BitmapDrawable(ref_boardClass.getFileBitMap());
                    holder.imageForDoc.setBackgroundDrawable(background);
                } else {

                    holder.imageForDoc.setBackgroundResource(R.drawable.video_playlist);
                }
            } else if (ref_boardClass.getFileName().contains(".doc")) {

            }

            // Same selection flow as the image branch, with a limit of 5 selected items instead of
            // 10.
            holder.row_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (is_LongClick) {
                        if (clickPosition == 1) {
                            clickPosition = 0;
                            holder.is_selected.setVisibility(View.VISIBLE);
                            ref_boardClass.setFileSelectedStatus(1);
                            if (!fileBrowserBeanSelectedImage.contains(ref_boardClass)) {
                                fileBrowserBeanSelectedImage.add(ref_boardClass);
                            }
                            imgTick.setVisibility(View.VISIBLE);

                        } else {
                            if (holder.is_selected.getVisibility() == View.GONE) {
                                // Here the limit is 5: with five already selected, a sixth tap
                                // shows the toast and leaves the row unselected.
                                if (fileBrowserBeanSelectedImage != null && fileBrowserBeanSelectedImage.size() >= 5) {
                                    Toast.makeText(context, Constants.txt_media_items, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                holder.is_selected.setVisibility(View.VISIBLE);
                                imgTick.setVisibility(View.VISIBLE);
                                is_selected_item = false;
                                ref_boardClass.setFileSelectedStatus(1);
                                fileBrowserBeanSelectedImage.add(ref_boardClass);
                            } else {
                                holder.is_selected.setVisibility(View.GONE);
                                is_selected_item = true;
                                ref_boardClass.setFileSelectedStatus(0);
                                fileBrowserBeanSelectedImage.remove(ref_boardClass);
                            }
                        }
                        // The same counter and exit rule as the image branch: an empty list hides
                        // the tick and label and clears selection mode.
                        if (fileBrowserBeanSelectedImage != null) {
                            if (fileBrowserBeanSelectedImage.size() == 0) {
                                is_LongClick = false;
                                imgTick.setVisibility(View.GONE);
                                textView_Schedule_Add_Schedule.setVisibility(View.GONE);
                            } else {
                                imgTick.setVisibility(View.VISIBLE);
                                textView_Schedule_Add_Schedule.setVisibility(View.VISIBLE);
                                textView_Schedule_Add_Schedule.setText(fileBrowserBeanSelectedImage.size() + " selected");
                            }
                            LogEm.e("Em", ":::::::::::::::Size Of New Bean::::::::::" + fileBrowserBeanSelectedImage.size());
                        }
                    } else {
                        fileBrowserBeanSelectedImage.add(ref_boardClass);
                        fbActivity.onFileBrowserReceived(1);
                    }
                }
            });                   //on click event of item selection


            // As in the image branch, the listener is attached only while selection mode is off.
            if (is_LongClick == false) {
                holder.row_container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        clickPosition = 1;
                        holder.is_selected.setVisibility(View.VISIBLE);
                        is_selected_item = true;
                        is_LongClick = true;
                        return false;
                    }
                });
            }
        }


    }


    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw, which is caught so the list shows no rows.
            return this.al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Fields are filled according to the static fType when the holder is created, so the fields
     * for the other layout stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_Name, txt_Size;
        public ImageView imageForDoc;

        public LinearLayout row_container, is_selected;

        //Image
        public TextView txtHeader;
        public TextView txtFooter;
        public ImageView imgView;

        public ViewHolder(View v) {
            super(v);
            // Must match the layout choice in onCreateViewHolder; both read the same static fType,
            // so changing fType between creating and binding a holder would leave these fields out
            // of step with the view.
            if (!fType.equalsIgnoreCase("img") && !fType.equalsIgnoreCase("download")) {
                txt_Name = (TextView) v.findViewById(R.id.txt_Name);
                txt_Size = (TextView) v.findViewById(R.id.txt_Size);
                imageForDoc = (ImageView) v.findViewById(R.id.imageForDoc);
                is_selected = (LinearLayout) v.findViewById(R.id.is_selected);
                row_container = (LinearLayout) itemView.findViewById(R.id.rel_class_row);
            } else {
                txtHeader = (TextView) v.findViewById(R.id.firstLine);
                txtFooter = (TextView) v.findViewById(R.id.secondLine);
                row_container = (LinearLayout) itemView.findViewById(R.id.rel_class_row);
                imgView = (ImageView) v.findViewById(R.id.img);
                is_selected = (LinearLayout) v.findViewById(R.id.is_selected);
            }

        }
    }

    /**
     * Example: with lastPosition at 4, binding position 5 slides the row in and raises
     * lastPosition to 5; rebinding position 2 does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}

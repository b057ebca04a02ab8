/*
 * Shows annotation image files as a list of 150x150 thumbnails, each with a delete icon.
 * annotatelist holds file paths; every bind sorts it in place and decodes the file at the bound
 * position. Tapping a thumbnail opens a ViewImage fragment on that path through the
 * FragmentActivity's support fragment manager. Tapping delete opens a confirmation dialog that
 * removes the file and its list entry, then refreshes the whole list.
 */
package com.com.em.adapters;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.ViewImage;
import com.com.em.util.LogEm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Annotation Adapter.
 */
public class Rough_Annotate_Adapter extends RecyclerView.Adapter<Rough_Annotate_Adapter.ViewHolder> {
    private Context context;
    /**
     * File paths of the annotation images, held by reference from the caller; this adapter sorts
     * it and removes entries from it in place.
     */
    private ArrayList<String> annotatelist;
    private FragmentActivity fragmentactivity;
    private Fragment fragment;
    private Animation animation1;
    private Animation animation2;
    private Bitmap bitmaptoshow;
    FrameLayout container_body2;

    public Rough_Annotate_Adapter(Context context, ArrayList<String> annotatelist, FragmentActivity fragmentactivity) {
        this.context = context;
        this.annotatelist = annotatelist;
        this.fragmentactivity = fragmentactivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.showallimages, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return annotatelist.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {
        try {
            viewHolder.deleteimage.setColorFilter(Color.parseColor("#b22222"));
            // Sorting before each lookup keeps positions in path order, so the position captured
            // by the click listeners below refers to the sorted order.
            Collections.sort(annotatelist);
            // decodeFile loads the full image, which extractThumbnail then center-crops and scales
            // to 150 by 150 pixels. If any step throws, the stack trace is printed and the view
            // keeps its previous bitmap.
            Bitmap bmpSquareThumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(annotatelist.get(pos)), 150, 150);
            viewHolder.image.setImageBitmap(bmpSquareThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = new ViewImage();
                if (fragment != null) {
                    ViewImage image = new ViewImage();
                    Bundle bundle = new Bundle();
                    Log.e("Em", "annotate list " + annotatelist.get(pos));
                    // The path reaches ViewImage as the "path" string argument in its Bundle.
                    bundle.putString("path", annotatelist.get(pos));
                    image.setArguments(bundle);
                    replacefragment(image);
                }
            }
        });
        viewHolder.deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the position captured when this row was bound.
                showDialog(pos);
            }
        });
    }

    /**
     * Slide fragment.
     *
     * @param fragment2 fragment to slide
     */
    private void replacefragment(ViewImage fragment2) {
        // The fragment is added over container_body, not replaced, with the from_middle/to_middle
        // animations. The back stack entry lets the Back button remove it again.
        FragmentTransaction ft = fragmentactivity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.from_middle, R.anim.to_middle);
        ft.add(R.id.container_body, fragment2);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Delete Annotation Dialog.
     *
     * @param pos delete position
     */
    public void showDialog(final int pos) {
        // Not cancelable, so only OK or Cancel closes the dialog; Back and outside taps do not.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setTitle("Mivinex");
        builder.setMessage("Do you want to delete ?");
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                LogEm.e("Em", "::::::::::position in adapter::::::::::::: " + pos + " " + annotatelist.get(pos) + " " + annotatelist.size());
                // OK deletes the file named by the entry at pos and removes that entry from the
                // list only if the file was deleted. If the Annotations folder is not a directory,
                // deletion is skipped and the entry stays.
                String path = annotatelist.get(pos);
                String root = Environment.getExternalStorageDirectory().toString();
                String extrPath = root + "/Annotations";
                File folder = new File(extrPath);
                if (folder.isDirectory()) {
                    try {
                        if (new File(path).delete()) {
                            annotatelist.remove(pos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when nothing was deleted, rebinding every row against the current
                // list.
                notifyDataSetChanged();
                LogEm.e("Em","list size " + annotatelist.size());
            }
        });
        builder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Window size and button colors are set after show(), once the dialog's window and buttons
        // exist; the size is 500 by 200 pixels.
        dialog.getWindow().setLayout(500, 200);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.sch_black_color));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.sch_black_color));
    }

    /**
     * Flip Annotation.
     *
     * @param fragment flip fragment
     */
    private void flipIt(ViewImage fragment) {
        // Animates the rotationX property of the given object from 0 to 360 degrees over 3000 ms,
        // one full turn.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(fragment, "rotationX", 0f, 360f);
        rotationAnim.setDuration(3000);
        rotationAnim.start();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, deleteimage;
        private LinearLayout linear;
        FrameLayout container_body2;

        /**
         * Initialise views.
         *
         * @param view layout view
         */
        public ViewHolder(View view) {
            super(view);
            // Views are looked up in the inflated row; an id not present in that layout gives
            // null.
            image = (ImageView) view.findViewById(com.facebook.R.id.image);
            deleteimage = (ImageView) view.findViewById(R.id.delete);
            linear = (LinearLayout) view.findViewById(com.mellaren.sun.mivinex.R.id.linear);
            container_body2 = (FrameLayout) view.findViewById(R.id.container_body2);
        }
    }
}

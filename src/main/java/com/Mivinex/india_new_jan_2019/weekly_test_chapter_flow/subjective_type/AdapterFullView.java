/*
 * Shows a vertical list of attempted images, loading each image path into a row with Picasso;
 * tapping a row opens the same path in a full-screen dialog with a zoomable TouchImageView capped
 * at four times zoom. The constructor stores the context and the list, and binding, the dialog and
 * the item count all read them. getHandleSubjective separately wraps one item's image path in a
 * small standalone HTML page.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterFullView extends RecyclerView.Adapter<AdapterFullView.MyViewHolder> {

    /**
     * Kept by reference as passed in; a null list is allowed and simply yields zero rows.
     */
    private List<AttemptedImage> albumList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

/**
 * The single image view of a row, looked up by the id txt__expl_val_full in weekly_list_row_full.
 */
ImageView txt__expl_val;

        public MyViewHolder(View view) {
            super(view);

            txt__expl_val = view.findViewById(R.id.txt__expl_val_full);

        }
    }


    public AdapterFullView(Context mContext, List<AttemptedImage> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows to the parent itself; attaching
        // here would make it throw when adding the row.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_list_row_full, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

              // Only a non-null, non-empty path is loaded; otherwise the recycled view's pending
              // Picasso request is cancelled and its drawable cleared, so a late load or the
              // previous item's image cannot appear in this row.
              if(albumList.get(position).getImg_path()!= null && albumList.get(position).getImg_path().length()>0)
            Picasso.with(mContext).load(albumList.get(position).getImg_path()).into(holder.txt__expl_val);
              else {
                  Picasso.with(mContext).cancelRequest(holder.txt__expl_val);
                  holder.txt__expl_val.setImageDrawable(null);
              }

            // The click reads albumList at the bound position when tapped, so an empty path still
            // opens the dialog, just without an image.
            holder.txt__expl_val.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    openImageINFullView(albumList.get(position).getImg_path());


                }
            });




        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, leaving the row as it was.
            e.printStackTrace();
        }

    }

    private void openImageINFullView(String imgPath) {

        // requestFeature must run before setContentView, otherwise Android throws when the title
        // feature is requested after content is set.
        final Dialog settingsDialog = new Dialog(mContext, R.style.AppFullScreenTheme);
        settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.image_layout);
        // Same id as the row image, but resolved inside image_layout, where it is a
        // TouchImageView.
        TouchImageView view = settingsDialog.findViewById(R.id.txt__expl_val_full);
        ImageView imgCross = settingsDialog.findViewById(R.id.img_cross_filter);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsDialog.dismiss();
            }
        });

        // With a null or empty path, nothing is loaded and the dialog opens with an empty image;
        // the close icon dismisses it either way.
        if (imgPath != null && imgPath.length() > 0)
            Picasso.with(mContext).load(imgPath).into(view);
        // Limits pinch zoom to four times the fitted size.
        view.setMaxZoom(4f);
        settingsDialog.show();

    }

    @Override
    public int getItemCount() {
        // A null or empty list returns 0, so onBindViewHolder is never called for it.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        } else {
            return 0;
        }
    }


    /**
     * Concatenates the image path of item questionNumber into an img tag inside fixed inline
     * styles; questionNumber must be a valid index into albumList, or get throws
     * IndexOutOfBoundsException.
     */
    public String getHandleSubjective(int questionNumber) {
        return "<html><head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "    <title>Question Handling</title>   \n" +
                "\t<link href=\"https://fonts.googleapis.com/css2?family=Roboto:wght@300;400&amp;display=swap\" rel=\"stylesheet\"> \n" +
                "    <style>\n" +
                "\t\t.container{max-width:360px; margin:0 auto;font-family: 'Roboto', sans-serif;font-size: 14px;color:#333;border:1px solid #ddd; padding: 15px; border-radius:6px; overflow: hidden;}\n" +
                "\t\t.qinfo{font-weight: 600;font-size:14px; margin-bottom: 10px;clear: both;}\n" +
                "\t\t.pquestion p{margin:0;font-size: 13px;color:#282828;}\n" +
                "\t\t.pquestion{margin-bottom:10px;font-size: 13px;color:#282828;clear: both;}\n" +
                "\t\t.pans p{margin:0;font-size: 13px;color:#282828;}\n" +
                "\t\t.pans{margin-bottom:10px;font-size: 13px;color:#282828; clear: both;}\n" +
                "\t\t.qimages{ padding:10px 0;clear: both; overflow: hidden;}\n" +
                "\t\t.explanation{margin-bottom: 0;}\n" +
                "\t\t.explanation .qimages{padding-bottom: 0;}\n" +
                "\t\t.imgbox{width:32%;float: left;border:1px solid #ddd; padding:4px; border-radius:4px; min-height:100px; margin:1px;position: relative;}\n" +
                "\t\t.imgpub{background: #333;display: flex;height:calc(100% - 8px);width:calc(100% - 8px);overflow: hidden;position: absolute;top: 4px;left: 4px;border-radius: 4px; border-radius: 4px; justify-content: center;align-items: center;z-index:1;}\n" +
                "\t\t.imgpub img{max-width: 100%;}\n" +
                "\t\t.imagecout{display: flex;height:calc(100% - 8px);width:calc(100% - 8px);overflow: hidden;position: absolute;top: 4px;left: 4px;border-radius: 4px;justify-content: center;align-items: center;color:#fff;text-decoration: none;font-size: 18px;font-weight: 400;z-index:2;font-family: 'Roboto', sans-serif; }\n" +
                "\t\t.imgbox:last-child .imagecout{background:rgba(51, 51, 51, 0.9);}\n" +
                "\t\t.fullimg{margin-bottom: 10px; clear: both;border-radius: 4px;border:1px solid #ddd; padding:4px;overflow: hidden;}\n" +
                "\t\t.fullimg:last-child{margin-bottom: 0;}\t\t\n" +
                "\t\t.text-blue{color:#1129D7}\n" +
                "\t\t.text-orange{color:#FF8F30;}\n" +
                "\t\t.text-skyblue{color:#1976D2;}\n" +
                "\t\t.pull-left{float:left;}\n" +
                "\t\t.pull-right{float:right;}\n" +
                "\t\t.mt15{ margin-top: 15px;}\n" +
                ".titleborder span{border-bottom:1px solid #ddd; display:inline-block;width:50%; padding-bottom: 10px;}\n" +
                "\t</style>\n" +
                "<script>\n" +
                "\n" +
                "</script>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"container\">\n" +
                "<div class=\"questionFrame\">\n" +


                "<div class=\"qimages\">\n" + "<img src="+albumList.get(questionNumber).getImg_path()+">\n" +
                "</div>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>\n";
    }


}

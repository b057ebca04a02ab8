/*
 * Lists learning-objective items from the shared Singleton list and decides, when a row is tapped,
 * whether the user may open it. Each tap checks connectivity, then reads subscription status,
 * active-package flag and class access from two preference stores. A locked user gets a freemium
 * bottom sheet offering a revision video, board papers or a purchase screen; otherwise
 * ServiceLearningObjectiveActivity starts with chapter, subject, service and content extras, which
 * are also copied into Singleton fields. The service id comes from the launching intent's
 * "service_id" extra and falls back to "2291" when absent or empty.
 */
package com.Mivinex.Sysavan.Activity_;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.MediaData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.ServiceLearningObjectiveActivity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class LearningObjectServiceActivity extends AppCompatActivity {
    private ImageView button_back;
    private TextView LOtitle;
    private RecyclerView listLearningObjective;
    private AdapterList adapterListPlayhub;
    /**
     * Starts true, so onCreate always takes the visible branch and then flips it to false; nothing
     * else in this class reads it.
     */
    private boolean learningObjectiveServiceflag = true;
    /**
     * Stays empty unless the launching intent carries "service_id"; the full-access tap branch may
     * later overwrite it with "2291".
     */
    String serVice_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_objective);

        button_back = (ImageView) findViewById(R.id.button_back_LO_header);
        LOtitle = (TextView) findViewById(R.id.title_LO_header);

        listLearningObjective = findViewById(R.id.listLearningObjective);
        listLearningObjective.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same ArrayList held by the Singleton, so rows reflect whatever
        // that list holds when the adapter is built.
        adapterListPlayhub = new AdapterList(this, Singleton.getInstance().LearningObjectiveList);
        listLearningObjective.setAdapter(adapterListPlayhub);

        if (learningObjectiveServiceflag == true) {
            listLearningObjective.setVisibility(View.VISIBLE);
            learningObjectiveServiceflag = false;
        } else {
            listLearningObjective.setVisibility(View.GONE);
            learningObjectiveServiceflag = true;
        }
        // If the intent has no extras, getExtras returns null and the swallowed exception leaves
        // serVice_id as the empty string.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("service_id")) {
                serVice_id = extras.getString("service_id");
            }
        } catch (Exception e) {
        }

        button_back.setOnClickListener(v -> LearningObjectServiceActivity.this.onBackPressed());
        // Service_name is a static Singleton field that an earlier screen has to set.
        LOtitle.setText(Singleton.Service_name);
    }

    /**
     * Binds each Model_Content_data to an item_lpt_chapter row; the item count is captured once in
     * the constructor, so it stays at the list's size at that moment even if the shared list
     * changes later.
     */
    class AdapterList extends RecyclerView.Adapter<ViewHolderList> {
        Context context;
        ArrayList<Model_Content_data> arrayListPlayhub;
        ArrayList<Model_Content_data> imgList;
        int count;

        public AdapterList(Context context, ArrayList<Model_Content_data> arrayListPlayhub) {
            this.arrayListPlayhub = arrayListPlayhub;
            this.count = arrayListPlayhub.size();
            this.context = context;
        }

        @Override
        public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            try {
                // Inflates without attaching to the parent because the RecyclerView attaches the
                // row itself.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_lpt_chapter, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ViewHolderList(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderList holder, final int position) {
            // All binding work, including the tap handling, is delegated to the holder's
            // updateAsset.
            holder.updateAsset(context, arrayListPlayhub.get(position));

        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Holds one row's views; pref is assigned on every bind and is later read by the board-paper
     * button of the freemium dialog.
     */
    class ViewHolderList extends RecyclerView.ViewHolder {
        View btnClick;
        public TextView txtTitle;
        public LinearLayout li_item;
        ImageView img, iv_arrow;
        SharedPreferences pref;

        ViewHolderList(View v) {
            super(v);

            btnClick = v.findViewById(R.id.btn_click);
            txtTitle = (TextView) v.findViewById(R.id.txt_title);
            li_item = (LinearLayout) v.findViewById(R.id.li_item);
            iv_arrow = (ImageView) v.findViewById(R.id.iv_arrow);
        }

        /**
         * Requires getMediaData() to have at least one entry, since both the title and the content
         * id extra come from index 0; an empty list throws IndexOutOfBoundsException.
         */
        void updateAsset(Context context, final Model_Content_data data) {
            Utils.setTagToParent(btnClick, data);
            pref = SharedPrefrences.getPreferences(context);

            txtTitle.setText(data.getMediaData().get(0).getTitle() + "");
            // The click is handled lazily, so preferences and subscription state are read at tap
            // time, not at bind time.
            btnClick.setOnClickListener(v -> {
                if (!Util.checkInternetConnection(context)) {
                    Toast.makeText(context, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                } else {

                    SharedPreferences prefSubs = SharedPrefrences.getPreferences_SubscritionInfo(context);
                    System.out.println("subscription_ststus" + prefSubs.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
                    String subscription_ststus = prefSubs.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
                    String isActive = prefSubs.getString(PPUConstants.ISACTIVEPACKAGE, "");
                    System.out.println("isActive====" + isActive);

                    // Access is whether the stored user class id is one that isClassAccess
                    // accepts; it is ANDed into the lock condition below.
                    boolean Access = PPUConstants.isClassAccess(pref.getString(PPUConstants.USER_CLASS_ID, ""));
                    LogEm.e("userClassId:::::" + pref.getString(PPUConstants.USER_CLASS_ID, ""), "Access:::" + Access);

                    // First branch: the 24-hour subscription flag is not 1 and no status is
                    // stored, so the greeting freemium dialog opens. Second branch: the flag is
                    // not 1, the status is not "1" or the class lacks access, and
                    // Util.CheckSubscriptionStatus rejects the stored subject, class and board.
                    // Every other case falls to the full-access else.
                    if ((PPUConstants.twenty_four_subscription != 1 && subscription_ststus == null)) {
                        String freeText1 = "Hey " + pref.getString(PPUConstants.USERNAME, "") + "! " + Constants.freemiumMsg3;
                        openmsgDlg(freeText1, context);
                    } else if (PPUConstants.twenty_four_subscription != 1 &&
                            (!subscription_ststus.equalsIgnoreCase("1") || !Access) &&
                            !Util.CheckSubscriptionStatus(pref.getString(PPUConstants.USER_SUBJECT_ID, ""), pref.getString(PPUConstants.USER_CLASS_ID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), context)) {

                        // Within the locked case, a user with an active package sees the dialog
                        // unless the current service id is exactly "44281"; otherwise the content
                        // opens anyway.
                        if (isActive.equalsIgnoreCase("1") && !serVice_id.equalsIgnoreCase("44281")) {
                            openmsgDlg(Constants.freemiumMsg3, context);
                        } else {
                            // Defaults only a local copy, so the field stays empty for later taps;
                            // for example serVice_id "" sends serviceId "2291" while the field is
                            // unchanged.
                            String service_id = serVice_id.equalsIgnoreCase("") ? "2291" : serVice_id;
                            Intent intent = new Intent(context, ServiceLearningObjectiveActivity.class);
                            // Marks this launch as practice and records the tapped content id for
                            // the next screen, which reads these from the Singleton rather than
                            // the intent.
                            Singleton.getInstance().is_practice = true;
                            Singleton.getInstance().practice_content_id = data.getContent_id();
                            PPUConstants.Fetch_Prefixdomainname(context);
                            pref.getString(PPUConstants.USER_CLASS_ID, "");
                            pref.getString(PPUConstants.USERID, "");
                            pref.getString(PPUConstants.SESSION_ID, "");
                            pref.getString(PPUConstants.USER_BOARD_ID, "");
                            data.getChapter_id();
                            data.getService_id();
                            data.getContent_id();
                            // The contentId extra comes from the first media entry, while
                            // practice_content_id above uses the item's own content id.
                            intent.putExtra("chapterId", data.getChapter_id());
                            intent.putExtra("serviceId", service_id);
                            intent.putExtra("subjectId", data.getSubject_id());
                            intent.putExtra("contentId", data.getMediaData().get(0).getContentId());
                            intent.putExtra("service_name", "Learning objective");
                            intent.putExtra("title", data.getMediaData().get(0).getTitle() + "");
                            // Subject and chapter ids and names are mirrored into the Singleton so
                            // screens reached later can read them without intent extras.
                            Singleton.getInstance().subject_id = data.getSubject_id();
                            Singleton.getInstance().chapter_id = data.getChapter_id();
                            Singleton.getInstance().subject_name = data.getSubject_name();
                            Singleton.getInstance().chapter_name = data.getChapter_name();
                            // The cast to Activity relies on the adapter being created with this
                            // activity as its context.
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    } else {
                        // Full-access path: same destination, but it sets from_practise instead of
                        // is_practice.
                        Intent serviceIntent = new Intent(context, ServiceLearningObjectiveActivity.class);
                        if (data != null) {
                            Singleton.getInstance().practice_content_id = data.getContent_id();
                        }
                        // Unlike the locked branch, this writes the default "2291" back into the
                        // field, so every later tap on this screen also uses it.
                        if (serVice_id.equalsIgnoreCase("")) {
                            serVice_id = "2291";
                        }
                        Singleton.getInstance().from_practise = true;
                        serviceIntent.putExtra("service_name", "Learning objective");
                        serviceIntent.putExtra("serviceId", serVice_id);
                        serviceIntent.putExtra("title", data.getMediaData().get(0).getTitle() + "");
                        serviceIntent.putExtra("contentId", data.getMediaData().get(0).getContentId());
                        if (data != null) {
                            Singleton.getInstance().subject_id = data.getSubject_id();
                            Singleton.getInstance().chapter_id = data.getChapter_id();
                            Singleton.getInstance().subject_name = data.getSubject_name();
                            Singleton.getInstance().chapter_name = data.getChapter_name();
                            serviceIntent.putExtra("chapterId", data.getChapter_id());
                            serviceIntent.putExtra("subjectId", data.getSubject_id());
                        }
                        context.startActivity(serviceIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }


                }

            });


        }

        /**
         * Scales the bitmap to 80% of its width and 70% of its height, for example 1000x800 to
         * 800x560, without filtering; a drawable that is not a BitmapDrawable throws
         * ClassCastException.
         */
        private Drawable resize(Drawable image, Context mContext) {
            Bitmap b = ((BitmapDrawable) image).getBitmap();
            double w = b.getWidth();
            double h = b.getHeight();
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b, (int) (w * 0.80), (int) (h * 0.70), false);
            return new BitmapDrawable(mContext.getResources(), bitmapResized);
        }

        /**
         * Builds the freemium bottom sheet: it chooses a style and image by device type, fills the
         * texts, wires each button to its screen or to dismissal, and on tablets forces a centred
         * fixed size before showing. Each call also updates the stored freemium show count.
         */
        public void openmsgDlg(String msg, Context mContext) {
            BottomSheetDialog dialog;

            if (Device_info.isTablet(mContext)) {
                dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
            } else {
                dialog = new BottomSheetDialog(mContext);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requireNonNull makes a missing dialog window fail at once; the transparent
            // background lets the layout's own shape show through.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_freemium_model);
            ImageView img = (ImageView) dialog.findViewById(R.id.circle_img);
            if (Device_info.isTablet(mContext)) {
                // Both comparisons must hold, so only screens over 8.0 inches take the
                // resized-image path; a 7.0-inch tablet falls through to the background branch.
                if (BaseActivity_Dashboard.screenInches > 6.5 && BaseActivity_Dashboard.screenInches > 8.0) {
                    // Clears any source image before setting the resized drawable, so only one
                    // image is shown.
                    img.setImageResource(0);
                    img.setImageDrawable(resize(mContext.getResources().getDrawable(R.drawable.freemium_qna_tablet), mContext));
                } else {
                    img.setBackgroundResource(R.drawable.freemium_qna_tablet);
                }
            } else {
                img.setImageResource(R.drawable.freemium_qna);
            }
            ImageView img_cancel = (ImageView) dialog.findViewById(R.id.img_cancel);
            TextView txt_revised = (TextView) dialog.findViewById(R.id.txt_revised);
            TextView txt_NCERT = (TextView) dialog.findViewById(R.id.txt_NCERT);
            TextView txt_previous = (TextView) dialog.findViewById(R.id.txt_previous);
            TextView txt_Playlist = (TextView) dialog.findViewById(R.id.txt_Playlist);
            TextView txt_Extra = (TextView) dialog.findViewById(R.id.txt_Extra);
            // These visibilities are defaults; txt_revised and txt_previous are re-evaluated below
            // from Singleton state.
            txt_Extra.setVisibility(View.VISIBLE);
            txt_previous.setVisibility(View.VISIBLE);
            txt_Playlist.setVisibility(View.GONE);
            txt_Extra.setText(Constants.freemiumMsg11);
            txt_revised.setText(Constants.freemiummsg7);
            txt_NCERT.setText(Constants.freemiummsg8);

            TextView show_txt = (TextView) dialog.findViewById(R.id.show_txt);
            show_txt.setVisibility(View.VISIBLE);
            show_txt.setText(msg);
            TextView show_txt1 = (TextView) dialog.findViewById(R.id.show_txt1);
            show_txt1.setText(PPUConstants.freemium_content_count_fix + " " + Constants.content_consumption_out + " "
                    + PPUConstants.freemium_content_total_count + " " + Constants.content_per_day + " ");
            // The count text is built but hidden, so only the message in show_txt is visible.
            show_txt1.setVisibility(View.GONE);
            // The revision-video button is shown only when a non-null, non-empty Service_url
            // exists to play.
            if (Singleton.Service_url == null || Singleton.Service_url.equalsIgnoreCase("")) {
                txt_revised.setVisibility(View.GONE);
            } else {
                txt_revised.setVisibility(View.VISIBLE);
            }
            // A final copy is needed so the anonymous click listeners can dismiss the same dialog.
            final BottomSheetDialog finalDialog = dialog;
            txt_revised.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops any picture-in-picture player first so that two videos do not play at
                    // once.
                    Utils.stopMainVideoPlayerinPip(mContext);
                    // The Exoplayer2 flag picks between the two player activities; both get
                    // identical extras. The second content_id put replaces the first, so the
                    // player receives Singleton.Service_content_id.
                    if (PPUConstants.Exoplayer2) {
                        Intent intent = new Intent(mContext, VideoPlayerForDetail.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);

                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                .setData(Uri.parse(Singleton.Service_url))
                                .putExtra("content_id", 3)
                                .putExtra("content_id", Singleton.Service_content_id)
                                .putExtra("which_screen_lpt", "new_learn_flow")
                                .putExtra("service_id", Singleton.Service_id)
                                .putExtra("icon_color", Singleton.Service_icon_color)
                                .putExtra("anim_service_id", Singleton.Service_id)
                                .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                .putExtra("content_type", 3);

                        mContext.startActivity(intent);

                    }


                    // Dismisses after starting the player, so the sheet does not remain when the
                    // user returns.
                    finalDialog.dismiss();

                }
            });

            // This option only closes the sheet.
            txt_NCERT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });


            txt_Extra.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the purchase pager and closes the sheet.
                    Intent intent = new Intent(mContext, Buy_Pager.class);
                    mContext.startActivity(intent);
                    finalDialog.dismiss();

                }
            });

            // The board-paper button is visible only when a board service id is set and
            // quiz_isBoardPaperAvailable is 1, which overrides the VISIBLE set earlier.
            if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
                    txt_previous.setVisibility(View.VISIBLE);
                } else {
                    txt_previous.setVisibility(View.GONE);
                }
            } else {
                txt_previous.setVisibility(View.GONE);
            }
            txt_previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The id is checked again at tap time; if it is empty the tap does nothing
                        // and the sheet stays open.
                        if (!Singleton.Service_id_board.equalsIgnoreCase("")) {
                            Intent intent = new Intent(mContext, BoardPaper.class);
                            // Uses the pref captured in updateAsset, which is always set because
                            // this dialog is only opened from that method's click listener.
                            intent.putExtra("subjectName", pref.getString(PPUConstants.USER_SUBJECT_NAME, ""));
                            intent.putExtra("serviceName", Singleton.Service_name_board);
                            intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                            intent.putExtra("testType", "board_paper_list");
                            intent.putExtra("serviceId", Singleton.Service_id_board);
                            mContext.startActivity(intent);
                            finalDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }

            });
            if (Device_info.isTablet(mContext)) {
                // Tablets get a fixed 800x600 pixel window centred on screen instead of the
                // bottom-sheet default.
                dialog.getWindow().setLayout(800, 600); //Controlling width and height.
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
            dialog.show();
            // Runs after show(), so the count only changes when the dialog has actually been
            // displayed.
            Utils.maintainFreemiumShowCount(mContext);
        }


    }
}

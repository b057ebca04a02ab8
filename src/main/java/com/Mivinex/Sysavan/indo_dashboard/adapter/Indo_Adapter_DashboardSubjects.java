/*
 * Binds a list of subjects into circular icon rows for a RecyclerView and sends a tap on a row to
 * the next screen. Each bind sets the name and loads a density-specific remote icon through
 * Picasso. When that URL cannot be built, it falls back to a bundled drawable matched from the
 * subject name. The constructors publish the screen density to the shared
 * PPUConstants.SCREEN_SIZE, which the bind step reads. A tap reads the row position from a view
 * tag set while binding and stores the chosen subject in preferences and shared singletons. It
 * then opens a chapter fragment, calls the listener or starts a chapter activity, depending on
 * modeType.
 */
package com.Mivinex.Sysavan.indo_dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircularImage;
import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.challenge_friends.adapter.ChallengeSubjectListAdapter;
import com.Mivinex.Sysavan.quiz.Fragment.Quiz_SelectChapterFragment;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Indo_Adapter_DashboardSubjects extends RecyclerView.Adapter<Indo_Adapter_DashboardSubjects.CustomViewHolder> {

    /**
     * Held by reference: the constructors and UpdateList keep the caller's own list, so changes
     * the caller makes to it show up here after the adapter is notified.
     */
    private ArrayList<ModelSubjectList> subject_list;
    private Context ctx;
    /**
     * Chooses the tap action: 1 and 0 open the chapter-selection fragment, 3 calls
     * selectSubjectListener, and any other value starts a chapter activity.
     */
    private int modeType;
    /**
     * Only the four-argument constructor sets this; otherwise it stays null, so modeType 3 needs
     * that constructor.
     */
    private ChallengeSubjectListAdapter.SelectSubjectListener selectSubjectListener;

    // Called by RecyclerView when the item view is detached from the window
    @Override
    public void onViewDetachedFromWindow(@NonNull CustomViewHolder holder) {
        // Cancels any running view animation, so it does not keep running on a row that is off
        // screen.
        holder.clearAnimation();
    }

    /**
     * Use this constructor when modeType is 3, since only it supplies the listener that a tap
     * calls.
     */
    public Indo_Adapter_DashboardSubjects(Context ctx, ArrayList<ModelSubjectList> subject_list, int modeType, ChallengeSubjectListAdapter.SelectSubjectListener selectSubjectListener) {
        this.ctx = ctx;
        this.subject_list = new ArrayList<>();
        this.subject_list = subject_list;
        this.modeType = modeType;
        this.selectSubjectListener = selectSubjectListener;
        // Writes global state: onBindViewHolder reads this density name to build icon URLs, so it
        // must be set before the first bind.
        PPUConstants.SCREEN_SIZE = Device_info.getDensityName(ctx);
    }

    /**
     * Leaves selectSubjectListener null; a modeType 3 tap then throws inside the click handler,
     * where the exception is caught and printed.
     */
    public Indo_Adapter_DashboardSubjects(Context ctx, ArrayList<ModelSubjectList> subject_list, int modeType) {
        this.ctx = ctx;
        this.subject_list = new ArrayList<>();
        this.subject_list = subject_list;
        this.modeType = modeType;
        PPUConstants.SCREEN_SIZE = Device_info.getDensityName(ctx);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.indonesia_row_subjects, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Any exception during binding is printed, and the row keeps whatever the recycled view
        // already showed for the steps not yet reached.
        try {
            if (subject_list != null && subject_list.size() > 0) {
                // The position is stored as the row's tag because the click listener is installed
                // once per holder, in its constructor, and must read the current position when
                // tapped.
                holder.rl_subject.setTag(position);
                holder.rl_subject.setVisibility(View.VISIBLE);
                Log.d("getSubject_name"," "+subject_list.get(position).getSubject_name());
                holder.txt_subject.setText(subject_list.get(position).getSubject_name());
                GenericFontManager.setFontFamily(ctx, holder.txt_subject, 3);
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL); // You can change the shape as required
                // parseColor throws on a malformed color string; that goes to the outer catch,
                // leaving the name set but the icon and progress untouched for this bind.
                gd.setColor(Color.parseColor(subject_list.get(position).getColor()));

                try {
                    String[] arr1;
                    // Splitting on the marker folder lets the density name be inserted after it:
                    // an icon path a/ess_icons/b.png with density xhdpi gives parts a/ and /b.png,
                    // and the URL a/ess_icons/xhdpi/b.png.
                    arr1 = subject_list.get(position).getIcon().split("ess_icons");
                    String url = "";
                    // When the density name contains unknown, the icon path is used unchanged.
                    if (!PPUConstants.SCREEN_SIZE.contains("unknown")) {
                        // An icon without the marker splits into one part, so arr1[1] throws and
                        // the inner catch falls back to setIconOffline; a null icon takes the same
                        // route.
                        url = arr1[0] + "ess_icons/" + PPUConstants.SCREEN_SIZE + arr1[1];
                    } else {
                        url = subject_list.get(position).getIcon();
                    }
                    LogEm.e("EM", ":::::::::Image Url:::::" + url);
                    SharedPreferences shr = SharedPrefrences.getNewLogoPreferences(ctx);
                    int newLogo = shr.getInt("KEY_EM_NEW_LOGO", 0);
                    // The stored logo setting picks the placeholder and error image: 1 or 2 use
                    // the new one and 0 or 3 the alone-girl one. Any other value loads nothing, so
                    // the view keeps its current image.
                    if (newLogo == 1 || newLogo == 2) {
                        // The empty callbacks mean a failed download only shows the error
                        // drawable; it never reaches setIconOffline.
                        Picasso.with(ctx).load(url).placeholder(R.mipmap.img_placeholder_new).error(R.mipmap.img_placeholder_new).into(holder.img_subject, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else if (newLogo == 0 || newLogo == 3) {
                        Picasso.with(ctx).load(url).placeholder(R.mipmap.img_placeholder_alonegirl).error(R.mipmap.img_placeholder_alonegirl).into(holder.img_subject, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                } catch (Exception e) {
                    // Reached only when building the URL or starting the load throws, not when the
                    // download itself fails.
                    setIconOffline(holder, position);
                }
                // Progress is reset to zero with zero dot and stroke widths on each bind that gets
                // this far, so a recycled row does not keep an earlier value.
                holder.progress_lpt.setMaxProgress(100);
                holder.progress_lpt.setCurrentProgress(0);
                holder.progress_lpt.setDotWidthDp(0);
                holder.progress_lpt.setProgressStrokeWidthDp(0);
            } else {
                holder.rl_subject.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setIconOffline(CustomViewHolder holder, int pos) {
        try {

            // The name is lowercased first, so the exact equals checks below match only constants
            // written in lower case.
            String mSubName = subject_list.get(pos).getSubject_name().toLowerCase();
            String mSubNameX = "";
            // Any of the four Sanskrit names maps straight to sanskrit; other names go through the
            // chain below, and a name that matches none is used as it is.
            if (!(Constants_Hindi.Sanskrit1.equalsIgnoreCase(mSubName)
                    || Constants_Hindi.Sanskrit2.equalsIgnoreCase(mSubName)
                    || Constants_Hindi.SanskritVyakaran.equalsIgnoreCase(mSubName)
                    || Constants_Hindi.Sanskrit5.equalsIgnoreCase(mSubName))) {
                if (Constants_Hindi.HindiVyakaran.equalsIgnoreCase(mSubName)) {
                    mSubNameX = "hindi_a_1";
                } else if ("Sociology: Indian Society".equalsIgnoreCase(mSubName)) {
                    mSubNameX = "sociology_indian_society";
                } else if (Constants_Hindi.hindia.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.hindhiVyaA.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.hindiVyaB.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.hindiA.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.hindiB.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.hindiVyaBN.equalsIgnoreCase(mSubName)) {
                    mSubNameX = "hindi";
                } else if (Constants_Hindi.HindSahityA.equals(mSubName) || Constants_Hindi.HindSahityB.equals(mSubName)) {
                    mSubNameX = "hindi_a";
                } else if (Constants_Hindi.SanskritSahity.equals(mSubName)) {
                    mSubNameX = "sanskrit";
                } else if (Constants_Hindi.science.equals(mSubName)) {
                    mSubNameX = "science";
                } else if (Constants_Hindi.socialscience.equals(mSubName)) {
                    mSubNameX = "social_science";
                } else if (Constants_Hindi.match.equals(mSubName)) {
                    mSubNameX = "mathematics_1";
                } else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(mSubName)) {
                    mSubNameX = "environmental_science";
                } else if (Constants_Hindi.english_icon.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.english_a.equalsIgnoreCase(mSubName)
                        || Constants_Hindi.english_core.equalsIgnoreCase(mSubName)) {
                    mSubNameX = "english";
                } else {
                    mSubNameX = mSubName;
                }
            } else {
                mSubNameX = "sanskrit";
            }

            // Turns the name into a resource-style identifier: every character other than a
            // letter, digit, dot or hyphen becomes an underscore, then hyphens do too, so
            // physics-ii becomes physics_ii and is looked up as physics_ii_1.
            mSubNameX = mSubNameX.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
            Log.e("EM", "Sub NameX After 1818: " + mSubNameX + "\n");
            String baseDrawable1 = mSubNameX + "_1";
            // getIdentifier returns 0 for a missing drawable and getResourceId returns -1 when the
            // lookup throws; both count as no match and leave the image untouched.
            int resId = getResourceId(baseDrawable1, "drawable", ctx.getPackageName());
            if (resId != -1 && resId != 0) {
                // Set directly first, so the icon still shows if the tinting or the Picasso call
                // below throws.
                holder.img_subject.setImageResource(resId);
                try {
                    holder.img_subject.setColorFilter(Color.parseColor(subject_list.get(pos).getColor()));
                    // The permission check only picks which placeholder Picasso shows while it
                    // loads the same bundled drawable.
                    if (Util.checkWebGatePermission(549, "")) {
                        Picasso.with(ctx).load(resId).placeholder(R.drawable.img_placeholder_new).into(holder.img_subject);
                    } else {
                        Picasso.with(ctx).load(resId).placeholder(R.drawable.img_placeholder_alonegirl).into(holder.img_subject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any failure, such as a null subject name, is logged and leaves the icon as it was.
            LogEm.e("EM", "Indo_Adapter_DashboardSubjects " + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so RecyclerView does not call onBindViewHolder
        // for it.
        return subject_list != null && subject_list.size() > 0 ? subject_list.size() : 0;
    }

    /**
     * Swaps in the caller's list by reference and rebinds every row; a null list makes the adapter
     * report zero rows.
     */
    public void UpdateList(ArrayList<ModelSubjectList> subject_list) {
        this.subject_list = subject_list;
        notifyDataSetChanged();
    }

    /**
     * Looks up a resource id by name, type and package; returns 0 when the name is not found and
     * -1 if the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return ctx.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Caches the row views and installs the tap handler once per holder, so the handler must take
     * its position from the view tag rather than from a captured value.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        protected CircularImage img_subject;
        protected CircularProgressIndicator progress_lpt;
        protected TextView txt_subject;
        protected RelativeLayout rl_subject, rl_background;
        protected ImageView user_back1;

        public CustomViewHolder(View view) {

            super(view);
            this.img_subject = (CircularImage) view.findViewById(R.id.img_subject);
            this.progress_lpt = (CircularProgressIndicator) view.findViewById(R.id.progress_lpt);
            this.txt_subject = (TextView) view.findViewById(R.id.txt_subject);
            // Font family 2 is applied here, but each bind applies family 3 to the same view
            // afterwards, so a bound row shows family 3.
            GenericFontManager.setFontFamily(ctx, txt_subject, 2);
            this.rl_subject = (RelativeLayout) view.findViewById(R.id.rl_subject);
            this.rl_background = (RelativeLayout) view.findViewById(R.id.rl_background);
            this.user_back1 = (ImageView) view.findViewById(R.id.user_back1);
            rl_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The tag set in onBindViewHolder is an Integer stored as Object, so it is
                        // parsed back from its string; a missing tag throws and the outer catch
                        // drops the tap.
                        final int position = Integer.parseInt(v.getTag().toString());

                        SharedPreferences.Editor editor;
                        try {
                            // A failure to record the subject in the session bean is only logged,
                            // so the rest of the tap still runs.
                            GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subject_list.get(position));
                        } catch (Exception e) {
                            LogEm.e("EM", "Indo_Adapter_DashboardSubjects " + e.getMessage());
                        }

                        // Global value overwritten by each tap, whatever the modeType.
                        PPUConstants.LEARNING_MODE = subject_list.get(position).getLearningMode();
                        LogEm.e("Learning Mode", "::::" + PPUConstants.LEARNING_MODE);

                        // Subject id and name are saved with commit, which writes synchronously
                        // before any screen change starts.
                        editor = SharedPrefrences.setPreferences(ctx);
                        editor.putString(PPUConstants.USER_SUBJECT_ID, subject_list.get(position).getSubject_id());
                        editor.putString(PPUConstants.USER_SUBJECT_NAME, subject_list.get(position).getSubject_name());
                        editor.commit();
                        // Set before branching, so it is updated even when a branch later returns
                        // early.
                        Singleton.getInstance().loading_color_ = Color.parseColor(subject_list.get(position).getColor());
                        if (modeType == 1) {
                            // Without a connection the tap stops here: the preferences above are
                            // already saved, but the NCERT and board paper flags at the end are
                            // not updated.
                            if (!InternetConnectionReceiver.isConnected()) {
                                PPUConstants.noConnection(ctx);
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString(PPUConstants.USER_SUBJECT_ID, subject_list.get(position).getSubject_id());
                            bundle.putString(PPUConstants.USER_SUBJECT_NAME, subject_list.get(position).getSubject_name());
                            bundle.putInt("modeType", 1);
                            // ctx must be a FragmentActivity with a container view. The fragment
                            // is added over the current screen instead of replacing it, and the
                            // back stack entry lets back remove it.
                            Fragment fragment = new Quiz_SelectChapterFragment();
                            fragment.setArguments(bundle);
                            ((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, fragment).commit();
                        } else if (modeType == 0) {
                            if (!InternetConnectionReceiver.isConnected()) {
                                PPUConstants.noConnection(ctx);
                                return;

                            }

                            // Same fragment as mode 1, but posted to the current thread's looper,
                            // so the transaction runs after this click has finished dispatching;
                            // errors there are caught inside the runnable.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(PPUConstants.USER_SUBJECT_ID, subject_list.get(position).getSubject_id());
                                        bundle.putString(PPUConstants.USER_SUBJECT_NAME, subject_list.get(position).getSubject_name());
                                        bundle.putInt("modeType", 0);
                                        Fragment fragment = new Quiz_SelectChapterFragment();
                                        fragment.setArguments(bundle);
                                        ((FragmentActivity) ctx).getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.slide_in, R.anim.slide_out).add(R.id.container, fragment).commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (modeType == 3) {
                            // Passes only the id and name to the listener; no screen is opened
                            // here.
                            selectSubjectListener.onSelectingSubject(subject_list.get(position).getSubject_id(), subject_list.get(position).getSubject_name());
                        } else {
                            LogEm.e("EM", ":::::::::Calling 33333333333333333333");
                            Intent intent = null;
                            // Tablets open the tab layout. Both intents carry the icon, name,
                            // video count and parsed color, and both write the color and gradient
                            // to shared singletons, so later reads see the last tapped subject.
                            if (Device_info.isTablet(ctx)) {
                                intent = new Intent(ctx, Indo_Activity_Chapter_tab.class);
                                intent.putExtra("Img URL", subject_list.get(position).getIcon());
                                intent.putExtra("SUBJECT_NAME", subject_list.get(position).getSubject_name());
                                intent.putExtra("Video_count", subject_list.get(position).getTotal_video());
                                intent.putExtra("Img Color", Color.parseColor(subject_list.get(position).getColor()));
                                Singleton.getInstance().icon_color = Color.parseColor(subject_list.get(position).getColor());
                                PPUConstants.iconColor2 = subject_list.get(position).getColor_for_gradient();
                                ctx.startActivity(intent);
                            } else {
                                intent = new Intent(ctx, Indo_Activity_Chapter.class);
                                intent.putExtra("Img URL", subject_list.get(position).getIcon());
                                intent.putExtra("SUBJECT_NAME", subject_list.get(position).getSubject_name());
                                intent.putExtra("Video_count", subject_list.get(position).getTotal_video());
                                intent.putExtra("Img Color", Color.parseColor(subject_list.get(position).getColor()));
                                // Only the phone branch passes the gradient color, and only when
                                // its string is not empty.
                                if (!subject_list.get(position).getColor_for_gradient().equalsIgnoreCase("")) {
                                    intent.putExtra("Color_For_Gradient", Color.parseColor(subject_list.get(position).getColor_for_gradient()));
                                }
                                Singleton.getInstance().icon_color = Color.parseColor(subject_list.get(position).getColor());
                                PPUConstants.iconColor2 = subject_list.get(position).getColor_for_gradient();
                                ctx.startActivity(intent);
                            }
                        }
                        // These flags are set after the branch for every mode that does not return
                        // early, including after the activity start call.
                        PPUConstants.quiz_isNcetAvailable = subject_list.get(position).getIs_NCERT_SOLUTIONS_available();
                        PPUConstants.quiz_isBoardPaperAvailable = subject_list.get(position).getIs_board_paper_available();
                        LogEm.e("is_board_paper_available", String.valueOf(PPUConstants.quiz_isBoardPaperAvailable));
                        LogEm.e("quiz_isNcetAvailable", String.valueOf(PPUConstants.quiz_isNcetAvailable));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void clearAnimation() {
            // Called from onViewDetachedFromWindow when the row leaves the window.
            this.itemView.clearAnimation();
        }
    }
}

package com.Mivinex.india_new_jan_2019.Personalise_journey;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

import tyrantgit.explosionfield.ExplosionField;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {
    private Integer[] service_icon = {R.drawable.ic_concept_pj2, R.drawable.ic_vfx_pj, R.drawable.quick_test_pj, R.drawable.ic_animation_pj, R.drawable.ic_lesson, R.drawable.ic_mind_map};
    private String getUserName = "";
    private String pathGoes = "0";
    List<TextView> textViewList;
    List<ImageView> imageViewList;
    private ExplosionField mExplosionField;
    private View alexnew;
    private LinearLayout linearLayout;
    FrameLayout frameLayout;
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    private int ic_size;
    public static float text_size, Alpha_text;

    public void showJournyPopup(final String pathComing, final String user_path_switch_message, final String user_level, ArrayList<PersonalizedModel> personalizedModelArrayList, final int id_current) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While pathGoes keeps its initial "0", a message of "0" matches this branch first
                // and shows the next-concept popup, not the "poor" new-path popup below. The
                // message must not be null, because only this first comparison accepts null and
                // the next one calls a method on it.
                if (pathGoes.equalsIgnoreCase(user_path_switch_message)) {
                    // new Handler() binds to the current thread's looper. Inside runOnUiThread
                    // that is the main thread, so the popup is shown there after 2000 ms. Any
                    // message other than the matching one, "0", "1" or "2" shows nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupforPath("poor", user_path_switch_message, user_level);
                        }
                    }, 2000);
                } else if (user_path_switch_message.equalsIgnoreCase("0")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("poor");
                        }

                    }, 2000);

                } else if (user_path_switch_message.equalsIgnoreCase("1")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("avg");
                        }

                    }, 2000);
                } else if (user_path_switch_message.equalsIgnoreCase("2")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PersonalizeActivityCanvas.this.showPopupfornewPath("excellent");
                        }
                    }, 2000);
                }
            }
        });
    }

    private void showPopupforPath(String pathComing, String conceptTopic, String user_level) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_journy_next_concept);

        final ImageView imageView = dialog.findViewById(R.id.ivMCQTestDialogIcon);
        dialog.show();


        final Handler handler = new Handler();

        // Closes the dialog automatically if it is still open
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()){

                    dialog.dismiss();
                }
            }
        };

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(imageView);
                // Clearing the listener stops a second tap from exploding the same view again.
                imageView.setOnClickListener(null);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the 4-second auto-close from running after a manual dismiss.
                handler.removeCallbacks(runnable);

                // Every dismiss ends in an explosion of the icon, whether it was closed by hand or
                // by the timer.
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(imageView);
                imageView.setOnClickListener(null);
            }
        });

        // The dialog closes on its own after 4000 ms unless it was dismissed earlier.
        handler.postDelayed(runnable, 4000);


    }

    private void showPopupfornewPath(String pathComing) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_change_user_path);

        final RelativeLayout rel_main = dialog.findViewById(R.id.rel_main);
        TextView tvName = dialog.findViewById(R.id.tvName);
        ImageView img_journy = dialog.findViewById(R.id.img_journy);
        TextView textView = dialog.findViewById(R.id.tvJourny);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        tvName.setText(Constants.hey + getUserName + " !");

        // Any value other than "poor" or "avg" falls through to the expert texts.
        if (pathComing.equalsIgnoreCase("poor")) {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.poor_journy));
            textView.setText(Constants.need_improvement);
            tvMsg.setText(Constants.need_focus_more);
        } else if (pathComing.equalsIgnoreCase("avg")) {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.avg_journy));
            textView.setText(Constants.good_learner);
            tvMsg.setText(Constants.good_learner_desc);
        } else {
            img_journy.setImageDrawable(getResources().getDrawable(R.drawable.expert_journy));
            textView.setText(Constants.Expert);
            tvMsg.setText(Constants.expert_desc);
        }


        Button dialogButton = dialog.findViewById(R.id.buttonOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mExplosionField = ExplosionField.attach2Window(PersonalizeActivityCanvas.this);
                mExplosionField.explode(rel_main);
               rel_main.setOnClickListener(null);
            }
        });
        try {
        // The animation is set before show() so that it applies to the opening transition.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one icon per model to frameLayout and appends it to imageViewList, which is never
     * cleared here. ic_size, frameLayout and imageViewList must be set before this is called.
     */
    private void createImageList() {
        if (personalizedModelArrayList == null || personalizedModelArrayList.size() == 0) {
            return;
        }
        // alexnew is taken out and added back after the new children. A FrameLayout draws later
        // children on top, so alexnew stays above the icons.
        if (alexnew != null) {
            frameLayout.removeView(alexnew);
        }
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ic_size, ic_size);
            imageView.setLayoutParams(params);
            // The tag holds the list index as a string. viewClick and titleClick use it to find
            // the clicked item.
            imageView.setTag("" + i);
            if (personalizedModelArrayList != null) {
                if (personalizedModelArrayList.size() > i) {
                    // For conceptual items, vfx content uses icon 1 and other content uses icon 3.
                    // A heading row uses icon 0 in both cases.
                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                        if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 0) {
                                imageView.setImageResource(service_icon[1]);
                            } else {
                                imageView.setImageResource(service_icon[0]);
                            }
                        } else {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 0) {
                                imageView.setImageResource(service_icon[3]);

                            } else {
                                imageView.setImageResource(service_icon[0]);
                            }
                        }
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                            }

                        }).start();

                        // The exception is caught so that one failing item does not stop the icons
                        // for the rest of the list.
                        try {
                            setServiceIcon(i, personalizedModelArrayList.get(i).getImgage(), imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    imageView.setImageResource(R.drawable.ic_concept_bg);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_concept_bg);
            }
            imageView.setOnClickListener((View.OnClickListener) v -> viewClick(v.getTag()));
            frameLayout.addView(imageView);
            imageViewList.add(imageView);
        }
        if (imageViewList != null && imageViewList.size() != 0)
            frameLayout.addView(alexnew);

    }


    /**
     * Adds one white title per model, laid out beside the point that CustomPathView computed for
     * that index. Nothing is added when there are no motions yet.
     */
    private void createTextViewList() {
        if (CustomPathView.drawModelMotions == null || CustomPathView.drawModelMotions.size() == 0) {
            return;
        }
        if (alexnew != null) {
            frameLayout.removeView(alexnew);
        }
        // The loop runs over the model list, not over drawModelMotions, so rows past the last
        // motion get no width limit.
        for (int i = 0; i < personalizedModelArrayList.size(); i++) {
            TextView textView = new TextView(this);
            if (i % 2 == 0) {
                if (i < CustomPathView.drawModelMotions.size()) {
                    // Even rows put the text to the right of the path point, leaving three
                    // quarters of an icon as a gap. Integer division applies, so with width 1080,
                    // p3x 400 and ic_size 90 the limit is 1080 - 400 - (45 + 22) = 613. getWidth
                    // is 0 until linearLayout has been laid out.
                    int maxWidth = (int) (linearLayout.getWidth() - CustomPathView.drawModelMotions.get(i).getP3x() - (ic_size / 2 + ic_size / 4));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    textView.setMaxWidth(maxWidth);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);

                }
            } else {
                if (i < CustomPathView.drawModelMotions.size()) {
                    // Odd rows put the text to the left of the point, keeping one icon width
                    // clear, so p3x 400 and ic_size 90 give 310. This is why the text is
                    // end-aligned.
                    int maxWidth2 = (int) (CustomPathView.drawModelMotions.get(i).getP3x() - ic_size);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    textView.setLayoutParams(layoutParams2);
                    textView.setMaxWidth(maxWidth2);
                    textView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);
                }
            }
            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                    // Heading titles may wrap onto two lines, while other rows scroll on one.
                    textView.setMaxLines(2);
                } else {
                    // A marquee only scrolls when the text is single-line and the view is
                    // selected.
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    textView.setSelected(true);
                    if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {

                    } else {

                    }
                }
            } else {
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSelected(true);
            }

            if (personalizedModelArrayList != null && personalizedModelArrayList.size() > i) {
                textView.setText(personalizedModelArrayList.get(i).getTitle());
            } else {
                textView.setText("N/A");
            }
            textView.setTag("" + i);
            textView.setTextSize(text_size);
            textView.setAlpha(Alpha_text);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalizeActivityCanvas.this.titleClick(view.getTag());
                }

            });
            frameLayout.addView(textView);

            textViewList.add(textView);
        }
        if (textViewList != null && textViewList.size() != 0)
            frameLayout.addView(alexnew);
    }


}

package com.Mivinex.india_new_jan_2019.Personalise_journey;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.Mivinex.india_new_jan_2019.Personalise_journey.CustomPathView.drawModelMotions;

public class PersonalizeActivityCanvas extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearLayout;
    FrameLayout frameLayout;
    List<TextView> textViewList;
    /**
     * Static, so the list is shared by every instance of this activity and read here as it was
     * last set.
     */
    public static ArrayList<PersonalizedModel> personalizedModelArrayList;
    /**
     * Defaults to 0, which adds every view fully transparent until it is set.
     */
    public static float Alpha_text;
    private int ic_size;
    public static float device_specific = 0;


    /**
     * Places the service labels, the lock and unlock icons and the chapter-complete marker
     * along the journey path.
     *
     * @param count services up to this index are shown unlocked
     */
    private void setTextView(int count) {
        // Nothing is drawn unless the title views, the models and the motion points are all
        // non-empty. linearLayout, frameLayout and ic_size must already be set.
        if (textViewList != null && textViewList.size() > 0 && personalizedModelArrayList != null && personalizedModelArrayList.size() > 0 && drawModelMotions != null && drawModelMotions.size() > 0) {

            float tittle_width;
            float width;
            float text_size;
            if (Device_info.isTablet(this)) {
                // setTextSize takes scaled pixels. With device_specific 2, a tablet gets (2 + 0.5)
                // * 7.5 = 18.75 and a phone gets 2 * 5.5 = 11. With device_specific still 0, a
                // phone gets size 0 and a tablet 3.75.
                text_size = (device_specific + 0.5f) * 7.5f;

            } else {
                text_size = device_specific * 5.5f;
            }
            // label and icon positions carry over to the next service when a branch does not set them
            float left_top = 0, top_cond = 0, image_left = 0, image_top = 0;
            for (int i = 0; i < personalizedModelArrayList.size(); i++) {
                // Models beyond the number of motion points get no views.
                if (i < drawModelMotions.size()) {
                    // New views are added to frameLayout on every call and nothing is removed
                    // here, so calling again stacks a second set.
                    TextView textView = new TextView(PersonalizeActivityCanvas.this);
                    ImageView imageView = new ImageView(PersonalizeActivityCanvas.this);
                    float title_left;
                    float title_top;
                    // Even indices put the title and label to the right of the point,
                    // start-aligned, with the icon to its left. Odd indices put them to the left,
                    // end-aligned, with the icon to its right.
                    if ((i % 2) == 0) {
                        // getWidth() is 0 until the layout has been laid out, so this must run
                        // after layout. For example, a width of 1080, p3x 300 and ic_size 100 give
                        // tittle_width 780 and a label width of 780 - (50 + 25) = 705.
                        tittle_width = linearLayout.getWidth() - drawModelMotions.get(i).getP3x();
                        width = (int) (tittle_width - (ic_size / 2 + (ic_size / 4)));
                        // ic_size / 2 is integer division done before the conversion to float, so
                        // an ic_size of 101 gives 50.0. The same truncation applies to ic_size / 4
                        // and ic_size / 8 below; for example, 100 / 8 gives 12, not 12.5.
                        float half_size = ic_size / 2;

                        if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                                float heading_left = drawModelMotions.get(i).getP3x();
                                int heading_width = (int) width / 2;
                                float heading_top = drawModelMotions.get(i).getP3y();

                                // A service is shown unlocked when its index is at or below count,
                                // so a count of -1 shows all icons locked.
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;


                                // Only the exact string "1" selects the vfx text; null or any
                                // other value selects the animation text. This sub-branch sets no
                                // icon.
                                if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                                    textView.setText(Constants.pj_vfx);
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;

                                } else {
                                    textView.setText(Constants.pj_anim);
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                }
                            }
                        } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("25308")) {
                            title_left = drawModelMotions.get(i).getP3x() + half_size;
                            title_top = drawModelMotions.get(i).getP3y() - half_size;
                            left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                            top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                            textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                        } else {
                            // Quick Test sets only the title position. Its label gets no text and
                            // keeps the previous service's left_top and top_cond. Its image gets
                            // no drawable and keeps the previous image_left and image_top, unless
                            // the last-index rule below gives it the unlock icon.
                            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24482")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24923")) {
                                title_left = drawModelMotions.get(i).getP3x() + half_size;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;

                                left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else {
                                if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Just A Minute") ||
                                        personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Fun with knowlly") ||
                                        personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("2288")) {
                                    title_left = drawModelMotions.get(i).getP3x() + half_size;
                                    title_top = drawModelMotions.get(i).getP3y() - half_size;
                                    left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                    textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                } else {
                                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Knowlly's Lingo")) {
                                        title_left = drawModelMotions.get(i).getP3x() + half_size;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        left_top = drawModelMotions.get(i).getP3x() + (ic_size / 2);
                                        top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                        textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                    } else {
                                        title_left = drawModelMotions.get(i).getP3x() + half_size;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;

                                        if (count >= i) {
                                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                                        } else {
                                            imageView.setImageResource(R.drawable.ic_lock_pj);
                                        }
                                        image_left = drawModelMotions.get(i).getP3x() - ic_size;
                                        image_top = drawModelMotions.get(i).getP3y() - (half_size / 2.0f);
                                    }
                                }
                            }
                        }
                        try {
                            // If textViewList has no entry at i, the exception is caught here and
                            // only this title keeps its old position. The label and icon are still
                            // added.
                            View view1 = textViewList.get(i).findViewWithTag("" + i);
                            if (view1 != null) {

                                view1.setAlpha(Alpha_text);
                                view1.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                                view1.setX(title_left);
                                view1.setY(title_top);

                            }
                        } catch (Exception dd) {
                            dd.printStackTrace();
                        }


                        LinearLayout.LayoutParams layoutParams_view = new LinearLayout.LayoutParams(ic_size / 2, ic_size / 2);
                        // When count is the last index, every service shows the unlock icon. This
                        // includes services whose branch set no icon, and those icons appear at
                        // the carried-over image position.
                        if (count == (personalizedModelArrayList.size() - 1)) {
                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                        }
                        imageView.setLayoutParams(layoutParams_view);
                        imageView.setX(image_left);
                        imageView.setY(image_top);
                        // Each tag carries the index, which ties the view to its service.
                        imageView.setTag("lock" + i);
                        imageView.setAlpha(Alpha_text);


                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

                        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(text_size);
                        textView.setTextColor(getResources().getColor(R.color.green_journey));
                        textView.setTag("service" + i);

                        textView.setX(left_top);
                        textView.setY(top_cond);
                        textView.setAlpha(Alpha_text);
                        // On even indices the image is added after the label, so it draws above
                        // it. On odd indices the order is reversed.
                        frameLayout.addView(textView);
                        frameLayout.addView(imageView);
                    } else {
                        // Unlike the even branch, this lookup is not wrapped in a try. The tagged
                        // title must exist because it is measured below before any null check, and
                        // textViewList must have an entry at i.
                        View view1 = textViewList.get(i).findViewWithTag("" + i);
                        float left_position = drawModelMotions.get(i).getP3x() - ic_size / 4;
                        // This reduces to ic_size / 4, measured from the frame's left edge, not
                        // from the point. For odd indices this overrides any carried-over left_top
                        // before the branches run. With ic_size 100 it is 25.
                        left_top = drawModelMotions.get(i).getP3x() - (left_position);
                        Display display = getWindowManager().getDefaultDisplay();
                        int width1 = display.getWidth();
                        int height = display.getHeight();
                        // A plain pixel count passed as a measure spec has mode UNSPECIFIED in its
                        // top two bits, so the title is measured at its natural size and is not
                        // capped by the display size.
                        view1.measure(width1, height);
                        float tittlewidth = view1.getMeasuredWidth() + ic_size / 2 + left_top;
                        int height1 = view1.getMeasuredHeight();
                        Log.e("ContentValues", "setTextView: tittlewidth   " + tittlewidth + "  view1.getMeasuredHeight()  " + view1.getMeasuredHeight());
                        width = (int) (drawModelMotions.get(i).getP3x() - ic_size);
                        float half_size = ic_size / 2;


                        if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Conceptual Learning")) {
                            if (personalizedModelArrayList.get(i).getIsHeading() == 1) {
                                float left_cond = ic_size / 4;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = (drawModelMotions.get(i).getP3x() + ic_size / 2);
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);


                                float heading_left = drawModelMotions.get(i).getP3x();
                                int heading_width = (int) width / 2;
                                float heading_top = drawModelMotions.get(i).getP3y();
                                // The title's right edge lines up with the label's right edge.
                                // With ic_size 100, p3x 800 and a measured title width of 200,
                                // tittlewidth is 200 + 50 + 25 = 275, so the title starts at 525
                                // and ends at 725, and the label (x 25, width 700) also ends at
                                // 725.
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;


                            } else {
                                float left_cond = ic_size / 4;
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;

                                if (personalizedModelArrayList.get(i).getIs_content_vfx() != null && personalizedModelArrayList.get(i).getIs_content_vfx().equals("1")) {
                                    textView.setText(Constants.pj_vfx);
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - left_cond);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;

                                } else {
                                    textView.setText(Constants.pj_anim);
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - left_cond);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                }
                            }

                        } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Animation") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("25308")) {
                            title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                            title_top = drawModelMotions.get(i).getP3y() - half_size;

                            left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                            top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                            textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                        } else {
                            // For odd indices left_top is already ic_size / 4, but top_cond and
                            // the image position still carry over from the previous service.
                            if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Quick Test")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Lesson") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24482")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = drawModelMotions.get(i).getP3x() + ic_size / 2;
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);
                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                            } else if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Mind Map") || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("24923")) {
                                title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                title_top = drawModelMotions.get(i).getP3y() - half_size;
                                left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;


                                if (count >= i) {
                                    imageView.setImageResource(R.drawable.ic_unlock_pj);
                                } else {
                                    imageView.setImageResource(R.drawable.ic_lock_pj);
                                }
                                image_left = (drawModelMotions.get(i).getP3x() + ic_size / 2);
                                image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);

                                textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                            } else {
                                if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Just A Minute")
                                        || personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Fun with knowlly")
                                        || personalizedModelArrayList.get(i).getService_id().equalsIgnoreCase("2288")) {
                                    title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                    title_top = drawModelMotions.get(i).getP3y() - half_size;
                                    left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                    top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                    textView.setText(personalizedModelArrayList.get(i).getSerViceName());

                                } else {
                                    if (personalizedModelArrayList.get(i).getSerViceName().equalsIgnoreCase("Knowlly's Lingo")) {

                                        title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        left_top = drawModelMotions.get(i).getP3x() - (drawModelMotions.get(i).getP3x() - ic_size / 4);
                                        top_cond = drawModelMotions.get(i).getP3y() - ic_size / 8;
                                        textView.setText(personalizedModelArrayList.get(i).getSerViceName());
                                    } else {
                                        title_left = drawModelMotions.get(i).getP3x() - tittlewidth;
                                        title_top = drawModelMotions.get(i).getP3y() - half_size;
                                        if (count >= i) {
                                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                                        } else {
                                            imageView.setImageResource(R.drawable.ic_lock_pj);
                                        }
                                        image_left = drawModelMotions.get(i).getP3x() + ic_size / 2;
                                        image_top = drawModelMotions.get(i).getP3y() - (half_size / 3.0f);
                                    }
                                }
                            }

                        }

                        if (view1 != null) {
                            try {
                                view1.setAlpha(Alpha_text);

                                view1.setX(title_left);
                                view1.setY(title_top);
                            } catch (Exception dd) {
                                dd.printStackTrace();
                            }
                        }

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

                        textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        textView.setLayoutParams(layoutParams);
                        textView.setSingleLine(true);
                        textView.setTextSize(text_size);
                        textView.setTag("service" + i);
                        textView.setTextColor(getResources().getColor(R.color.green_journey));


                        textView.setX(left_top);
                        textView.setY(top_cond);
                        textView.setAlpha(Alpha_text);
                        LinearLayout.LayoutParams layoutParams_view = new LinearLayout.LayoutParams(ic_size / 2, ic_size / 2);
                        if (count == (personalizedModelArrayList.size() - 1)) {
                            imageView.setImageResource(R.drawable.ic_unlock_pj);
                        }
                        imageView.setLayoutParams(layoutParams_view);
                        imageView.setX(image_left);
                        imageView.setY(image_top);
                        imageView.setTag("lock" + i);
                        imageView.setAlpha(Alpha_text);

                        frameLayout.addView(imageView);
                        frameLayout.addView(textView);
                    }
                }

            }
            ImageView imageView = new ImageView(PersonalizeActivityCanvas.this);
            String language_code = PPUConstants.languageCode_new;
            // Only the code "01" selects the first marker image; every other code, including
            // unknown ones, gets the second.
            if (language_code.equalsIgnoreCase("01")) {
                imageView.setImageResource(R.drawable.pj_complete);
            } else {
                imageView.setImageResource(R.drawable.chapter_complete_here);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The completion marker is placed once, after the loop, at the last motion point, even
            // if the model list is shorter. It is shifted left by ic_size and up by twice ic_size;
            // for example, point (500, 1200) with ic_size 100 places it at (400, 1000).
            float left_top_last_question = drawModelMotions.get(drawModelMotions.size() - 1).getP3x();
            float top_Cond_last_question = drawModelMotions.get(drawModelMotions.size() - 1).getP3y();
            left_top_last_question = left_top_last_question - ic_size;
            top_Cond_last_question = top_Cond_last_question - (ic_size * 2);
            imageView.setLayoutParams(layoutParams);
            imageView.setY(top_Cond_last_question);
            imageView.setX(left_top_last_question);
            imageView.setAlpha(Alpha_text);
            imageView.setTag("chapter_complete_pj" + (drawModelMotions.size() - 1));

            frameLayout.addView(imageView);

        }
    }
}

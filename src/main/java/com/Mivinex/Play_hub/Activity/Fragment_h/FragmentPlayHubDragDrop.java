/*
 * Runs a drag-and-drop matching exercise. An AsyncTask downloads a JSON play-hub description and
 * parses its first element into the model. getInitdata then shows up to three question texts in
 * web views and queues every right answer, tagged with the 1-based number of its question. The
 * queue is shuffled, and assignOneCard hands out one answer at a time into a fixed card. The touch
 * handler lets the user drag a copy of that card and tests the release point against the three
 * question cards' screen bounds: a drop on the matching card appends the answer under that
 * question and advances the queue, and any drop on a card shows a correct or wrong banner with
 * sounds and chained animations, closed by a one-second timer. Every web view collected in one
 * list receives the fragment's pause, resume, destroy and activity-result calls.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.Mivinex.Play_hub.Activity.Layout.CardViewMaxHeight2;
import com.Mivinex.Play_hub.Activity.Layout.LinearLayoutMaxHeight13;
import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPlayHubDragDrop extends FragmentBase implements View.OnTouchListener, View.OnClickListener{
    /**
     * Address fetched in the background, set from PPUConstants.hub_url in onCreate. When it is
     * null or empty, doInBackground skips the fetch and returns whatever the response field
     * already holds.
     */
    private String finalUrl = "";
    /**
     * Server name read from the location preferences. It replaces the literal "CDNcontentPath" in
     * question and answer HTML, but only in HTML that also contains "img".
     */
    private String domain_name;
    /**
     * Bundle key under which onSaveInstanceState stores the model through the helper.
     */
    private static final String KEY = "key";
    View containerDragDrop;
    LinearLayout container1, container2, container3;
    CardView card1, card2, card3;
    ImageView iconNotification;

    AdvancedWebView txt1, txt2, txt3;

    /**
     * The only view registered with this fragment as its touch listener, so every drag event
     * arrives through it.
     */
    View viewTouch;

    /**
     * Set on ACTION_DOWN when the press lands inside the movable card while an answer is offered.
     * MOVE and UP return false without acting unless it is true.
     */
    boolean isTouchDownOK;
    /**
     * Raw screen coordinates of the first press. Later positions move the dragged copy by their
     * difference from these.
     */
    int dX, dY;
    /**
     * Screen position of cardMovable at press time. The dragged copy is placed relative to it.
     */
    int posXB, posYB;
    /**
     * Size of cardMovable, copied onto cardDraggable so the moving copy matches the original.
     */
    int wB, hB;
    /**
     * For card n, boundn1 and boundn2 are its left and right x and boundn3 and boundn4 its top and
     * bottom y, in screen pixels. They are refreshed on every ACTION_DOWN, so layout changes
     * between drags are picked up.
     */
    int bound11, bound12, bound13, bound14;
    int bound21, bound22, bound23, bound24;
    int bound31, bound32, bound33, bound34;
    int yToolbar;
    int statusBarHeight;
    /**
     * Answer currently offered for dragging. It becomes null once the queue is empty, and onTouch
     * then refuses to start a drag.
     */
    ItemDragDrop itemDragDrop;

    TextView notificationSubTitle, notificationTitle;
    /**
     * cardMovable stays in place and is where a drag must begin. cardDraggable is the copy that
     * follows the finger and is hidden on release.
     */
    CardViewMaxHeight2 cardMovable, cardDraggable;

    View containerNotification;
    View containerToolbar;
    /**
     * Both show the same answer HTML: txtStay in the fixed card, txtDrag in the moving copy.
     */
    AdvancedWebView txtStay, txtDrag;

    /**
     * Queue of answers still to be placed. It is shuffled once and consumed from the front by
     * assignOneCard.
     */
    ArrayList<ItemDragDrop> items;
    /**
     * Timer that closes the result banner. Each new result cancels it, and onPause cancels it too.
     */
    CountDownTimer countDownTimer;

    Dialog dialog;
    private SharedPreferences pref;

    /**
     * Raw JSON text. doInBackground writes it, and onPostExecute parses this field rather than its
     * result parameter.
     */
    String response = null ;
    /**
     * Parsed play-hub items. Written by onPostExecute and stored in the saved state bundle.
     */
    ModelLayoutPlayHub modelLayoutPlayHub = new ModelLayoutPlayHub();
    ArrayList<AdvancedWebView> advancedWebViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            finalUrl = PPUConstants.hub_url;
            pref = SharedPrefrences.getPreferences_LocationInfo(getActivity());
            domain_name = pref.getString(PPUConstants.LOCATION_CONTENT_SERVERNAME, "");

            // A new task runs on each creation. The surrounding catch covers only the setup here,
            // not work done inside the task.
            DownloadTask_Hub dd = new DownloadTask_Hub();
            dd.execute();
        }
        catch (final Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The model goes into the bundle under KEY before the superclass saves its own state.
        Utils.Helper.fragmentOnSaveInstanceState(outState, KEY, modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }

    /**
     * Takes no arguments, because all content comes from the download.
     */
    public static FragmentPlayHubDragDrop newInstance() {
        return new FragmentPlayHubDragDrop();
    }

    /**
     * Uses only the first parsed item. Question 0, 1 and 2 go into txt1, txt2 and txt3; with fewer
     * than three questions, the unused cards' parents are hidden. Each right answer becomes a
     * queue item whose idx is its question's position plus one. Example: questions with answers
     * [a, b] and [c] produce a/1, b/1 and c/2 before shuffling.
     */
    public void getInitdata() {
        if (modelLayoutPlayHub != null && modelLayoutPlayHub.mapiPlayHubItems.size() > 0) {
            ArrayList<MAPIPlayHubItem.Data> data = modelLayoutPlayHub.mapiPlayHubItems.get(0).data;
            // HTML containing "content_data" is loaded with CDN_BASE_URL as the base URL, and
            // everything else with DOMAIN_NAME. The replacement writes back into the model, so a
            // later pass finds no marker left to replace.
            if (data.get(0).questiondata.question != null && data.get(0).questiondata.question.contains("content_data")) {
                if (data.get(0).questiondata.question.contains("img") && data.get(0).questiondata.question.contains("CDNcontentPath"))
                    data.get(0).questiondata.question = data.get(0).questiondata.question.replace("CDNcontentPath", domain_name);
                txt1.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(0).questiondata.question + "</div>"), PPUConstants.CDN_BASE_URL);
            } else
                txt1.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(0).questiondata.question + "</div>"),PPUConstants.DOMAIN_NAME);
            // A second question exists only when data holds more than one entry. Otherwise the
            // second slot is removed from the layout.
            if (data.size() > 1) {
                if (data.get(1).questiondata.question != null && data.get(1).questiondata.question.contains("content_data")) {
                    if (data.get(1).questiondata.question.contains("img") && data.get(1).questiondata.question.contains("CDNcontentPath"))
                        data.get(1).questiondata.question = data.get(1).questiondata.question.replace("CDNcontentPath", domain_name);
                    txt2.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(1).questiondata.question + "</div>"),PPUConstants.CDN_BASE_URL);
                } else
                    txt2.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(1).questiondata.question + "</div>"), PPUConstants.DOMAIN_NAME);
            } else
                ((View) card2.getParent()).setVisibility(View.GONE);


            // Same handling for the third question, with its slot hidden when there are fewer than
            // three entries.
            if (data.size() > 2) {
                if (data.get(2).questiondata.question != null && data.get(2).questiondata.question.contains("content_data")) {
                    if (data.get(2).questiondata.question.contains("img") && data.get(2).questiondata.question.contains("CDNcontentPath"))
                        data.get(2).questiondata.question = data.get(2).questiondata.question.replace("CDNcontentPath", domain_name);
                    txt3.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(2).questiondata.question + "</div>"), PPUConstants.CDN_BASE_URL);
                } else
                    txt3.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + data.get(2).questiondata.question + "</div>"), PPUConstants.DOMAIN_NAME);
            } else
                ((View) card3.getParent()).setVisibility(View.GONE);

            // Rebuilt on each call, so the answers of any earlier run are discarded.
            items = new ArrayList<>();

            // Answers of the first question get idx 1. They may be dropped only on card1.
            if (data.get(0) != null && data.get(0).rightanswerdata != null && data.get(0).rightanswerdata.rightanswer != null) {
                for (MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer : data.get(0).rightanswerdata.rightanswer) {
                    if (rightAnswer.answer.contains("img") && rightAnswer.answer.contains("CDNcontentPath"))
                        rightAnswer.answer = rightAnswer.answer.replace("CDNcontentPath", domain_name);
                    ItemDragDrop item = new ItemDragDrop();
                    item.answer = rightAnswer.answer;
                    item.answerid = rightAnswer.answerid;
                    item.idx = 1;
                    items.add(item);
                }
            }

            // The size check comes before the get, so a one-question list never reads index 1.
            if (data.size() > 1 && data.get(1).rightanswerdata != null && data.get(1).rightanswerdata.rightanswer != null) {
                for (MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer : data.get(1).rightanswerdata.rightanswer) {
                    if (rightAnswer.answer.contains("img") && rightAnswer.answer.contains("CDNcontentPath"))
                        rightAnswer.answer = rightAnswer.answer.replace("CDNcontentPath", domain_name);
                    ItemDragDrop item = new ItemDragDrop();
                    item.answer = rightAnswer.answer;
                    item.answerid = rightAnswer.answerid;
                    item.idx = 2;
                    items.add(item);
                }
            }

            // Answers of the third question get idx 3, matched against card3's bounds.
            if (data.size() > 2 && data.get(2).rightanswerdata != null && data.get(2).rightanswerdata.rightanswer != null) {
                for (MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer : data.get(2).rightanswerdata.rightanswer) {
                    if (rightAnswer.answer.contains("img") && rightAnswer.answer.contains("CDNcontentPath"))
                        rightAnswer.answer = rightAnswer.answer.replace("CDNcontentPath", domain_name);
                    ItemDragDrop item = new ItemDragDrop();
                    item.answer = rightAnswer.answer;
                    item.answerid = rightAnswer.answerid;
                    item.idx = 3;
                    items.add(item);
                }
            }
        }

        try{
            // Shuffling keeps the offered order from following the question order. assignOneCard
            // then takes the first element.
            Collections.shuffle(items);
            assignOneCard();

        }
        catch (final Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void inflated(View root) {
        super.inflated(root);
        ImageView iv = root.findViewById(R.id.backBtn);
        iv.setOnClickListener(this);
        containerDragDrop = root.findViewById(R.id.container_dragdrop);
        advancedWebViews = new ArrayList<>();
        txtStay = root.findViewById(R.id.txt_stay);
        txtDrag = root.findViewById(R.id.txt_drag);
        // An initial zoom of 75 percent renders the dragged copy's content smaller than the same
        // HTML in txtStay.
        txtDrag.setInitialScale(75);

        // A transparent background lets the card colour show through both answer web views.
        txtStay.setBackgroundColor(getActivityBase().getResources().getColor(R.color.transparent_solid));
        txtDrag.setBackgroundColor(getActivityBase().getResources().getColor(R.color.transparent_solid));

        LinearLayoutMaxHeight13 guardian1 = root.findViewById(R.id.guardian1);
        LinearLayoutMaxHeight13 guardian2 = root.findViewById(R.id.guardian2);
        LinearLayoutMaxHeight13 guardian3 = root.findViewById(R.id.guardian3);
        // Each guardian layout gets its maximum height set up from the activity before use.
        guardian1.setupMaxHeight(getActivityBase());
        guardian2.setupMaxHeight(getActivityBase());
        guardian3.setupMaxHeight(getActivityBase());

        // These two web views, the three question web views and each answer view appended on a
        // correct drop join this list. Lifecycle calls are forwarded only to the web views in it.
        advancedWebViews.add(txtStay);
        advancedWebViews.add(txtDrag);

        card1 = (CardView) root.findViewById(R.id.card1);
        card2 = (CardView) root.findViewById(R.id.card2);
        card3 = (CardView) root.findViewById(R.id.card3);
        container1 = (LinearLayout) root.findViewById(R.id.container_1);
        container2 = (LinearLayout) root.findViewById(R.id.container_2);
        container3 = (LinearLayout) root.findViewById(R.id.container_3);
        txt1 = root.findViewById(R.id.web_1);
        txt2 = root.findViewById(R.id.web_2);
        txt3 = root.findViewById(R.id.web_3);
        advancedWebViews.add(txt1);
        advancedWebViews.add(txt2);
        advancedWebViews.add(txt3);
        containerToolbar = root.findViewById(R.id.container_toolbar);

        notificationSubTitle = (TextView) root.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = (TextView) root.findViewById(R.id.txt_notif_title);
        containerNotification = root.findViewById(R.id.container_notification);
        containerNotification.setOnClickListener(this);
        iconNotification = (ImageView) root.findViewById(R.id.icon_notification);
        cardMovable = root.findViewById(R.id.card_movable);
        cardDraggable = root.findViewById(R.id.card_dragable);
        cardMovable.setupMaxHeight(getActivityBase());
        cardDraggable.setupMaxHeight(getActivityBase());
        viewTouch = root.findViewById(R.id.view_touch);
        // Touches on this overlay drive the whole drag; the cards themselves get no touch
        // listener.
        viewTouch.setOnTouchListener(this);

        // Clears the three containers that appendView fills with correctly placed answers.
        container1.removeAllViews();
        container2.removeAllViews();
        container3.removeAllViews();
    }


    /**
     * Pops the front of the queue into itemDragDrop and loads it, in white, into both cards. A
     * wrong drop does not call this, so the same answer stays offered until it lands on its own
     * card. When the queue is empty, both web views are blanked with a non-breaking space, the
     * drag area is hidden, and itemDragDrop becomes null.
     */
    void assignOneCard() {
        if (items.size() == 0) {
            itemDragDrop = null;
            txtStay.loadHtml(Utils.wrapInHTML("<div align='center' >&nbsp;</div>"), PPUConstants.DOMAIN_NAME);
            txtDrag.loadHtml(Utils.wrapInHTML("<div align='center' >&nbsp;</div>"), PPUConstants.DOMAIN_NAME);
            containerDragDrop.setVisibility(View.GONE);
            return;
        }
        itemDragDrop = items.get(0);
        // Removing the head means each answer is offered exactly once after it is placed
        // correctly.
        items.remove(0);

        // Same base URL rule as for questions: "content_data" selects CDN_BASE_URL.
        if (itemDragDrop.answer != null && itemDragDrop.answer.contains("content_data")) {
            txtStay.loadHtml(Utils.wrapInHTML("<font color='white' ><div align='center'>" + itemDragDrop.answer + "</div></font>"),PPUConstants.CDN_BASE_URL);
            txtDrag.loadHtml(Utils.wrapInHTML("<font color='white' ><div align='center'>" + itemDragDrop.answer + "</div></font>"), PPUConstants.CDN_BASE_URL);
        } else {
            txtStay.loadHtml(Utils.wrapInHTML("<font color='white' ><div align='center'>" + itemDragDrop.answer + "</div></font>"),PPUConstants.DOMAIN_NAME);
            txtDrag.loadHtml(Utils.wrapInHTML("<font color='white' ><div align='center'>" + itemDragDrop.answer + "</div></font>"), PPUConstants.DOMAIN_NAME);
        }
    }


    @Override
    public void onDestroy() {
        if(advancedWebViews!=null)
        {
            for (AdvancedWebView webView:advancedWebViews) {
                webView.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                getActivityBase().onBackPressed();

                break;

            case R.id.container_notification:
                removeCardNotificationSuccessFail();
                break;
        }


    }


    /**
     * Stops the banner and icon animations and hides the banner with GONE. The timer keeps
     * running, but its onFinish returns early because the banner is no longer VISIBLE.
     */
    void removeCardNotificationSuccessFail() {
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        containerNotification.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen bounds of the toolbar and the three drop targets
                int[] location = new int[2];
                containerToolbar.getLocationOnScreen(location);
                yToolbar = location[1];

                location = new int[2];
                card1.getLocationOnScreen(location);
                bound11 = location[0];
                bound12 = bound11 + card1.getWidth();
                bound13 = location[1];
                bound14 = bound13 + card1.getHeight();

                location = new int[2];
                card2.getLocationOnScreen(location);
                bound21 = location[0];
                bound22 = bound21 + card2.getWidth();
                bound23 = location[1];
                bound24 = bound23 + card2.getHeight();

                location = new int[2];
                card3.getLocationOnScreen(location);
                bound31 = location[0];
                bound32 = bound31 + card3.getWidth();
                bound33 = location[1];
                bound34 = bound33 + card3.getHeight();

                // Used with the toolbar height to turn screen y into the y that setY expects.
                statusBarHeight = Utils.getStatusBarHeight(getActivityBase());

                location = new int[2];
                cardMovable.getLocationOnScreen(location);
                posXB = location[0];
                posYB = location[1];

                // Raw coordinates are used so that press, move and release share the screen
                // coordinate system of the stored bounds.
                dX = (int) event.getRawX();
                dY = (int) event.getRawY();

                int top = posYB;
                int bottom = top + cardMovable.getHeight();
                int left = posXB;
                int right = left + cardMovable.getWidth();

                // The bounds are inclusive. Example: cardMovable at (100, 600), size 300x200, and
                // a press at (250, 700) lies inside, so the drag starts.
                if (dX >= left && dX <= right && dY >= top && dY <= bottom && itemDragDrop != null) {
                    // Starting a new drag hides any banner left from the previous drop.
                    removeCardNotificationSuccessFail();

                    wB = cardMovable.getWidth();
                    hB = cardMovable.getHeight();
                    // The draggable copy takes the movable card's current size before it is shown.
                    ViewGroup.LayoutParams layoutParams = cardDraggable.getLayoutParams();
                    layoutParams.height = hB;
                    layoutParams.width = wB;
                    cardDraggable.setLayoutParams(layoutParams);

                    // Right after the press both differences are zero, so the copy sits exactly
                    // over cardMovable. Example: posYB 600, toolbar 150 and status bar 60 give Y
                    // 390; a later move 40 px down gives Y 430.
                    float y2 = event.getRawY() - dY;
                    float x2 = event.getRawX() - dX;
                    cardDraggable.setX(posXB + x2);
                    cardDraggable.setY(posYB + y2 - containerToolbar.getHeight() - statusBarHeight);
                    cardDraggable.setVisibility(View.VISIBLE);
                    isTouchDownOK = true;
                    return true;
                } else {
                    isTouchDownOK = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves the copy by the finger's travel since the press. A gesture that began
                // outside the card returns false.
                if (isTouchDownOK) {

                    float y2 = event.getRawY() - dY;
                    float x2 = event.getRawX() - dX;
                    cardDraggable.setX(posXB + x2);
                    cardDraggable.setY(posYB + y2 - containerToolbar.getHeight() - statusBarHeight);
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:

                // Cards are tested in the order 1, 2, 3, so where bounds overlap the first card
                // wins. A release outside all three hides the copy and ends with false, and the
                // same answer stays offered.
                if (isTouchDownOK) {
                    float yof = event.getRawY();
                    float xof = event.getRawX();

                    if (xof >= bound11 && xof <= bound12 &&
                            yof >= bound13 && yof <= bound14) {
                        // idx holds the 1-based question position set in getInitdata, so a match
                        // here means the answer belongs under question 1.
                        if(itemDragDrop.idx==1){
                            appendView(container1);

                            logicalCorrectWrong(true);
                        }
                        else{
                            // On a wrong drop only the copy is hidden; itemDragDrop is kept for
                            // another try.
                            cardDraggable.setVisibility(View.GONE);
                            logicalCorrectWrong(false);
                        }
                        return true;
                    } else if (xof >= bound21 && xof <= bound22 &&
                            yof >= bound23 && yof <= bound24) {
                        // Same test for the second card: only answers tagged 2 are accepted.
                        if(itemDragDrop.idx==2){
                            appendView(container2);
                            logicalCorrectWrong(true);
                        }
                        else{
                            cardDraggable.setVisibility(View.GONE);

                            logicalCorrectWrong(false);
                        }

                        return true;
                    } else if (xof >= bound31 && xof <= bound32 &&
                            yof >= bound33 && yof <= bound34) {
                        // Same test for the third card: only answers tagged 3 are accepted.
                        if(itemDragDrop.idx==3){
                            appendView(container3);
                            logicalCorrectWrong(true);
                        }
                        else{
                            cardDraggable.setVisibility(View.GONE);

                            logicalCorrectWrong(false);
                        }
                        return true;
                    }

                    cardDraggable.setVisibility(View.GONE);
                }
                else{
                    return false;
                }

        }



        return false;
    }


    /**
     * Inflates one answer row without a parent and loads the answer at 12px with the usual base
     * URL rule. Its web view joins the lifecycle list, and the row is appended under the matched
     * question. It must read itemDragDrop before assignOneCard replaces it with the next queued
     * answer.
     */
    private void appendView(LinearLayout container){

        cardDraggable.setVisibility(View.GONE);

        View v = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_dragdrop, null);

        AdvancedWebView txt = (AdvancedWebView) v.findViewById(R.id.webview);
        if (itemDragDrop.answer != null && itemDragDrop.answer.contains("content_data"))
            txt.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + itemDragDrop.answer + "</div>"), PPUConstants.CDN_BASE_URL);
        else
            txt.loadHtml(Utils.wrapInHTML("<div align='center' style='font-size:12px;'>" + itemDragDrop.answer + "</div>"),PPUConstants.DOMAIN_NAME);
        // Without this, the new web view would miss the pause, resume and destroy calls forwarded
        // by the fragment.
        advancedWebViews.add(txt);

        container.addView(v);
        assignOneCard();
    }



    /**
     * Resets the banner by clearing animations, hiding the banner and icon, and cancelling the
     * pending timer, so two quick results do not overlap. It then sets the icon, background and
     * fixed English texts for the result and animates cardMovable. The language strings parsed
     * from the JSON are not used here.
     */
    void logicalCorrectWrong(boolean isCorrect) {

        containerNotification.clearAnimation();
        iconNotification.clearAnimation();

        iconNotification.setVisibility(View.INVISIBLE);
        containerNotification.setVisibility(View.INVISIBLE);

        if (countDownTimer != null)
            countDownTimer.cancel();

        if (isCorrect) {
            iconNotification.setImageResource(R.drawable.icon_correct);

            notificationTitle.setText("Hurray!");
            notificationSubTitle.setText("Your answer is correct");

            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_correct);
        } else {
            iconNotification.setImageResource(R.drawable.icon_wrong);
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_wrong);

            notificationTitle.setText("Oops!");
            notificationSubTitle.setText("Your answer is wrong");
        }
        animationCorrect(cardMovable, isCorrect);
    }

    /**
     * Chains the effects: the scale animation on v plays a click sound at its start; at its end it
     * plays the correct or incorrect sound and calls performAnimation. That runs the banner
     * scale-up and icon fade-in together, and both report to onEndAnimation. The listener object
     * and its counter are new on each call, so every result counts from zero.
     */
    private void animationCorrect(View v, final boolean isCorrect) {
        Animation scale = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_upper);
        Animation.AnimationListener animationListenerScaleDown = new Animation.AnimationListener() {
            // Counts how many of the scale-up and fade-in animations have ended for this result.
            int counter = 0;

            Animation.AnimationListener animationListenerFadeIn = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The icon becomes visible only once its fade-in starts, after
                    // performAnimation hid it.
                    iconNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
            };

            Animation.AnimationListener animationListenerScaleUp = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The banner is shown when its scale-up starts, which is what lets the timer's
                    // onFinish run its close animation later.
                    containerNotification.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
            };

            @Override
            public void onAnimationStart(Animation animation) {
                // Click sound at the start of the card animation; the result sound follows at its
                // end.
                Utils.playSound(getActivityBase(), R.raw.question_sound_click);


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isCorrect)
                    Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
                else
                    Utils.playSound(getActivityBase(), R.raw.question_sound_incorrect);

                // The banner animations begin only after the card animation has finished.
                performAnimation();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Starts the dismiss timer once both the scale-up and the fade-in animations have ended
            private void onEndAnimation() {
                counter += 1;

                if (counter >= 2) {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    containerNotification.clearAnimation();
                    iconNotification.clearAnimation();

                    // One second in total with 500 ms ticks. The ticks do nothing, so only
                    // onFinish matters.
                    countDownTimer = new CountDownTimer(1000, 500) {

                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            containerNotification.clearAnimation();
                            iconNotification.clearAnimation();

                            if (countDownTimer != null)
                                countDownTimer.cancel();

                            // A banner already dismissed by a tap, or hidden by a new result, is
                            // not animated again.
                            if (containerNotification.getVisibility() != View.VISIBLE)
                                return;


                            // Skips the close animation when the fragment no longer has its
                            // activity, because the animation cannot be loaded without it.
                            if (getActivityBase() != null) {

                                Animation animationClose = AnimationUtils.loadAnimation(getActivityBase(), R.anim.question_scale_down);
                                animationClose.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        containerNotification.clearAnimation();
                                        iconNotification.clearAnimation();

                                        if (countDownTimer != null)
                                            countDownTimer.cancel();


                                        // INVISIBLE keeps the banner's layout space, unlike the
                                        // GONE used when it is tapped away.
                                        containerNotification.setVisibility(View.INVISIBLE);
                                        iconNotification.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });

                                containerNotification.startAnimation(animationClose);

                            }


                        }
                    }.start();
                }
            }


            // Resets both views and the timer, then starts the scale-up and fade-in. The views
            // start INVISIBLE and become visible in the listeners' onAnimationStart.
            private void performAnimation() {
                containerNotification.clearAnimation();
                iconNotification.clearAnimation();


                iconNotification.setVisibility(View.INVISIBLE);
                containerNotification.setVisibility(View.INVISIBLE);

                if (countDownTimer != null)
                    countDownTimer.cancel();

                Animation scale = AnimationUtils.loadAnimation(getActivityBase(), R.anim.question_scale_up);
                scale.setAnimationListener(animationListenerScaleUp);

                Animation fade = AnimationUtils.loadAnimation(getActivityBase(), R.anim.fade_in);
                fade.setAnimationListener(animationListenerFadeIn);

                // Both animations start in the same frame. Whichever ends second triggers the
                // timer through the counter.
                containerNotification.startAnimation(scale);
                iconNotification.startAnimation(fade);
            }

        };
        scale.setAnimationListener(animationListenerScaleDown);

        v.startAnimation(scale);
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_dragdrop;
    }


    /**
     * A right answer plus idx, the 1-based position of its question, compared with the card number
     * on drop.
     */
    class ItemDragDrop extends MAPIPlayHubItem.Data.RightAnswerData.RightAnswer{
        public int idx;
    }


    /**
     * Cancelling the timer keeps the banner from being animated away while paused. A banner
     * showing at that point gets the timer started again in onResume.
     */
    @Override
    public void onPause() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Web views are paused after the timer is stopped, and the superclass is called last.
        for (AdvancedWebView webview: advancedWebViews) {
            webview.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AdvancedWebView webview: advancedWebViews) {
            webview.onResume();
        }
        // CountDownTimer.start restarts the full second, not the time that was left when paused.
        if (countDownTimer != null && containerNotification.getVisibility() == View.VISIBLE)
            countDownTimer.start();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to every collected web view after the superclass handles
        // it.
        for (AdvancedWebView webview: advancedWebViews) {
            webview.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the JSON off the main thread while a progress dialog shows, then parses it and fills
     * the screen on the main thread in onPostExecute.
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {

            try {
                if(finalUrl!=null && finalUrl.length()>0) {
                    Model_Lpt_Updated mh = new Model_Lpt_Updated();
                    // The activity is passed to the fetch together with the URL. The result is
                    // kept in the shared response field.
                    response = mh.fetchPlay_List(finalUrl,getActivityBase());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns the field, so a failed fetch returns null unless the field was set before.
            return response;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try{
                // The dialog is created only while the fragment has a context, so dialog may stay
                // null.
                if(getContext()!=null)
                    dialog = Util.CustomIndoProgress(getContext());
            }
            catch (Exception e){e.printStackTrace();}
        }

        @Override
        public void onPostExecute(String result) {

            try{
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                if (dialog != null)
                    dialog.dismiss();

                JSONArray jsonRootArray=null;
                ArrayList<MAPIPlayHubItem> arrayList =  new ArrayList<>();
                MAPIPlayHubItem mapiPlayHubItem = new MAPIPlayHubItem() ;
                // A null response leaves the array null. An empty list is then stored and
                // getInitdata builds no queue.
                if (response != null)
                jsonRootArray = new JSONArray(response);

                if (jsonRootArray != null && jsonRootArray.length() > 0) {
                    // Only the first element of the root array is read.
                    JSONObject jsonObject = jsonRootArray.getJSONObject(0);
                    MAPIPlayHubItem.DesignParamiter designParamiter  = new MAPIPlayHubItem.DesignParamiter();
                    // The block is optional, but once present every listed key is required. A
                    // missing key throws JSONException, caught at the bottom, and nothing is
                    // shown.
                    if (jsonObject.has("designParamiter")) {
                        JSONObject designParamiterJSONObject = jsonObject.getJSONObject("designParamiter");
                        designParamiter.setHeader(designParamiterJSONObject.getBoolean("header"));
                        designParamiter.setHeader_background_color(designParamiterJSONObject.getString("header-background-color"));
                        designParamiter.setHeader_sado_color(designParamiterJSONObject.getString("header-sado-color"));
                        designParamiter.setLogo(designParamiterJSONObject.getBoolean("logo"));
                        designParamiter.setTitle(designParamiterJSONObject.getString("title"));
                        designParamiter.setFullscreen(designParamiterJSONObject.getBoolean("fullscreen"));
                        designParamiter.setHolder_color(designParamiterJSONObject.getString("holder-color"));
                        designParamiter.setHolder_bg(designParamiterJSONObject.getString("holder-bg"));
                        designParamiter.setTheem(designParamiterJSONObject.getString("theem"));
                    }
                    mapiPlayHubItem.setDesignParamiter(designParamiter);


                    MAPIPlayHubItem.Language language = new MAPIPlayHubItem.Language();
                    if (jsonObject.has("language")) {
                        JSONObject designParamiterJSONObject = jsonObject.getJSONObject("language");
                        language.setLanguage(designParamiterJSONObject.getString("language"));
                        // optString gives an empty string for a missing key, while the getString
                        // calls below throw and stop the whole parse.
                        language.setFont(designParamiterJSONObject.optString("font"));
                        language.setInstruction(designParamiterJSONObject.optString("instruction"));
                        language.setStart(designParamiterJSONObject.optString("start"));
                        language.set_continue(designParamiterJSONObject.optString("continue"));
                        language.setDivided(designParamiterJSONObject.optString("divided"));
                        language.setNext(designParamiterJSONObject.optString("next"));
                        language.setPrevious(designParamiterJSONObject.optString("previous"));
                        language.setSubmit(designParamiterJSONObject.optString("submit"));
                        language.setRightpopup(designParamiterJSONObject.optString("rightpopup"));
                        language.setWrongpopup(designParamiterJSONObject.optString("wrongpopup"));
                        // rightoption is read only when the language object has that key.
                        if (designParamiterJSONObject.has("rightoption")) {
                            language.setRightoption(designParamiterJSONObject.optString("rightoption"));
                        }
                        language.setExplaination(designParamiterJSONObject.getString("explaination"));
                        language.setPlayAgain(designParamiterJSONObject.getString("playAgain"));
                        language.setShortreport(designParamiterJSONObject.getString("shortreport"));
                        language.setTotalQuestions(designParamiterJSONObject.getString("totalQuestions"));
                        language.setTotalAttempted(designParamiterJSONObject.getString("totalAttempted"));
                        language.setTotalRightAnswers(designParamiterJSONObject.getString("totalRightAnswers"));
                        language.setPercentage(designParamiterJSONObject.getString("percentage"));
                        language.setRightAnserinfirstAttamped(designParamiterJSONObject.getString("rightAnserinfirstAttamped"));
                        language.setRightAnserinsecAttamped(designParamiterJSONObject.getString("rightAnserinsecAttamped"));
                        language.setTotalwrong(designParamiterJSONObject.getString("totalwrong"));
                        language.setDetailreport(designParamiterJSONObject.getString("detailreport"));
                        language.setQuestion(designParamiterJSONObject.getString("question"));
                        language.setYourAnswer(designParamiterJSONObject.getString("yourAnswer"));
                        language.setCorrectAnswer(designParamiterJSONObject.getString("correctAnswer"));
                        language.setRestart(designParamiterJSONObject.getString("restart"));
                        language.setNotAttemped(designParamiterJSONObject.getString("notAttemped"));

                    }
                    mapiPlayHubItem.setLanguage(language);

                    // These top-level keys are required, and any one missing aborts the parse.
                    mapiPlayHubItem.setTitle(jsonObject.getString("title"));
                    mapiPlayHubItem.setServiceTemplate(jsonObject.getString("ServiceTemplate"));
                    mapiPlayHubItem.setType(jsonObject.getString("type"));
                    mapiPlayHubItem.setQuizview(jsonObject.getString("quizview"));
                    mapiPlayHubItem.setInstructions(jsonObject.getString("instructions"));

                    // Puzzle data is optional; when present, Row, col and Quizimage are required.
                    MAPIPlayHubItem.PuzzelData puzzelData = new MAPIPlayHubItem.PuzzelData();
                    if (jsonObject.has("Puzzeldata")) {
                        JSONObject puzzelDataJSONObject = jsonObject.getJSONObject("Puzzeldata");
                        puzzelData.setRow(puzzelDataJSONObject.getInt("Row"));
                        puzzelData.setCol(puzzelDataJSONObject.getInt("col"));
                        puzzelData.setQuizimage(puzzelDataJSONObject.getString("Quizimage"));
                    }
                    mapiPlayHubItem.setPuzzeldata(puzzelData);

                    // Without a data key the item is never added, so the stored list stays empty.
                    if (jsonObject.has("data")) {  ArrayList<MAPIPlayHubItem.Data> dataArrayList = new ArrayList<>();
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int l = 0; l < dataArray.length(); l++) {
                                MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();
                                MAPIPlayHubItem.Data.QuestionData questionData = new MAPIPlayHubItem.Data.QuestionData();
                                MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();
                                JSONObject dataJSONObject = dataArray.getJSONObject(l);
                                // Each entry requires questiondata, optiondata and rightanswerdata
                                // objects. The options and rightanswer arrays must exist but may
                                // be empty.
                                JSONObject questionJSONObject = dataJSONObject.getJSONObject("questiondata");
                                questionData.setQuestionid(questionJSONObject.getInt("questionid"));
                                questionData.setQuestiontype(questionJSONObject.getString("questiontype"));
                                questionData.setOptionBehaviour(questionJSONObject.getString("optionBehaviour"));
                                questionData.setQuestionmarks(questionJSONObject.getInt("questionmarks"));
                                questionData.setQuestionallowtime(questionJSONObject.getString("questionallowtime"));
                                questionData.setExplanatation(questionJSONObject.getString("explanatation"));
                                questionData.setQues_year(questionJSONObject.getString("ques_year"));
                                questionData.setQuestion(questionJSONObject.getString("question"));
                                // The difficulty is read as a double and narrowed to float.
                                questionData.setQues_difficulty((float) questionJSONObject.getDouble("ques_difficulty"));
                                data.setQuestiondata(questionData);



                                JSONObject optionJSONObject = dataJSONObject.getJSONObject("optiondata");
                                JSONArray optionArray = optionJSONObject.getJSONArray("options");
                                JSONObject rightanswerJSONObject = dataJSONObject.getJSONObject("rightanswerdata");
                                JSONArray rightAnswerArray = rightanswerJSONObject.getJSONArray("rightanswer");
                                ArrayList<MAPIPlayHubItem.Data.OptionData.Options> optionsArrayList = new ArrayList<>();
                                if (optionArray != null && optionArray.length() > 0) {
                                    for (int u = 0; u < optionArray.length(); u++) {
                                        MAPIPlayHubItem.Data.OptionData.Options options = new MAPIPlayHubItem.Data.OptionData.Options();
                                        JSONObject option = optionArray.getJSONObject(u);
                                        options.setOptionid(option.getInt("optionid"));
                                        options.setOptiontext(option.getString("optiontext"));
                                        options.setAnstype(option.getString("anstype"));
                                        optionsArrayList.add(options);
                                    }

                                }

                                MAPIPlayHubItem.Data.RightAnswerData rightAnswerData = new MAPIPlayHubItem.Data.RightAnswerData();
                                // With an empty rightanswer array, setRightanswer is never called.
                                // getInitdata checks the list for null before iterating.
                                if (rightAnswerArray != null && rightAnswerArray.length() > 0) {
                                    ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswerArrayList = new ArrayList<>();
                                    for (int u = 0; u < rightAnswerArray.length(); u++) {
                                        MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswerItem =
                                                new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();
                                        JSONObject rightAnswer = rightAnswerArray.getJSONObject(u);
                                        rightAnswerItem.setAnswerid(rightAnswer.getInt("answerid"));
                                        rightAnswerItem.setAnswer(rightAnswer.getString("answer"));
                                        rightAnswerArrayList.add(rightAnswerItem);
                                    }
                                    rightAnswerData.setRightanswer(rightAnswerArrayList);
                                }

                                optionData.setOptions(optionsArrayList);

                                data.setOptiondata(optionData);
                                data.setRightanswerdata(rightAnswerData);

                                dataArrayList.add(data);


                            }
                        }
                        mapiPlayHubItem.setData(dataArrayList);
                        arrayList.add(mapiPlayHubItem);
                    }

                }
                // Stored even when the list is empty, replacing whatever the model held before.
                modelLayoutPlayHub.setMapiPlayHubItems(arrayList);

                if (modelLayoutPlayHub != null) {
                    try {

                        // getInitdata has its own try, so a failure while filling views is printed
                        // without losing the stored model.
                        getInitdata();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            catch(JSONException e){
                // Malformed JSON or a missing required key ends up here, after the dialog has been
                // dismissed.
                e.printStackTrace();
            }
            catch (final Exception e){
                e.printStackTrace();
            }

        }
    }

}

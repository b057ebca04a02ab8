/*
 * Runs a matching game: the player links option cards to question cards with drawn lines, and the
 * game is scored once enough options are marked. onCreate starts DownloadTask_Hub. Its background
 * step fetches a JSON string into the shared response field, and its UI-thread step parses the
 * first array element into modelLayoutPlayHub and then calls getInitdata. getInitdata needs the
 * containers and web view list that inflated sets up. It builds up to five question cards and up
 * to six option cards, all taken from one randomly chosen question. Taps and short touches reach
 * onClick, which draws lines through drawLineBetweenCard and updates counters in
 * logicalCorrectWrong, and that method opens the Welldone or TryAgain dialog.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every question card, option card and overlay view, so all taps go
 * through onClick.
 */
public class FragmentDrawTheLine extends FragmentBase implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState writes modelLayoutPlayHub.
     */
    private static final String KEY = "key";
    View containerNotification;
    TextView notificationSubTitle, notificationTitle;
    ImageView iconNotification;
    /**
     * Every web view built by getInitdata, kept so the lifecycle overrides can forward to each
     * one; the list itself is created in inflated, and onResume and onActivityResult iterate it
     * without a null check.
     */
    ArrayList<AdvancedWebView> advancedWebViews;
    private AdvancedWebView titleWebView;
    Dialog dialog;
    CountDownTimer countDownTimer;
    /**
     * Holds the parsed download; getInitdata and logicalCorrectWrong read only
     * mapiPlayHubItems.get(0).
     */
    ModelLayoutPlayHub modelLayoutPlayHub = new ModelLayoutPlayHub();
    /**
     * Written by doInBackground on the worker thread and parsed by onPostExecute on the UI thread.
     */
    String response = null;
    private String finalUrl, domain_name;
    private SharedPreferences pref;
    /**
     * Option ids of the option cards in display order, set by getInitdata from the card position
     * (0 to 5); with fewer than six options the unused ids keep their earlier values.
     */
    int opId1, opId2, opId3, opId4, opId5, opId6;
    /**
     * Whether the option shown at the matching position is currently marked; onClick sets and
     * clears these and calls logicalCorrectWrong on each change.
     */
    boolean opcheck1 = false, opcheck2 = false, opcheck3 = false, opcheck4 = false, opcheck5 = false,
            opcheck6 = false;
    /**
     * Pixel sizes spliced into inline CSS; the ForTab variants replace them when Device_info
     * reports a tablet.
     */
    private final String imageWidth = "60px";
    private final String imageHeight = "60px";
    private String textSize = "16px";

    private final String imageWidthForTab = "120px";
    private final String  imageHeightForTab = "120px";
    private final String textSizeForTab = "20px";
    /**
     * Number of currently marked options whose id appears in the right answer list; kept up to
     * date by logicalCorrectWrong.
     */
    private int AnsCount = 0;

    /**
     * Takes no arguments and sets none; all content comes from the download started in onCreate.
     */
    public static FragmentDrawTheLine newInstance() {
        FragmentDrawTheLine fragment = new FragmentDrawTheLine();
        return fragment;
    }

    @Override
    protected int getLayout() {
        // Layout that inflated later searches for the back button, containers, title web view and
        // drawing boards.
        return R.layout.fragment_fragment_draw_the_line;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads settings and starts the download here, before any view exists; the cards are built
        // only when the task's onPostExecute calls getInitdata.
        super.onCreate(savedInstanceState);
        try {
            finalUrl = PPUConstants.hub_url;
            pref = SharedPrefrences.getPreferences_LocationInfo(getActivity());
            // Server name that later replaces the CDNcontentPath placeholder inside image HTML of
            // questions and options.
            domain_name = pref.getString(PPUConstants.LOCATION_CONTENT_SERVERNAME, "");
            boolean isTablet = Device_info.isTablet(getActivity());
            // Picks the font size used in the plain-text span built by getInitdata: 20px on
            // tablets, 16px otherwise.
            if (isTablet)
            {
                textSize = textSizeForTab;
            }
            else
            {
                textSize = "16px";
            }

            // The task fetches on a worker thread and parses on the UI thread; its result is read
            // through the shared response field.
            DownloadTask_Hub downloadTask = new DownloadTask_Hub();
            downloadTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current model under KEY before the default fragment state is saved.
        Utils.Helper.fragmentOnSaveInstanceState(outState, KEY, modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }

    /**
     * Replaced by every drawLineBetweenCard call; TryAgain clears canvas, and it is reached only
     * from taps that already drew a line and so created it.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Builds the game board from the first downloaded item: up to five question cards go into
     * containerQuestion, then up to six option cards go into containerOption, all shown in web
     * views. If the download produced no items, get(0) throws, onPostExecute catches it and the
     * board stays empty.
     */
    public void getInitdata() {
        boolean isTablet = Device_info.isTablet(getContext());
        // Wraps plain text in a centred flex span; for example, the text Cat becomes the span with
        // the 16px font, then Cat, then the closing span.
        String customCss = "<span style=\"font-size:" + textSize + "; align-items:center; justify-content:center;  display: flex; min-height:90vh;  min-width:90vh; text-align:center;\"  >";

        // Tail for an image tag whose final ">" has been cut off. It closes the tag with a fixed
        // width and height, so the image is forced to 60px (120px on tablets).
        String imgChk = " style=\"" + "width:"+imageWidth +"; " + "height:"+imageHeight  +"; align-items:center; justify-content:center;  display: flex; align-self:center;\"  />";

        if(isTablet)
        {
            customCss = "<span style=\"font-size:" +textSizeForTab +"; align-items:center; justify-content:center;  display: flex; min-height:80vh;  min-width:80vh; text-align:center;\"  >";
            imgChk = " style=\"" + "width:"+imageWidthForTab +"; " + "height:"+imageHeightForTab  +"; \"  />";
        }

        // Only the first item's data list is used; any other downloaded items are ignored.
        ArrayList<MAPIPlayHubItem.Data> mapiPlayHubItemsNew = modelLayoutPlayHub.mapiPlayHubItems.get(0).data;
        ArrayList<MAPIPlayHubItem.Data.OptionData> optiondata = new ArrayList<>();
        boolean theamCheck = false;
        // Looks at every question, not only the five shown. It swaps in the server name for the
        // placeholder and sets theamCheck if any question holds an image.
        for (int n = 0; n < mapiPlayHubItemsNew.size(); n++) {
            if (mapiPlayHubItemsNew.get(n).questiondata.question.contains("img src")) {
                if (mapiPlayHubItemsNew.get(n).questiondata.question.contains("CDNcontentPath")) {
                    mapiPlayHubItemsNew.get(n).questiondata.question = mapiPlayHubItemsNew.get(n).questiondata.question.replace("CDNcontentPath", domain_name);
                }
                theamCheck = true;
            }
        }
        int count = 0;
        for (MAPIPlayHubItem.Data data : mapiPlayHubItemsNew) {
            // count keeps increasing for every item, but only the first five get a card and add
            // their option data.
            if (count < 5) {
                optiondata.add(data.optiondata);

                View viewQuestion = null;
                try {
                    // Inflated with no parent; the card is attached later by
                    // containerQuestion.addView.
                    viewQuestion = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_ques_draw_line, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each question with a head reloads the same title web view, so the last head
                // among the first five is the one left showing.
                if (data.questiondata.questionHead != null) {
                    titleWebView.setVisibility(View.VISIBLE);
                    titleWebView.loadHtml("<center>" + data.questiondata.questionHead + "</center>");
                }
                // This is reassigned on every pass, so after the loop it holds the card of the
                // last question built. onClick draws lines to that card until a question card is
                // tapped.
                selectedQCardView = viewQuestion.findViewById(R.id.card);
                // The Data tag is how onClick tells a question card from an option card.
                selectedQCardView.setTag(data);
                selectedQCardView.setOnClickListener(this);
                selectedOptionContainer = viewQuestion.findViewById(R.id.option1_container);

                // The overlay view carries its card as a tag; onClick swaps the tapped view for
                // that tag, so a tap here acts like a tap on the card.
                View viewClick = viewQuestion.findViewById(R.id.view_click);
                viewClick.setTag(selectedQCardView);
                viewClick.setOnClickListener(this);

                AdvancedWebView webView = viewQuestion.findViewById(R.id.webview);
                webView.setTag(selectedQCardView);
                // The listener passes short touches to onClick with this web view, and the card
                // tag is then resolved the same way as for the overlay.
                webView.setOnTouchListener(onTouchListener);
                webView.setVerticalScrollBarEnabled(true);
                webView.setHorizontalScrollBarEnabled(true);
                webView.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));

                String questionData = "";
                // Three layouts. Image HTML is re-tagged with imgChk inside a centred div, other
                // HTML is used as is, and plain text is wrapped in customCss. For example, "<img
                // src=\"a.png\">" is cut to "<img src=\"a.png\"" and then gets imgChk appended.
                if (data.questiondata.question.contains("img src")) {
                    String imgTag = data.questiondata.question.substring(0, data.questiondata.question.lastIndexOf(">"));
                    String css = "<div style=\"display:flex; align-items:center; justify-content:center; min-height:80vh;  min-width:80vh;\">";


                    questionData = css + imgTag + imgChk + "</div>";
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);

                } else if (data.questiondata.question.contains("<") && data.questiondata.question.contains(">")) {
                    questionData = data.questiondata.question;

                } else {
                    questionData = customCss + data.questiondata.question + "</span>";
                }
                // Relative paths in the HTML resolve against CDN_BASE_URL when the question
                // mentions content_data, and against DOMAIN_NAME otherwise.
                if (data.questiondata.question != null && data.questiondata.question.contains("content_data")) {
                    webView.loadHtml("" + questionData, PPUConstants.CDN_BASE_URL);
                } else {
                    webView.loadHtml("" + questionData, PPUConstants.DOMAIN_NAME);
                }

                if (theamCheck)
                {
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                }
                else
                {
                    webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }

                containerQuestion.addView(viewQuestion);
                // Tracked so lifecycle calls and TryAgain's reset reach this web view.
                advancedWebViews.add(webView);

            }
            count++;
        }


        // After the shuffle, the options of index 0 belong to a random one of the first five
        // questions, so each build can show a different question's options.
        Collections.shuffle(optiondata);

        if(isTablet)
        {
            customCss = "<span style=\"font-size:" +textSizeForTab +"; align-items:center; justify-content:center;  display: flex; min-height:80vh;  min-width:80vh; text-align:center;\"  >";
            imgChk = " style=\"" + "width:"+imageWidthForTab +"; " + "height:"+imageHeightForTab  +"; \"  />";
        }

        // Scans all options before any card is built: charCount becomes the longest option text
        // and theamCheck turns true if any option holds an image. For example, Cat and Elephant
        // give a charCount of 8.
        ArrayList<MAPIPlayHubItem.Data.OptionData.Options> options = optiondata.get(0).getOptions();
        int charCount = 0;
        for (MAPIPlayHubItem.Data.OptionData.Options option : options)
        {
            if(charCount < option.optiontext.length())
            {
                charCount = option.optiontext.length();
            }
            if (option.optiontext.contains("img src")) {
                if (option.optiontext.contains("CDNcontentPath")) {
                    option.optiontext = option.optiontext.replace("CDNcontentPath", domain_name);
                }
                theamCheck = true;
            }
        }
        int count2 = 0;

        for (MAPIPlayHubItem.Data.OptionData.Options option : options) {

            // At most six option cards are built, and count2 gives each card its position.
            if (count2 < 6) {

                View viewOption = null;
                try {
                    viewOption = LayoutInflater.from(getActivityBase()).inflate(R.layout.item_playhub_option_draw_line, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Local variable that shadows the field of the same name; the field is set only in
                // onClick.
                CardView selectedOCardView = viewOption.findViewById(R.id.card);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) selectedOCardView.getLayoutParams();
                // Position sets both the opId slot and the top margin. Margins run 250, 150, 40,
                // 40, 150, 250, so the first and last cards sit lowest.
                if (count2 == 0) {
                    opId1 = option.optionid;
                    params.setMargins(5, 250, 15, 0);
                } else if (count2 == 1) {
                    opId2 = option.optionid;
                    params.setMargins(5, 150, 15, 0);
                } else if (count2 == 2) {
                    opId3 = option.optionid;
                    params.setMargins(5, 40, 15, 0);
                } else if (count2 == 3) {
                    opId4 = option.optionid;
                    params.setMargins(15, 40, 15, 0);
                } else if (count2 == 4) {
                    opId5 = option.optionid;
                    params.setMargins(5, 150, 15, 0);
                } else if (count2 == 5) {
                    opId6 = option.optionid;
                    params.setMargins(5, 250, 15, 0);
                }
                selectedOCardView.setLayoutParams(params);

                // The Options tag lets onClick recognise an option card and read its optionid.
                selectedOCardView.setTag(option);
                selectedOCardView.setOnClickListener(this);

                View viewClick2 = viewOption.findViewById(R.id.view_click);
                viewClick2.setTag(selectedOCardView);
                viewClick2.setOnClickListener(this);


                AdvancedWebView selectedOptionWebView = viewOption.findViewById(R.id.webview);
                selectedOptionWebView.setTag(selectedOCardView);
                selectedOptionWebView.setOnTouchListener(onTouchListener);
                selectedOptionWebView.setVerticalScrollBarEnabled(true);
                selectedOptionWebView.setHorizontalScrollBarEnabled(true);

                String optionData = "";

                // Same three-way formatting as the question cards, using the scanned option text.
                if (option.optiontext.contains("img src")) {
                    String imgTag = option.optiontext.substring(0, option.optiontext.lastIndexOf(">"));
                    String css = "<div style=\"display:flex; align-items:center; justify-content:center; min-height:80vh;  min-width:80vh;\">";
                    optionData = css + imgTag + imgChk + "</div>";
                    selectedOptionWebView.setHorizontalScrollBarEnabled(false);
                    selectedOptionWebView.setVerticalScrollBarEnabled(false);

                } else if (option.optiontext.contains("<") && option.optiontext.contains(">")) {
                    optionData = option.optiontext;
                } else {
                    optionData = customCss + option.optiontext + "</span>";
                }

                selectedOptionWebView.setBackgroundColor(ContextCompat.getColor(getActivityBase(), R.color.transparent_solid));
                if (option.optiontext != null && option.optiontext.contains("content_data")) {
                    selectedOptionWebView.loadHtml("" + optionData, PPUConstants.CDN_BASE_URL);
                } else {
                    selectedOptionWebView.loadHtml("" + optionData, PPUConstants.DOMAIN_NAME);
                }

                // Height is 300 when any question or option has an image, 200 when the longest
                // option text is under 50 characters, and otherwise 300 with scrollbars on.
                // Example: a longest text of 8 characters and no images gives 200.
                if (theamCheck)
                {
                    selectedOptionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                }
                else if(charCount < 50)
                {
                    selectedOptionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200));
                }else
                {
                    selectedOptionWebView.setVerticalScrollBarEnabled(true);
                    selectedOptionWebView.setHorizontalScrollBarEnabled(true);
                    selectedOptionWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 300));
                }

                containerOption.addView(viewOption);
                // Tracked with the question web views for lifecycle forwarding and for the reset
                // in TryAgain.
                advancedWebViews.add(selectedOptionWebView);
            }
            count2++;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to every tracked web view; the list exists only after inflated has run.
        for (AdvancedWebView webView : advancedWebViews) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        for (AdvancedWebView webView : advancedWebViews) {
            webView.onPause();
        }
        // Cancels the timer only if one has been assigned, since the field starts out null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Null check so destruction works even if inflated never created the list.
        if (advancedWebViews != null) {
            for (AdvancedWebView webView : advancedWebViews) {
                webView.onDestroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results so each web view receives results of activities it started.
        for (AdvancedWebView webView : advancedWebViews) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    // Lines drawn so far between option and question cards
    private ArrayList<coordinateStore> listOfLines = new ArrayList<>();
    RelativeLayout drawingBoard;
    /**
     * Image view that shows the bitmap of all drawn lines.
     */
    ImageView drawingBoard2;
    /**
     * Option on the last tapped option card; logicalCorrectWrong uses it to find the right answers
     * and to match answer ids.
     */
    MAPIPlayHubItem.Data.OptionData.Options selectedOption;

    /**
     * Records a line between the centres of the two cards in screen pixels. It then makes a fresh
     * display-sized bitmap, redraws every stored line onto it and shows it in drawingBoard2.
     * Because the bitmap is new on each call, the stored list is the only record of earlier lines.
     */
    void drawLineBetweenCard(View firstCard, View secondCard, int color) {


        // Getting co-ordinates
        int[] firstCardCoordinates = new int[2];
        // Top-left corner of each card in screen coordinates, written into the two-element arrays.
        firstCard.getLocationOnScreen(firstCardCoordinates);
        int[] secondCardCoordinates = new int[2];
        secondCard.getLocationOnScreen(secondCardCoordinates);

        // Creating Bitmap
        final Display display = ((FragmentActivity) Objects.requireNonNull(getActivity())).getWindowManager()
                .getDefaultDisplay();
        // One ARGB_8888 bitmap the size of the display is allocated on every call.
        bitmap = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        final Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // Change this value for Stroke Width
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);

        // Storing coordinates
        int sX = firstCardCoordinates[0] + (firstCard.getWidth()) / 2;
        int sY = firstCardCoordinates[1] + (firstCard.getHeight()) / 2;
        int eX = secondCardCoordinates[0] + (secondCard.getWidth()) / 2;
        int eY = secondCardCoordinates[1] + (secondCard.getHeight()) / 2;
        coordinateStore store = new coordinateStore(sX, sY, eX, eY);
        // Lines are only ever added here; unmarking an option in onClick leaves its line in the
        // list until TryAgain clears it.
        listOfLines.add(store);

        // Drawing line using the co-ordiantes in List
        for (int i = 0; i < listOfLines.size(); ++i) {
            int startx = listOfLines.get(i).getStartX();
            int endx = listOfLines.get(i).getEndX();
            int starty = listOfLines.get(i).getStartY();
            int endy = listOfLines.get(i).getEndY() ;

            canvas.drawLine(startx, starty, endx, endy, paint);


        }
        // Showing the new bitmap replaces the previous one, so all stored lines appear together.
        drawingBoard2.setImageBitmap(bitmap);
    }

    MAPIPlayHubItem.Data selectedData;

    /**
     * selectedQCardView is the end point for new lines. selectedOCardView stays null until the
     * first line is drawn, which keeps the unmark step in onClick from running before then.
     */
    CardView selectedQCardView, selectedOCardView;
    LinearLayout containerQuestion, containerOption;
    RelativeLayout selectedOptionContainer;

    HashMap<View, View> lineMap = new HashMap<>();
    HashMap<View, View> pairMap = new HashMap<>();
    /**
     * Net number of marked options: it goes up on each mark and down on each unmark in
     * logicalCorrectWrong.
     */
    int counter = 0;
    /**
     * Makes a tap that arrives during onClick return at once; it is set true on entry and false on
     * each exit path.
     */
    boolean isProcessing = false;

    @Override
    public void onClick(View view) {
        Object object = view;
        if(isProcessing)
        {
            return;
        }
        isProcessing = true;
        object = view.getTag();
        if (view instanceof CardView) {
            object = view;
        }

        // Views whose resolved object is not a card fall through and only reset isProcessing.
        if (object instanceof CardView) {
            CardView cardView = (CardView) object;
            // A tap on a question card makes it the end point for the next line.
            if (cardView.getTag() instanceof MAPIPlayHubItem.Data) {
                selectedQCardView = cardView;
            } else if (cardView.getTag() instanceof MAPIPlayHubItem.Data.OptionData.Options) {
                selectedOption = (MAPIPlayHubItem.Data.OptionData.Options) cardView.getTag();
                // The toggle check runs on the newly tapped option, not the previously selected
                // card. Tapping an option that is already marked clears it here, and the tap then
                // ends without drawing a line or marking it again.
                int counterBefore = counter;
                // The first matching slot in the chain wins, so if two positions share an optionid
                // only the lower one is cleared.
                if (selectedOCardView != null) {
                    if (selectedOption.optionid == opId1 && opcheck1 == true) {
                        opcheck1 = false;
                        logicalCorrectWrong(false);
                    } else if (selectedOption.optionid == opId2 && opcheck2 == true) {
                        opcheck2 = false;
                        logicalCorrectWrong(false);
                    }else if (selectedOption.optionid == opId3 && opcheck3 == true) {
                        opcheck3 = false;
                        logicalCorrectWrong(false);
                    }else if (selectedOption.optionid == opId4 && opcheck4 == true) {
                        opcheck4 = false;
                        logicalCorrectWrong(false);
                    }else if (selectedOption.optionid == opId5 && opcheck5 == true) {
                        opcheck5 = false;
                        logicalCorrectWrong(false);
                    }
                    else if (selectedOption.optionid == opId6 && opcheck6 == true) {
                        opcheck6 = false;
                        logicalCorrectWrong(false);
                    }
                }
                // counter changes only when an unmark ran. For example, counter 2 before and 1
                // after means the tap removed a mark and ends here.
                if (counter != counterBefore) {
                    isProcessing = false;
                    return;
                }
                selectedOCardView = cardView;
                // Draws from the option card to the current question card, which is the last one
                // built until a question card is tapped.
                drawLineBetweenCard(cardView, selectedQCardView, com.torvirix.R.color.black);

                // Marks the slot whose id matches. If no slot matches, the line is still drawn but
                // no counter changes.
                if (selectedOption.optionid == opId1 && opcheck1 == false) {
                    opcheck1 = true;
                    logicalCorrectWrong(true);
                } else if (selectedOption.optionid == opId2 && opcheck2 == false) {
                    opcheck2 = true;
                    logicalCorrectWrong(true);
                }else if (selectedOption.optionid == opId3 && opcheck3 == false) {
                    opcheck3 = true;
                    logicalCorrectWrong(true);
                }else if (selectedOption.optionid == opId4 && opcheck4 == false) {
                    opcheck4 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId5 && opcheck5 == false) {
                    opcheck5 = true;
                    logicalCorrectWrong(true);
                }
                else if (selectedOption.optionid == opId6 && opcheck6 == false) {
                    opcheck6 = true;
                    logicalCorrectWrong(true);
                }
            }
        }

        // Reached on every path that did not return early, so the next tap is accepted.
        isProcessing = false;
    }

    // Treats a short touch on a web view as a click on its card
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private float prevX;
        private float prevY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_UP is checked, and it counts as a click when it comes less than 200 ms
            // after the down event. For example, a down at 1000 ms and up at 1150 ms is a click,
            // while an up at 1250 ms is not.
            switch(motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    if(MotionEvent.ACTION_UP == motionEvent.getAction() && ((motionEvent.getEventTime() - motionEvent.getDownTime())<200))
                    {
                       onClick(view);
                    }
                    break;
            }
            // Returning false lets the web view still handle the touch, so scrolling keeps
            // working.
            return false;
        }
    };

    /**
     * Right answers are read from the data item whose options hold the selected option.
     * counter counts marked options and AnsCount counts marked options whose
     * id is among those right answers.
     */
    void logicalCorrectWrong(boolean isSelected) {
        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswers = null;
        // Searches the first item's data for the entry whose options hold the selected option,
        // using List.contains and so Options.equals; all shown options come from one entry, so
        // they share one answer list.
        for (MAPIPlayHubItem.Data data : modelLayoutPlayHub.mapiPlayHubItems.get(0).data) {
            if (data.optiondata != null && data.optiondata.getOptions() != null
                    && data.optiondata.getOptions().contains(selectedOption)) {
                rightAnswers = data.getRightanswerdata().rightanswer;
                break;
            }
        }
        if (isSelected) {
            counter++;
        } else {
            counter--;
        }
        // Each right answer whose id equals the selected option id moves AnsCount by one, up on
        // mark and down on unmark.
        if (rightAnswers != null && rightAnswers.size() > 0) {

            for (int n = 0; n < rightAnswers.size(); n++) {
                MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswer = rightAnswers.get(n);
                if (rightAnswer.answerid == selectedOption.optionid) {
                    if (isSelected) {
                        AnsCount++;
                    } else {
                        AnsCount--;
                    }
                }

            }
        }
        // Welldone wins once AnsCount equals the number of right answers. Otherwise TryAgain fires
        // when counter reaches that number. With three right answers, marking two right and one
        // wrong gives counter 3 and AnsCount 2, so TryAgain opens.
        if(rightAnswers != null && AnsCount ==rightAnswers.size())
        {
            Welldone();
        }
        else if (rightAnswers != null && counter == rightAnswers.size())
        {
            TryAgain();
        }
    }




    /**
     * Endpoints of one drawn line, stored as card centres in screen pixels.
     */
    class coordinateStore{
        int startX;
        int startY;
        int endX;
        int endY;

        public coordinateStore(int startX, int startY, int endX, int endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public int getStartX() {
            return startX;
        }

        public int getStartY() {
            return startY;
        }

        public int getEndX() {
            return endX;
        }

        public int getEndY() {
            return endY;
        }

     }

    @Override
    protected void inflated(View view) {
        super.inflated(view);
        ImageView imageView = view.findViewById(R.id.backBtn);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this screen through the activity's own back handling.
                getActivityBase().onBackPressed();
            }
        });
        notificationSubTitle = view.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = view.findViewById(R.id.txt_notif_title);
        containerNotification = view.findViewById(R.id.container_notification);
        iconNotification = view.findViewById(R.id.icon_notification);
        // Created here so that lifecycle forwarding and getInitdata have a list to use.
        advancedWebViews = new ArrayList<>();
        titleWebView = view.findViewById(R.id.title_webview);
        containerQuestion = view.findViewById(R.id.container_question);
        containerOption = view.findViewById(R.id.container_option);

        drawingBoard =  view.findViewById(R.id.drawingboard);
        drawingBoard2 = view.findViewById(R.id.drawingboard2);
        // Clears both containers so that getInitdata adds cards to empty containers.
        containerOption.removeAllViews();
        containerQuestion.removeAllViews();
    }




    /**
     * This class download Task_Hub data into the device using doInBackground
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {
            try {
                if (finalUrl != null && finalUrl.length() > 0) {
                    Model_Lpt_Updated lm = new Model_Lpt_Updated();
                    response = lm.fetchPlay_List(finalUrl, getActivityBase());
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return response;
        }


        @SuppressWarnings("deprecation")
        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the fetch. The dialog it shows is kept in the dialog
            // field so onPostExecute can dismiss it.
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(getContext());
        }

        @Override
        public void onPostExecute(String result) {
            dialog.dismiss();
            ArrayList<MAPIPlayHubItem> mapiPlayHubItems = new ArrayList<>();
            MAPIPlayHubItem mapiPlayHubItem = new MAPIPlayHubItem();
            try {
                JSONArray jsnarrays = null;
                // A null response leaves jsnarrays null, so nothing is parsed and the later get(0)
                // in getInitdata throws and is caught.
                if (response != null) {
                    jsnarrays = new JSONArray(response);
                }
                if (jsnarrays != null && jsnarrays.length() > 0) {
                    JSONObject jsonObject = jsnarrays.getJSONObject(0);
                    MAPIPlayHubItem.DesignParamiter designParamiter = new MAPIPlayHubItem.DesignParamiter();
                    // designParamiter is optional, but once present each of its keys is required;
                    // getBoolean and getString throw on a missing key.
                    if (jsonObject.has("designParamiter")) {
                        JSONObject jsnObj = jsonObject.getJSONObject("designParamiter");
                        designParamiter.setHeader(jsnObj.getBoolean("header"));
                        designParamiter.setHeader_background_color(jsnObj.getString("header-background-color"));
                        designParamiter.setHeader_sado_color(jsnObj.getString("header-sado-color"));
                        designParamiter.setLogo(jsnObj.getBoolean("logo"));
                        designParamiter.setTitle(jsnObj.getString("title"));
                        designParamiter.setFullscreen(jsnObj.getBoolean("fullscreen"));
                        designParamiter.setHolder_color(jsnObj.getString("holder-color"));
                        designParamiter.setHolder_bg(jsnObj.getString("holder-bg"));
                        designParamiter.setTheem(jsnObj.getString("theem"));
                    }
                    mapiPlayHubItem.setDesignParamiter(designParamiter);

                    MAPIPlayHubItem.Language language = new MAPIPlayHubItem.Language();
                    // The language block is optional as a whole, but every listed string in it is
                    // required.
                    if (jsonObject.has("language")) {
                        JSONObject jsnObj = jsonObject.getJSONObject("language");
                        language.setLanguage(jsnObj.getString("language"));
                        language.setFont(jsnObj.getString("font"));
                        language.setInstruction(jsnObj.getString("instruction"));
                        language.setStart(jsnObj.getString("start"));
                        language.set_continue(jsnObj.getString("continue"));
                        language.setDivided(jsnObj.getString("divided"));
                        language.setNext(jsnObj.getString("next"));
                        language.setPrevious(jsnObj.getString("previous"));
                        language.setSubmit(jsnObj.getString("submit"));
                        language.setRightpopup(jsnObj.getString("rightpopup"));
                        language.setWrongpopup(jsnObj.getString("wrongpopup"));
                        language.setRightoption(jsnObj.getString("rightoption"));
                        language.setExplaination(jsnObj.getString("explaination"));
                        language.setPlayAgain(jsnObj.getString("playAgain"));
                        language.setShortreport(jsnObj.getString("shortreport"));
                        language.setTotalQuestions(jsnObj.getString("totalQuestions"));
                        language.setTotalAttempted(jsnObj.getString("totalAttempted"));
                        language.setTotalSkippedAnswers(jsnObj.getString("totalSkippedAnswers"));
                        language.setTotalRightAnswers(jsnObj.getString("totalRightAnswers"));
                        language.setPercentage(jsnObj.getString("percentage"));
                        language.setRightAnserinfirstAttamped(jsnObj.getString("rightAnserinfirstAttamped"));
                        language.setRightAnserinsecAttamped(jsnObj.getString("rightAnserinsecAttamped"));
                        language.setTotalwrong(jsnObj.getString("totalwrong"));
                        language.setDetailreport(jsnObj.getString("detailreport"));
                        language.setQuestion(jsnObj.getString("question"));
                        language.setYourAnswer(jsnObj.getString("yourAnswer"));
                        language.setCorrectAnswer(jsnObj.getString("correctAnswer"));
                        language.setRestart(jsnObj.getString("restart"));
                        language.setNotAttemped(jsnObj.getString("notAttemped"));
                        language.setMore(jsnObj.getString("more"));
                        language.setTrueText(jsnObj.getString("trueText"));
                        language.setFalseText(jsnObj.getString("falseText"));
                    }
                    mapiPlayHubItem.setLanguage(language);
                    // These top-level keys are required even though the blocks above are optional.
                    mapiPlayHubItem.setTitle(jsonObject.getString("title"));
                    mapiPlayHubItem.setServiceTemplate(jsonObject.getString("ServiceTemplate"));
                    mapiPlayHubItem.setType(jsonObject.getString("type"));
                    mapiPlayHubItem.setQuizview(jsonObject.getString("quizview"));
                    mapiPlayHubItem.setInstructions(jsonObject.getString("instructions"));
                    MAPIPlayHubItem.PuzzelData puzzelData = new MAPIPlayHubItem.PuzzelData();
                    if (jsonObject.has("Puzzeldata")) {
                        JSONObject jsnObj = jsonObject.getJSONObject("Puzzeldata");

                        puzzelData.setRow(jsnObj.getInt("Row"));
                        puzzelData.setCol(jsnObj.getInt("col"));
                        puzzelData.setQuizimage(jsnObj.getString("Quizimage"));
                    }
                    mapiPlayHubItem.setPuzzeldata(puzzelData);
                    // Without a data array the item is never added, so the list stays empty.
                    if (jsonObject.has("data")) {
                        ArrayList<MAPIPlayHubItem.Data> dataList = new ArrayList<>();
                        JSONArray jsnArray = jsonObject.getJSONArray("data");
                        if (jsnArray != null && jsnArray.length() > 0) {
                            for (int n = 0; n < jsnArray.length(); n++) {
                                MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();
                                MAPIPlayHubItem.Data.QuestionData questionData = new MAPIPlayHubItem.Data.QuestionData();
                                MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();
                                JSONObject jsnObj = jsnArray.getJSONObject(n);
                                // Every question needs all of these keys; getString returns a
                                // value or throws, so a question head read here is never null.
                                JSONObject jsnObjQuestion = jsnObj.getJSONObject("questiondata");
                                questionData.setQuestionid(jsnObjQuestion.getInt("questionid"));
                                questionData.setQuestiontype(jsnObjQuestion.getString("questiontype"));
                                questionData.setOptionBehaviour(jsnObjQuestion.getString("optionBehaviour"));
                                questionData.setQuestionmarks(jsnObjQuestion.getInt("questionmarks"));
                                questionData.setQuestionallowtime(jsnObjQuestion.getString("questionallowtime"));
                                questionData.setNumQuestions(jsnObjQuestion.getInt("numQuestions"));
                                questionData.setQuestionHead(jsnObjQuestion.getString("questionHead"));
                                questionData.setExplanatation(jsnObjQuestion.getString("explanatation"));
                                questionData.setQues_year(jsnObjQuestion.getString("ques_year"));
                                questionData.setQuestion(jsnObjQuestion.getString("question"));
                                questionData.setQues_difficulty((float) jsnObjQuestion.getDouble("ques_difficulty"));
                                data.setQuestiondata(questionData);
                                JSONObject jsnObjOption = jsnObj.getJSONObject("optiondata");
                                JSONArray jsnArrayOptions = jsnObjOption.getJSONArray("options");
                                JSONObject jsnObjRigthAnswer = jsnObj.getJSONObject("rightanswerdata");
                                JSONArray jsnarrayRightAnswer = jsnObjRigthAnswer.getJSONArray("rightanswer");
                                // Option data and the right answer wrapper are set only when the
                                // options array is not empty; otherwise the entry is added without
                                // them.
                                if (jsnArrayOptions != null && jsnArrayOptions.length() > 0) {
                                    ArrayList<MAPIPlayHubItem.Data.OptionData.Options> optionsl = new ArrayList<>();
                                    for (int l = 0; l < jsnArrayOptions.length(); l++) {
                                        MAPIPlayHubItem.Data.OptionData.Options options = new MAPIPlayHubItem.Data.OptionData.Options();
                                        JSONObject jsnobjectOption = jsnArrayOptions.getJSONObject(l);
                                        options.setOptionid(jsnobjectOption.getInt("optionid"));
                                        options.setOptiontext(jsnobjectOption.getString("optiontext"));
                                        options.setAnstype(jsnobjectOption.getString("anstype"));
                                        optionsl.add(options);
                                    }
                                    MAPIPlayHubItem.Data.RightAnswerData rightAnswerDataModel = new MAPIPlayHubItem.Data.RightAnswerData();
                                    // The right answer list is set on the wrapper only when the
                                    // JSON array has entries.
                                    if (jsnarrayRightAnswer != null && jsnarrayRightAnswer.length() > 0) {
                                        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswersList = new ArrayList<>();
                                        for (int b = 0; b < jsnarrayRightAnswer.length(); b++) {
                                            MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rightAnswerModel = new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();
                                            JSONObject jsnObjRightAnswer = jsnarrayRightAnswer.getJSONObject(b);
                                            rightAnswerModel.setAnswerid(jsnObjRightAnswer.getInt("answerid"));
                                            rightAnswerModel.setAnswer(jsnObjRightAnswer.getString("answer"));
                                            rightAnswersList.add(rightAnswerModel);
                                        }
                                        rightAnswerDataModel.setRightanswer(rightAnswersList);
                                    }
                                    optionData.setOptions(optionsl);
                                    data.setOptiondata(optionData);
                                    data.setRightanswerdata(rightAnswerDataModel);
                                }

                                dataList.add(data);
                            }
                        }
                        mapiPlayHubItem.setData(dataList);
                        mapiPlayHubItems.add(mapiPlayHubItem);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // The model is stored before the cards are built. Failures from getInitdata, such
                // as an empty list, are printed and the board stays empty.
                modelLayoutPlayHub.setMapiPlayHubItems(mapiPlayHubItems);
                if (modelLayoutPlayHub != null) {
                    getInitdata();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the success dialog. Every way of cancelling it, the close button, a tap on the
     * container or a system cancel, goes through cancelListener and finishes the activity.
     */
    public void Welldone() {
        final View viewDialog = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_welldone_clickclick, null);
        final ImageView closeDialog = viewDialog.findViewById(R.id.btn_close_dlg_rgt);

        // The false argument to customView shows the layout without a scroll wrapper.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivityBase())
                .customView(viewDialog, false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        getActivityBase().finish();
                    }
                }).show();

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss() so that the cancel listener, and with it
                // finish(), runs.
                dialog.cancel();
            }
        });
        final View container = viewDialog.findViewById(com.android.em.process.R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Reuses the success layout with the wrong-answer image. PPUConstants.pag is a static attempt
     * counter incremented on each failure: after the increment, 1 or less gives Try Again! with a
     * full reset, and above 1 gives Try Next Time! and closes. Starting from 0, the first failure
     * resets and the second closes.
     */
    public void TryAgain() {
        PPUConstants.pag = PPUConstants.pag + 1;
        final View viewDialog = LayoutInflater.from(getActivityBase()).inflate(R.layout.dialog_welldone_clickclick, null);
        final ImageView closeDialog = viewDialog.findViewById(R.id.btn_close_dlg_rgt);
        final ImageView image = viewDialog.findViewById(com.facebook.R.id.image);
        final TextView text = viewDialog.findViewById(butterknife.R.id.text);
        // The same image and text views as in Welldone are changed so the dialog shows the failure
        // look.
        image.setImageResource(R.drawable.ic_wrong_baloon);
        if (PPUConstants.pag > 1) {
            text.setText("Try Next Time!");
        } else {
            text.setText("Try Again!");
        }

        MaterialDialog dialog = new MaterialDialog.Builder(getActivityBase())
                .customView(viewDialog, false)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reset path: destroys and forgets every web view, removes all cards,
                        // clears stored lines and the canvas, and zeroes the counters and marks
                        // before rebuilding.
                        if (PPUConstants.pag <= 1) {

                            if (advancedWebViews != null) {
                                for(AdvancedWebView view : advancedWebViews) {
                                    view.onDestroy();
                                }
                                advancedWebViews.clear();
                            }

                            containerOption.removeAllViews();
                            containerQuestion.removeAllViews();
                            listOfLines.clear();
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            AnsCount = 0;
                            counter = 0;
                            opcheck1 = false;
                            opcheck2 = false;
                            opcheck3 = false;
                            opcheck4 = false;
                            opcheck5 = false;
                            opcheck6 = false;

                            isProcessing = false;
                            if (modelLayoutPlayHub != null) {
                                // Rebuilds from the same model; a new shuffle may show a different
                                // question's options.
                                getInitdata();
                            }
                        } else {
                            // Past the first attempt, cancelling finishes the activity returned by
                            // getActivityBlank.
                            getActivityBlank().finish();
                        }
                    }
                }).show();

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both close paths call cancel(), so the attempt check in the cancel listener
                // always runs.
                dialog.cancel();
            }
        });
        final View container = viewDialog.findViewById(com.android.em.process.R.id.container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

}

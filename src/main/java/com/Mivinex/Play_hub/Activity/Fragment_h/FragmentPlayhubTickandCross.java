/*
 * Downloads a true/false quiz as JSON when the fragment is created, parses the first array element
 * into a MAPIPlayHubItem, and lists its questions in a RecyclerView. Each row renders the question
 * and two options as HTML in AdvancedWebViews. onCreate starts DownloadTask_Hub, whose
 * onPostExecute builds the model and installs AdapterList; the adapter binds rows through
 * ViewHolderList.updateAsset. A tap on an option goes through ViewHolderList.onClick to
 * checkOption and animationCorrect, which show a feedback card and hide it again after a
 * one-second CountDownTimer. The shared advancedWebViews list and countDownTimer field let the
 * fragment lifecycle methods pause, resume and tear down what the rows and animations started.
 */
package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Map.MAPIPlayHubItem;
import com.Mivinex.Play_hub.Activity.Model.ModelLayoutPlayHub;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPlayhubTickandCross extends FragmentBase implements View.OnClickListener {
    /**
     * Feedback card shown after an answer. Animations toggle it between VISIBLE and INVISIBLE, and
     * a tap on it sets it to GONE.
     */
    View                   containerNotification;
    /**
     * Filled by every ViewHolderList, three web views per holder, and never trimmed. onResume,
     * onPause, onDestroy and onActivityResult forward to each entry.
     */
    ArrayList<AdvancedWebView> advancedWebViews;
    TextView notificationSubTitle, notificationTitle, txtPage;
    ImageView            iconNotification;
    /**
     * Created only in animationCorrect once both feedback animations end. checkOption and onPause
     * cancel it, and onResume restarts it only while the feedback card is visible.
     */
    CountDownTimer       countDownTimer;
    RecyclerView         list;
    AdapterList                    adapterList;
    /**
     * Set in onCreate from PPUConstants.hub_url. doInBackground fetches only when this is non-null
     * and non-empty.
     */
    private String finalUrl;
    Dialog                 dialog;
    /**
     * Raw JSON text written by doInBackground. It stays null when no fetch happens or the fetch
     * throws, and onPostExecute then parses nothing.
     */
    String  response  = null;
    ModelLayoutPlayHub             modelLayoutPlayHub;
    /**
     * Fixed image sizes used when rewriting a question image: 100px on phones and 150px on
     * tablets.
     */
    private final String            imageWidth = "100px", imageHeight = "100px";
    private final String            imageWidthForTab = "150px", imageHeightForTab = "150px";
    /**
     * Replaces the closing '>' of an unstyled img tag, so the result is ` style="width:100px;
     * height:100px;"  />`. imageTabStyle does the same with 150px.
     */
    String            imageStyle  =" style=\"width:"+imageWidth+"; "+"height:"+imageHeight+";\"  />";
    String            imageTabStyle =" style=\"width:"+imageWidthForTab+"; "+"height:"+imageHeightForTab+";\"  />";
    /**
     * Bundle key under which onSaveInstanceState stores modelLayoutPlayHub.
     */
    private static final String  KEY = "key";


    /**
     * Takes no arguments. All data comes from the download started in onCreate.
     */
    public static FragmentPlayhubTickandCross newInstance() {
        return new FragmentPlayhubTickandCross();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_tickcross;
    }

    /**
     * Creating the model here gives onPostExecute and onSaveInstanceState a non-null target even
     * before the download finishes.
     */
    public FragmentPlayhubTickandCross() {
        response = null;
        modelLayoutPlayHub = new ModelLayoutPlayHub();
    }

    protected String getTitlePage() {
        return "Play Hub - True False";
    }

    @Override
    protected void inflated(View view) {
        // Binds the view references the rest of the class relies on. inflated must run before the
        // lifecycle loops touch advancedWebViews and before onPostExecute calls list.setAdapter.
        super.inflated(view);
        view.findViewById(R.id.backBtn).setOnClickListener(this);
        advancedWebViews = new ArrayList<>();
        txtPage = (TextView)view.findViewById(R.id.txt_page);
        notificationSubTitle = (TextView)view.findViewById(R.id.txt_notif_subtitle);
        notificationTitle = (TextView)view.findViewById(R.id.txt_notif_title);
        containerNotification = view.findViewById(R.id.container_notification);
        containerNotification.setOnClickListener(this);
        iconNotification = (ImageView)view.findViewById(R.id.icon_notification);
        list = (RecyclerView)view.findViewById(R.id.list);
        // Gives the question list a vertical linear layout.
        LinearLayoutManager llm = new LinearLayoutManager(getActivityBase());
        list.setLayoutManager(llm);
        view.findViewById(R.id.btn_sent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the feedback card dismisses it at once. The back button hands off to the host
        // activity's back handling.
        switch (v.getId()) {
            case R.id.container_notification:
                removeCardNotificationSuccessFail();
                break;
            case R.id.backBtn:
                    getActivityBase().onBackPressed();
                break;
        }
    }

    /**
     * One quiz row: a question web view and two option cards, left and right, each with an icon
     * and a web view. Each of the six tappable views carries the row's Data as its tag, so onClick
     * can find the question without knowing its position.
     */
    class ViewHolderList extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView btn_left, btn_right;
        AdvancedWebView txtLeft, txtRight, webView;
        View clickLeft, clickTrue;
        CardView    cardLeft, cardRight;

        public ViewHolderList(View itemView) {
            super(itemView);
            btn_left = (ImageView)itemView.findViewById(R.id.btn_left);
            btn_right = (ImageView)itemView.findViewById(R.id.btn_right);
            clickLeft = (View)itemView.findViewById(R.id.click_left);
            clickTrue = (View)itemView.findViewById(R.id.click_true);
            cardLeft = (CardView)itemView.findViewById(R.id.card_left);
            cardRight = (CardView)itemView.findViewById(R.id.card_true);
            txtLeft = (AdvancedWebView)itemView.findViewById(R.id.txt_left);
            txtRight = (AdvancedWebView)itemView.findViewById(R.id.txt_true);
            webView = (AdvancedWebView)itemView.findViewById(R.id.webview);
            // Makes the question web view transparent so the row background shows through.
            webView.setBackgroundColor(getActivityBase().getResources().getColor(com.android.em.process.R.color.transparent));

            cardLeft.setOnClickListener(this);
            cardRight.setOnClickListener(this);
            txtLeft.setOnClickListener(this);
            txtRight.setOnClickListener(this);
            clickLeft.setOnClickListener(this);
            clickTrue.setOnClickListener(this);
            // Registers this row's web views so the fragment can forward lifecycle calls to them.
            advancedWebViews.add(webView);
            advancedWebViews.add(txtLeft);
            advancedWebViews.add(txtRight);
        }

        /**
         * Writes the question and both options as HTML into the row's web views. The question
         * follows one of three paths: an image with a style has that style replaced, an image
         * without a style gets one inserted, and plain text is wrapped in a sized span.
         */
        public void updateAsset(MAPIPlayHubItem.Data data) {
            // Tags are reset on every bind because RecyclerView reuses holders, so a tap must
            // resolve to the Data currently shown.
            clickLeft.setTag(data);
            clickTrue.setTag(data);
            cardLeft.setTag(data);
            cardRight.setTag(data);
            txtLeft.setTag(data);
            txtRight.setTag(data);

            String text_size = "";
            // Text size in the HTML spans is 18pt on tablets and 12pt otherwise.
            if(Device_info.isTablet(getContext())){
                text_size = "18pt";
            }else{
                text_size = "12pt";
            }
            String que ="";

            // The question must be non-null here, because contains is called on it directly.
            boolean containsQuestionImage = data.questiondata.question.contains("<img");

            if(containsQuestionImage){
                if(data.questiondata.question.contains("CDNcontentPath")){
                    // Strips every CDNcontentPath from the stored question. This changes the model
                    // itself, so later binds see the stripped text.
                    data.questiondata.question = data.questiondata.question.replace("CDNcontentPath","");
                }
                // Searches for "style" anywhere in the question, not only inside the img tag.
                int startIndexOfStyle = data.questiondata.question.indexOf("style");

                que = data.questiondata.question;
                if(startIndexOfStyle!=-1){
                    // replace the existing inline style of the image with a fixed size
                    String startBigString = data.questiondata.question.substring(0,startIndexOfStyle);
                    // The style value must hold at least one character, since the search for its
                    // closing quote starts two characters past the opening quote. The tail kept
                    // after the new style starts two characters past that closing quote. For `<img
                    // style="w:1px" src="a.png">` on a phone, the result is `<img  style = "
                    // width:100px; height:100px;"src="a.png">`.
                    int noIndex = data.questiondata.question.indexOf("\"",startIndexOfStyle);
                    int endIndexOfStyle =  data.questiondata.question.indexOf("\"",noIndex+2);
                    // If no closing quote is found, que keeps the unchanged question.
                    if(endIndexOfStyle!=-1){
                        String endBigString = data.questiondata.question.substring(endIndexOfStyle+2);


                       if(Device_info.isTablet(getContext())){
                            que=startBigString+" style = \" width:"+imageWidthForTab+"; height:"+imageHeightForTab+";\""+endBigString;
                        }else{
                            que=startBigString+" style = \" width:"+imageWidth+"; height:"+imageHeight+";\""+endBigString;
                        }
                    }
                }else{
                    // The first '>' after the first <img is taken as that tag's end. The tag must
                    // be closed, or substring receives -1 and throws.
                    int endIndexOfImage = data.questiondata.question.indexOf(">", data.questiondata.question.indexOf("<img"));
                    if(Device_info.isTablet(getContext())){
                        // The '>' that closes the image tag is replaced by the size style plus
                        // "/>", and any text after the tag is kept. Example:
                        // `<img src="a.png">` becomes `<img src="a.png" style="width:100px;
                        // height:100px;"  />`.
                        que = data.questiondata.question.substring(0,endIndexOfImage);
                        que=que+imageTabStyle+data.questiondata.question.substring(endIndexOfImage+1);
                    }else{
                        que = data.questiondata.question.substring(0,endIndexOfImage);
                        que=que+imageStyle+data.questiondata.question.substring(endIndexOfImage+1);
                    }

                }
            }else{
                // Questions without an image are only wrapped in a span that sets the font size.
                que = "<span style=\"font-size:"+text_size+";\">"+data.questiondata.question+"</span>";
            }
            // Relative paths in the HTML resolve against the base URL. CDN_BASE_URL is used when
            // the stripped question contains content_data, and DOMAIN_NAME otherwise.
            if(data.questiondata.question!=null && data.questiondata.question.contains("content_data")){
                webView.loadHtml(""+que,PPUConstants.CDN_BASE_URL);
            }else{
                webView.loadHtml(""+que,PPUConstants.DOMAIN_NAME);
            }


            // The options list must hold at least two entries: index 0 is the left card and index
            // 1 the right card. This check looks for "img" rather than "<img".
            boolean containLeftImage = data.optiondata.options.get(0).optiontext !=null && data.optiondata.options.get(0).optiontext.contains("img");
            boolean containRightImage = data.optiondata.options.get(1).optiontext !=null && data.optiondata.options.get(1).optiontext.contains("img");

            // Option text is stripped of CDNcontentPath in the model, like the question, but only
            // when it contains "img".
            if(containLeftImage && data.optiondata.options.get(0).optiontext.contains("CDNcontentPath")){
             data.optiondata.options.get(0).optiontext= data.optiondata.options.get(0).optiontext.replace("CDNcontentPath","");
            }

            if(containRightImage && data.optiondata.options.get(1).optiontext.contains("CDNcontentPath")){
                data.optiondata.options.get(1).optiontext= data.optiondata.options.get(1).optiontext.replace("CDNcontentPath","");
            }

            // Each option picks its own base URL with the same content_data rule as the question.
            boolean containQuestionLeftContentData = data.optiondata.options.get(0).optiontext!=null && data.optiondata.options.get(0).optiontext.contains("content_data");
            if (containQuestionLeftContentData) {
                // Option HTML is always wrapped in a sized span. Option images get no size
                // rewrite.
                txtLeft.loadHtml("<span style=\"font-size:"+text_size+";\">"+data.optiondata.options.get(0).optiontext+"</span>",PPUConstants.CDN_BASE_URL);
            }else{
                txtLeft.loadHtml("<span style=\"font-size:"+text_size+";\">"+data.optiondata.options.get(0).optiontext+"</span>",PPUConstants.DOMAIN_NAME);
            }

            boolean containQuestionRightContentData = data.optiondata.options.get(1).optiontext!=null && data.optiondata.options.get(1).optiontext.contains("content_data");
            if (containQuestionRightContentData) {
                txtRight.loadHtml("<span style=\"font-size:"+text_size+";\">"+data.optiondata.options.get(1).optiontext+"</span>",PPUConstants.CDN_BASE_URL);
            }else{
                txtRight.loadHtml("<span style=\"font-size:"+text_size+";\">"+data.optiondata.options.get(1).optiontext+"</span>",PPUConstants.DOMAIN_NAME);
            }


            // Each web view is resumed after loading, mirroring the fragment-level onResume loop.
            webView.onResume();
            txtLeft.onResume();
            txtRight.onResume();
        }

        /**
         * Reads the row's Data from the tapped view's tag. The first right answer's id is compared
         * with the chosen option's id; for example, correct id 7 and left optionid 7 count as a
         * correct answer.
         */
        @Override
        public void onClick(View v) {
            MAPIPlayHubItem.Data data = (MAPIPlayHubItem.Data)v.getTag();
            // Each question accepts one answer. The flag lives in the Data object, so it survives
            // holder reuse.
            if(data.rightanswerdata.isAnswered)return;
            // A question without a right answer ignores taps and is not marked as answered.
            if(data.rightanswerdata.rightanswer==null || data.rightanswerdata.rightanswer.isEmpty())return;
            // Marked before checkOption runs, so a second quick tap returns at the guard above.
            data.rightanswerdata.isAnswered = true;
            int correctId = data.rightanswerdata.rightanswer.get(0).answerid;
            // The click strip, the card and the web view of a side all lead to the same check for
            // that side.
            switch (v.getId()){
                case R.id.click_left:
                case R.id.card_left:
                case R.id.txt_left:
                    checkOption(cardLeft, btn_left, txtLeft, correctId, data.optiondata.options.get(0).optionid);
                    break;
                case R.id.click_true:
                case R.id.card_true:
                case R.id.txt_true:
                    checkOption(cardRight, btn_right, txtRight, correctId, data.optiondata.options.get(1).optionid);
                    break;
            }
        }
    }

    /**
     * Gives feedback for one answer. It first clears any running feedback animation and cancels
     * the timer, so feedback from an earlier answer cannot overlap. It then shows a tick or cross
     * icon on the chosen side, fills the card texts and background, and starts animationCorrect on
     * the chosen card.
     */
    void checkOption(CardView    container, ImageView btn, AdvancedWebView webView, int correctID, int selectId){
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        iconNotification.setVisibility(View.INVISIBLE);
        containerNotification.setVisibility(View.INVISIBLE);
        btn.setVisibility(View.VISIBLE);
        if(countDownTimer!=null)countDownTimer.cancel();
        boolean isOptionCorrect = false;
        if(correctID == selectId){
            isOptionCorrect = true;
            iconNotification.setImageResource(R.drawable.icon_correct);
            btn.setBackgroundResource(com.android.em.process.R.drawable.tick);
            notificationTitle.setText("Hurray!");
            notificationSubTitle.setText("Your answer is correct");
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_correct);
            container.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
            webView.setBackgroundColor(getResources().getColor(R.color.notif_wrong));
        }else{
            iconNotification.setImageResource(R.drawable.icon_wrong);
            containerNotification.setBackgroundResource(R.drawable.rectangle_rounded_wrong);
            container.setCardBackgroundColor(getResources().getColor(R.color.notif_wrong));
            webView.setBackgroundColor(getResources().getColor(R.color.notif_wrong));
            btn.setBackgroundResource(R.drawable.cross_level_information);
            notificationTitle.setText("Oops!");
            notificationSubTitle.setText("Your answer is wrong");
        }
        animationCorrect(container, isOptionCorrect);
    }

    /**
     * Uses GONE rather than INVISIBLE. onResume restarts the timer only for a VISIBLE card, so a
     * dismissed card stays dismissed.
     */
    void removeCardNotificationSuccessFail(){
        containerNotification.clearAnimation();
        iconNotification.clearAnimation();
        containerNotification.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to every web view ever created by a holder.
        for(AdvancedWebView w: advancedWebViews){
            w.onResume();
        }
        // start() counts the full second again, so after a pause a visible card gets a fresh
        // second before it scales down.
        if(countDownTimer!=null && containerNotification.getVisibility()==View.VISIBLE)countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Web views are destroyed before the fragment's own teardown.
        for(AdvancedWebView w: advancedWebViews){
            w.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Passes activity results to every registered web view.
        for(AdvancedWebView w: advancedWebViews){
            w.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Adapter over the parsed question list.
     */
    class AdapterList extends RecyclerView.Adapter<ViewHolderList>{

        ArrayList<MAPIPlayHubItem.Data> datas;
        /**
         * The item count is fixed when the adapter is built; later changes to datas do not change
         * it.
         */
        int count;

        public AdapterList(ArrayList<MAPIPlayHubItem.Data> datas){
            this.datas = datas;
            this.count = datas.size();
        }

        @Override
        public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playhub_tickcross,parent, false);
            return new ViewHolderList(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderList holder, int position) {
            holder.updateAsset(this.datas.get(position));
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Override
    public void onPause() {
        // Pauses the web views and cancels the hide timer. onResume restarts the timer if the card
        // is still visible.
        for(AdvancedWebView w: advancedWebViews){
            w.onPause();
        }
        super.onPause();
        if(countDownTimer!=null)countDownTimer.cancel();
    }



    /**
     * Fetches the quiz off the main thread and parses it on the main thread in onPostExecute. It
     * shares the response and dialog fields with the fragment.
     */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... args) {
            try {
                // Exceptions from the fetch are printed and swallowed, so the result may be null.
                if(finalUrl!=null && finalUrl.length()>0){
                    Model_Lpt_Updated lpt = new Model_Lpt_Updated();
                    response = lpt.fetchPlay_List(finalUrl,getActivityBase());
                }
            }catch (Exception e){e.printStackTrace();}
            return response;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // Stores the progress dialog so onPostExecute can dismiss it.
            dialog = Util.CustomIndoProgress(getContext());
        }

        /**
         * Only the first element of the JSON array is parsed. getString, getInt and getJSONObject
         * throw JSONException on a missing key, which aborts all remaining parsing. The item is
         * added only as the last step, so on any such exception mapiPlayHubItems stays empty.
         */
        protected void onPostExecute(String response) {
            ArrayList<MAPIPlayHubItem> mapiPlayHubItems = new ArrayList<>();
            try {
                dialog.dismiss();
                Log.d("myonpost","calling");
                JSONArray jsonArray = null;
                MAPIPlayHubItem mapiPlayHubItem = new MAPIPlayHubItem();
                // A null response leaves jsonArray null and nothing is parsed.
                if (response != null) jsonArray = new JSONArray(response);
                if (jsonArray != null && jsonArray.length() > 0) {

                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    MAPIPlayHubItem.DesignParamiter designParamiter1 = new MAPIPlayHubItem.DesignParamiter();
                    // designParamiter, language and Puzzeldata are optional and default to empty
                    // objects. When one is present, every key read from it is required.
                    if (jsonObject.has("designParamiter")) {
                        JSONObject designParamiter = jsonObject.getJSONObject("designParamiter");
                        designParamiter1.setHeader(designParamiter.getBoolean("header"));
                        designParamiter1.setHeader_background_color(designParamiter.getString("header-background-color"));
                        designParamiter1.setHeader_sado_color(designParamiter.getString("header-sado-color"));
                        designParamiter1.setLogo(designParamiter.getBoolean("logo"));
                        designParamiter1.setTitle(designParamiter.getString("title"));
                        designParamiter1.setFullscreen(designParamiter.getBoolean("fullscreen"));
                        designParamiter1.setHolder_color(designParamiter.getString("holder-color"));
                        designParamiter1.setHolder_bg(designParamiter.getString("holder-bg"));
                        designParamiter1.setTheem(designParamiter.getString("theem"));
                    }
                    mapiPlayHubItem.setDesignParamiter(designParamiter1);

                    MAPIPlayHubItem.Language language = new MAPIPlayHubItem.Language();
                    if (jsonObject.has("language")) {
                        JSONObject lang = jsonObject.getJSONObject("language");
                        language.setLanguage(lang.getString("language"));
                        language.setFont(lang.getString("font"));
                        language.setInstruction(lang.getString("instruction"));
                        language.setStart(lang.getString("start"));
                        language.set_continue(lang.getString("continue"));
                        language.setDivided(lang.getString("divided"));
                        language.setNext(lang.getString("next"));
                        language.setPrevious(lang.getString("previous"));
                        language.setSubmit(lang.getString("submit"));
                        language.setRightpopup(lang.getString("rightpopup"));
                        language.setWrongpopup(lang.getString("wrongpopup"));
                        language.setRightoption(lang.getString("rightoption"));
                        language.setExplaination(lang.getString("explaination"));
                        language.setPlayAgain(lang.getString("playAgain"));
                        language.setShortreport(lang.getString("shortreport"));
                        language.setTotalQuestions(lang.getString("totalQuestions"));
                        language.setTotalAttempted(lang.getString("totalAttempted"));
                        language.setTotalSkippedAnswers(lang.getString("totalSkippedAnswers"));
                        language.setTotalRightAnswers(lang.getString("totalRightAnswers"));
                        language.setPercentage(lang.getString("percentage"));
                        language.setRightAnserinfirstAttamped(lang.getString("rightAnserinfirstAttamped"));
                        language.setRightAnserinsecAttamped(lang.getString("rightAnserinsecAttamped"));
                        language.setTotalwrong(lang.getString("totalwrong"));
                        language.setDetailreport(lang.getString("detailreport"));
                        language.setQuestion(lang.getString("question"));
                        language.setYourAnswer(lang.getString("yourAnswer"));
                        language.setCorrectAnswer(lang.getString("correctAnswer"));
                        language.setRestart(lang.getString("restart"));
                        language.setNotAttemped(lang.getString("notAttemped"));
                        language.setMore(lang.getString("more"));
                        language.setTrueText(lang.getString("trueText"));
                        language.setFalseText(lang.getString("falseText"));

                    }
                    mapiPlayHubItem.setLanguage(language);
                    // These five top-level keys are required, unlike the optional sections around
                    // them.
                    mapiPlayHubItem.setTitle(jsonObject.getString("title"));
                    mapiPlayHubItem.setServiceTemplate(jsonObject.getString("ServiceTemplate"));
                    mapiPlayHubItem.setType(jsonObject.getString("type"));
                    mapiPlayHubItem.setQuizview(jsonObject.getString("quizview"));
                    mapiPlayHubItem.setInstructions(jsonObject.getString("instructions"));

                    MAPIPlayHubItem.PuzzelData puzzelData1 = new MAPIPlayHubItem.PuzzelData();
                    if (jsonObject.has("Puzzeldata")) {
                        JSONObject puzzelData = jsonObject.getJSONObject("Puzzeldata");
                        puzzelData1.setRow(puzzelData.getInt("Row"));
                        puzzelData1.setCol(puzzelData.getInt("col"));
                        puzzelData1.setQuizimage(puzzelData.getString("Quizimage"));


                    }
                    mapiPlayHubItem.setPuzzeldata(puzzelData1);

                    // Without a "data" key, no item is added and the list stays empty.
                    if (jsonObject.has("data")) {
                        ArrayList<MAPIPlayHubItem.Data> datas = new ArrayList<>();
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        if (dataArray != null && dataArray.length() > 0)
                            for (int j = 0; j < dataArray.length(); j++) {
                                MAPIPlayHubItem.Data data = new MAPIPlayHubItem.Data();
                                MAPIPlayHubItem.Data.QuestionData questionData1 = new MAPIPlayHubItem.Data.QuestionData();
                                MAPIPlayHubItem.Data.OptionData optionData = new MAPIPlayHubItem.Data.OptionData();

                                JSONObject jsonObject1 = dataArray.getJSONObject(j);
                                // Each question needs questiondata, optiondata and rightanswerdata
                                // objects; rightanswer is read before options is checked.
                                JSONObject questiondata = jsonObject1.getJSONObject("questiondata");
                                questionData1.setQuestionid(questiondata.getInt("questionid"));
                                questionData1.setQuestiontype(questiondata.getString("questiontype"));
                                questionData1.setOptionBehaviour(questiondata.getString("optionBehaviour"));
                                questionData1.setQuestionmarks(questiondata.getInt("questionmarks"));
                                questionData1.setQuestionallowtime(questiondata.getString("questionallowtime"));
                                questionData1.setNumQuestions(questiondata.getInt("numQuestions"));
                                questionData1.setQuestionHead(questiondata.getString("questionHead"));
                                questionData1.setExplanatation(questiondata.getString("explanatation"));
                                questionData1.setQues_year(questiondata.getString("ques_year"));
                                questionData1.setQuestion(questiondata.getString("question"));
                                questionData1.setQues_difficulty((float) questiondata.getDouble("ques_difficulty"));
                                data.setQuestiondata(questionData1);

                                JSONObject optiondat = jsonObject1.getJSONObject("optiondata");
                                JSONArray options = optiondat.getJSONArray("options");
                                JSONObject rightdata = jsonObject1.getJSONObject("rightanswerdata");
                                JSONArray rightanswer = rightdata.getJSONArray("rightanswer");


                                // When options is empty, the Data keeps no option data and no
                                // right-answer data.
                                if (options!=null && options.length() > 0) {
                                    ArrayList<MAPIPlayHubItem.Data.OptionData.Options> options1 = new ArrayList<>();
                                    for (int k = 0; k < options.length(); k++) {
                                        MAPIPlayHubItem.Data.OptionData.Options option = new MAPIPlayHubItem.Data.OptionData.Options();
                                        JSONObject optiondataList = options.getJSONObject(k);
                                        option.setOptionid(optiondataList.getInt("optionid"));
                                        option.setOptiontext(optiondataList.getString("optiontext"));
                                        option.setAnstype(optiondataList.getString("anstype"));
                                        options1.add(option);
                                    }
                                    // Created even when rightanswer is empty, so its list is never
                                    // set. onClick's null-or-empty check then makes that question
                                    // unanswerable.
                                    MAPIPlayHubItem.Data.RightAnswerData rightAnswerData = new MAPIPlayHubItem.Data.RightAnswerData();

                                    if (rightanswer != null && rightanswer.length() > 0) {
                                        ArrayList<MAPIPlayHubItem.Data.RightAnswerData.RightAnswer> rightAnswers = new ArrayList<>();
                                        for (int k = 0; k < rightanswer.length(); k++) {
                                            MAPIPlayHubItem.Data.RightAnswerData.RightAnswer rAnswer = new MAPIPlayHubItem.Data.RightAnswerData.RightAnswer();
                                            JSONObject jr = rightanswer.getJSONObject(k);
                                            rAnswer.setAnswerid(jr.getInt("answerid"));
                                            rAnswer.setAnswer(jr.getString("answer"));
                                            rightAnswers.add(rAnswer);
                                        }
                                        rightAnswerData.setRightanswer(rightAnswers);
                                    }
                                    optionData.setOptions(options1);
                                    data.setOptiondata(optionData);
                                    data.setRightanswerdata(rightAnswerData);
                                }
                                datas.add(data);
                            }
                        mapiPlayHubItem.setData(datas);
                        mapiPlayHubItems.add(mapiPlayHubItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

           // get(0) throws when parsing produced no item. The catch prints it and no adapter is
           // installed.
           try {
               modelLayoutPlayHub.setMapiPlayHubItems(mapiPlayHubItems);
               if (modelLayoutPlayHub != null ) {
                   ArrayList<MAPIPlayHubItem.Data> dataList =  modelLayoutPlayHub.mapiPlayHubItems.get(0).data;
                   adapterList = new AdapterList(dataList);
                   // Needs list, which inflated sets, to exist when the download completes.
                   list.setAdapter(adapterList);
               }
           }catch (Exception e){
               e.printStackTrace();
           }

        }
    }
    /**
     * The download starts at creation, before the view exists. Every creation fetches again, and
     * savedInstanceState is not read here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            finalUrl = PPUConstants.hub_url ;

            DownloadTask_Hub task = new DownloadTask_Hub();
            task.execute();
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current model under KEY before the default state is saved.
        Utils.Helper.fragmentOnSaveInstanceState(outState,KEY,modelLayoutPlayHub);
        super.onSaveInstanceState(outState);
    }
    /**
     * Chains the answer feedback. First the chosen card scales up with a click sound. When that
     * ends, a correct or incorrect sound plays and performAnimation scales up the feedback card
     * and fades in its icon at the same time. When both have ended, a one-second timer runs, and
     * then the card scales down and both views are hidden.
     */
    private void  animationCorrect(final View v, final boolean isOptionCorrect){
        Animation aniScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_upper);
        aniScaleUp.setAnimationListener(new Animation.AnimationListener() {
            // Counts how many of the two parallel feedback animations have ended for this answer.
            // Each animationCorrect call gets its own counter.
            int counter = 0;
            Animation.AnimationListener animationListenerScaleUp = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The card becomes visible only when its scale-up starts, since
                    // performAnimation hid it first.
                    containerNotification.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
            };
            Animation.AnimationListener animationListenerFadeIn = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The icon likewise appears only when its fade-in starts.
                    iconNotification.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    onEndAnimation();
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
            };
            @Override
            public void onAnimationStart(Animation animation) {
                Utils.playSound(getActivityBase(), R.raw.question_sound_click);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                if(isOptionCorrect){
                    Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
                }else {
                    Utils.playSound(getActivityBase(), R.raw.question_sound_incorrect);
                }
                performAnimation();
            }

            // runs once both the scale-up and the fade-in animations have finished
            private void onEndAnimation() {
                // The first end brings counter to 1 and the second to 2, so the hide timer starts
                // only after both animations have finished.
                if(++counter>=2){
                    if(countDownTimer!=null)countDownTimer.cancel();
                    containerNotification.clearAnimation();
                    iconNotification.clearAnimation();

                    // Runs for 1000 ms with a 500 ms tick. onTick does nothing, so the card stays
                    // up for one second until onFinish.
                    countDownTimer = new CountDownTimer(1000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) { }

                        @Override
                        public void onFinish() {
                            containerNotification.clearAnimation();
                            iconNotification.clearAnimation();
                            if(countDownTimer!=null)countDownTimer.cancel();
                            // If the card was dismissed by a tap or hidden for a newer answer
                            // during that second, no scale-down runs.
                            if(containerNotification.getVisibility()!=View.VISIBLE)return;
                            // The activity can be gone if the fragment detached during the second.
                            if(getActivityBase()!=null){
                                Animation scaleDown = AnimationUtils.loadAnimation(getActivityBase(), R.anim.question_scale_down);
                                scaleDown.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) { }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        containerNotification.clearAnimation();
                                        iconNotification.clearAnimation();
                                        if(countDownTimer!=null)countDownTimer.cancel();
                                        // INVISIBLE keeps the card's layout space, unlike the GONE
                                        // used when the card is tapped.
                                        containerNotification.setVisibility(View.INVISIBLE);
                                        iconNotification.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {}
                                });
                                containerNotification.startAnimation(scaleDown);
                            }
                        }
                    }.start();
                }
            }

            private void performAnimation(){
                // Resets both views to hidden and stops any old timer, so the two start listeners
                // control when they appear.
                containerNotification.clearAnimation();
                iconNotification.clearAnimation();
                iconNotification.setVisibility(View.INVISIBLE);
                containerNotification.setVisibility(View.INVISIBLE);
                if(countDownTimer!=null)countDownTimer.cancel();

                // This local animation shadows the outer one and uses question_scale_up, not
                // question_scale_upper.
                Animation  aniScaleUp = AnimationUtils.loadAnimation(getActivity(), R.anim.question_scale_up);
                aniScaleUp.setAnimationListener(animationListenerScaleUp);

                Animation aniFlipinViewCorrect = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                aniFlipinViewCorrect.setAnimationListener(animationListenerFadeIn);
                // Both animations start together, and their listeners report to the same counter
                // through onEndAnimation.
                containerNotification.startAnimation(aniScaleUp);
                iconNotification.startAnimation(aniFlipinViewCorrect);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        // The first step of the chain runs on the tapped option card, not on the feedback card.
        v.startAnimation(aniScaleUp);

    }


}

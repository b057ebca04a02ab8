package com.Mivinex.Play_hub.Activity.Fragment_h;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Play_hub.Activity.EventTTSClearChar;
import com.Mivinex.Play_hub.Activity.EventTTSClearColor;
import com.Mivinex.Play_hub.Activity.EventTTSKeyPressed;
import com.Mivinex.Play_hub.Activity.Layout.ViewTTSColumn;
import com.Mivinex.Play_hub.Activity.Layout.ViewTTSRow;
import com.Mivinex.Play_hub.Activity.Map.MAPIRespPlayhubMindGame;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.com.em.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * The mind game: a crossword on a ten by ten grid, one ViewTTSColumn (down) or ViewTTSRow
 * (across) a word, and a keyboard that types into the word tapped last. The words talk through
 * the default EventBus; the page shows the tapped word's clue and a verdict once every word is right.
 */
public class FragmentPlayHubMindGame extends FragmentBase {

    public static FragmentPlayHubMindGame newInstance() {
        return new FragmentPlayHubMindGame();
    }

    private static final String[] KEY_ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    FrameLayout containerGrid;
    LinearLayout containerKeyboard;
    TextView txtQuestion, notificationTitle;
    Dialog dialog;
    String finalUrl;
    final ArrayList<ViewTTSColumn> words = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_playhub_mindgame;
    }

    @Override
    protected void inflated(View view) {
        containerGrid = view.findViewById(R.id.container_tts);
        containerKeyboard = view.findViewById(R.id.container_keyboard);
        txtQuestion = view.findViewById(R.id.txt_question);
        notificationTitle = view.findViewById(R.id.txt_notif_title);
        for (String keys : KEY_ROWS) {
            LinearLayout row = new LinearLayout(getContext());
            for (char key : keys.toCharArray()) {
                addKey(row, String.valueOf(key));
            }
            containerKeyboard.addView(row);
        }
        addKey((LinearLayout) containerKeyboard.getChildAt(KEY_ROWS.length - 1), "Del");
        EventBus.getDefault().register(this);
        new DownloadTask_Hub().execute();
    }

    private void addKey(LinearLayout row, final String key) {
        TextView txtKey = new TextView(getContext());
        txtKey.setText(key);
        txtKey.setGravity(Gravity.CENTER);
        txtKey.setPadding(0, 24, 0, 24);
        txtKey.setBackgroundResource(R.color.tts_bghover);
        txtKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("Del".equals(key) ? new EventTTSClearChar() : new EventTTSKeyPressed(key));
                checkSolved();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(2, 2, 2, 2);
        row.addView(txtKey, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finalUrl = PPUConstants.hub_url;
    }

    /** A word was tapped: its clue shows. */
    @Subscribe
    public void onEvent(EventTTSClearColor event) {
        if (event.caller instanceof ViewTTSColumn) {
            txtQuestion.setText(Html.fromHtml(((MAPIRespPlayhubMindGame.GameData.Question) ((View) event.caller).getTag()).question));
        }
    }

    void checkSolved() {
        for (ViewTTSColumn word : words) {
            if (!word.isAnswerCorrect) return;
        }
        if (!words.isEmpty() && notificationTitle.getVisibility() != View.VISIBLE) {
            notificationTitle.setText("Hurray!");
            notificationTitle.setVisibility(View.VISIBLE);
            Utils.playSound(getActivityBase(), R.raw.question_sound_correct);
        }
    }

    /** Lays each word on the grid: a down word is a column of ten cells, an across word a row. */
    void showGame(MAPIRespPlayhubMindGame game) {
        txtQuestion.setText(Html.fromHtml(game.instructions));
        int cell = getResources().getDisplayMetrics().widthPixels / 10;
        HashMap<String, Boolean> coordinate = new HashMap<>();
        for (MAPIRespPlayhubMindGame.GameData.Question question : game.gameData.questions) {
            boolean down = "down".equals(question.direction);
            ViewTTSColumn word = down ? new ViewTTSColumn(getContext()) : new ViewTTSRow(getContext());
            word.setTag(question);
            word.supplyData(down ? question.column : question.row, down ? question.row : question.column,
                    question.word, coordinate, new ArrayList<String>());
            word.declarePredefined(game.gameData.predefined);
            word.clearAllColor();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(down ? cell : cell * 10, down ? cell * 10 : cell);
            params.leftMargin = down ? question.column * cell : 0;
            params.topMargin = down ? 0 : question.row * cell;
            containerGrid.addView(word, params);
            words.add(word);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        for (ViewTTSColumn word : words) {
            word.unregisterEventBus();
        }
        words.clear();
        super.onDestroyView();
    }

    /** Fetches the play list and lays out its first crossword. */
    private class DownloadTask_Hub extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            if (getContext() != null) {
                dialog = Util.CustomIndoProgress(getContext());
            }
        }

        @Override
        public String doInBackground(String... params) {
            if (finalUrl != null && finalUrl.length() > 0) {
                return new Model_Lpt_Updated().fetchPlay_List(finalUrl, getActivityBase());
            }
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            try {
                dialog.dismiss();
                if (response != null && getView() != null) {
                    showGame(new Gson().fromJson(new JSONArray(response).getJSONObject(0).toString(), MAPIRespPlayhubMindGame.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

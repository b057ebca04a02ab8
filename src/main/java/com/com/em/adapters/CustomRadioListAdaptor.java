/*
 * Shows one quiz question's answer options as list rows, each with a letter label, a radio button
 * and a WebView that renders the option's HTML. getView builds each row's page from the stored
 * answer text, decrypting and unescaping it unless the language is Hindi, and registers the radio
 * buttons of the first four inflated rows in mSelectedRB. A tap on a row's WebView is passed on to
 * its radio button. That button's click listener clears every registered button, marks the tapped
 * one and records the position in answerIndex. answerIndex and ansRdbFlag are public statics, so
 * their values outlive the adapter and other classes can read them.
 */
package com.com.em.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.emannotate.WebActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LayoutWrapContentUpdater;
import com.com.em.util.Util;

import java.util.LinkedHashMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class CustomRadioListAdaptor extends BaseAdapter {

    /**
     * Holds the list position of the most recent radio click. It stays -1 until the first click,
     * and this class assigns it nowhere else.
     */
    public static int answerIndex = -1;
    /**
     * A radio click sets this true, and getView sets it back to false whenever it inflates a new
     * row, so it reads true only if no row has been inflated since the last click.
     */
    public static boolean ansRdbFlag = false;
    ProgressDialog progressDialog;
    private LayoutInflater mLayoutInflater;
    /**
     * One slot per answer, indexed by the list position at which a row was first inflated. Only
     * the first four inflations fill a slot, so the other slots stay null.
     */
    private RadioButton[] mSelectedRB = null;
    private int mSelectedPosition = -1;
    String[] answers = new String[4];
    int correctAnsId;
    int[] ans_id;
    /**
     * Keys are the positions that got a slot in mSelectedRB. Every value is an empty string, so
     * only the key set matters.
     */
    LinkedHashMap<Integer, String> radioButtonSelected = new LinkedHashMap<Integer, String>();
    /**
     * After any click this holds exactly one element, the clicked position.
     */
    TreeSet<Integer> radioButtonSelected1 = new TreeSet<Integer>();
    Context context = null;
    ListView listView = null;
    /**
     * Counts the radio buttons registered so far; registration stops once it reaches 4.
     */
    int count = 0;
    /**
     * When this equals 1, getView colours the correct answer's label differently from the black
     * used for the others.
     */
    int countnum1;

    /**
     * ans_id must run parallel to answers, because getView compares ans_id[position] with
     * correctAns for positions 0 to 3 when count is 1. An empty answers array gives a list with no
     * rows.
     */
    public CustomRadioListAdaptor(Context context, String[] answers,
            ListView listView, int correctAns, int[] ans_id, int count) {

        this.context = context;
        this.answers = answers;
        this.listView = listView;
        this.correctAnsId = correctAns;
        this.ans_id = ans_id;
        this.countnum1 = count;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSelectedRB = new RadioButton[answers.length];
    }

    /**
     * One row per answer string.
     */
    public int getCount() {
        return answers.length;
    }

    public Object getItem(int i) {
        return answers[i];
    }

    public long getItemId(int i) {
        return i;
    }

    // Forwards a tap on the answer's web view to its radio button
    private View.OnTouchListener listenernew = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Only ACTION_UP forwards the tap, so the click fires once per gesture rather than on
            // each down or move event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                try {
                    // The tag is the row's radio button, set in getView, so performClick runs the
                    // click listener below for that row. Any exception, such as from a missing
                    // tag, is caught and printed.
                    View parentRow = (View) v.getTag();
                    parentRow.performClick();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning false leaves the event unconsumed, so the WebView still handles its own
            // touches.
            return false;
        }
    };

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        final View rowView;
        // A new row is inflated, its child views are cached in a ViewHolder and, for the first
        // four inflations, its radio button is registered under the current position. Recycled
        // rows reuse the holder from the tag and are not registered again.
        if (view == null) {
            rowView = mLayoutInflater.inflate(R.layout.radiolist, parent, false);
            holder = new ViewHolder();
            holder.txt_label = (TextView) rowView.findViewById(R.id.txt_label);
            holder.name = (WebView) rowView.findViewById(R.id.name);
            holder.radioBtn = (RadioButton) rowView.findViewById(R.id.radio);
            progressDialog = new ProgressDialog(context);
            Util.print("before position: " + position);
            if (count < 4) {
                Util.print("count: " + position);

                mSelectedRB[position] = holder.radioBtn;
                radioButtonSelected.put(position, "");
                count++;
            }

            ansRdbFlag = false;
            rowView.setTag(holder);
        } else {
            rowView = view;
            holder = (ViewHolder) rowView.getTag();
        }

        // Positions 0 to 3 get the labels a. to d.; a position above 3 keeps whatever label text
        // its row already had.
        if (countnum1 == 1) {
            if (position == 0) {
                // Example: with correctAns 12 and ans_id {5, 12, 7, 9}, only row b. gets the
                // highlight colour.
                if (ans_id[position] == correctAnsId) {
                    holder.txt_label.setText("a.");
                    holder.txt_label.setTextColor(Color.parseColor("#81DAF5"));
                } else {
                    holder.txt_label.setText("a.");
                    holder.txt_label.setTextColor(Color.parseColor("#000000"));
                }
            } else if (position == 1) {
                if (ans_id[position] == correctAnsId) {
                    holder.txt_label.setText("b.");
                    holder.txt_label.setTextColor(Color.parseColor("#81DAF5"));
                } else {
                    holder.txt_label.setText("b.");
                    holder.txt_label.setTextColor(Color.parseColor("#000000"));
                }
            } else if (position == 2) {
                if (ans_id[position] == correctAnsId) {
                    holder.txt_label.setText("c.");
                    holder.txt_label.setTextColor(Color.parseColor("#81DAF5"));
                } else {
                    holder.txt_label.setText("c.");
                    holder.txt_label.setTextColor(Color.parseColor("#000000"));
                }
            } else if (position == 3) {
                if (ans_id[position] == correctAnsId) {
                    holder.txt_label.setText("d.");
                    holder.txt_label.setTextColor(Color.parseColor("#81DAF5"));
                } else {
                    holder.txt_label.setText("d.");
                    holder.txt_label.setTextColor(Color.parseColor("#000000"));
                }
            }

        } else {

            if (position == 0) {
                holder.txt_label.setText("a.");
                holder.txt_label.setTextColor(Color.parseColor("#000000"));
            } else if (position == 1) {
                holder.txt_label.setText("b.");
                holder.txt_label.setTextColor(Color.parseColor("#000000"));
            } else if (position == 2) {
                holder.txt_label.setText("c.");
                holder.txt_label.setTextColor(Color.parseColor("#000000"));
            } else if (position == 3) {
                holder.txt_label.setText("d.");
                holder.txt_label.setTextColor(Color.parseColor("#000000"));
            }

        }

        // Storing the radio button as the WebView's tag is what lets the touch listener find the
        // button to click.
        holder.name.setTag(holder.radioBtn);
        holder.name.setOnTouchListener(listenernew);

        holder.radioBtn.setOnClickListener(listener);

        // The drawable follows WebActivity.selectedAnsIndex, not answerIndex, so a redrawn row
        // shows the selection that field last recorded.
        if (WebActivity.selectedAnsIndex == position) {

            holder.radioBtn.setButtonDrawable(R.drawable.radio1);

        } else {

            holder.radioBtn.setButtonDrawable(R.drawable.radio2);

        }
        String data = "";
        // Non-Hindi answers are stored encrypted. After decryption, [^\p{Print}] removes every
        // non-ASCII and control character, because Java's \p{Print} covers only US-ASCII by
        // default. Characters written as entities survive, because unescaping comes afterwards.
        if (!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi")) {
            data = EmCryptoService.decryptString(answers[position].toString()).replaceAll("[^\\p{Print}]", "");

            data = StringEscapeUtils.unescapeHtml4(data);

            // replaceEach runs after unescapeHtml4 in a single pass, which undoes a second level
            // of escaping. For example, "&amp;lt;" becomes "&lt;" and then "<". It also turns
            // backslash-quote into a quote, and removes the listed marker sequence and U+FFFD.
            data = StringUtils.replaceEach(data,
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                    new String[]{"&", "\"", "<", ">", "\"", "",""});

            // Each run of two to four spaces before an underscore becomes the same number of
            // literal "%20" texts, so "x   _" becomes "x%20%20%20_". The longest run is replaced
            // first, because "    _" would otherwise match the three-space pattern and become "
            // %20%20%20_".
            data = data.replaceAll("    _", "%20%20%20%20_")
                    .replaceAll("   _", "%20%20%20_")
                    .replaceAll("  _", "%20%20_");
        } else {
            // Hindi answers are used as stored, with no decryption and no character stripping.
            // Here the space replacement runs before unescaping, so spaces that come from entities
            // such as &#32; are not replaced.
            data = answers[position];
            data = data.replaceAll("    _", "%20%20%20%20_")
                    .replaceAll("   _", "%20%20%20_")
                    .replaceAll("  _", "%20%20_");
            data = StringEscapeUtils.unescapeHtml4(data);
            data = StringUtils.replaceEach(data,
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                    new String[]{"&", "\"", "<", ">", "\"", "",""});
        }

        // The body calls prepareLinks on load, and the script from onImageClickRefresh defines it.
        // The style block sets option text to 14pt with normal weight.
        data = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Extra Marks</title>"
                + Constants.htmlAnsScript
                + "<style>p{ clear:both;}"
                + ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { "
                + "font-size:16pt !important;"
                + "font-family:verdana !important; verticalx-align:middle !important; font-weight: bold !important; margin:0;padding:0; } "
                + ".ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { "
                + "font-size:14pt !important;"
                + "font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }"
                + "</style>"
                + onImageClickRefresh()
                + "</head><body onload=\"prepareLinks();\">"
                + "<div class=\"ques_option_css\">" + data + "<div></body></html>";
        // Relative image and script paths in the answer resolve against the fixed base URL.
        holder.name.loadDataWithBaseURL("http://localhost:8087", data, "text/html", "UTF-8", "");

        // These WebView settings are applied again on every bind, including for recycled rows.
        holder.name.setWebChromeClient(new WebChromeClient());
        holder.name.setScrollbarFadingEnabled(true);
        holder.name.setVerticalScrollBarEnabled(false);
        holder.name.setHorizontalScrollBarEnabled(false);
        holder.name.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        holder.name.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        holder.name.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        LayoutWrapContentUpdater.wrapContentAgain(holder.name);

        return rowView;
    }

    /**
     * Returns a script that defines prepareLinks. For each image it removes every "/%22" sequence
     * from the src and assigns the result back. It then adds a click handler that sets src to the
     * cleaned value again. Each handler is built by a function that runs at once, so it keeps its
     * own image and src; with plain var capture every handler would see the last image.
     */
    private StringBuilder onImageClickRefresh() {
        Log.e("data----", "onImageClickRefresh");
        StringBuilder builder = new StringBuilder();
        builder.append("<script type=\"text/javascript\" language=\"Javascript\">");
        builder.append("function prepareLinks() {");
        builder.append("var imgs = document.getElementsByTagName(\"img\");");
        builder.append("for(var i = 0; i < imgs.length; i++) {");
        builder.append("var currentimg = imgs[i];");
        builder.append("var img_src = currentimg.src;" +
                "img_src=img_src.replace(/\\/\\%22/g, '');" + "currentimg.src=img_src;"
                + "img_src = currentimg.src;");
        builder.append("currentimg.onclick = (function(currentimg, img_src){ return function(){");
        builder.append("currentimg.src=img_src;");
        builder.append(" console.log(\"imgs. img_src :: \"+img_src);");
        builder.append("};})(currentimg, img_src);");
        builder.append("}}");
        builder.append("</script>");
        return builder;
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The clicked view is the radio button, and its parent is the row whose list position
            // is looked up. A row that is not in the list gives ListView.INVALID_POSITION, which
            // is not a key in radioButtonSelected, so no slot is indexed.
            int position = listView.getPositionForView((View) v.getParent());

            Util.print("mSelectedRB.length =" + mSelectedRB.length);
            // Every registered slot is reset. Unregistered positions have no button here.
            for (int z = 0; z < mSelectedRB.length; z++) {
                if (mSelectedRB[z] == null) {
                    continue;
                }

                Util.print("mSelectedRB[z]... " + mSelectedRB[z].getId());
                mSelectedRB[z].setButtonDrawable(R.drawable.radio2);
            }
            answerIndex = position;
            ansRdbFlag = true;
            Util.print("position: " + position);
            // Both branches leave the set holding only the clicked position, so temp below always
            // equals position.
            if (radioButtonSelected1.isEmpty()) {

                radioButtonSelected1.add(position);
                Util.print("inside isEmpty()");
            } else {
                radioButtonSelected1.clear();
                radioButtonSelected1.add(position);
                Util.print("inside not Empty()");
            }
            int temp = radioButtonSelected1.iterator().next();
            LinkedHashMap<Integer, String> temp2 = radioButtonSelected;

            // Only a position that got a slot during inflation is marked; for any other position
            // every button stays cleared. Putting the key again keeps its place in the
            // LinkedHashMap. The button marked is whichever one was stored for this index when it
            // was registered.
            if (temp2.containsKey(temp)) {
                Util.print("temp= " + temp + "");
                radioButtonSelected.put(position, "");
                mSelectedRB[position].setChecked(true);
                mSelectedRB[position].setButtonDrawable(R.drawable.radio1);
                Util.print("mSelectedRB[pos].isChecked().... "
                        + mSelectedRB[position].isChecked());

                // The button was just set checked, so it reads as checked, the first branch runs
                // and the radio1 drawable stays.
                if (mSelectedRB[position].isChecked()) {
                    mSelectedRB[position].setChecked(true);
                    mSelectedRB[position].setButtonDrawable(R.drawable.radio1);

                } else {
                    mSelectedRB[position].setChecked(false);
                    mSelectedRB[position].setButtonDrawable(R.drawable.radio2);

                }

            }

        }

    };

    /**
     * Caches a row's label, WebView and radio button. One instance is created per inflated row and
     * kept as the row's tag.
     */
    private class ViewHolder {

        RadioButton radioBtn;
        TextView txt_label;
        WebView name;

    }

}

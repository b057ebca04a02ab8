/*
 * Lists questions for review, one row per entry in question. Each row shows the question number, a
 * difficulty text, and the question and answer each rendered as HTML in its own WebView. The four
 * string arrays are parallel and read by position, but the row count comes from question alone, so
 * each of the other arrays needs at least that many entries. getView inflates a phone or tablet
 * layout, caches its views in a ViewHolder and reuses that holder on recycled rows.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class CustomReviewAdaptor extends BaseAdapter {

    String[] questionNo;
    String[] question;
    String[] answers;
    String[] diffLevel;
    ListView listView;
    Context context = null;
    int count = 0;
    private LayoutInflater mLayoutInflater;

    public CustomReviewAdaptor(Context context, ListView listView,
                               String[] questionNo, String[] question, String[] answers,
                               String[] diffLevel) {

        this.context = context;
        this.questionNo = questionNo;
        this.question = question;
        this.answers = answers;
        this.diffLevel = diffLevel;
        this.listView = listView;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return question.length;
    }

    public Object getItem(int i) {

        return question[i];
    }

    public long getItemId(int i) {

        return i;

    }

    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder = null;

        // The layout is chosen from Constants.mTab_UI_ENABLE only when a row is inflated, and a
        // recycled row keeps the layout it was made with. Both layouts need the same view ids,
        // because the holder looks them up by id.
        if (view == null) {
            if (Constants.mTab_UI_ENABLE)
                view = mLayoutInflater .inflate(R.layout.reviewlist_mtab, parent, false);
            else
                view = mLayoutInflater .inflate(R.layout.reviewlist, parent, false);
            holder = new ViewHolder();
            holder.textView1 = (TextView) view
                    .findViewById(R.id.questionText);
            holder.webView1 = (WebView) view.findViewById(R.id.web1);
            holder.webView2 = (WebView) view.findViewById(R.id.web2);
            holder.textView2 = (TextView) view.findViewById(R.id.levelText);
            holder.imageView = (ImageView) view.findViewById(R.id.levelImage);

            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();
        }

        Util.print("position.. " + (position));
        // trim throws NullPointerException on a null entry, as do the trims of question, answers
        // and diffLevel below.
        holder.textView1.setText(questionNo[(position)].trim());

        // The stored HTML goes into the body as it is, so its tags, images and entities are kept.
        String question1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Extra Marks</title>"
                + Constants.htmlQuesScript
                + "<script type=\"text/javascript\" language=\"Javascript\">"
                + "function prepareLinks() {"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "console.log(\"imgs.length :: \"+imgs.length); "
                + "for(var i = 0; i < imgs.length; i++) {"
                + "var currentimg = imgs[i];"
                + "var img_src = currentimg.src; "
                + "currentimg.onclick = function(){var img_src = this.src;"
                + "this.src=img_src; "
                + "console.log(\"imgs. img_src :: \"+img_src);};}}"
                + "</script>" + Util.getMathMlData() + "</head><body onload=\"prepareLinks();\">"
                + question[position].trim()
                + "</body></html>";

        // The page's inline script runs on body load. It gives every image a click handler that
        // reassigns its own src through this, so no closure per image is needed. Relative paths in
        // the HTML resolve against the fixed base URL.
        holder.webView1.loadDataWithBaseURL("http://localhost:8087",
                question1, "text/html", "UTF-8", "");

        // Keeping both WebViews unfocusable leaves focus with the list row.
        holder.webView1.setFocusable(false);

        // Same page shape as the question, but with the answer script. The stored HTML is trimmed
        // and goes into the body as it is.
        String answer1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Extra Marks</title>"
                + Constants.htmlAnsScript
                + "<script type=\"text/javascript\" language=\"Javascript\">"
                + "function prepareLinks() {"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "console.log(\"imgs.length :: \"+imgs.length); "
                + "for(var i = 0; i < imgs.length; i++) {"
                + "var currentimg = imgs[i];"
                + "var img_src = currentimg.src; "
                + "currentimg.onclick = function(){var img_src = this.src;"
                + "this.src=img_src; "
                + "console.log(\"imgs. img_src :: \"+img_src);};}}"
                + "</script>" + Util.getMathMlData() + "</head><body onload=\"prepareLinks();\">"
                + answers[(position)].trim()
                + "</body></html>";
        holder.webView2.loadDataWithBaseURL("http://localhost:8087", answer1,
                "text/html", "UTF-8", "");

        holder.webView2.setFocusable(false);

        // Every underscore in the difficulty text becomes a space, so "a_b" shows as "a b".
        holder.textView2.setText(diffLevel[(position)].trim().replaceAll("_",
                " "));

        return view;

    }

    /**
     * Holds the views found once per inflated row; the holder is stored as the row's tag.
     */
    private class ViewHolder {

        TextView textView1, textView2;
        ImageView imageView;
        WebView webView1, webView2;
    }

}

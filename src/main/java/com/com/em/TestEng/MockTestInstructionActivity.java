/*
 * Shows the marking instructions for two mock-test papers as two tabs, each backed by its own
 * WebView filled from an inline HTML string, then starts the test for the selected paper. onCreate
 * binds the views, loads both pages at once and wires three click listeners that share the
 * posClick field. The two tab listeners swap which WebView is visible, recolour the tab labels and
 * set posClick to 0 or 1. The start listener copies posClick into the launch Intent. Both pages
 * are loaded at creation, so switching tabs only toggles visibility and never reloads HTML.
 */
package com.com.em.TestEng;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Util;

public class MockTestInstructionActivity extends AppCompatActivity {

    private LinearLayout tabPaperOne, tabPaperTwo;
    private TextView txtStart,txtTab1,txtTab2;
    private WebView webView1,webView2;
    /**
     * Only the tab listeners write this, to 0 or 1 (1 is paper 2). The start listener sends it
     * unchanged as the posClick extra, so it must stay in step with which WebView is visible.
     */
    private int posClick = 0; // 0 mean paper 1
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. Otherwise every lookup below
        // returns null and the first setter throws.
        setContentView(R.layout.mock_test_instraction_page);
        tabPaperOne = (LinearLayout)findViewById(R.id.tabPaperOne);
        tabPaperTwo = (LinearLayout)findViewById(R.id.tabPaperTwo);
        txtStart = (TextView)findViewById(R.id.txtStart);
        txtTab1 = (TextView)findViewById(R.id.txtTab1);
        txtTab2 = (TextView)findViewById(R.id.txtTab2);

        webView1 = (WebView) findViewById(R.id.webview1);
        // JavaScript is enabled before the page is loaded, so any script in the page can run,
        // including whatever Util.getMathMlData inserts into the head.
        WebSettings webSettings = webView1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView1.requestFocus();
        webView1.setClickable(true);
        webView1.setFocusableInTouchMode(true);
        webView1.setFocusable(true);

        // Native scrollbars are hidden. Scrolling comes from the page itself: the sectionBlock
        // style caps its height at the viewport minus 100px and sets overflow-y to auto.
        webView1.setScrollbarFadingEnabled(true);
        webView1.setVerticalScrollBarEnabled(false);
        webView1.setHorizontalScrollBarEnabled(false);
        webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The document is passed in as a string, so the page itself is never fetched from the
        // network. With a null base URL, relative references in the markup have nothing to resolve
        // against. "UTF-8" here matches the page's own meta charset.
        webView1.loadDataWithBaseURL(null, getPaper1Data(), "text/html", "UTF-8", null);

        // Configured exactly like webView1. A setting changed on one view should be changed on the
        // other, or the two tabs will render differently.
        webView2 = (WebView) findViewById(R.id.webview2);
        WebSettings webSettings2 = webView2.getSettings();
        webSettings2.setJavaScriptEnabled(true);
        webView2.requestFocus();
        webView2.setClickable(true);
        webView2.setFocusableInTouchMode(true);
        webView2.setFocusable(true);

        webView2.setScrollbarFadingEnabled(true);
        webView2.setVerticalScrollBarEnabled(false);
        webView2.setHorizontalScrollBarEnabled(false);
        webView2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Both pages are built and loaded during onCreate. Each getPaperNData call therefore runs
        // once per activity creation, not once per tab switch.
        webView2.loadDataWithBaseURL(null, getPaper2Data(), "text/html", "UTF-8", null);

        // These starting colours match posClick's initial 0: tab 1 dark as the selected tab, tab 2
        // grey. Which WebView shows first is not set here; the layout decides it.
        txtTab1.setTextColor(Color.parseColor("#24313A"));
        txtTab2.setTextColor(Color.parseColor("#8A8A8A"));
        // Each tab listener must set three things together: visibility, posClick and both label
        // colours. The start button reads only posClick, so updating visibility without posClick
        // would launch the other paper.
        tabPaperOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the hidden WebView takes no space and the visible
                // one fills the area.
                webView1.setVisibility(View.VISIBLE);
                webView2.setVisibility(View.GONE);
                posClick = 0;
                txtTab1.setTextColor(Color.parseColor("#24313A"));
                txtTab2.setTextColor(Color.parseColor("#8A8A8A"));
            }
        });

        // Mirror of the paper-one listener with the values swapped. Tapping an already selected
        // tab just reapplies the same state.
        tabPaperTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView1.setVisibility(View.GONE);
                webView2.setVisibility(View.VISIBLE);
                posClick = 1;
                txtTab1.setTextColor(Color.parseColor("#8A8A8A"));
                txtTab2.setTextColor(Color.parseColor("#24313A"));
            }
        });


        // The start button is the only way forward from this screen. It does not check whether the
        // pages finished loading.
        txtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity must read the same "posClick" key as an int. A different
                // key or type would give it its default value instead.
                Intent in = new Intent(MockTestInstructionActivity.this, IITJEEMokeTestTakeTestActivity.class);
                in.putExtra("posClick",posClick);
                startActivity(in);
                // finish removes this screen from the back stack, so pressing back inside the test
                // does not return to the instructions.
                finish();
            }
        });
    }



    /**
     * Builds a complete HTML document for paper 1 and holds no state. Util.getMathMlData is called
     * again on every call, and its output goes into the head right after the style block.
     */
    public String getPaper1Data(){
        // The section maxima equal question count times full marks: 5 × 3 = 15, 8 × 4 = 32 and 5 ×
        // 3 = 15, for 62 in total. In the section 2 example, A+C+D gives +4, A+D alone gives 2 ×
        // (+1) = +2, and A+B gives −2 because a wrong option is chosen. The style block is the
        // same text as in getPaper2Data, so style edits must be made in both.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset='utf-8'>\n" +
                "<title>Mock Test</title>\n" +
                "<style>\n" +
                "*{ box-sizing:border-box; margin:0; padding:0;font-family: 'Helvetica Neue', Helvetica, Arial, sans-serif;}body{ background:#f2f2f2;}\n" +
                ".mockContainer{ width:100%; padding:20px 15px 15px 15px; position:relative;}\n" +
                ".mockContainer .tab{ width:100%; position:absolute; left:0; top:0; background:#fff; list-style-type:none; display:block;box-shadow: 0 4px 14px 0 rgba(0, 0, 0, 0.3);} .mockContainer .tab li{ display:inline-block; font-size:17px; color:#8b8b8b; border-right:1px solid #cdcaca;} .mockContainer .tab li:last-child{ border:0;} .tab li a{ text-decoration:none;color:#8b8b8b;padding: 15px 25px; display:block;}.mockContainer .tab li.active a,.tab li a:hover{color:#2d5477;}.sectionBlock{ width:100%; padding:15px; float:left; background:#fff;color:#4f4f4f; font-size:15px;font-family: 'Helvetica Neue', Helvetica, Arial, sans-serif; line-height:23px; max-height:calc(100vh - 100px); overflow-y:auto;}.sectionBlock h2{ margin-bottom:10px;}.hide{ display:none}\n" +
                ".paperBlock{ width:100%; float:left; margin-bottom:15px;}.catlist{ padding-left:40px; list-style-type:none; margin-bottom:20px;}\n" +
                "</style>\n" + Util.getMathMlData() + "</head>\n" +
                "\n" +
                "<body>\n" +
                "<div class='mockContainer'>\n" +
                "<div class='sectionBlock' id='papper1'>\n" +
                "<div class='paperBlock'>\n" +
                "<h2>SECTION 1 (Maximum Marks: 15)</h2>\n" +
                "<p>This section contains <b>FIVE</b> questions.</p> \n"+
                "<p>Each question has <b>FOUR</b> options (A), (B), (C) and (D). ONLY ONE of these four options is correct.</p> \n"+
                "<p>For each question, select the radio button corresponding to the correct option.</p>\n"+
                "<p>For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +3 If only the correct option is selected.</li>\n"+
                "\t<li>Zero Marks: 0 If none of the option is selected.</li> \n"+
                "\t<li>Negative Marks: -1 In all other cases.</li> \n"+
                "    </ul>\n"+
                "</div>\n"+
                "\n"+
                "<div class='paperBlock'>\n"+
                "<h2>SECTION 2 (Maximum Marks: 32)</h2>\n"+
                "<p>This section contains <b>EIGHT</b> questions.</p> \n"+
                "<p>Each question has <b>FOUR</b> options (A), (B), (C) and (D). ONE OR MORE THAN ONE of these four option(s) is (are) correct.</p> \n"+
                "<p>For each question, select the check box corresponding to all the correct option(s).</p>\n"+
                "<p>For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +4 If only all the correct option(s) is (are) selected.</li>\n"+
                "\t<li>Partial Marks: +1 For selecting each correct option, provided NO incorrect option is selected.</li> \n"+
                "\t<li>Zero Marks: 0 If none of the option is selected.</li> \n"+
                "\t<li>Negative Marks: -2 In all other cases.</li> \n"+
                "    </ul>\n"+
                "\n"+
                "<p>For example, if (A), (C) and (D) are all the correct options for a question, selecting all these three will result in +4 marks; selecting only (A) and (D) will result in +2 marks; and selecting (A) and (B) result in - 2 marks, as a wrong option is also selected.</p>\n"+
                "</div>\n"+
                "\n"+
                "<div class='paperBlock'>\n"+
                "<h2>SECTION 3 (Maximum Marks: 15)</h2>\n"+
                "<p>This section contains <b>FIVE</b> questions.</p> \n"+
                "<p>The answer to each question is a SINGLE DIGIT INTEGER ranging from 0 to 9, both inclusive.</p> \n"+
                "<p>For each question, select the correct integer.</p>\n"+
                "<p>For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +3 If only the correct answer is selected.</li>\n"+
                "\t<li>Zero Marks: 0 In all other cases.</li> \n"+
                "\t<li>SECTION 1 (Maximum Marks: 15)</li> \n"+
                "\t<li>SECTION 2 (Maximum Marks: 32)</li> \n"+
                "\t<li>SECTION 3 (Maximum Marks: 15)</li>\n"+
                "    </ul>\n"+
                "</div>\n"+
                "\n"+
                "\n"+
                "</div>\n"+
                "\n"+
                "\n"+
                "</div>\n"+
                "</body>\n"+
                "</html>";

    }

    /**
     * Builds the paper 2 document the same way as getPaper1Data. Only the body text and the
     * section block's id differ.
     */
    public String getPaper2Data(){
        // The maxima again follow count times full marks: 6 × 3 = 18 and 8 × 4 = 32. Section 3 has
        // 2 paragraphs with 2 questions each, so 4 × 3 = 12, and the paper also totals 62.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset='utf-8'>\n" +
                "<title>Mock Test</title>\n" +
                "<style>\n" +
                "*{ box-sizing:border-box; margin:0; padding:0;font-family: 'Helvetica Neue', Helvetica, Arial, sans-serif;}body{ background:#f2f2f2;}\n" +
                ".mockContainer{ width:100%; padding:20px 15px 15px 15px; position:relative;}\n" +
                ".mockContainer .tab{ width:100%; position:absolute; left:0; top:0; background:#fff; list-style-type:none; display:block;box-shadow: 0 4px 14px 0 rgba(0, 0, 0, 0.3);} .mockContainer .tab li{ display:inline-block; font-size:17px; color:#8b8b8b; border-right:1px solid #cdcaca;} .mockContainer .tab li:last-child{ border:0;} .tab li a{ text-decoration:none;color:#8b8b8b;padding: 15px 25px; display:block;}.mockContainer .tab li.active a,.tab li a:hover{color:#2d5477;}.sectionBlock{ width:100%; padding:15px; float:left; background:#fff;color:#4f4f4f; font-size:15px;font-family: 'Helvetica Neue', Helvetica, Arial, sans-serif; line-height:23px; max-height:calc(100vh - 100px); overflow-y:auto;}.sectionBlock h2{ margin-bottom:10px;}.hide{ display:none}\n" +
                ".paperBlock{ width:100%; float:left; margin-bottom:15px;}.catlist{ padding-left:40px; list-style-type:none; margin-bottom:20px;}\n" +
                "</style>\n" + Util.getMathMlData() + "</head>\n" +
                "\n" +
                "<body>\n" +
                "<div class='mockContainer'>\n" +
                "\n" +
                "\n"+
                "<div class='sectionBlock ' id='papper2'>\n"+
                "<div class='paperBlock'>\n"+
                "<h2>SECTION 1 (Maximum Marks: 18)</h2>\n"+
                "<p>This section contains <b>SIX</b> questions.</p> \n"+
                "<p>Each question has <b>FOUR</b> options (A), (B), (C) and (D). ONLY ONE of these four options is\n"+
                "correct.</p> \n"+
                "<p>For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +3 If only the correct option is selected.</li>\n"+
                "\t<li>Zero Marks: 0 If none of the option is selected.</li> \n"+
                "\t<li>Negative Marks: -1 In all other cases.</li> \n"+
                "    </ul>\n"+
                "</div>\n"+
                "\n"+
                "<div class='paperBlock'>\n"+
                "<h2>SECTION 2 (Maximum Marks: 32)</h2>\n"+
                "<p>This section contains <b>EIGHT</b> questions.</p> \n"+
                "<p>Each question has <b>FOUR</b> options (A), (B), (C) and (D). ONE OR MORE THAN ONE of these four option(s) is (are)\n"+
                "correct.</p> \n"+
                "<p>For each question, select the check box corresponding to all the correct option(s).</p>\n"+
                "<p>For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +4 If only all the correct option(s) is (are) selected.</li>\n"+
                "\t<li>Partial Marks: +1 For selecting each correct option, provided NO incorrect option is selected.</li> \n"+
                "\t<li>Zero Marks: 0 If none of the option is selected.</li> \n"+
                "\t<li>Negative Marks: -2 In all other cases.</li>\n"+
                "    </ul>\n"+
                "\t<p>For example, if (A), (C) and (D) are all the correct options for a question, selecting all these three will result in +4 marks; selecting only (A) and (D) will result in +2 marks; and selecting (A) and (B) result in -2 marks, as a wrong option is also selected.</p>\n"+
                "</div>\n"+
                "\n"+
                "<div class='paperBlock'>\n"+
                "<h2>SECTION 3 (Maximum Marks: 12)</h2>\n"+
                "<p>This section contains <b>TWO</b> paragraphs.</p> \n"+
                "<p>Based on each paragraph, there are TWO questions.</p> \n"+
                "<p>Each question has <b>FOUR</b> options (A), (B), (C) and (D). ONLY ONE of these four options is correct.</p>\n"+
                "<p>For each question, select the correct option.</p>\n"+
                "<p> For each question, marks will be awarded in one of the following categories:</p>\n"+
                "<ul class='catlist'> \n"+
                "\t<li>Full Marks: +3 If only the correct answer is selected.</li>\n"+
                "\t<li>Zero Marks: 0 In all other cases.</li> \n"+
                "\t<li>SECTION 1 (Maximum Marks: 18)</li> \n"+
                "\t<li>SECTION 2 (Maximum Marks: 32)</li> \n"+
                "\t<li>SECTION 3 (Maximum Marks: 12)</l>\n"+
                "    </ul>\n"+
                "</div>\n"+
                "</div>\n"+
                "</div>\n"+
                "</body>\n"+
                "</html>";

    }
}

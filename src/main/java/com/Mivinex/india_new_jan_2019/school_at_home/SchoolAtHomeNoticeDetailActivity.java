/*
 * Shows one notice handed over in the launching intent and reports it to the server. onCreate sets
 * the layout, reads the "noticeDetail" parcelable into noticeData, then fills the views, labels
 * and fonts, and finally passes the notice id to UpdateNoticeTask. The task answers through
 * itemListener, which only logs a success status and leaves the screen unchanged. Tapping the
 * attachment row opens the notice's reference link in another app. Both the back button and system
 * back set the static PPUConstants.from_notice_detail flag before finishing, which lets other code
 * tell that this screen was just closed.
 */
package com.Mivinex.india_new_jan_2019.school_at_home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;
import com.Mivinex.india_new_jan_2019.school_at_home.task.UpdateNoticeTask;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONObject;

/**
 * Implements GetResponse so that UpdateNoticeTask can hand its raw response string back through
 * itemListener.
 */
public class SchoolAtHomeNoticeDetailActivity extends AppCompatActivity implements View.OnClickListener, GetResponse {

    private TextView txt_notice_detail_heading, txt_notice_detail_teachername, txt_notice_detail_date, txt_notice_detail_time, txt_notice_detail_content, attachment_txt, txt_head;
    private ImageView attachment_download_img, back_button, download;
    private RelativeLayout attachment_download;
    private LinearLayout lnr_txt_attachment;
    /**
     * Set once in onCreate and left null when the intent has no extras; initView and apiCall then
     * skip all notice-specific work.
     */
    private NoticesData noticeData;
    private ResumeSchoolAtHomeNoticeListFragment resumeSchoolAtHomeNoticeListFragment;

    /**
     * Looks up every view, wires the two clickable views and copies the notice fields into them.
     * Any exception is printed and ends the method early, so views after the failing step keep
     * their layout defaults.
     */
    private void initView() {
        try {
            txt_notice_detail_heading =  (TextView) findViewById(R.id.txt_notice_detail_heading);
            txt_notice_detail_teachername =  (TextView) findViewById(R.id.txt_notice_detail_teachername);
            txt_notice_detail_date =  (TextView) findViewById(R.id.txt_notice_detail_date);
            txt_notice_detail_time = (TextView) findViewById(R.id.txt_notice_detail_time);
            txt_notice_detail_content =  (TextView) findViewById(R.id.txt_notice_detail_content);
            attachment_txt =  (TextView) findViewById(R.id.attachment_txt);
            back_button =  (ImageView) findViewById(R.id.back_button);
            txt_head =  (TextView) findViewById(R.id.txt_head);
            attachment_download_img =  (ImageView) findViewById(R.id.attachment_download_img);
            attachment_download =  (RelativeLayout) findViewById(R.id.attachment_download);
            download =  (ImageView) findViewById(R.id.download);
            lnr_txt_attachment = (LinearLayout) findViewById(R.id.lnr_txt_attachment);

            back_button.setOnClickListener(this);
            attachment_download.setOnClickListener(this);

            if (noticeData != null) {
                txt_notice_detail_heading.setText(noticeData.getTitle());
                // A null faculty name hides the author line rather than appending the text null
                // after the label.
                if (noticeData.getFaculty_name() != null) {
                    txt_notice_detail_teachername.setText(Constants.by + ": " + noticeData.getFaculty_name());
                } else {
                    txt_notice_detail_teachername.setVisibility(View.GONE);
                }
                // DateUtility returns markup for the announced date, so it is parsed with
                // Html.fromHtml; the time string from the same timestamp is upper-cased.
                txt_notice_detail_date.setText(Html.fromHtml(DateUtility.noticeWithDate(noticeData.getAnnounced())));
                txt_notice_detail_time.setText(DateUtility.timeAmPm(noticeData.getAnnounced()).toUpperCase());
                txt_notice_detail_content.setText(noticeData.getMessage());
                attachment_txt.setText(Constants.txt_attachment);

                // This check and the next one work together: a null or empty type hides both the
                // attachment label and the download area, and any non-empty type shows them.
                if (noticeData.getAttachment_type() != null) {
                    if (noticeData.getAttachment_type().equalsIgnoreCase("")) {
                        lnr_txt_attachment.setVisibility(View.GONE);
                        attachment_download.setVisibility(View.GONE);

                    } else {
                        lnr_txt_attachment.setVisibility(View.VISIBLE);
                        attachment_download.setVisibility(View.VISIBLE);
                    }

                }
                // The icon is chosen without regard to case, so "PDF" and "pdf" both get
                // pdf_notice, and png, jpg and jpeg share one icon. An empty type matches no
                // branch. Any other non-empty type, such as "xls", leaves the row visible with no
                // icon set and download at its layout visibility.
                if (noticeData.getAttachment_type() == null) {
                    lnr_txt_attachment.setVisibility(View.GONE);
                    attachment_download.setVisibility(View.GONE);
                } else if (noticeData.getAttachment_type().equalsIgnoreCase("pdf")) {
                    attachment_download_img.setBackgroundResource(R.drawable.pdf_notice);
                    download.setVisibility(View.VISIBLE);

                } else if (noticeData.getAttachment_type().equalsIgnoreCase("png") || noticeData.getAttachment_type().equalsIgnoreCase("jpg") || noticeData.getAttachment_type().equalsIgnoreCase("jpeg") ) {
                    attachment_download_img.setBackgroundResource(R.drawable.jpg_notices);
                    download.setVisibility(View.VISIBLE);
                } else if (noticeData.getAttachment_type().equalsIgnoreCase("ppt")) {
                    attachment_download_img.setBackgroundResource(R.drawable.ppt_notices);
                    download.setVisibility(View.VISIBLE);
                } else if (noticeData.getAttachment_type().equalsIgnoreCase("word") || noticeData.getAttachment_type().equalsIgnoreCase("doc")) {
                    attachment_download_img.setBackgroundResource(R.drawable.word_notice);
                    download.setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs txt_head, so it must run after initView has assigned it.
     */
    private void setTexts() {
        txt_head.setText(Constants.txt_notice);
    }

    /**
     * Also relies on initView having found the views; the heading gets font style 1 and the other
     * texts get style 3.
     */
    private void setfont() {
        GenericFontManager.setFontFamily(this, txt_notice_detail_heading, 1);
        GenericFontManager.setFontFamily(this, txt_notice_detail_teachername, 3);
        GenericFontManager.setFontFamily(this, txt_notice_detail_date, 3);
        GenericFontManager.setFontFamily(this, txt_notice_detail_time, 3);
        GenericFontManager.setFontFamily(this, txt_notice_detail_content, 3);
        GenericFontManager.setFontFamily(this, attachment_txt, 3);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                goToBaseActivity();

                break;
            case R.id.attachment_download:
                try {
                    // The link is opened with ACTION_VIEW whatever the attachment type; the type
                    // only picks the icon. If no installed app can handle the URI, startActivity
                    // throws, and the catch below prints the error without telling the user.
                    if (noticeData.getReference_link() != null && !noticeData.getReference_link().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(noticeData.getReference_link()));
                        startActivity(intent);
                    } else {
                        Toast.makeText(SchoolAtHomeNoticeDetailActivity.this, Constants.no_data_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The order matters: the layout must exist before initView looks up views, and
            // noticeData must be read before initView and apiCall use it.
            setContentView(R.layout.row_notice_detail_school_at_home);
            Util.setOrientation(this);
            //disable screenshot
            new PreventScreenCapture(SchoolAtHomeNoticeDetailActivity.this);
            Bundle data = getIntent().getExtras();
            if (data != null) {
                noticeData = data.getParcelable("noticeDetail");
            }
            // Color.parseColor reads "#FF8253" as an opaque RGB colour and throws on a malformed
            // string; that would be caught by onCreate's handler and skip the remaining setup.
            setStatusBarGradiant(this, "#FF8253");
            initView();
            setTexts();
            setfont();
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStatusBarGradiant(Activity activity, String colr) {
        // setStatusBarColor only exists from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colr));
        }
    }

    private void apiCall() {
        try {
            // Without a connection no request is sent and nothing is retried later. A missing
            // notice also sends nothing.
            if (Check_Connection.checkingMyNetworkConncetion(SchoolAtHomeNoticeDetailActivity.this)) {
                if (noticeData != null) {
                    new UpdateNoticeTask(SchoolAtHomeNoticeDetailActivity.this, noticeData.getNotice_id(), this).execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        goToBaseActivity();
    }

    /**
     * Shared exit path for the back button and the system back key, so the flag is set whichever
     * way the user leaves.
     */
    private void goToBaseActivity() {
        PPUConstants.from_notice_detail = true;
        finish();
    }


    public interface ResumeSchoolAtHomeNoticeListFragment {
        public String getFragmentResumeTask();

    }

    @Override
    public void itemListener(String res) {
        if (res != null && !res.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String status = jsonObject.optString("status");
                if (status.equalsIgnoreCase("1")) {
                    Log.e("Em", "::::::Checksum Data 1:::::::" + status);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

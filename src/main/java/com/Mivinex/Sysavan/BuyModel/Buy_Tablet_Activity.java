/*
 * Shows one package's purchase details before buying. Every value comes from fields on the
 * Singleton instance, which must be filled before this activity starts. onCreate sets the
 * orientation and layout, initView binds the views and configures the two WebViews, and
 * BindValueWithUi then writes the name, prices, validity, descriptions and image. A back click
 * finishes with a slide animation. Proceed opens the DialogOfflineSubject list when an allowed
 * subject count is set, and otherwise moves on to Package_Detail_Payment. A subject-list click
 * always opens the dialog.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

public class Buy_Tablet_Activity extends Activity implements View.OnClickListener
{

    WebView description_three, tablrt_specs_txt;
    TextView subject_list, proceed_to_buy_btn, txt_content_name, txt_orginal_price, tablet_price_txt, txt_desc_two, txt_short_desc, txt_header;
    ImageView bck_img;
    ImageView package_icon;
    SharedPreferences pref;

    Spanned sp, sp_content;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.buy_tablet_layout);
        initView();
        BindValueWithUi();

    }

    private void BindValueWithUi()
    {
        // An exception at any step silently skips every later binding; for example, a null
        // package_orginal_price throws at length() and leaves the descriptions and image unset.
        try
        {
            if (Singleton.getInstance().package_days != null && Singleton.getInstance().package_days.length() > 0)
            {
                // A value that already says days is used as is, so "30 Days" gives "Valid till 30
                // Days", while "30" gets the suffix appended to give the same text; a null or
                // empty value leaves the field untouched.
                if (Singleton.getInstance().package_days.contains("Days") || Singleton.getInstance().package_days.contains("days"))
                {
                    txt_short_desc.setText("Valid till " + Singleton.getInstance().package_days);
                } else
                {
                    txt_short_desc.setText("Valid till " + Singleton.getInstance().package_days + " Days");
                }
            }
            txt_header.setText(Singleton.getInstance().package_name);
            tablet_price_txt.setText("Rs. " + Singleton.getInstance().package_amount + "/-");
            txt_content_name.setText(Singleton.getInstance().package_name);

            // With an amount of 499 and an original price of 999, "Rs. 999/-" is shown struck
            // through beside "Rs. 499/-". With no original price, the old price is blanked and the
            // current price is drawn grey.
            if (Singleton.getInstance().package_orginal_price.length() > 0)
            {
                txt_orginal_price.setText("Rs. " + Singleton.getInstance().package_orginal_price + "/-");
                txt_orginal_price.setPaintFlags(txt_orginal_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
            {
                txt_orginal_price.setText("");
                tablet_price_txt.setTextColor(Color.parseColor("#666666"));
            }
            // Removes empty paragraphs and writes the result back into the Singleton, so the
            // stored description changes for later readers too.
            Singleton.getInstance().offline_package_des = Singleton.getInstance().offline_package_des.replaceAll("<p> </p>", "");
            // API 24 and above use the flagged overload; older versions fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sp = Html.fromHtml(Singleton.getInstance().offline_package_des, Html.FROM_HTML_MODE_LEGACY);
                sp_content = Html.fromHtml(Singleton.getInstance().uniquefeatures, Html.FROM_HTML_MODE_LEGACY);
            } else {
                sp = Html.fromHtml(Singleton.getInstance().offline_package_des);
                sp_content = Html.fromHtml(Singleton.getInstance().uniquefeatures);
            }
            // Concatenating the Spanned uses its plain-text form, so each WebView receives the
            // parsed text with its HTML tags removed.
            description_three.loadDataWithBaseURL(null, "<html><body>" + sp + "</body></html>", "text/html", "UTF-8", null);
            tablrt_specs_txt.loadDataWithBaseURL(null, "<html><body>" + sp_content + "</body></html>", "text/html", "UTF-8", null);
            // The same placeholder image is shown while loading and when loading fails.
            Picasso.with(Buy_Tablet_Activity.this).load(Singleton.getInstance().package_image).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(package_icon);
        } catch (Exception e)
        {
        }

    }

    private void initView()
    {
        pref = SharedPrefrences.getPreferences(this);
        bck_img = (ImageView) findViewById(R.id.bck_img);
        proceed_to_buy_btn = (TextView) findViewById(R.id.proceed_to_buy_btn);
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_content_name = (TextView) findViewById(R.id.txt_content_name);
        txt_short_desc = (TextView) findViewById(R.id.txt_short_desc);
        tablet_price_txt = (TextView) findViewById(R.id.tablet_price_txt);
        package_icon = (ImageView) findViewById(R.id.package_icon);
        txt_desc_two = (TextView) findViewById(R.id.txt_desc_two);
        tablrt_specs_txt = (WebView) findViewById(R.id.tablrt_specs_txt);
        description_three = (WebView) findViewById(R.id.description_three);
        txt_orginal_price = (TextView) findViewById(R.id.txt_orginal_price);
        WebSettings webSettings = description_three.getSettings();
        WebSettings webSettingsspec = tablrt_specs_txt.getSettings();
        // Both description WebViews use an 11-point default font and skip the cache, so content is
        // reloaded fresh each time.
        int fontSize = 11;
        webSettings.setDefaultFontSize(fontSize);
        webSettingsspec.setDefaultFontSize(fontSize);
        description_three.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        description_three.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tablrt_specs_txt.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        tablrt_specs_txt.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        subject_list = (TextView) findViewById(R.id.subject_list);
        bck_img.setOnClickListener(this);
        subject_list.setOnClickListener(this);
        proceed_to_buy_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.bck_img:
            {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            }
            case R.id.proceed_to_buy_btn:
            {
                // trim() makes a whitespace-only count behave like an empty one, which leads
                // straight to payment.
                if (Singleton.getInstance().allowed_subject_count.trim().length() > 0)
                {
                    new com.Mivinex.Sysavan.BuyModel.DialogOfflineSubject().Dailog_PACKAGE_List(this, Singleton.getInstance().package_id, "yes", "0", "no", "0", "", Singleton.getInstance().package_name, Singleton.getInstance().allowed_subject_count);
                } else
                {
                    Intent intent = new Intent(Buy_Tablet_Activity.this, Package_Detail_Payment.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // Finishing after starting payment removes this screen, so going back from
                    // payment does not return here.
                    finish();
                }
                break;
            }

            case R.id.subject_list:
            {
                // Opens the same subject dialog as proceed, whatever the allowed subject count.
                new com.Mivinex.Sysavan.BuyModel.DialogOfflineSubject().Dailog_PACKAGE_List(this, Singleton.getInstance().package_id, "yes", "0", "no", "0", "", Singleton.getInstance().package_name, Singleton.getInstance().allowed_subject_count);
                break;
            }

        }
    }

}

/*
 * Shows the details of one subscription: its name, class, expiry text, invoice number and the
 * subjects it covers, each expandable into its chapters. onCreate inflates the layout, binds view
 * fields in setId, attaches click listeners and then runs initialize. initialize reads Intent
 * extras to pick the layout variant and to fetch the subject list from Activity_My_Subscription's
 * static active or expired lists, which must already hold an entry at the passed index. A click
 * either closes the screen or opens the invoice URL from the extras in another app.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Indo_my_packet_detail extends AppCompatActivity  implements View.OnClickListener {

    TextView valid_txt, invoice_id, valid_till_txt, class_name, txtHeader;
    NestedScrollView scroll;
    LinearLayout detail_voucher;
    RecyclerView rv_subjects;
    ImageView packet_img, img_back;
    LinearLayout invoice_pdf;
    /**
     * initialize reassigns this to the chosen subscription entry's subject list, so it stays empty
     * when the Intent has no extras.
     */
    List<SubjectDetail> model_arraylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(Indo_my_packet_detail.this);
        setContentView(R.layout.indo_detail_my_subs);
        setStatusBarGradiantColor(this);
        // setId must run after setContentView, because findViewById finds nothing before the
        // layout is inflated. It must also run before onClickListener, which dereferences the
        // fields it sets.
        setId();
        onClickListener();
        // onCreate runs on the main thread, so runOnUiThread runs initialize immediately instead
        // of posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initialize();
            }
        });
    }

    private void onClickListener() {
        invoice_pdf.setOnClickListener(this);
        img_back.setOnClickListener(this);
    }

    private void initialize() {
        model_arraylist = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String subscription_type = (String) extras.get("subscription_type");
            // A case-insensitive "package" shows the invoice button and hides the voucher details.
            // Any other value, or none, shows the reverse with a different image.
            if (subscription_type != null && subscription_type.equalsIgnoreCase("package")) {
                invoice_pdf.setVisibility(View.VISIBLE);
                detail_voucher.setVisibility(View.GONE);
                packet_img.setImageResource(R.drawable.subscription_pck_indo);
            } else {
                invoice_pdf.setVisibility(View.GONE);
                detail_voucher.setVisibility(View.VISIBLE);
                packet_img.setImageResource(R.drawable.subscription_indo);
            }
            // Defaults to 0 when absent, so the first entry of the chosen list is used.
            int position_subject = getIntent().getIntExtra("position_subject", 0);

            String where_from_ = (String) extras.get("where_from_");
            // Only "active", in any case, selects the active list; any other value or a missing
            // extra falls back to the expired list.
            if (where_from_ != null && where_from_.equalsIgnoreCase("active")) {
                model_arraylist = Activity_My_Subscription.list_data_active.get(position_subject).getPackageDetails().getSubjectDetails();
            } else {
                model_arraylist = Activity_My_Subscription.list_data_expired.get(position_subject).getPackageDetails().getSubjectDetails();
            }
            String str_valid_till = (String) extras.get("package_name");
            // Each text extra overwrites its TextView only when non-empty; otherwise the text from
            // the layout file stays.
            if (str_valid_till != null && !str_valid_till.equalsIgnoreCase("")) {
                valid_till_txt.setText(str_valid_till);
            }

            String package_class = (String) extras.get("package_class");
            if (package_class != null && !package_class.equalsIgnoreCase("")) {
                class_name.setText(package_class);
            }

            String package_till = (String) extras.get("package_till");
            if (package_till != null && !package_till.equalsIgnoreCase("")) {
                valid_txt.setText("Exp: " + package_till);
            }

            String invoice_id = (String) extras.get("invoice_id");
            if (invoice_id != null && !invoice_id.equalsIgnoreCase("")) {
                // An extra of "A12" shows as "Nomar Invoice # A12". The local String shadows the
                // TextView field, hence this.invoice_id.
                this.invoice_id.setText("Nomar Invoice # " + invoice_id);
            }
        }

        // The third argument is fixed at "active" whichever list was chosen above.
        Indo_Adapter_Subject adapter = new Indo_Adapter_Subject(Indo_my_packet_detail.this, model_arraylist,"active");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_subjects.setLayoutManager(linearLayoutManager);
        rv_subjects.setItemAnimator(new DefaultItemAnimator());
        rv_subjects.setAdapter(adapter);

        // The listener removes itself after the first layout pass, so only the initial layout
        // scrolls back to the top.
        final ViewTreeObserver vto = findViewById(R.id.scroll).getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                scroll.requestFocus(View.FOCUS_UP);
                // Because this runs after layout, the reset applies once the subject list has its
                // final height, returning the screen to its top.
                scroll.scrollTo(0, 0);

            }
        });
    }

    private void setId() {
        txtHeader = findViewById(R.id.txtHeader);
        invoice_pdf = findViewById(R.id.invoice_pdf);
        rv_subjects = findViewById(R.id.rv_subjects);
        detail_voucher = findViewById(R.id.detail_voucher);
        packet_img = findViewById(R.id.packet_img);
        img_back = findViewById(R.id.img_back);
        scroll = (NestedScrollView) findViewById(R.id.scroll);
        valid_till_txt = findViewById(R.id.valid_till_txt);
        class_name = findViewById(R.id.class_name);
        valid_txt = findViewById(R.id.valid_txt);
        invoice_id = findViewById(R.id.invoce_id);
        txtHeader.setText(getResources().getString(R.string.mysubscription));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            // The local invoice_pdf string shadows the layout field of the same name. With no
            // extras at all, the click does nothing.
            case R.id.invoice_pdf:
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    String invoice_pdf = (String) extras.get("invoice_pdf");
                    if (invoice_pdf != null && !invoice_pdf.equalsIgnoreCase("")) {
                        // Hands the URL to whichever app handles ACTION_VIEW for it; a missing or
                        // empty value shows a toast instead.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(invoice_pdf));
                        startActivity(browserIntent);
                    } else {
                        Toast.makeText(Indo_my_packet_detail.this, "Invoice detail is not available.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Public and static so any Activity can apply it. Below Lollipop it does nothing, since
     * setStatusBarColor needs API 21.
     */
    public static void setStatusBarGradiantColor(Activity activity) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the bar area, and the
            // transparent bar color lets the gradient window background show through it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
}

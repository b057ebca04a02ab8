/*
 * Shows a subscription voucher screen where the user ticks a condition before moving on, and fills
 * two class-choice spinners from board data stored in the local database. onCreate binds the
 * views, tints the status bar, wires click handling and fills the spinners, in that order. The
 * flag field and the clickable state of txt_next change together in confirmValidation, so the next
 * button only reacts while the condition is ticked. Tapping next opens a dialog whose single
 * button opens the dashboard and closes this screen.
 */
package com.Mivinex.indonesia.subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

public class CodeVoucherDetailActivity extends AppCompatActivity implements View.OnClickListener
{
    @BindView(R.id.spinner1)
    MaterialSpinner spinner1;

    @BindView(R.id.spinner)
    MaterialSpinner spinner2;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_condition)
    ImageView img_condition;

    @BindView(R.id.txt_next)
    TextView txt_next;

    private ArrayAdapter<String> adapter;
    private static final String[] ITEMS = { };
    /**
     * True while the condition is unticked; each tap on img_condition flips it.
     */
    private boolean flag =true;
    ArrayList<Model_FetchBoardData> list_data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boucher_details);
        new PreventScreenCapture(this);
        // Fills the @BindView fields, so it must run before setonClick and getClassPosition, which
        // use them.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        setonClick();
        getClassPosition(0);
    }

    private void setonClick()
    {
        txt_next.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call has to come after it to keep the
        // button inactive until the condition is ticked.
        txt_next.setClickable(false);
        img_back.setOnClickListener(this);
        img_condition.setOnClickListener(this);
    }

    /**
     * On API 21 and later, the window draws its own system bar background: the status bar is made
     * transparent and the gradient window background shows through behind it. Earlier versions are
     * left unchanged.
     */
    public static void setStatusBarGradiant(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * One adapter backs both spinners, so they always offer the same class labels.
     */
    private void setSpinnerValueDefault(String[] list_data) {
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter);
        spinner2.setHint("Pilih Kelas");
        spinner1.setAdapter(adapter);
        spinner1.setHint("Pilih Kelas");
    }

    @Override
    public void onClick(View v)
    {
      switch (v.getId())
      {
          case R.id.txt_next:
              showDialog(this);
              break;

          case R.id.img_back:
              finish();
              break;
          case R.id.img_condition:
              confirmValidation();
              break;
      }
    }

    /**
     * Alternates between two states: ticked, with a blue gradient and an active next button, and
     * unticked, with a flat grey background and an inactive button.
     */
    private void confirmValidation()
    {
        if (flag)
        {
            img_condition.setImageResource(R.drawable.subscription_valid_indo);
            setView("#325DC0", "#294A94");
            flag = false;
            txt_next.setClickable(true);
        } else {
            img_condition.setImageResource(R.drawable.uncheck_condition);
            setView("#E3E4E8", "#E3E4E8");
            flag = true;
            txt_next.setClickable(false);
        }
    }

    /**
     * Builds a two-stop left-to-right gradient with square corners and replaces the button's
     * background with it. Passing the same colour twice, as the unticked state does, gives a flat
     * fill. Color.parseColor throws on a string it cannot parse.
     */
    private void setView(String startColor, String middleColor)
    {
        int[] colors = {
                Color.parseColor(startColor),
                Color.parseColor(middleColor),
        };

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(0f);

        txt_next.setBackground(gradientDrawable);
    }

    public void showDialog(Activity activity)
    {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back or an outside tap, so the button below is its
        // only exit.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.success_fail_dialog);

        TextView txt_msg1 = dialog.findViewById(R.id.txt_msg1);
        TextView txt_msg2 = dialog.findViewById(R.id.txt_msg2);

        Button btn_beliPaket = (Button) dialog.findViewById(R.id.btn_beliPaket);
        btn_beliPaket.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before finishing the activity so that its window is not
                // left attached to a closing activity.
                Intent intent = new Intent(CodeVoucherDetailActivity.this,BaseActivity_Dashboard.class);
                dialog.dismiss();
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Reads the boards from the database and labels each class of the first board only, for
     * example rack names "1" and "2" give "Kelas 1" and "Kelas 2". If the result is null or empty,
     * the spinners get no adapter. Any exception is printed and otherwise ignored.
     */
    private void getClassPosition(int position)
    {
        try
        {
            list_data = new ArrayList<>();
            list_data = FetachDataByDataBase.getBoardFrom_db(this);
            if (list_data != null && list_data.size() > 0)
            {
                try
                {
                    String[] list = new String[list_data.get(0).getList().size()];
                    for (int i = 0; i < list_data.get(0).getList().size(); i++)
                    {
                        // Each element of the first board's list is cast to Model_classData; any
                        // other element type throws here and is caught below.
                        list[i]="Kelas " + ((Model_classData) list_data.get(0).getList().get(i)).getRack_name();
                    }
                    setSpinnerValueDefault(list);
                }
                catch (Exception excp)
                {
                    excp.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

package com.com.em.emannotate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.ChapterWiseFormulaAdapter;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.UserFormulaDetailBean;
import com.com.em.db.DataBaseHelperLoliPop;
import com.com.em.db.LoliPopCommentsDataSource;

import java.util.ArrayList;

/**
 * Shows the formulas of a chapter, optionally only the ones starred by the user.
 */
public class ChapterWiseFormulaActivity extends Activity implements View.OnClickListener {

    private String chapter_name = "", chapter_id = "";
    private int board_serviceid = 0;
    private ArrayList<FormulaDetailBean> formula_list = new ArrayList<>();
    // This list content houses the formula list details with starred flag
    private ArrayList<FormulaDetailBean> formula_list_new = new ArrayList<>();
    private ArrayList<UserFormulaDetailBean> userformula_list = new ArrayList<>();

    private TextView txt_chaptername;
    private ImageView img_starred;

    private RecyclerView rv_formula;
    private RecyclerView.LayoutManager layoutManager;
    private ChapterWiseFormulaAdapter cwfAdapter;

    private RelativeLayout layout_noformula;

    private DataBaseHelperLoliPop dbhelperlolipop;

    private FormulaDetailBean fdb;

    /**
     * Public static so other classes can read it. It is 1 while the starred-only list is shown and
     * 0 for the full list.
     */
    public static int starred_status = 0;


    /**
     * Activity lifecycle method onCreate
     *
     * @param savedInstanceState Bundle containing the saved activity persistance data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_wise_formula);

        try {

            Intent ChapterWiseFormulaIntent = getIntent();
            Bundle ChapterWiseFormulaBundle = getIntent().getBundleExtra("BUNDLE");
            chapter_name = ChapterWiseFormulaIntent.getStringExtra("CHAPTER_NAME");
            chapter_id = ChapterWiseFormulaIntent.getStringExtra("CHAPTER_ID");
            board_serviceid = ChapterWiseFormulaIntent.getIntExtra("BOARD_SERVICE_ID",0);

            // check if the ChapterWiseFormulaBundle contians the BEAN with Formula details
            if(ChapterWiseFormulaBundle != null){
                if(ChapterWiseFormulaBundle.containsKey("BEAN")){
                    // This is an unchecked cast. Without the BUNDLE extra or its BEAN key,
                    // formula_list stays empty, no adapter is created and the list stays blank.
                    formula_list = (ArrayList<FormulaDetailBean>) ChapterWiseFormulaBundle.getSerializable("BEAN");
                }
            }

            dbhelperlolipop = new DataBaseHelperLoliPop(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Responsible for initiating all UI views
        InitViews();


        // Mark the formulas which the user has starred in the database
        try{
            // cwfAdapter is only created when the chapter has formulas. ShowAllFormulas and
            // ShowStarredFormulas later call UpdateList on it.
            if(formula_list.size() > 0){
                userformula_list.clear();
                formula_list_new.clear();


                // get all formula which the user has added to favourites
                try{

                    LoliPopCommentsDataSource datasource;
                    datasource = new LoliPopCommentsDataSource(this, "select * from jee_user_formula", "jee_user_formula");
                    datasource.open();
                    // This replaces the list object rather than filling the cleared one. If the
                    // query throws, userformula_list stays empty and the plain formula_list is
                    // shown.
                    userformula_list = datasource.getAllUserFormula();
                    datasource.close();

                }catch(Exception e){
                    e.printStackTrace();
                }

                /**
                 * This checks if the user has any starred formula, if formula are found then
                 * the adapter is populated with the formula list carrying the starred status, else
                 * with the normal formula list
                 */
                if(userformula_list.size() > 0){

                    // create a new Formula list content with starred status information embedded with i data
                    for(int i = 0; i < formula_list.size(); i++){

                        // New beans are built instead of flagging formula_list items. That keeps
                        // formula_list free of starred flags, so every rebuild starts from the
                        // unflagged data.
                        FormulaDetailBean fdb = new FormulaDetailBean();

                        fdb.setFormulaID(formula_list.get(i).getFormulaID());
                        fdb.setCategoryID(formula_list.get(i).getCategoryID());
                        fdb.setFormulaContentID(formula_list.get(i).getFormulaContentID());
                        fdb.setFormulaTitle(formula_list.get(i).getFormulaTitle());
                        fdb.setFormulaDetail(formula_list.get(i).getFormulaDetail());
                        fdb.setServiceID(formula_list.get(i).getServiceID());
                        fdb.setFormulaExample(formula_list.get(i).getFormulaExample());

                        for(int j = 0; j < userformula_list.size(); j++){

                            // A formula counts as starred when its ID appears in any user row.
                            // Repeated rows just set the same flag again.
                            if(userformula_list.get(j).getFormulaID() == formula_list.get(i).getFormulaID()){
                                fdb.setUserFormulaStatus(1);
                            }
                        }

                        formula_list_new.add(fdb);
                    }

                    // populate the adapter with new formula list
                    cwfAdapter = new ChapterWiseFormulaAdapter(this, this, formula_list_new, chapter_name);
                    rv_formula.setAdapter(cwfAdapter);

                }else{
                    // populate the adapter with normal formula list
                    cwfAdapter = new ChapterWiseFormulaAdapter(this, this, formula_list, chapter_name);
                    rv_formula.setAdapter(cwfAdapter);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Method to initiate the UI components
     */
    private void InitViews(){

        try{

            rv_formula = (RecyclerView)findViewById(R.id.rv_formula);
            txt_chaptername = (TextView)findViewById(R.id.txt_chaptername);
            img_starred = (ImageView)findViewById(R.id.img_starred);
            layout_noformula = (RelativeLayout)findViewById(R.id.layout_noformula);

            rv_formula.setVisibility(View.VISIBLE);
            layout_noformula.setVisibility(View.GONE);

            img_starred.setOnClickListener(this);

            rv_formula.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(this, 1);
            rv_formula.setLayoutManager(layoutManager);

            txt_chaptername.setText(chapter_name);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        /**
         * The UI graphics for mark and unmark the starred formula is handled here
         *
         * On click of this image view, images are interchanged and its states are verified
         * accordingly other actions are performed
         */
        if(view.getId() == R.id.img_starred){

                // check the image state, if its unstarred image
                if(img_starred.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.img_unstarred_test).getConstantState()){

                    // replace the image state to "starred" image state
                    Drawable d = getResources().getDrawable(R.drawable.img_starred_test);
                    img_starred.setImageDrawable(d);

                    // Update the formula list view being displayed currently with favourite formula if any or show a no favourite formula message
                    ShowStarredFormulas();
                }else{

                    // Visibility is restored here because ShowStarredFormulas may have hidden the
                    // list behind the no-formula message.
                    layout_noformula.setVisibility(View.GONE);
                    rv_formula.setVisibility(View.VISIBLE);

                    Drawable d = getResources().getDrawable(R.drawable.img_unstarred_test);
                    img_starred.setImageDrawable(d);

                    // Update the formula list view being displayed currently
                    ShowAllFormulas();
                }
        }
    }

    // Display the starred formula only
    public void ShowStarredFormulas(){

        starred_status = 1;
        // get those formuals which are starred by the user

        try{

            userformula_list.clear();
            formula_list_new.clear();

            LoliPopCommentsDataSource datasource;
            datasource = new LoliPopCommentsDataSource(this, "select * from jee_user_formula", "jee_user_formula");
            datasource.open();
            userformula_list = datasource.getAllUserFormula();
            datasource.close();

        }catch(Exception e){
            e.printStackTrace();
        }

        // The starred-only list keeps formula_list order and holds only formulas whose ID is in
        // jee_user_formula.
        if(userformula_list.size() > 0){

            // enable the recycler view and disable starred formula view message
            rv_formula.setVisibility(View.VISIBLE);
            layout_noformula.setVisibility(View.GONE);

            // loop through all the formula list to find those formula starred by the user
            for(int i = 0; i < formula_list.size(); i++){

                // starred flag
                int starred_flg = 0;
                FormulaDetailBean fdb = new FormulaDetailBean();

                for(int j = 0; j < userformula_list.size(); j++){

                    if(userformula_list.get(j).getFormulaID() == formula_list.get(i).getFormulaID()){
                        starred_flg = 1;
                    }

                    // This runs inside the inner loop, so a bean is added once per matching user
                    // row. An ID listed twice in jee_user_formula adds the same bean object twice.
                    if(starred_flg == 1){

                        fdb.setUserFormulaStatus(starred_flg);
                        fdb.setFormulaID(formula_list.get(i).getFormulaID());
                        fdb.setCategoryID(formula_list.get(i).getCategoryID());
                        fdb.setFormulaContentID(formula_list.get(i).getFormulaContentID());
                        fdb.setFormulaTitle(formula_list.get(i).getFormulaTitle());
                        fdb.setFormulaDetail(formula_list.get(i).getFormulaDetail());
                        fdb.setServiceID(formula_list.get(i).getServiceID());
                        fdb.setUserFormulaStatus(starred_flg);

                        fdb.setFormulaExample(formula_list.get(i).getFormulaExample());

                        formula_list_new.add(fdb);
                        starred_flg = 0;
                    }
                }
            }

            if(formula_list_new.size() > 0){
                // populate the adapter with starred formula
                cwfAdapter.UpdateList(formula_list_new);
            }else{
                rv_formula.setVisibility(View.GONE);
                layout_noformula.setVisibility(View.VISIBLE);
            }

        }else{
            if(formula_list_new.size() > 0){
                // populate the adapter with starred formula
                cwfAdapter.UpdateList(formula_list_new);
                rv_formula.setVisibility(View.VISIBLE);
                layout_noformula.setVisibility(View.GONE);
            }else{
                rv_formula.setVisibility(View.GONE);
                layout_noformula.setVisibility(View.VISIBLE);
            }
        }
    }

    // Display all formulas with their starred status
    public void ShowAllFormulas(){

        starred_status = 0;
        // With no formulas nothing is refreshed, which also keeps UpdateList from running before
        // any adapter exists.
        if(formula_list.size() > 0){

            userformula_list.clear();
            formula_list_new.clear();

            // get those formuals which are starred by the user
            try{

                LoliPopCommentsDataSource datasource;
                datasource = new LoliPopCommentsDataSource(this, "select * from jee_user_formula", "jee_user_formula");
                datasource.open();
                userformula_list = datasource.getAllUserFormula();
                datasource.close();

            }catch(Exception e){
                e.printStackTrace();
            }

            if(userformula_list.size() > 0){

                // create a new Formula list content with starred status information embedded with i data
                for(int i = 0; i < formula_list.size(); i++){

                    FormulaDetailBean fdb = new FormulaDetailBean();

                    fdb.setFormulaID(formula_list.get(i).getFormulaID());
                    fdb.setCategoryID(formula_list.get(i).getCategoryID());
                    fdb.setFormulaContentID(formula_list.get(i).getFormulaContentID());
                    fdb.setFormulaTitle(formula_list.get(i).getFormulaTitle());
                    fdb.setFormulaDetail(formula_list.get(i).getFormulaDetail());
                    fdb.setServiceID(formula_list.get(i).getServiceID());
                    fdb.setFormulaExample(formula_list.get(i).getFormulaExample());

                    for(int j = 0; j < userformula_list.size(); j++){

                        if(userformula_list.get(j).getFormulaID() == formula_list.get(i).getFormulaID()){
                            fdb.setUserFormulaStatus(1);
                        }
                    }

                    formula_list_new.add(fdb);
                }

                // populate the adapter with all formula
                cwfAdapter.UpdateList(formula_list_new);

            }else{
                // populate the adapter with all formula
                cwfAdapter.UpdateList(formula_list);
            }

        }
    }

    // Updating the Formula list details such as starred status
    @Override
    public void onResume(){
        super.onResume();
        // Runs after onCreate as well, so the list is built twice at start. Each return to this
        // screen reloads stars from the database and keeps the view the star icon shows: the
        // static starred_status may have been reset by another screen meanwhile.
        if(img_starred.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.img_starred_test).getConstantState()){
            ShowStarredFormulas();
        }else{
            ShowAllFormulas();
        }
    }
}

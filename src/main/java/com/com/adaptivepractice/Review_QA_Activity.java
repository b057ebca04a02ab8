package com.com.adaptivepractice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Adaptive_LaodAssessment_new;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Review_QA_Activity extends Activity{
	ImageView button_back;
	
	DisplayMetrics metrics;
	private int height, width;
	TextView btn_done;
	private HashMap<String, String> hash_map_final=new HashMap<String, String>();
	int btn_pos;
	public ArrayList<String> option_text =new ArrayList<String>();
	TextView title,title_test_type,title_counter;
	
	public static String htmlQuesScripts = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, " +
			"strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; " +
	"verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";
	
	private RecyclerView mRecyclerView;
	String chapter_title="",from_which_screen="";
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        metrics = new DisplayMetrics();
		// Screen size is read before the layout is set, straight from the default display.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		
        setContentView(R.layout.test_review_layout);
        
        IntView();
        
        button_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				// Run after finish() so the slide-right exit replaces the default transition.
				// onBackPressed does the same for a matching exit.
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
		});
    }
	private void IntView() {
		// This shares the map object from LoadQuestionActivity rather than copying it. Keys are
		// question numbers as strings, starting at "1".
		hash_map_final =Adaptive_LaodAssessment_new.final_status;
		button_back=(ImageView )findViewById(R.id.button_back);
		mRecyclerView=(RecyclerView )findViewById(R.id.list);
		title=(TextView )findViewById(R.id.title);
		title_test_type=(TextView )findViewById(R.id.title_test_type);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		
		title.setText("Review Adaptive Practice");
		title.setTextSize(17);
		title_test_type.setVisibility(View.GONE);
		Adapter_taublarview adapter_taublarview= new Adapter_taublarview(R.layout.test_review_row, this);
		mRecyclerView.setAdapter(adapter_taublarview );
	}
	
	public class Adapter_taublarview extends RecyclerView.Adapter<Adapter_taublarview .ViewHolder> {
	    private String[] values;
	    private int rowLayout;
	    private Context mContext;
	    private Intent intent;

	    public Adapter_taublarview(int rowLayout, Context mContext) {
	        this.rowLayout = rowLayout;
	        this.mContext = mContext;
	    }



	    @Override
	    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
	        return new ViewHolder(view);
	    }

	    @Override
	    public void onBindViewHolder(ViewHolder holder, final int position) {
	    	// If no difficulty tag matches below, this fresh instance is what gets rendered.
	    	Model_Adaptive_Final mde=new Model_Adaptive_Final();
	    	// Rows are zero-based but every lookup map is keyed from "1", so position 0 reads key
	    	// "1".
	    	int final_pos=position+1;
	    	if(Adaptive_LaodAssessment_new.total_que_list!=null&&Adaptive_LaodAssessment_new.total_que_list.size()>0){
	    		
	    		String counts=Adaptive_LaodAssessment_new.total_que_list.get(""+final_pos);
	    		System.out.println("hashMap item "+counts);
	    		// The first two characters hold the index into the difficulty list, trimmed before
	    		// parsing. For "12easy" that gives 12, and for "3 easy" it gives "3 " then 3. An
	    		// index above 99 does not fit, and a value shorter than two characters throws.
	    		String easy_que_no =counts.substring(0,2);
	    		 System.out.println("easy_que_no item "+easy_que_no);
	    		
	    		
	    		// The tag in the same value picks the list: "easy", "diff" or "mode". They are
	    		// checked in that order, so a value containing two tags uses the first match.
	    		if(Adaptive_LaodAssessment_new.total_que_list.get(""+final_pos).contains("easy")){
	    			mde=new Model_Adaptive_Final();
		    		mde= Adaptive_LaodAssessment_new.easy_que_list.get(Integer.parseInt(easy_que_no.trim()));
	    			System.out.println("hashMap item easy "+mde.getQuestion_list().get(0).getQuestion());
	    		}else  if(Adaptive_LaodAssessment_new.total_que_list.get(""+final_pos).contains("diff")){
	    			mde=new Model_Adaptive_Final();
		    		mde= Adaptive_LaodAssessment_new.diff_que_list.get(Integer.parseInt(easy_que_no.trim()));
	    			System.out.println("hashMap item diff "+mde.getQuestion_list().get(0).getQuestion());
	    		}else  if(Adaptive_LaodAssessment_new.total_que_list.get(""+final_pos).contains("mode")){
	    			mde=new Model_Adaptive_Final();
		    		mde= Adaptive_LaodAssessment_new.moderate_que_list.get(Integer.parseInt(easy_que_no.trim()));
	    			System.out.println("hashMap item mode "+mde.getQuestion_list().get(0).getQuestion());
	    		}
	    	
	    	// A key in your_answer_pos marks the question as reached. An entry of "N/A" in the
	    	// final status is still shown as Skipped, with the answer view hidden.
	    	if(Adaptive_LaodAssessment_new.your_answer_pos.containsKey(""+final_pos)){ //User attempted
	    		if(hash_map_final.get(""+final_pos).equalsIgnoreCase("N/A"))
	    		{
	    			 holder.txt_your_ans.setText(Html.fromHtml("<font color='#000000'>" + "Your Answer: "+ "</font>"+"<font color='#557BC8'>"+"Skipped" + "</font>"));
	    			 holder.webview1.setVisibility(View.GONE);
	      		}
	    		
	    		else{
	    			if(Adaptive_LaodAssessment_new.your_answer.containsKey(""+final_pos)){
	    				String your_ans ="<font color='#000000'>"+ " ( "+Html.fromHtml(Adaptive_LaodAssessment_new.your_answer.get(""+final_pos))+" )"+"</font>";
		    		}
	    			
		    		// split() drops trailing empty pieces before re-joining, and the last comma is
		    		// then cut. So "A,B," shows as "A,B", while "A,,B" keeps its empty middle
		    		// piece.
		    		if(hash_map_final.get(""+final_pos).contains(",")){
		    			String[] counts_value = null;
		    			counts_value = hash_map_final.get(""+final_pos).split(",");
		    			String final_counts="";
		    			for (int j = 0; j < counts_value.length; j++) {
		    				String value="";
		    				value=counts_value[j];
		    				final_counts=final_counts+value+",";
		    				}
		    			if (final_counts.endsWith(",")) {
		    				final_counts=final_counts.substring(0, final_counts.length() - 1);
		    	        }
		    		    final_counts="<font color='#557BC8'>"+final_counts+"</font>";
		    			 holder.txt_your_ans.setText(Html.fromHtml("<font color='#000000'>" + "Your Answer: "+ " "+"</font>"+final_counts+""));
		    		}else{
		    			String final_counts="<font color='#557BC8'>"+hash_map_final.get(""+final_pos)+"</font>";
		    			 holder.txt_your_ans.setText(Html.fromHtml("<font color='#000000'>" + "Your Answer: "+ " "+"</font>"+final_counts+""));
		    		}
		    		holder.webview1.setVisibility(View.VISIBLE);
		    		// The base URL lets relative image or script paths in the answer HTML resolve
		    		// against that host.
		    		String html="<html><body>" +"<p>" + Adaptive_LaodAssessment_new.your_answer.get(""+final_pos) + "</p></body></html>";
	    			System.out.println("Daaaaaaaaaaaa "+final_pos+" - "+Adaptive_LaodAssessment_new.your_answer.get(""+final_pos));
	    			holder.webview1.loadDataWithBaseURL("http://www.studyapp.example/",html, "text/html", "UTF-8","");
	    		}
		  }
		    	else{
		    		 // Questions never reached also show as Skipped, with the answer view hidden.
		    		 holder.txt_your_ans.setText(Html.fromHtml("<font color='#000000'>" + "Your Answer: "+ "</font>"+"<font color='#557BC8'>"+"Skipped" + "</font>"));
		    		 holder.webview1.setVisibility(View.GONE);
		    	}
	    	
	    	holder.question_no_txt.setText("Question "+final_pos);
	    	String question="<html><body>" +"<p>" +mde.getQuestion_list().get(0).getQuestion() + "</p></body></html>";
	        holder.webview.loadDataWithBaseURL("http://www.studyapp.example/",question, "text/html", "UTF-8","");
	        
	    	}
	    	
	    	// The tag stores the zero-based position, not the "Question n" number shown.
	    	holder.lay_row.setTag(position);
	    	setAnimation(holder.itemView, position);
	    	// This is set on every bind, including when scrolling upward. Binding row 2 after row
	    	// 9 lowers the threshold, so rows 3 to 9 slide in again on the way back down.
	    	lastPosition = position;
	    }

	    @Override
	    public int getItemCount() {
	    	// The row count follows total_que_list, one row per stored question number.
	    	return Adaptive_LaodAssessment_new.total_que_list.size()>0?Adaptive_LaodAssessment_new.total_que_list.size():0;
	    }

	    public class ViewHolder extends RecyclerView.ViewHolder {
			
			public TextView txt_your_ans,question_no_txt;
			WebView webview,webview1;
			public TextView txt_question_nu,chapter_name_txt;
			LinearLayout lay_row;
			
	        public ViewHolder(View itemView) {
	            super(itemView);

	            txt_question_nu=(TextView)itemView.findViewById(R.id.txt_question_nu);
				txt_your_ans=(TextView)itemView.findViewById(R.id.txt_your_ans);	
				question_no_txt=(TextView)itemView.findViewById(R.id.question_no_txt);
	    		chapter_name_txt=(TextView)itemView.findViewById(R.id.chapter_name_txt);
				lay_row=(LinearLayout)itemView.findViewById(R.id.lay_row);
				
				webview=(WebView)itemView.findViewById(R.id.webview);
				chapter_name_txt.setVisibility(View.GONE);
				
				webview.setWebChromeClient(new WebChromeClient());
				WebSettings settings = webview.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				// From API 19 both web views render on a hardware layer, and below that on a
				// software layer.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			     }
			      else {
			          webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			       }

				webview.requestFocus();
				webview.setClickable(true);
				webview.setFocusableInTouchMode(true);

				webview.setFocusable(true);
				webview.setScrollbarFadingEnabled(true);
				webview.setVerticalScrollBarEnabled(false);
				webview.setHorizontalScrollBarEnabled(false);
				webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				
				webview1=(WebView)itemView.findViewById(R.id.webview1);
				
				webview1.setWebChromeClient(new WebChromeClient());
				WebSettings settings1 = webview1.getSettings();
				settings1.setJavaScriptEnabled(true);
				settings1.setCacheMode(WebSettings.LOAD_NO_CACHE);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
					webview1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			     }
			      else {
			          webview1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			       }

				webview1.requestFocus();
				webview1.setClickable(true);
				webview1.setFocusableInTouchMode(true);

				webview1.setFocusable(true);
				webview1.setScrollbarFadingEnabled(true);
				webview1.setVerticalScrollBarEnabled(false);
				webview1.setHorizontalScrollBarEnabled(false);
				webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
				webview1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
				
	        }
	        public void clearAnimation()
	        {
	            itemView.clearAnimation();
	        }
	    }
	    int lastPosition = -1;
	    /**
	     * Only rows past the furthest one animated so far slide in. lastPosition starts at -1, so
	     * row 0 animates on first bind.
	     */
	    private void setAnimation(View viewToAnimate, int position) {
	        if (position > lastPosition) {
	            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
	            viewToAnimate.startAnimation(animation);
	            lastPosition = position;
	        }
	    }
	    @Override
	    public void onViewDetachedFromWindow(ViewHolder holder) {
	        holder.clearAnimation();
	    }
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}

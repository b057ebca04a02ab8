package com.Mivinex.india_new_jan_2019.png_quiz.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Assesment.Current_Question_Click;
import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.india_new_jan_2019.epl.activity.EplQuizActivity;
import com.android.em.process.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class MoveIndicatorPNG extends RecyclerView.Adapter<MoveIndicatorPNG.MyViewHolder> {

    Context context;
    public MyViewHolder holder;
    private TextView tvIcon;
    private ArrayList<Final_Question> assesments = new ArrayList<>();

    private ArrayList<String>alloptions=new ArrayList<>();
    private Current_Question_Click current_question_click;
    private int selected_position=0;

   private String que_status="";


    private boolean isObjectiveSubjective=false;


    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View view) {
            super(view);
            // tvIcon is an adapter field, not a holder field, so it points at the view of the most
            // recently constructed holder.
            tvIcon = view.findViewById(com.Mivinex.Sysavan.R.id.tvIcon);
            GenericFontManager.setFontFamily(context, tvIcon, 1);
        }
    }

    public MoveIndicatorPNG(Context context, ArrayList<Final_Question> assesments1, int selected_position, ArrayList<String>alloptions1, String que_status, boolean isObjectiveSubjective) {
        this.context = context;
        this.assesments = assesments1;
        this.selected_position=selected_position;
        this.alloptions=alloptions1;
        this.que_status=que_status;
        // The context must implement Current_Question_Click, or this cast throws
        // ClassCastException and the adapter is never built.
        this.current_question_click=(Current_Question_Click)context;
        this.isObjectiveSubjective=isObjectiveSubjective;
    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Keeps this holder out of the recycled pool, so a bound indicator is not handed to
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Applied on attach as well as detach, so a holder is non-recyclable from when it first
        // appears.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        this.holder=holder;
        tvIcon = holder.itemView.findViewById(com.Mivinex.Sysavan.R.id.tvIcon);
        // The label is 1-based: position 0 shows "1".
        tvIcon.setText(""+(position+1));

        // Any exception while styling, such as a null que_status, is printed and swallowed. The
        // item is left partly styled and without its tag.
        try{


            System.out.println("POSITIONN "+position +"  selected_position  "+ selected_position +" que_status   "+que_status);

            // The "previous" branch and the branch where attpemd_count is non-empty style every
            // non-selected item the same way. The separate cases only split that work up.
            if(que_status.equalsIgnoreCase("previous")){



                // The selected item gets a white fill, a selected_epl outline and text, and the
                // animate_indicator animation.
                if(position==selected_position){
                    setBackGroundColor(context.getResources().getColor(R.color.white_color),context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                    tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                    Animation animation = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                    tvIcon.startAnimation(animation);

                }else  if(position==selected_position+1){

                    // your_answer_id is keyed by 1-based question number, so position 4 looks up
                    // key 5.
                    if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                        tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                    }else{

                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                    }

                }else if(position>selected_position){

                    if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                        tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                    }else{

                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                    }

                }else{

                    System.out.println("POSITIONN "+position);
                    if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                        tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                    }else{

                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                    }

                }

            }else{

                // Once attpemd_count holds anything, earlier and later items both show attempted
                // or skipped colours from your_answer_id.
                if(EplQuizActivity.attpemd_count.size()>0){

                    if(position==selected_position){
                        setBackGroundColor(context.getResources().getColor(R.color.white_color),context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                        Animation animation = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                        tvIcon.startAnimation(animation);

                    }else if(position==selected_position-1){


                        if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                            tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                        }else{

                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                            tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                        }

                    }else if(position>selected_position){


                        if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                            tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                        }else{

                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                            tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                        }

                    }else{

                        System.out.println("POSITIONN "+position);

                        if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                            tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                        }else{

                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                            tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                        }

                    }

                }else{

                    // With nothing in attpemd_count, items after the selection always use skipped
                    // colours, whatever your_answer_id holds.
                    if(position==selected_position){
                        setBackGroundColor(context.getResources().getColor(R.color.white_color),context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                        Animation animation = AnimationUtils.loadAnimation(context, com.Mivinex.Sysavan.R.anim.animate_indicator);
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.selected_epl));
                        tvIcon.startAnimation(animation);

                    }else if(position>selected_position){

                        setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                        tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));

                    }else  if(EplQuizActivity.your_answer_id.size()>0){


                        if(EplQuizActivity.your_answer_id.containsKey(position+1)){
                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.attempted_epl));
                            tvIcon.setTextColor(context.getResources().getColor(R.color.white_color));

                        }else{

                            setBackGroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl),context.getResources().getColor(com.Mivinex.Sysavan.R.color.skip_epl));
                            tvIcon.setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.text_epl));
                        }


                    }

                }

            }

            tvIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // The tag lets click handling read back which position this indicator belongs to.
            tvIcon.setTag(position);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(com.Mivinex.Sysavan.R.layout.indicator_adapter_epl, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The count comes from assesments only; alloptions does not affect how many indicators are
        // shown.
        return assesments.size();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as an
     * empty string.
     */
    public void setBackGroundColor(String color,String color_stroke) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // The stroke width is in pixels, so the outline is one physical pixel at every screen
        // density.
        shape.setStroke(1, Color.parseColor(color_stroke));
        shape.setCornerRadius(1);
        shape.setColor(Color.parseColor(color));

        tvIcon.setBackground(shape);

    }


    /**
     * Both overloads build a new oval drawable on each call. The outline colour can differ from
     * the fill, as in the selected state.
     */
    public void setBackGroundColor(int color,int color_stroke) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setStroke(1, color_stroke);
        shape.setCornerRadius(1);
        shape.setColor(color);

        tvIcon.setBackground(shape);

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every item its own view type, so holders are never shared
        // between positions. Each bind points tvIcon at the bound holder's view.
        return position;
    }
}

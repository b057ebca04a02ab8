/*
 * Lists formula rows, each with a 1-based number, a name, a favourite star and a WebView that
 * renders the formula. Data typed "HTML" is loaded against the app's content domain. Any other
 * data is placed inside a MathML page template. Tapping the star runs FavoutiteFormulasManagerTask
 * with this adapter as its FavouriteFormulaMarker, and the task reports back through
 * onFormulaMarked, which updates the row's flag and redraws the list. Tapping a row sends the list
 * and position to the ChapterFormulaSelected listener; the favourites-screen variant also passes
 * the parent index kept in the row's tag.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Interface.ChapterFormulaSelected;
import com.Mivinex.Sysavan.Interface.FavouriteFormulaMarker;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Tasks.FavoutiteFormulasManagerTask;

import java.util.ArrayList;

/**
 * Fav_Adapter_Fragment_Chapter_Formulas :  Adapter to show on Chapter Formula Page
 */
public class Fav_Adapter_Fragment_Chapter_Formulas extends RecyclerView.Adapter<Fav_Adapter_Fragment_Chapter_Formulas.ViewHolder> implements FavouriteFormulaMarker {


    // Placeholder in the template that is replaced by the formula markup
    private String formulaData = "{{FORMULA_DATA}}";
    /**
     * formulaData is declared above this field and so is already set when the template is built;
     * the placeholder text therefore sits inside the template, where onBindViewHolder replaces it.
     */
    private String Formula_template_html = "<!doctype html>\n"
            + "<html>\n\n"
            + "   <head>\n"
            + "      <meta charset=\"UTF-8\">\n"
            + "      <title>Pythagorean theorem</title>\n"
            + "   </head>\n\t\n"
            + "   <body>\n\t\n"
            + "      <math xmlns=\"http://www.w3.org/1998/Math/MathML\">\n\t\t\n"
            + formulaData
            + "\t\t\t\n      </math>\n\t\t\n   </body>\n"
            + "</html>";
    private Context context;
    public ArrayList<FormulaDetail> arr_fd;
    private ChapterFormulaSelected ChapterSelectionListener;
    private FragmentActivity fragmentactivity;
    /**
     * 0 selects the two-argument listener call; any other value selects the call that also passes
     * the parent index.
     */
    private int isFavScreen = 0;
    /**
     * Stays 0 when the four-argument constructor is used; it is stored as the tag on every row's
     * expand area.
     */
    private int selected_parent_index;

    /**
     * Instantiates a new F chapter formulas.
     *
     * @param context      the context
     * @param data         the data
     * @param listener     the listener
     * @param favsypeyesno the favsypeyesno
     */
    public Fav_Adapter_Fragment_Chapter_Formulas(Context context,
                                                 ArrayList<FormulaDetail> data, ChapterFormulaSelected listener,
                                                 int favsypeyesno) {

        this.context = context;
        arr_fd = data;
        this.ChapterSelectionListener = listener;
        this.fragmentactivity = fragmentactivity;
        this.isFavScreen = favsypeyesno;

    }

    /**
     * Instantiates a new F chapter formulas.
     *
     * @param context              the context
     * @param data                 the data
     * @param listener             the listener
     * @param favsypeyesno         the favsypeyesno
     * @param selected_parent_index the selected_parent_index
     */
    public Fav_Adapter_Fragment_Chapter_Formulas(Context context,
                                                 ArrayList<FormulaDetail> data, ChapterFormulaSelected listener,
                                                 int favsypeyesno, int selected_parent_index) {

        // Same as the four-argument constructor, plus the parent index that the favourites-screen
        // callback needs.
        this.context = context;
        arr_fd = data;
        this.ChapterSelectionListener = listener;
        this.fragmentactivity = fragmentactivity;
        this.isFavScreen = favsypeyesno;
        this.selected_parent_index = selected_parent_index;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = (LayoutInflater.from(context).inflate(R.layout.recyclerviewtheorem, parent, false));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Numbering starts at 1, so position 0 shows "1.".
        holder.sno.setText(String.valueOf(position + 1) + ".");
        holder.theoremname.setText(arr_fd.get(position).getFormula_name());
        holder.downarrow.setColorFilter(Color.parseColor("#3C6ECF"));
        holder.fav.setColorFilter(Color.parseColor("#FFBA62"));

        // Only the value 1 shows the filled star; any other value shows the outline star.
        if (arr_fd.get(position).getIs_favorite() == 1) {
            holder.fav.setImageResource(R.mipmap.star_fav);
        } else {
            holder.fav.setImageResource(R.drawable.star);
        }

        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentFav = arr_fd.get(position).getIs_favorite();
                // A current value of 0 becomes 1, and any other value, not only 1, becomes 0.
                int newFav = 0;

                // Here we take the current FavouriteValue, if its '1'
                // we'll pass '0' to Update value in system
                if (currentFav == 0) {
                    newFav = 1;
                }
                // The task receives the new value, the formula id and this row's position as
                // captured at bind time; the row is updated only when onFormulaMarked is called.
                FavoutiteFormulasManagerTask task = new FavoutiteFormulasManagerTask(Fav_Adapter_Fragment_Chapter_Formulas.this,
                        context,
                        newFav,
                        arr_fd.get(position).getFormula_id(),
                        position);
                task.execute();

            }
        });

        // The type check ignores case, so "html" is also treated as HTML.
        if ("HTML".equalsIgnoreCase(arr_fd.get(position).getFormula_data_type())) {

            if (arr_fd.get(position).getFormula_data().toLowerCase().contains("http")) {
                try{
                    String formfd = arr_fd.get(position).getFormula_data();
                    // Removing this literal prefix leaves the remaining path to resolve against
                    // the base URL given by setContentDomainPrefix.
                    formfd = formfd.replace("http://media.example", "");
                    // fromHtml followed by toString turns entity-encoded text such as &lt;b&gt;
                    // into literal markup for the WebView. Real tags in the data would be dropped
                    // as formatting.
                    holder.img_desc_formula.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(context), Html.fromHtml(formfd).toString(), "text/html", "UTF-8", "");
                }catch (Exception ex){}
            } else
                holder.img_desc_formula.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(context), Html.fromHtml(arr_fd.get(position).getFormula_data()).toString(), "text/html", "UTF-8", "");
        } else {
            // Non-HTML data is passed through fromHtml and put in place of the placeholder in the
            // MathML template, then loaded with no base URL.
            holder.img_desc_formula.loadData(Formula_template_html.replace(formulaData, Html.fromHtml(arr_fd.get(position).getFormula_data())), "text/html", "UTF-8");
        }


        // The tag carries the parent index to replacefragment, which reads it on the favourites
        // screen.
        holder.linearexpand.setTag(selected_parent_index);

        holder.linearexpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                replacefragment(view, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arr_fd.size();
    }

    /**
     * The stored flag is taken from the fourth argument, not from isFavourite;
     * notifyDataSetChanged then rebinds every row so the star icon matches the model.
     */
    @Override
    public void onFormulaMarked(int isFavourite, int formulaId, int formulaPosition, int isNeedNotifyDataChanged) {


        Log.e("EM", "---------->FORMULA MARKED---------->" + isFavourite + "" +
                "   FormulaID::" + formulaId);


        arr_fd.get(formulaPosition).setIs_favorite(isNeedNotifyDataChanged);
        notifyDataSetChanged();

    }

    /**
     * The type Generic view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sno;
        private TextView theoremname;
        private TextView more;
        private ImageView downarrow;
        private ImageView fav;
        private RelativeLayout linearexpand;
        private ImageView starforformulae;
        private WebView img_desc_formula;


        public ViewHolder(View view) {
            super(view);
            sno = (TextView) view.findViewById(R.id.sno);
            theoremname = (TextView) view.findViewById(R.id.theoremname);
            more = (TextView) view.findViewById(R.id.more);
            downarrow = (ImageView) view.findViewById(R.id.downarrow);
            fav = (ImageView) view.findViewById(R.id.fav);
            linearexpand = (RelativeLayout) view.findViewById(R.id.linearexpand);
            img_desc_formula = (WebView) view.findViewById(R.id.img_desc_formula);
        }
    }

    /**
     * On the favourites screen the view's tag must hold an Integer, because it is cast to int;
     * onBindViewHolder always sets it from selected_parent_index.
     */
    private void replacefragment(View view, int position) {
        if (isFavScreen == 0) {
            ChapterSelectionListener.onChapterFormulaSelected(arr_fd, position);
        } else {
            ChapterSelectionListener.onChapterFormulaSelected(arr_fd, position, (int) view.getTag());
        }
    }
}

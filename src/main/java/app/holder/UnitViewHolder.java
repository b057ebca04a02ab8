package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;

/**
 * A unit (parent) row of the lesson plan: the unit's name.
 */
public class UnitViewHolder extends RecyclerView.ViewHolder {

    public TextView unitNameText;

    public UnitViewHolder(View itemView) {
        super(itemView);
        unitNameText = itemView.findViewById(R.id.unit_name_text);
    }
}

/*
 * Shows a list of PermissionModel entries, one row per entry, each with an icon button and a
 * two-line label for microphone, camera, screen share or whiteboard, chosen by the entry's type 0
 * to 3. Rows are bound from the list the caller passes in. Tapping a row's button flips that
 * entry's state in the same list and asks RecyclerView to rebind the row, so the caller's list
 * holds the state the user sees.
 */
package app.janus;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.vcnative.PermissionModel;

import java.util.ArrayList;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

public class PermissionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied: the adapter both reads and writes these entries, so changes
     * the caller makes need a notify call before rows refresh.
     */
    private ArrayList<PermissionModel> permissions;

    public PermissionAdapter(ArrayList<PermissionModel> permissions, Context context, ChatSession session) {
        this.permissions = permissions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; every view type uses the
        // same permissionItem layout.
        View permissionViewHolder = LayoutInflater.from(parent.getContext()).inflate(LayoutIds2.permissionItem, parent, false);
        return new PermissionViewHolder(permissionViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PermissionModel permissionModel = permissions.get(position);

        // Each branch sets icon, label and tint; state false renders as Allowed with the green
        // tint and true as Not Allowed with grey, e.g. a microphone entry with state false shows
        // Microphone over Allowed. A type outside 0 to 3 matches no branch, so a recycled row
        // keeps whatever it showed before.
        if(permissionModel.type == 0){
            PermissionViewHolder permissionViewHolder = ((PermissionViewHolder) holder);
            permissionViewHolder.toggleButton.setImageResource(DrawableRes.microphoneIcon);
            if(!permissionModel.getState()) {
                permissionViewHolder.label.setText("Microphone\nAllowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#3AAD54"));
            }
            else {
                permissionViewHolder.label.setText("Microphone\nNot Allowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#646464"));
            }
        }
        else if(permissionModel.type == 1){
            PermissionViewHolder permissionViewHolder = ((PermissionViewHolder) holder);
            permissionViewHolder.toggleButton.setImageResource(DrawableRes.cameraIcon);
            if(!permissionModel.getState()) {
                permissionViewHolder.label.setText("Camera\nAllowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#3AAD54"));
            }
            else {
                permissionViewHolder.label.setText("Camera\nNot Allowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#646464"));
            }
        }
        else if(permissionModel.type == 2){
            PermissionViewHolder permissionViewHolder = ((PermissionViewHolder) holder);
            permissionViewHolder.toggleButton.setImageResource(DrawableRes.screenShareIcon);
            // getIsDisabled returns a Boolean that may be null, and null counts as enabled; a
            // disabled entry shows not available in plain gray and returns before its state is
            // read.
            if(permissionModel.getIsDisabled() != null && permissionModel.getIsDisabled()){
                permissionViewHolder.label.setText("Screen Share\n not available");
                permissionViewHolder.toggleButton.setColorFilter(Color.GRAY);
                return;
            }
            if(!permissionModel.getState()) {
                permissionViewHolder.label.setText("Screen Share\nAllowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#3AAD54"));
            }
            else {
                permissionViewHolder.label.setText("Screen Share\nNot Allowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#646464"));
            }
        }
        else if(permissionModel.type == 3){
            PermissionViewHolder permissionViewHolder = ((PermissionViewHolder) holder);
            permissionViewHolder.toggleButton.setImageResource(DrawableRes.whiteboardIcon);
            if(!permissionModel.getState()) {
                permissionViewHolder.label.setText("Whiteboard\nAllowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#3AAD54"));
            }
            else {
                permissionViewHolder.label.setText("Whiteboard\nNot Allowed");
                permissionViewHolder.toggleButton.setColorFilter(Color.parseColor("#646464"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Types 0, 1 and 2 pass through and any other value, negatives included, becomes 3; all
        // types share one holder class, so the value only separates recycling pools.
        if(permissions.get(position).type == 0){
            return 0;
        }else if(permissions.get(position).type == 1){
            return 1;
        }else if(permissions.get(position).type == 2){
            return 2;
        }else {
            return 3;
        }
    }

    public class PermissionViewHolder extends RecyclerView.ViewHolder{

        TextView label;

        ImageButton toggleButton;

        public PermissionViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(ViewIds.permissionLabel);
            toggleButton = (ImageButton) itemView.findViewById(ViewIds.permissionButton);

            // The position is read at click time rather than captured at bind time because the row
            // may have moved since binding; notifyItemChanged then reruns onBindViewHolder for
            // that row to redraw label and tint.
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean state = !permissions.get(getBindingAdapterPosition()).getState();
                    permissions.get(getBindingAdapterPosition()).setState(state);
                    notifyItemChanged(getBindingAdapterPosition());
                }
            });
        }
    }
}

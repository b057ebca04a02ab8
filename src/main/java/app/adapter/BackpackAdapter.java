/*
 * Shows backpack items as cards and runs each item's categorize and share actions.
 * onBindViewHolder reads the Backpack at each position. It sets what the card shows from three
 * things: the creator id compared with currentUserId, the downloaded state and download id, and
 * the mimetype. The categorize and share buttons each open a dialog. A chain of static listener
 * and callback classes carries the adapter, position, context and holder from the click, through
 * the dialog's Save button, to the ApiClient response. setSubjects and setSubjectJson must be
 * called before those dialogs open, because both dialogs index into the arrays they build.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privitia.lecturecapturelib.models.Backpack;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import app.R;
import app.core.AppContext;
import callbacks.ApiCallback;
import app.listener.BackpackListener;
import callbacks.ResponseListener;
import com.android.volley.VolleyError;
import app.util.ApiClient;
import app.util.AppPrefs;
import app.util.DateUtils2;
import app.util.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackpackAdapter extends RecyclerView.Adapter<BackpackAdapter.BackpackViewHolder> {
    /**
     * Read by position at bind time. The categorize and share callbacks also write subject,
     * session and shared values back into these same objects, so later binds show the result.
     */
    List<Backpack> backpacks;
    /**
     * Last reported progress value per adapter position, filled by setDownloadProgress. Keys are
     * positions, not backpack ids, so an entry stays with its position if the list is replaced.
     */
    private Map<Integer, Integer> downloadProgress = new HashMap<>();
    /**
     * Set by the card's long-press listener just before the context menu opens, so code handling
     * the menu item can find the backpack through getSelectedBackpack.
     */
    private Backpack selectedBackpack;
    private boolean showsubjects;
    BackpackListener backpackListener;
    /**
     * When true, the date line shows the backpack's timepoint as a duration instead of its file
     * date.
     */
    private boolean showTimepoint;
    /**
     * Choices for the categorize dialog. Their order matches subjectLabels, so the picked row
     * index selects from this list.
     */
    ArrayList<Subject> subjects;
    /**
     * subjectLabels holds one "subject - session" string per entry of subjects. subjectNames holds
     * the name field of each entry of subjectJson in the same order. Each array is rebuilt by its
     * setter.
     */
    String[] subjectLabels, subjectNames;
    /**
     * Share targets. Each object is read for id, type and name, and checked objects are sent
     * unchanged to shareBackpack.
     */
    JSONArray subjectJson;
    /**
     * Compared with each backpack's creator id. When they are equal the share and categorize
     * controls appear; when they differ the "Shared by" line appears. It is 0 until
     * setCurrentUserId is called.
     */
    private int currentUserId;

    /**
     * Keeps the given list by reference, so changes the caller makes to it show up at the next
     * bind.
     */
    public BackpackAdapter(List<Backpack> backpacks, BackpackListener backpackListener) {
        this.backpacks = backpacks;
        this.backpackListener = backpackListener;
    }

    /**
     * Returns whichever backpack was long-pressed last, or null if none has been yet.
     */
    public Backpack getSelectedBackpack() {
        return selectedBackpack;
    }

    /**
     * Rebinds only the row at index, which runs onBindViewHolder again for that position.
     */
    public void refreshItem(int index)
    {
        notifyItemChanged(index);
    }

    /**
     * Holders are reused, so every branch here sets visibility, images and listeners in both
     * directions; otherwise a recycled card would keep the previous item's state. The listeners
     * capture i, so a click acts on whatever backpack sits at that position in the list.
     */
    @Override
    public void onBindViewHolder(final BackpackViewHolder holder, final int i) {
        final Context context = holder.card.getContext();
        String thumbnail = backpacks.get(i).getThumbnail();
        String description = backpacks.get(i).getDescription();
        String dateValue = DateUtils2.formatDateWithDay(backpacks.get(i).getFileDate());
        boolean isDownloaded = backpacks.get(i).isDownloaded();
        long downloadId = backpacks.get(i).getDownloadId();
        String mimetype = backpacks.get(i).getMimetype();
        long fileLength = backpacks.get(i).getFileLength();

        // An empty subject name means the backpack is not categorized yet. The same test decides
        // below whether the categorize button shows.
        if (!backpacks.get(i).getSubjectName().equals("") && showsubjects) {
            holder.subjectText.setVisibility(View.VISIBLE);
            holder.subjectText.setText(backpacks.get(i).getSubjectName());
        } else {
            holder.subjectText.setVisibility(View.GONE);
        }

        if (!backpacks.get(i).getSessionName().equals("") && showsubjects) {
            holder.sessionText.setVisibility(View.VISIBLE);
            holder.sessionText.setText(backpacks.get(i).getSessionName());
        } else {
            holder.sessionText.setVisibility(View.GONE);
        }

        // Backpacks created by anyone other than currentUserId name their creator.
        if (backpacks.get(i).getCreatedById() != currentUserId) {
            holder.sharedByText.setVisibility(View.VISIBLE);
            holder.sharedByText.setText("Shared by "+backpacks.get(i).getCreatedBy());
        }
        else
            holder.sharedByText.setVisibility(View.GONE);

        // Only the creator may categorize, and only while no subject is set. After a successful
        // categorize, CategorizeCallback writes the subject name into the backpack, so the next
        // bind hides this button.
        if (backpacks.get(i).getCreatedById() == currentUserId && backpacks.get(i).getSubjectName().equals("")) {
            holder.categorizeButton.setVisibility(View.VISIBLE);
            holder.categorizeButton.setOnClickListener(new CategorizeClickListener(this, context, i, holder));
        } else
            holder.categorizeButton.setVisibility(View.GONE);

        // Only the creator may share. A shared value of 1 switches the icon to people_black. Any
        // other value restores the icon captured from the layout, because a recycled holder may
        // still show people_black.
        if (backpacks.get(i).getCreatedById() == currentUserId) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.shareButton.setOnClickListener(new ShareClickListener(this, i, context, holder));
            if(backpacks.get(i).getShared()==1)
                holder.shareButton.setImageResource(R.drawable.people_black);
            else
                holder.shareButton.setImageDrawable(holder.shareIcon);
        } else
            holder.shareButton.setVisibility(View.GONE);


        if (description == null || description.isEmpty())
            holder.descriptionText.setVisibility(View.GONE);
        else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(description);
        }
        // The timepoint is scaled by 1000 before formatting. For example, 75.5 becomes 75500.0 and
        // is passed to formatDuration as the long 75500.
        if (!showTimepoint) {
            holder.dateText.setText(dateValue);
        } else {
            double timepoint = (backpacks.get(i).getTimepoint()) * 1000;
            String time = DateUtils2.formatDuration(new Double(timepoint).longValue());
            holder.dateText.setText(time);
        }


        // Picks the file-type icon by exact string match. Any mimetype not listed falls back to
        // file_black. "URL" marks link items, which also skip the download button below.
        switch (mimetype) {
            case "application/msword":
            case "vnd.openxmlformats-officedocument.wordprocessingml.document":
                holder.iconView.setImageResource(R.drawable.file_black);
                break;
            case "application/vnd.ms-powerpoint":
                holder.iconView.setImageResource(R.drawable.p_icon);
                break;
            case "application/vnd.ms-excel":
                holder.iconView.setImageResource(R.drawable.e_icon);
                break;
            case "application/pdf":
                holder.iconView.setImageResource(R.drawable.pdf_icon);
                break;
            case "image/jpeg":
            case "image/png":
                holder.iconView.setImageResource(R.drawable.image_black);
                break;
            case "video/mp4":
                holder.iconView.setImageResource(R.drawable.video_black);
                break;
            case "URL":
                holder.iconView.setImageResource(R.drawable.link_black);
                break;
            default:
                holder.iconView.setImageResource(R.drawable.file_black);
                break;
        }

        ImageView v = holder.thumbnailView;

        // The thumbnail path is appended directly to the server value from AppPrefs with no
        // separator added, so the path must carry its own leading slash if one is needed.
        String thumbServer = AppPrefs.getServerIp(AppContext.getInstance());
        String url = thumbServer + thumbnail;
        View.OnClickListener button;
        // Files not yet on the device show the download button and a dimmed thumbnail. Link items
        // always take the else branch because nothing is downloaded for them.
        if (!isDownloaded && !mimetype.equals("URL")) {
            holder.downloadButton.setVisibility(View.VISIBLE);
            Resources resources = AppContext.getInstance().getResources();
            Drawable d;
            // A downloadId other than -1 counts as a download underway: the button shows a close
            // icon with no text or background, and the progress bar appears. A value of -1 shows
            // the download icon with the file size as text.
            if (downloadId != -1) {
                d = resources.getDrawable(R.drawable.close);
                holder.downloadButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                holder.downloadButton.setBackground(null);
                holder.downloadButton.setText("");
                holder.progressBar.setVisibility(View.VISIBLE);
                // The bar shows 0 until setDownloadProgress has reported a value for this
                // position.
                if (downloadProgress.containsKey(i)) {
                    int progress = downloadProgress.get(i);
                    holder.progressBar.setProgress(progress);
                } else
                    holder.progressBar.setProgress(0);
            } else {
                d = resources.getDrawable(R.drawable.download_black);
                holder.downloadButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                holder.downloadButton.setBackground(AppContext.getInstance().getResources().getDrawable(R.drawable.button_background));
                holder.downloadButton.setText(FileUtils.formatFileSize(fileLength));
                holder.progressBar.setVisibility(View.GONE);
            }
            // An alpha of 0.7 dims items not yet downloaded. The else branch resets alpha to 1
            // because the ImageView may be reused from a dimmed row.
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setAlpha(0.7f);
            Glide.with(v.getContext()).load(url).dontAnimate().placeholder(R.drawable.subject_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.thumbnailView);
            // not downloaded yet: tapping the card does nothing
            button = new View.OnClickListener() {
                public void onClick(View v) {

                }
            };
        } else {
            holder.downloadButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            v.setAlpha(1F);
            Glide.with(v.getContext()).load(url).placeholder(R.drawable.subject_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(holder.thumbnailView);
            // Downloaded files and links open through the listener when the card is tapped.
            button = new View.OnClickListener() {
                public void onClick(View v) {
                    backpackListener.onBackpackClick(backpacks.get(i), i);
                }
            };
        }
        holder.card.setOnClickListener(button);
        // The download button forwards to the same onBackpackClick as the card, whether it shows
        // the file size or the close icon.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backpackListener.onBackpackClick(backpacks.get(i), i);
            }
        });

        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stores the backpack before the context menu appears. Returning false leaves the
                // long press unconsumed, so the context menu registered in the view holder still
                // opens.
                setSelectedBackpack(backpacks.get(i));
                return false;
            }
        });
    }

    /**
     * Inflates item_backpack without attaching it; RecyclerView adds it to the parent itself.
     */
    @Override
    public BackpackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack, viewGroup, false);
        BackpackViewHolder pvh = new BackpackViewHolder(v);
        return pvh;
    }

    /**
     * Stores the value and rebinds only that row. The bar shows it only while that backpack's
     * downloadId is not -1; otherwise the value is kept but hidden.
     */
    public void setDownloadProgress(int position, int progress) {
        downloadProgress.put(position, progress);
        refreshItem(position);
    }

    /**
     * Swaps the list without any notify call, so rows on screen change only after the caller
     * notifies the adapter. Stored downloadProgress entries are kept and still keyed by position.
     */
    public void setBackpacks(List<Backpack> backpacks) {
        this.backpacks = backpacks;
    }


    /**
     * Read only at bind time, so rows already on screen keep their look until they are rebound.
     */
    public void setShowSubjects(boolean show) {
        this.showsubjects = show;
    }

    public void setShowTimepoint(boolean b) {
        this.showTimepoint = b;
    }

    public void setSelectedBackpack(Backpack backpack) {
        selectedBackpack = backpack;
    }

    /**
     * Builds subjectNames in array order, so checkbox index i in the share dialog refers to
     * subjectJson entry i. If an entry fails to parse, the loop stops there and the remaining
     * names stay null.
     */
    public void setSubjectJson(JSONArray subjects) {
        subjectJson = subjects;
        subjectNames = new String[subjects.length()];
        try {
            for (int i = 0; i < subjects.length(); i++) {
                JSONObject temp = (JSONObject) subjects.get(i);
                subjectNames[i] = temp.getString("name");
            }
        } catch (JSONException e) {
            Log.e("BackpackAdapter", e.getMessage());
        }
    }

    /**
     * Each label joins subject and session names; a subject "Math" with session "A" gives "Math -
     * A".
     */
    public void setSubjects(ArrayList<Subject> subjects) {
        this.subjects = subjects;
        subjectLabels = new String[subjects.size()];
        for (int i = 0; i < subjects.size(); i++) {
            subjectLabels[i] = this.subjects.get(i).getSubjectName() + " - " + this.subjects.get(i).getSessionName();
        }
    }


    public void setCurrentUserId(int id) {
        this.currentUserId = id;
    }

    /**
     * Looks up the card's views once per holder and registers the whole item view for a context
     * menu.
     */
    public static class BackpackViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        CardView card;
        PrivitiaTextView descriptionText;
        ImageView thumbnailView;
        ImageView shareButton;
        Drawable shareIcon;
        ImageView categorizeButton;
        PrivitiaTextView dateText;
        ImageView iconView;
        PrivitiaButton downloadButton;
        ProgressBar progressBar;
        PrivitiaTextView sharedByText;
        PrivitiaTextView subjectText;
        PrivitiaTextView sessionText;

        BackpackViewHolder(View itemView) {
            super(itemView);

            card = (CardView) itemView.findViewById(R.id.card);
            thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail);
            shareButton = (ImageView) itemView.findViewById(R.id.share);
            // Saved before any bind changes the icon, so unshared items can get the layout's
            // original drawable back.
            shareIcon = shareButton.getDrawable();
            categorizeButton = (ImageView) itemView.findViewById(R.id.categorize);
            iconView = (ImageView) itemView.findViewById(R.id.file_icon);
            descriptionText = (PrivitiaTextView) itemView.findViewById(R.id.description);
            dateText = (PrivitiaTextView) itemView.findViewById(R.id.date);
            PrivitiaTextView seperator = (PrivitiaTextView) itemView.findViewById(R.id.separator);
            subjectText = (PrivitiaTextView) itemView.findViewById(R.id.subject);
            sessionText = (PrivitiaTextView) itemView.findViewById(R.id.session);
            sharedByText = (PrivitiaTextView) itemView.findViewById(R.id.shared_by);
            downloadButton = (PrivitiaButton) itemView.findViewById(R.id.download);
            RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.relative_layout);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            itemView.setOnCreateContextMenuListener(this);

        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo info) {
            // Adds a single entry with id 0. The entry carries no backpack data; the backpack it
            // applies to is the one stored by the card's long-press listener.
            contextMenu.add(Menu.NONE, 0, 0, AppContext.getInstance().getString(R.string.menu_item));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the current list, so it changes along with setBackpacks.
        return backpacks.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Created on each bind with that moment's position and holder. Opens a single-choice dialog
     * over subjectLabels with no row preselected, because -1 is passed as the checked item.
     */
    static class CategorizeClickListener implements View.OnClickListener {
        final BackpackAdapter adapter;
        final Context context;
        final int position;
        final BackpackViewHolder holder;

        CategorizeClickListener(BackpackAdapter adapter, Context context, int position, BackpackViewHolder holder) {
            this.adapter = adapter;
            this.context = context;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Please choose the subject");
            // Picking a row does not send anything.
            builder.setSingleChoiceItems(adapter.subjectLabels, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // the chosen index is kept on the list view until "Save" is pressed
                    AlertDialog d = (AlertDialog) dialog;
                    d.getListView().setTag(which);
                }
            });

            // The Save button reads the tag that the row click left on the list view.
            builder.setPositiveButton("Save", new CategorizeSaveListener(this));

            AlertDialog mDialog = builder.create();
            mDialog.show();
        }
    }

    /**
     * Sends the categorize request for the row chosen in the dialog.
     */
    static class CategorizeSaveListener implements DialogInterface.OnClickListener {
        final CategorizeClickListener clickListener;

        CategorizeSaveListener(CategorizeClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AlertDialog d = (AlertDialog) dialog;
            // The tag stays null if no row was picked, and then Save sends no request.
            Integer value = (Integer) d.getListView().getTag();
            if (value != null) {

                ApiClient api = ApiClient.getInstance();
                // Sends the backpack id and the chosen entry's subject and session ids. value
                // indexes adapter.subjects, the same list subjectLabels was built from.
                api.getDiscussion(clickListener.adapter.backpacks.get(clickListener.position).getId(), clickListener.adapter.subjects.get(value).getSubjectId(),
                        clickListener.adapter.subjects.get(value).getSessionId(), new CategorizeCallback(this, value));
                dialog.dismiss();
            }
        }
    }

    /**
     * On success the shown holder is updated at once if it still shows this backpack, and the names
     * are written into the backpack so later binds show the same state. onError shows a message.
     */
    static class CategorizeCallback implements ResponseListener {
        final CategorizeSaveListener saveListener;
        final Integer selectedIndex;

        CategorizeCallback(CategorizeSaveListener saveListener, Integer selectedIndex) {
            this.saveListener = saveListener;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void onSuccess(String response) {
            Toast.makeText(saveListener.clickListener.context, "Backpack categorized successfully", Toast.LENGTH_LONG).show();
            // getAdapterPosition no longer equals the saved position once the holder has been
            // recycled for another row or has moved. In that case the views are left alone, and
            // the next bind shows the names written to the model below.
            if (saveListener.clickListener.holder.getAdapterPosition() == saveListener.clickListener.position) {
                saveListener.clickListener.holder.sessionText.setText(saveListener.clickListener.adapter.subjects.get(selectedIndex).getSessionName());
                saveListener.clickListener.holder.subjectText.setText(saveListener.clickListener.adapter.subjects.get(selectedIndex).getSubjectName());
                saveListener.clickListener.holder.categorizeButton.setVisibility(View.GONE);
                saveListener.clickListener.holder.subjectText.setVisibility(View.VISIBLE);
                saveListener.clickListener.holder.sessionText.setVisibility(View.VISIBLE);
            }
            // These writes into the backpack are what make later binds show the subject and
            // session lines (when showsubjects is on) and hide the categorize button.
            saveListener.clickListener.adapter.backpacks.get(saveListener.clickListener.position).setSubjectName(saveListener.clickListener.adapter.subjects.get(selectedIndex).getSubjectName());
            saveListener.clickListener.adapter.backpacks.get(saveListener.clickListener.position).setSessionName(saveListener.clickListener.adapter.subjects.get(selectedIndex).getSessionName());
        }

        @Override
        public void onError(VolleyError error) {
            Toast.makeText(saveListener.clickListener.context, "Backpack could not be categorized", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Created on each bind with that moment's position and holder. A click first fetches the
     * backpack's current share targets, so the dialog can pre-check them.
     */
    static class ShareClickListener implements View.OnClickListener {
        final BackpackAdapter adapter;
        final int position;
        final Context context;
        final BackpackViewHolder holder;

        ShareClickListener(BackpackAdapter adapter, int position, Context context, BackpackViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.context = context;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            ApiClient api = ApiClient.getInstance();
            // The dialog opens only from ShareCallback.onSuccess; on error a toast is shown and no
            // dialog appears.
            api.getItemFromUrl(adapter.backpacks.get(position).getId(), new ShareCallback(this));
        }
    }


    /**
     * Turns the fetched share details into a multi-choice dialog over subjectNames.
     */
    static class ShareCallback implements ApiCallback {

        final ShareClickListener shareClickListener;

        ShareCallback(ShareClickListener shareClickListener) {
            this.shareClickListener = shareClickListener;
        }

        @Override
        public void onError(VolleyError error) {
            Toast.makeText(shareClickListener.context, "Could not load share options", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onHeaders(Map<String, String> response) {

        }

        @Override
        public void onSuccess(JSONObject response) {
            // Each existing target is keyed as id followed by type; id "12" with type "x" gives
            // "12x". The loop below builds the same key for every subjectJson entry to compare
            // them.
            ArrayList<String> sharedSubject = new ArrayList<>();
            try {
                // If parsing fails partway, the keys read so far are kept and the dialog still
                // opens.
                JSONArray shared = response.getJSONArray("details");
                for (int i = 0; i < shared.length(); i++) {
                    JSONObject temp = (JSONObject) shared.get(i);
                    sharedSubject.add(temp.getString("id") + temp.getString("type"));
                }
            } catch (JSONException e) {
                Log.e("BackpackAdapter", e.getMessage());
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(shareClickListener.context);
            builder.setTitle("Please choose");

            // One slot per subjectJson entry, in the same order as subjectNames. The dialog and
            // ShareSaveListener use this same array, so checks made in the dialog reach the Save
            // handler.
            final boolean[] selected = new boolean[shareClickListener.adapter.subjectJson.length()];

            // pre-check the entries this backpack is already shared with
            try {
                for(int i=0;i<shareClickListener.adapter.subjectJson.length();i++)
                {
                    JSONObject temp = (JSONObject) shareClickListener.adapter.subjectJson.get(i);
                    String t = temp.getString("id")+temp.getString("type");
                    if(sharedSubject.contains(t))
                    {
                        selected[i]=true;
                    }
                }
            }catch (JSONException e)
            {
                Log.e("BackpackAdapter",e.getMessage());
            }

            // Each tick or untick updates the shared selected array in place.
            builder.setMultiChoiceItems(shareClickListener.adapter.subjectNames, selected, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    selected[which] = isChecked;
                }
            });

            builder.setPositiveButton("Save", new ShareSaveListener(this, selected));

            AlertDialog mDialog = builder.create();
            mDialog.show();
        }
    }

    /**
     * Sends the checked share targets for the backpack.
     */
    static class ShareSaveListener implements DialogInterface.OnClickListener {
        final ShareCallback shareCallback;
        final boolean[] selected;

        ShareSaveListener(ShareCallback shareCallback, boolean[] selected) {
            this.shareCallback = shareCallback;
            this.selected = selected;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Log.e("BackpackAdapter", Arrays.toString(selected));
            // Collects the checked subjectJson objects. If none is checked, no request is made and
            // the dialog just closes.
            JSONArray shareResource = new JSONArray();
            try {
                for (int i = 0; i < shareCallback.shareClickListener.adapter.subjectJson.length(); i++) {
                    if (selected[i])
                        shareResource.put(shareCallback.shareClickListener.adapter.subjectJson.get(i));
                }
            } catch (JSONException e) {
                Log.e("BackpackAdapter", e.getMessage());
            }
            if (shareResource.length() > 0) {
                ApiClient api = ApiClient.getInstance();
                api.shareBackpack(shareCallback.shareClickListener.adapter.backpacks.get(shareCallback.shareClickListener.position).getId(), shareResource, new ShareResultCallback(this));
            }
            dialog.dismiss();
        }
    }

    /**
     * On success the backpack is marked shared (1) so rebinds show the people icon. The current
     * holder's icon is updated right away if it still shows this backpack.
     */
    static class ShareResultCallback implements ApiCallback {

        final ShareSaveListener saveListener;

        ShareResultCallback(ShareSaveListener saveListener) {
            this.saveListener = saveListener;
        }

        @Override
        public void onError(VolleyError error) {

        }

        @Override
        public void onHeaders(Map<String, String> response) {

        }

        @Override
        public void onSuccess(JSONObject response) {
            Toast.makeText(saveListener.shareCallback.shareClickListener.context, "Backpack shared successfully", Toast.LENGTH_LONG).show();
            // Setting shared to 1 makes later binds show the people icon even after the row is
            // recycled.
            saveListener.shareCallback.shareClickListener.adapter.backpacks.get(saveListener.shareCallback.shareClickListener.position).setShared(1);
            if (saveListener.shareCallback.shareClickListener.holder.getAdapterPosition() == saveListener.shareCallback.shareClickListener.position)
                saveListener.shareCallback.shareClickListener.holder.shareButton.setImageResource(R.drawable.people_black);
        }
    }
}

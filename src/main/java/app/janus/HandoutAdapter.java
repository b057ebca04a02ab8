/*
 * Lists handout files in a RecyclerView, one row per file with a title and a download button, and
 * passes a tapped row's file to the system DownloadManager. Items are (title, path) pairs.
 * addHandout takes the title from the last segment of a JSON "filePath" and inserts the pair at
 * the front, so the newest handout appears first. A row's click listener reads the pair at its
 * current adapter position, joins the path onto baseUrl and calls startDownload. The list passed
 * to the constructor is kept and mutated by addHandout.
 */
package app.janus;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONObject;

import app.resources2.Resources2;

public class HandoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    Activity activity;
    /**
     * A "/" separator is inserted before the path when the path does not already begin with one.
     */
    String baseUrl = "https://handouts.example";
    /**
     * The first element of each pair is the row text, and the second is the server path joined to
     * baseUrl on download. The constructor replaces this initial empty list with the caller's
     * list.
     */
    ArrayList<Pair<String,String>> items = new ArrayList<Pair<String,String>>();


    /**
     * Queues the file with the system download service and shows a toast. If getSystemService
     * returns null, nothing is queued and no toast appears.
     */
    private void startDownload(String fileUrl, String fileName) {
        Uri uri = Uri.parse(fileUrl);
        Log.d("Handout-Adapter", uri.toString());

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // The file is saved in the public Downloads directory under fileName, a notification
            // stays after completion, and both Wi-Fi and mobile networks are allowed, including
            // metered and roaming.
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setTitle(fileName)
                    .setDescription("Downloading " + fileName)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    .setMimeType(getMimeType(uri));
            downloadManager.enqueue(request);
            Toast.makeText(context, "Downloading the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the URL's extension and looks it up in the platform MIME table. For example
     * ".../notes.pdf" gives "pdf" and its type. The result is null when the table has no entry.
     */
    private String getMimeType(Uri uri) {
        String mimeType = null;
        String url = uri.toString();

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        Log.d("Handout-Adapter", mimeType+"jdoe");

        return mimeType;
    }

    public HandoutAdapter(ArrayList<Pair<String, String>> items,Context context,Activity activity) {
        this.items=items;
        this.context= context;
        this.activity=activity;
    }

    /**
     * For example, filePath "/files/week1/notes.pdf" gives the title "notes.pdf". A path with no
     * '/' makes lastIndexOf return -1, so the whole path becomes the title. A missing key throws
     * an exception that is caught, the list stays unchanged, and notifyDataSetChanged still runs.
     */
    public void addHandout(JSONObject handout) {
        try
        {
             String filePath =  handout.getString("filePath");
             String fileTitle = filePath.substring(filePath.lastIndexOf('/') + 1);
            items.add(0, new Pair<>(fileTitle, filePath));
        }
        catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public class HandoutViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageButton downloadButton;
        public HandoutViewHolder(View handoutLayoutView) {
            super(handoutLayoutView);
            titleView = handoutLayoutView.findViewById(Resources2.ViewIds.handoutTitle);
            downloadButton = handoutLayoutView.findViewById(Resources2.ViewIds.downloadButton);
            downloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's place at click time, which can differ
                    // from bind time after front insertions, so the pair read is the one currently
                    // shown.
                    int position = getAdapterPosition();
                    String title = items.get(position).first;
                    String path = items.get(position).second;
                    // For example, the path "files/a.pdf" becomes baseUrl + "/files/a.pdf", and
                    // "/files/a.pdf" is appended as is.
                    String downloadPath = baseUrl + (path.startsWith("/") ? "" : "/") + path;
                    startDownload(downloadPath,title);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below holds because onCreateViewHolder only ever creates HandoutViewHolder.
        String title = items.get(position).first;
        Log.d("Handout-Adapter", title);
        ((HandoutViewHolder)holder).titleView.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View handoutLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(Resources2.LayoutIds2.handoutItem, parent, false);
        HandoutViewHolder rcv = new HandoutViewHolder(handoutLayoutView);
        return rcv;
    }
}

package app.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.privitia.lecturecapturelib.utils.PrivitiaEditText;

import app.R;
import callbacks.ResponseListener;
import app.util.ApiClient;

/**
 * Edits the text of one topic. The host activity must implement EditTopicListener, which onAttach
 * enforces.
 */
public class EditTopicDialogFragment extends DialogFragment {

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface EditTopicListener {
        public void onTopicSaved(DialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    EditTopicListener listener;

    int topicId;
    String topic;
    PrivitiaEditText topicInput;
    AlertDialog dialog;


    /**
     * The Save button keeps the dialog open until the save succeeds, and empty text closes it
     * without sending anything. The host is told only on success. On error a message is shown
     * and the text stays in the dialog.
     */
    private void saveTopic() {
        final String text = topicInput.getText().toString();
        if(!text.isEmpty()) {
            ApiClient.getInstance().getTopicFeed(topicId, text,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        listener.onTopicSaved(EditTopicDialogFragment.this);
                        dialog.cancel();
                    }

                    @Override
                    public void onError(com.android.volley.VolleyError error) {
                        Toast.makeText(topicInput.getContext(), "Could not save the topic",
                                Toast.LENGTH_LONG).show();
                    }
                });
        } else {
            dialog.cancel();
        }
    }

    public static EditTopicDialogFragment newInstance(int ttid, String topic) {
        EditTopicDialogFragment edl = new EditTopicDialogFragment();
        Bundle args = new Bundle();
        args.putInt("ttid", ttid);
        args.putString("topic", topic);
        edl.setArguments(args);
        return edl;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Instantiate the EditTopicListener so we can send events to the host
            listener = (EditTopicListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement EditLectureTopicDialogListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the arguments set by newInstance under these exact keys. A missing ttid fails on
        // the int cast.
        topicId = (int) getArguments().get("ttid");
        topic = (String) getArguments().get("topic");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View customView = inflater.inflate(R.layout.edit_topic_dialog, null);
        topicInput = customView.findViewById(R.id.topicInput);
        topicInput.setText(topic);
        // Puts the cursor after the existing text.
        topicInput.setSelection(topicInput.getText().length());

        builder.setView(customView)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        saveTopic();
                    }
                });

        dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveTopic();
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}

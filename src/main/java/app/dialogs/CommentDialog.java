/*
 * Shows a lecture comment box and posts the text through ApiClient's postChatMessage, using the
 * lecture id given through setLectureId. Cancel closes the dialog at once. Send posts and closes
 * only when the request's success or error callback runs.
 */
package app.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;

import com.android.volley.VolleyError;

import callbacks.ApiCallback;

import app.util.ApiClient;

import java.util.Map;

import org.json.JSONObject;

import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

public class CommentDialog extends DialogFragment {

    /**
     * Holds the Java default 0 until setLectureId is called. submit reads it at tap time, so the
     * id must be set before the user presses send.
     */
    private int lectureId;
    private TextInputEditText commentField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.commentDialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both views are cast to PrivitiaButton, so the layout must hold that type under these ids
        // or the cast throws ClassCastException.
        Button cancel = (PrivitiaButton) view.findViewById(ViewIds.cancelButton);
        Button send = (PrivitiaButton) view.findViewById(ViewIds.submitButton);
        commentField = (TextInputEditText) view.findViewById(ViewIds.commentInput);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        return view;
    }

    private void submit() {
        // When getText returns null nothing is posted and the dialog just closes. Empty but
        // non-null text is still sent as an empty string.
        if (commentField.getText() != null) {
            String comment = commentField.getText().toString();
            // The dialog stays open while the request is in flight. Success and error both dismiss
            // it, and the error itself is not shown.
            ApiClient.getInstance().postChatMessage(lectureId, comment, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject data) {
                    dismiss();
                }

                @Override
                public void onHeaders(Map<String, String> headers) {
                }

                @Override
                public void onError(VolleyError error) {
                    dismiss();
                }
            });
        } else {
            dismiss();
        }
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }
}

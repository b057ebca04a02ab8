/*
 * Shows a dialog that cannot be cancelled, where the user types a bookmark, note or question for a
 * video position and sends it to the server through ApiClient. newInstance packs the action name,
 * the id and both positions into the arguments Bundle, onCreate reads them back into fields, and
 * onCreateView shapes the layout for each ActionType and wires the buttons. Save checks the text,
 * builds a string map whose keys depend on the action, and picks one ApiClient call for it. Every
 * response path dismisses the dialog and then reports to the AnnotationCallback, passing the same
 * map on success.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import callbacks.ResponseListener;
import app.model.ActionType;
import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.UnauthorizedHandler;

import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaCheckBox;
import com.privitia.lecturecapturelib.utils.PrivitiaEditText;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class AnnotationDialog extends DialogFragment {

    /**
     * Name of an ActionType constant; both switches parse it with valueOf, so any other string
     * throws IllegalArgumentException there.
     */
    private String action;
    private long videoId;
    /**
     * Positions are in milliseconds: the timestamps and the request params both divide them by
     * 1000.
     */
    private int startPos;
    private int endPos;

    PrivitiaTextView startText;
    PrivitiaTextView endText;
    PrivitiaTextView labelText;
    PrivitiaEditText inputField;
    PrivitiaButton cancelButton;
    PrivitiaButton saveButton;
    ImageView icon;
    PrivitiaCheckBox sharedCheckBox;

    /**
     * Kept only in this field and not in the arguments Bundle, so it exists only on the instance
     * that newInstance built; the cancel path checks it for null, while the response paths call it
     * directly.
     */
    private AnnotationCallback callback;

    /**
     * The same long serves all three kinds of annotation; for questions it is sent as
     * relatedEntityId.
     */
    public static AnnotationDialog newInstance(String action, long videoIdOrTtid, int startpos, int endpos, AnnotationCallback callback) {
        Bundle args = new Bundle();
        AnnotationDialog fragment = new AnnotationDialog();
        args.putString("action", action);
        args.putLong("videoIdOrTTID", videoIdOrTtid);
        args.putInt("startpos", startpos);
        args.putInt("endpos", endpos);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    public void setCallback(AnnotationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the dialog has to be created through
        // newInstance.
        action = getArguments().getString("action");
        videoId = getArguments().getLong("videoIdOrTTID");
        startPos = getArguments().getInt("startpos");
        endPos = getArguments().getInt("endpos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View nView = inflater.inflate(LayoutIds2.annotationDialog, container, false);
        // Back presses and outside touches do not close the dialog; only the cancel button and the
        // save responses call dismiss().
        setCancelable(false);
        icon = nView.findViewById(ViewIds.annotationIcon);
        startText = nView.findViewById(ViewIds.startTimeText);
        labelText = nView.findViewById(ViewIds.timeLabel);
        endText = nView.findViewById(ViewIds.endTimeText);
        inputField = nView.findViewById(ViewIds.annotationInput);
        cancelButton = nView.findViewById(ViewIds.cancelButton);
        saveButton = nView.findViewById(ViewIds.saveButton);
        sharedCheckBox = nView.findViewById(ViewIds.sharedCheckBox);


        // Bookmarks keep both timestamps, notes keep only the start time, and questions hide the
        // icon, every time view and the checkbox; each branch still sets the checkbox label.
        switch (ActionType.valueOf(action)) {
            case BOOKMARKS:
                icon.setImageResource(DrawableRes.bookmarkIcon);
                inputField.setHint(getString(StringIds.bookmarkHint));
                sharedCheckBox.setText(getString(StringIds.shareLabel));
                break;
            case NOTES:
                icon.setImageResource(DrawableRes.noteIcon);
                labelText.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                inputField.setHint(getString(StringIds.noteHint));
                sharedCheckBox.setText(getString(StringIds.shareLabel));
                break;
            case QUESTIONS:
            case QUESTION_FC:
                icon.setVisibility(View.GONE);
                startText.setVisibility(View.GONE);
                labelText.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                inputField.setHint(getString(StringIds.questionHint));
                sharedCheckBox.setText(getString(StringIds.anonymousLabel));
                sharedCheckBox.setVisibility(View.GONE);
                break;
        }

        // Whole seconds are split into h:m:s with integer division; e.g. startPos 3723500 gives
        // 3723 s, then 1 hour with 123 left, then 2 minutes and 3 seconds, shown as 01:02:03.
        int startSeconds = startPos / 1000;
        int startHours = startSeconds / 3600;
        startSeconds %= 3600;
        int startMinutes = startSeconds / 60;
        startSeconds %= 60;
        // Pads each part to at least two digits; hours above 99 print in full, so 100 hours shows
        // as 100:00:00.
        NumberFormat formatter = new DecimalFormat("00");
        String startTimeStamp = formatter.format(startHours) + ":" + formatter.format(startMinutes) + ":" + formatter.format(startSeconds);
        startText.setText(startTimeStamp);

        // Same conversion for the end position; the text is set even when the NOTES and question
        // layouts hide the end view.
        int endSeconds = endPos / 1000;
        int endHours = endSeconds / 3600;
        endSeconds %= 3600;
        int endMinutes = endSeconds / 60;
        endSeconds %= 60;
        String endTimeStamp = formatter.format(endHours) + ":" + formatter.format(endMinutes) + ":" + formatter.format(endSeconds);
        endText.setText(endTimeStamp);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the empty-input error that save sets, as soon as the user edits the text.
                inputField.setError(null);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, the same order the save responses use.
                dismiss();
                if(callback != null)
                    callback.onCancel();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty: the field is marked, nothing is
                // sent and the dialog stays open; text that passes is sent untrimmed.
                if (inputField.getText().toString().trim().equals("")) {
                    inputField.setError(getString(StringIds.emptyInputError));
                } else {
                    // The same map is sent in the request and handed to onSaved, so the caller
                    // sees exactly the values that were sent.
                    HashMap<String, String> params = new HashMap<>();
                    switch (ActionType.valueOf(action)) {
                        case BOOKMARKS:
                            params.put("description", inputField.getText().toString());
                            params.put("name", "");
                            params.put("shared", String.valueOf(sharedCheckBox.isChecked()));
                            // Positions are sent as truncated seconds; e.g. 90999 ms becomes 90.
                            params.put("startpos", String.valueOf(startPos / 1000));
                            params.put("endpos", String.valueOf(endPos / 1000));

                            ApiClient.getInstance().getWithParams(videoId, params, new ResponseListener() {
                                @Override
                                public void onSuccess(String response) {
                                    dismiss();
                                    callback.onSaved(params);
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    dismiss();
                                    // A null error dismisses the dialog without calling onError.
                                    if (error != null) {
                                        String errorMessage = UnauthorizedHandler.getErrorMessage(error);
                                        callback.onError(errorMessage);
                                    }
                                }
                            });
                            break;

                        case NOTES:
                            params.put("description", inputField.getText().toString());
                            params.put("name", "");
                            params.put("shared", String.valueOf(sharedCheckBox.isChecked()));
                            // Notes carry only a start position and no endpos.
                            params.put("startpos", String.valueOf(startPos / 1000));

                            ApiClient.getInstance().getFilteredItems(videoId, params, new ResponseListener() {
                                @Override
                                public void onSuccess(String response) {
                                    dismiss();
                                    callback.onSaved(params);
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    dismiss();
                                    String errorMessage = UnauthorizedHandler.getErrorMessage(error);
                                    callback.onError(errorMessage);
                                }
                            });
                            break;

                        case QUESTIONS:
                        case QUESTION_FC:
                            params.put("title", inputField.getText().toString());
                            params.put("body", "");
                            // Here the checkbox state is sent as 1 or 0, whereas the other two
                            // branches send true or false.
                            params.put("anonymous", String.valueOf(sharedCheckBox.isChecked() ? 1 : 0));
                            params.put("private", String.valueOf(1));
                            // action can only be QUESTIONS or QUESTION_FC in this branch, so
                            // QUESTIONS maps to tt and QUESTION_FC to fc.
                            params.put("relatedEntityType", ActionType.QUESTIONS.toString().equals(action) ? "tt" : "fc");
                            params.put("relatedEntityId", String.valueOf(videoId));

                            // postAskPrivate takes no video id argument; the id travels in
                            // relatedEntityId instead.
                            ApiClient.getInstance().postAskPrivate(params, new ResponseListener() {
                                @Override
                                public void onSuccess(String response) {
                                    dismiss();
                                    callback.onSaved(params);
                                }

                                @Override
                                public void onError(VolleyError error) {
                                    dismiss();
                                    String errorMessage = UnauthorizedHandler.getErrorMessage(error);
                                    callback.onError(errorMessage);
                                }
                            });
                            break;
                    }
                }
            }
        });

        return nView;
    }

    /**
     * Receives the outcome: onSaved with the map that was sent, onError with the text from
     * UnauthorizedHandler, or onCancel from the cancel button.
     */
    public interface AnnotationCallback {
        void onSaved(HashMap<String, String> params);
        void onError(String errorMessage);
        void onCancel();
    }
}

/*
 * Lists a lecture's notes and bookmarks together and lets the user add either one through a
 * floating-button menu that opens an AnnotationDialog. The lists, the click listener and the video
 * id come in through newInstance, and onActivityCreated binds the views, wires the buttons and
 * shows the initial lists. After a dialog save, loadVideoParams reloads the lecture from
 * ApiClient, replaces the stored lists and rebuilds the adapter. The host activity is cast to
 * LectureActivity to read the playback position and to pause and resume playback around each
 * dialog.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.models.Notepad;
import com.privitia.lecturecapturelib.models.VideoParams;

import callbacks.ApiCallback;
import app.R;
import app.resources2.SpacingItemDecoration;
import app.adapter.NotepadAdapter;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.model.ActionType;
import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotesBookmarksFragment extends Fragment {
	RecyclerView notesList;
	NotepadAdapter adapter;
	CoordinatorLayout coordinatorLayout;
	FloatingActionButton notesFab, toggleFab, bookmarkFab;
	/**
	 * True while the notes and bookmark buttons are shown; each button handler below sets it back
	 * to false when it collapses the menu.
	 */
	boolean fabExpanded = false;
	private ArrayList<Notepad> bookmarks;
	private ArrayList<Notepad> notes;
	private NotepadAdapter.NotepadClickListener listener;
	/**
	 * Sent with every dialog and reload request, and replaced by the id the server returns after
	 * each reload.
	 */
	private long videoId;

	private void loadVideoParams() {
		ApiClient.getInstance().getLecture(videoId, new ApiCallback() {
			@Override
			public void onHeaders(Map<String, String> headers) {}
			
			@Override
			public void onSuccess(JSONObject response) {
				Type type = new TypeToken<VideoParams>() {}.getType();
				VideoParams param = (VideoParams) new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response.toString(), type);
				bookmarks = param.getBookmarks();
				notes = param.getNotes();
				// showItems builds a new adapter from the freshly loaded lists, so the previous
				// rows are replaced rather than merged.
				showItems(notes,bookmarks);
				videoId = param.getVid();

			}

			@Override
			public void onError(VolleyError error) {
				SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), coordinatorLayout, false);
			}
		});
	}

	public static NotesBookmarksFragment newInstance(ArrayList<Notepad> notes, ArrayList<Notepad> bookmarks, NotepadAdapter.NotepadClickListener listener, long videoId) {
		NotesBookmarksFragment fragment = new NotesBookmarksFragment();
		fragment.setBookmarks(notes);
		fragment.setNotes(bookmarks);
		fragment.setListener(listener);
		fragment.setVideoId(videoId);
		return fragment;
	}

	/**
	 * Copies both lists into one and sorts it by Notepad's natural ordering reversed; a null list
	 * is skipped, so two nulls give an empty list. Needs notesList, which is bound in
	 * onActivityCreated.
	 */
	private void showItems(ArrayList<Notepad> notes, ArrayList<Notepad> bookmarks) {
		ArrayList<Notepad> notepads = new ArrayList<>();
		if (notes != null) {
			notepads.addAll(notes);
		}
		if (bookmarks != null) {
			notepads.addAll(bookmarks);
		}
		Collections.sort(notepads, Collections.reverseOrder());
		adapter = new NotepadAdapter(notepads, listener);
		notesList.setAdapter(adapter);
	}

	/**
	 * Reuses the existing adapter and hands it the merged list in insertion order, notes before
	 * bookmarks, without sorting; it does nothing before an adapter exists.
	 */
	public void refreshAdapter() {
		ArrayList<Notepad> abc = new ArrayList<>();
		if (notes != null)
			abc.addAll(notes);
		if (bookmarks != null)
			abc.addAll(bookmarks);
		if (adapter != null) {
			adapter.setNotepads(abc);
		}
	}

	public void setVideoId(long videoId) {
		this.videoId = videoId;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		notesList = (RecyclerView) getView().findViewById(R.id.notes_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		notesList.setLayoutManager(layoutManager);
		// SpacingItemDecoration(10) sets the gap between rows.
		notesList.addItemDecoration(new SpacingItemDecoration(10));
		toggleFab = (FloatingActionButton) getView().findViewById(R.id.toggle_fab);
		notesFab = (FloatingActionButton) getView().findViewById(R.id.notes_fab);
		bookmarkFab = (FloatingActionButton) getView().findViewById(R.id.bookmark_fab);
		coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.coordinator_layout);
		// One button opens and closes the menu: opening swaps in the close icon and shows both
		// buttons, closing swaps back to the add icon and hides them.
		toggleFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!fabExpanded) {
					toggleFab.setImageResource(R.drawable.iconClose);
					notesFab.show();
					bookmarkFab.show();
					fabExpanded = true;
				}
				else {
					toggleFab.setImageResource(R.drawable.iconAdd);
					notesFab.hide();
					bookmarkFab.hide();
					fabExpanded = false;
				}
			}
		});

		bookmarkFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The start position is read at this click, before the snackbar prompt; the end
				// position is read again when the snackbar action is pressed, so the bookmark
				// spans the time between the two taps.
				final int position = ((LectureActivity) getActivity()).getCurrentPosition2();
				final Snackbar b = Snackbar.make(coordinatorLayout, getString(R.string.bookmark_prompt), Snackbar.LENGTH_INDEFINITE);
				b.setAction(getString(R.string.bookmark_action), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						((LectureActivity) getActivity()).pausePlayback();
						// The snackbar is indefinite, so it is dismissed here once the user
						// confirms.
						b.dismiss();
						AnnotationDialog.newInstance(ActionType.BOOKMARKS.toString(),videoId,position,((LectureActivity) getActivity()).getCurrentPosition2(), new AnnotationDialog.AnnotationCallback() {
							@Override
							public void onSaved(HashMap<String, String> params) {
								// Reloading from the server brings in the bookmark just saved.
								loadVideoParams();
								((LectureActivity) getActivity()).resumePlayback();
							}
							@Override
							public void onError(String message) {
								SnackbarUtils.showSnackbarIfAttached(message, coordinatorLayout, false);
							}

							@Override
							public void onCancel() {
								((LectureActivity) getActivity()).resumePlayback();
							}
						}).show(getFragmentManager(), "lecture_action_dialog");
					}
				}).show();
				// The menu collapses as soon as the prompt appears, whether or not the user goes
				// on to confirm.
				notesFab.hide();
				bookmarkFab.hide();
				fabExpanded = false;
				toggleFab.setImageResource(R.drawable.iconAdd);
			}
		});
		notesFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				notesFab.hide();
				bookmarkFab.hide();
				if (getActivity() != null)
					((LectureActivity) getActivity()).pausePlayback();
				fabExpanded = false;
				toggleFab.setImageResource(R.drawable.iconAdd);
				// A note passes the current position as its start and 0 as the end value, where a
				// bookmark passes a span.
				AnnotationDialog.newInstance(ActionType.NOTES.toString(),videoId,((LectureActivity) getActivity()).getCurrentPosition2(),0, new AnnotationDialog.AnnotationCallback() {
					@Override
					public void onSaved(HashMap<String, String> params) {
						loadVideoParams();
						if (getActivity() != null)
							((LectureActivity) getActivity()).resumePlayback();

					}
					@Override
					public void onError(String message) {
						SnackbarUtils.showSnackbarIfAttached(message, coordinatorLayout, false);

					}

					@Override
					public void onCancel() {
						((LectureActivity) getActivity()).resumePlayback();
					}
				}).show(getFragmentManager(), "lecture_action_dialog");
			}
		});
		// Shows the lists set through newInstance before any reload.
		showItems(notes, bookmarks);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_notes_bookmarks, container, false);
	}

	public void setBookmarks(ArrayList<Notepad> notes) {
		this.bookmarks = notes;
	}

	public void setListener(NotepadAdapter.NotepadClickListener listener) {
		this.listener = listener;
	}

	public void setNotes(ArrayList<Notepad> bookmarks) {
		this.notes = bookmarks;
	}


}

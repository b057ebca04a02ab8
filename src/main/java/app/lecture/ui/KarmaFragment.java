/*
 * Shows the user's karma standing: department, institute and overall ranks, each with an up or
 * down icon, plus a line chart of the user's score history against an average. onCreate reads the
 * department and institute names from the local LectureDatabase and onCreateView inflates the
 * layout. onActivityCreated then starts the request, so the names are set and the view exists by
 * the time onSuccess fills it in. Request errors and headers are ignored, and any exception while
 * reading the response or updating views is only logged.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import database.LectureDatabase;
import callbacks.ApiCallback;
import app.R;
import app.util.ApiClient;
import com.android.volley.VolleyError;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KarmaFragment extends Fragment {
	/**
	 * Label prefixes for the department and institute rank lines; onCreate keeps them non-null so
	 * the text never reads "null: 4".
	 */
	private String departmentName = "";
	private String instituteName = "";

	/**
	 * Fetches ranks and history through ApiClient.getKarma and writes them straight into the
	 * inflated views, looking each view up through getView() on every use.
	 */
	private void loadKarmaRanks() {
		ApiClient.getInstance().getKarma(new ApiCallback() {
			@Override
			public void onHeaders(Map<String, String> headers) {
			}

			@Override
			public void onSuccess(JSONObject response) {
				try {
					// Each rank is cast from the raw JSON value, so a missing key throws
					// JSONException and a non-integer value throws ClassCastException; either one
					// lands in the catch blocks below before any view is touched.
					int currentDepartmentRank = (int) response.get("departmentRankToday");
					int previousDepartmentRank = (int) response.get("departmentRankYesterday");

					int currentInstituteRank = (int) response.get("instituteRankToday");
					int previousInstituteRank = (int) response.get("instituteRankYesterday");

					int currentOverallRank = (int) response.get("OverallRankToday");
					int previousOverallRank = (int) response.get("OverallRankYesterday");

					((PrivitiaTextView) getView().findViewById(R.id.department_rank)).setText(departmentName+ ": " +  String.valueOf(currentDepartmentRank));
					((PrivitiaTextView) getView().findViewById(R.id.institute_rank)).setText(instituteName+ ": " +  String.valueOf(currentInstituteRank));
					((PrivitiaTextView) getView().findViewById(R.id.overall_rank)).setText(getString(R.string.overall_rank_label)+ ": " +  String.valueOf(currentOverallRank));
					// A lower number is a better rank, so the up icon shows when today's rank is
					// at or below yesterday's: today 3 and yesterday 5 gives up, today 5 and
					// yesterday 3 gives down, and a tie counts as up.
					if (currentDepartmentRank <= previousDepartmentRank) {
						((CircleImageView) getView().findViewById(R.id.department_rank_icon)).setImageResource(R.drawable.ic_rank_up);
					} else {
						((CircleImageView) getView().findViewById(R.id.department_rank_icon)).setImageResource(R.drawable.ic_rank_down);
					}

					if (currentInstituteRank <= previousInstituteRank) {
						((CircleImageView) getView().findViewById(R.id.institute_rank_icon)).setImageResource(R.drawable.ic_rank_up);
					} else {
						((CircleImageView) getView().findViewById(R.id.institute_rank_icon)).setImageResource(R.drawable.ic_rank_down);
					}

					if (currentOverallRank <= previousOverallRank) {
						((CircleImageView) getView().findViewById(R.id.overall_rank_icon)).setImageResource(R.drawable.ic_rank_up);
					} else {
						((CircleImageView) getView().findViewById(R.id.overall_rank_icon)).setImageResource(R.drawable.ic_rank_down);
					}

					JSONArray scores = (JSONArray) response.get("history");
					JSONArray averages = (JSONArray) response.get("average");

					// The chart is drawn only when both arrays hold at least one entry; otherwise
					// the rank texts and icons stay set and the chart is left as it was.
					if (scores != null && averages != null && scores.length() > 0 && averages.length() > 0) {
						List<com.github.mikephil.charting.data.Entry> scoreList = new ArrayList<>();
						// The x value is the array index, so the first history score sits at x 0,
						// the next at x 1; the two series are indexed separately and may differ in
						// length.
						for (int i = 0; i < scores.length(); i++) {
							int score = ((JSONObject)scores.get(i)).getInt("score");
							scoreList.add(new com.github.mikephil.charting.data.Entry(i, (float) score));
						}

						List<com.github.mikephil.charting.data.Entry> averageList = new ArrayList<>();
						for (int i = 0; i < averages.length(); i++) {
							// Average entries are read from their own "score" field, the same key
							// the history entries use.
							int average = ((JSONObject)averages.get(i)).getInt("score");
							averageList.add(new com.github.mikephil.charting.data.Entry(i, (float) average));
						}

						LineChart mChart = (LineChart) getView().findViewById(R.id.karma_chart);
						// An empty Description hides the chart's default description label.
						com.github.mikephil.charting.components.Description d = new com.github.mikephil.charting.components.Description();
						d.setText("");
						mChart.setDescription(d);
						mChart.setPinchZoom(false);
						// With touch off the chart is a static picture, with no highlighting or
						// dragging.
						mChart.setTouchEnabled(false);
						mChart.getLegend().setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);

						mChart.getAxisRight().setEnabled(false);
						// LargeValueFormatter shortens large left-axis values with magnitude
						// suffixes.
						mChart.getAxisLeft().setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());

						com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(scoreList, getString(R.string.history_label));
						set1.setDrawValues(false);
						set1.setCircleColor(getResources().getColor(R.color.historyColor));
						set1.setCircleHoleColor(getResources().getColor(R.color.historyColor));
						set1.setLineWidth(2f);
						set1.setColor(getResources().getColor(R.color.historyColor));

						com.github.mikephil.charting.data.LineDataSet set2 = new com.github.mikephil.charting.data.LineDataSet(averageList, getString(R.string.average_label));
						set2.setDrawValues(false);
						set2.setLineWidth(2f);
						set2.setCircleColor(getResources().getColor(R.color.averageColor));
						set2.setColor(getResources().getColor(R.color.averageColor));
						set2.setCircleHoleColor(getResources().getColor(R.color.averageColor));

						ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
						dataSets.add(set1); // add the data sets
						dataSets.add(set2);
						com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(dataSets);
						mChart.setData(data);
						// The x axis is hidden because its values are only positions in the
						// arrays.
						mChart.getXAxis().setEnabled(false);
						// Redraws the chart with the new data set.
						mChart.invalidate(); // refresh
					} else {
						return;
					}
				} catch (JSONException e) {
					Log.e("KarmaFragment", e.toString());
				} catch (IndexOutOfBoundsException e) {
					Log.e("KarmaFragment", e.toString());
				} catch (Exception e) {
					// This broad catch also logs runtime failures such as a bad cast, or a null
					// view if the fragment is no longer attached when the response arrives.
					Log.e("KarmaFragment", e.toString());
				}
			}

			@Override
			public void onError(VolleyError error) {
			}
		});

	}

	public static KarmaFragment newInstance() {
		KarmaFragment fragment = new KarmaFragment();
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs once the view hierarchy exists, which onSuccess relies on through getView().
		loadKarmaRanks();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database is opened, read once and released right away; only the two name strings are
		// kept.
		LectureDatabase db = new LectureDatabase();
		db.initialize();
		UserProfile profile = db.getUserProfile();
		db.release();
		if (profile != null) {
			departmentName = profile.getDepartmentName();
			instituteName = profile.getInstituteName();
		}
		// Covers both a missing profile and a profile whose name getters return null.
		if (departmentName == null) {
			departmentName = "";
		}
		if (instituteName == null) {
			instituteName = "";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_karma, container, false);
	}
}

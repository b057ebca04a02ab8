/*
 * Shows pending offers in a horizontal DiscreteScrollView and lets the user activate the centred
 * one. With a "from" extra of "reddeem" it shows the list already held in Singleton. Otherwise,
 * when the network is up, DownloadTask fetches offers for the stored qr_type and qr_value, clears
 * the pending offer and fills the carousel. Pressing a card's continue text opens activation for
 * the current item's offer id, and a result of status 1 closes the screen.
 */
package com.Mivinex.Sysavan.QrCode_Package;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Dailog_ActivateOffer;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class Qr_Carousel extends AppCompatActivity implements Dailog_ActivateOffer.OnOfferActivationListener {

    private Dialog dialog;
    private SharedPreferences pref,sharedPreferences;
    /**
     * Replaced by the Singleton list or by DownloadTask; the adapter and the click handlers both
     * read this field.
     */
    ArrayList<Model_carousel> arr_list = new ArrayList<Model_carousel>();
    private String QR_CODE;
    private ImageView img_btn_close;
    private TextView tvOffer;
    private String QR_VALUE;
    DiscreteScrollView discreteScrollView;

    private String userId, classId, boardId;
    String from = "";

    @Override
    public void onOfferActivated(String msg, int status) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        if (status == 1) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_carousel_effect);

        try {
            img_btn_close=findViewById(R.id.img_btn_close);

            discreteScrollView = (DiscreteScrollView) findViewById(R.id.offer_flow_view);
            tvOffer =findViewById(R.id.txt_title);
            // The centred card scales up to 1.1 and side cards shrink to 0.8, both around their
            // centres.
            discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMaxScale(1.1f)
                    .setMinScale(0.8f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build());

            sharedPreferences = SharedPrefrences.getPreferences(this);

            // Without the extra, "from" stays "", which selects the download path below.
            Intent intent=getIntent();if (intent.hasExtra("from")){
             from=   intent.getStringExtra("from");
            }

            tvOffer.setText(Constants.offers);

            img_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            pref = SharedPrefrences.getPreferences(this);
            userId = pref.getString(PPUConstants.USERID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            // Read once here for activateOffer; DownloadTask later clears these keys, but the
            // fields keep the values read at start.
            QR_VALUE = pref.getString("qr_value", "");
            QR_CODE = pref.getString("qr_type", "");

            if (from.length()>0&&from.equals("reddeem")) {
                // The list is used as Singleton holds it, with no network call and no change to
                // the stored offer keys.
                arr_list = Singleton.getInstance().offer_list;
                if (arr_list!=null&&arr_list.size() > 0) {
                    OfferViewAdapter adapter = new OfferViewAdapter(arr_list, this, userId, classId, boardId);
                    discreteScrollView.setAdapter(adapter);

                    discreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);

                    discreteScrollView.setOffscreenItems(arr_list.size());

                    discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                        @Override
                        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, final int adapterPosition1) {
                            try {
                                // The current position goes into a shared field that the click
                                // handler reads at click time, so the button acts on whichever
                                // card is centred when pressed.
                                adapter_position = adapterPosition1;
                                TextView continueBtn = viewHolder != null ? (TextView) viewHolder.itemView.findViewById(R.id.continue_txt) : null;

                                continueBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A null id does nothing; offers parsed by fetchList carry
                                        // "" instead, which is passed on.
                                        if (arr_list.get(adapter_position).getOffer_id() != null)
                                            activateOffer(arr_list.get(adapter_position).getOffer_id());
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }


            } else {
           // Without a connection nothing is fetched: the carousel stays empty and the pending
           // offer keys are left unchanged.
           if (Check_Connection.checkingMyNetworkConncetion(this)){
               new DownloadTask().execute();
           }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Written by the item-changed listeners and read by the continue click handlers; it starts at
     * the first card.
     */
    int adapter_position = 0;

    void activateOffer(String id) {
        try {
            // This activity is passed as the last argument, the OnOfferActivationListener it
            // implements. The QR type and value read in onCreate are passed along with it.
            Dailog_ActivateOffer dailogActivateOffer = new Dailog_ActivateOffer(this, userId, classId, boardId, id, QR_VALUE, QR_CODE, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs the fetch off the main thread. onPreExecute shows a progress dialog and doInBackground
     * replaces arr_list. onPostExecute hides the dialog, clears the pending offer and builds the
     * adapter.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        String COURNCY_TYPE = "";
        /**
         * Set when fetchList gives null or throws, so onPostExecute leaves the stored offer keys
         * unchanged and "is_offer" can stay "1".
         */
        boolean fetchFailed = false;

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // The stored qr_type is sent as the category name and qr_value as the category
                // type id.
                arr_list = new Model_carousel().fetchList(Qr_Carousel.this, sharedPreferences.getString("qr_type", ""), sharedPreferences.getString("qr_value", ""));
                // fetchList gives null when the request or its answer failed.
                fetchFailed = arr_list == null;
            } catch (Exception ex) {
                fetchFailed = true;
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(Qr_Carousel.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Hidden first, so the dialog closes even when the fetch failed or brought no
                // offers.
                Util.hideProgressDialog(dialog);

                // The pending offer is cleared once the fetch completes without error, whether or
                // not any offers came back. Because "is_offer" is no longer "1", CheckOffer will
                // not reopen the carousel for the same scan.
                if (!fetchFailed) {
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(Qr_Carousel.this);
                editor.putString("is_offer", "0");
                editor.putString("qr_type", "");
                editor.putString("qr_value", "");
                editor.putString("qr_type", "");
                editor.commit();
                }
                // A null or empty list leaves the carousel without an adapter, showing no cards.
                if (arr_list != null && arr_list.size() > 0) {
                    OfferViewAdapter adapter = new OfferViewAdapter(arr_list, Qr_Carousel.this, userId, classId, boardId);
                    discreteScrollView.setAdapter(adapter);

                    discreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);

                    discreteScrollView.setOffscreenItems(arr_list.size());

                    discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                        @Override
                        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, final int adapterPosition1) {
                            try {
                                adapter_position = adapterPosition1;
                                TextView continueBtn = (TextView) viewHolder.itemView.findViewById(R.id.continue_txt);

                                continueBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (arr_list.get(adapter_position).getOffer_id() != null)
                                            activateOffer(arr_list.get(adapter_position).getOffer_id());
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

                }
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

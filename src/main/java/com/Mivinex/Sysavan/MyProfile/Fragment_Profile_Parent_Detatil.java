/*
 * Shows the parent details for the profile. If SharedPrefrences holds a saved parent list, that
 * list is shown in a RecyclerView through ParentDetailAdapter. Otherwise a WebView loads the
 * profile page under the stored parent QR-code URL while a progress dialog is shown. The nested
 * WebViewClient keeps other links inside the WebView, sends links for the parent app out to that
 * app or its store page, and hides the dialog when a page finishes. onCreateView catches any setup
 * exception and still returns the inflated view.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.ParentDetailAdapter;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ParentInfoModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Fragment_Profile_Parent_Detatil extends Fragment {

    private WebView webView;
    private Dialog dialog;
    private RecyclerView rv_parent_list;
    private ArrayList<ParentInfoModel> parentList = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_parent_detail,
                container, false);

        try {
            PreventScreenCapture preventScreenCapture = new PreventScreenCapture(getActivity());
            inItView(rootView);
            // A null or empty list selects the web fallback, and exactly one of the two views is
            // made visible.
            parentList = SharedPrefrences.getparentInfoModel(getActivity());
            if (parentList != null && parentList.size() > 0) {
                initializeUI();
                webView.setVisibility(View.GONE);
                rv_parent_list.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                rv_parent_list.setVisibility(View.GONE);
                // Appends /profile to the stored base URL. If the preference is missing, this is
                // just "/profile".
                String share_link = SharedPrefrences.getPreferences(getActivity())
                        .getString(PPUConstants.parent_qrcode_url, "") + "/profile";
                initialPageSetup();
                // The dialog is created before the first load, so onPageFinished has one to hide.
                // It is only created on this web branch.
                dialog = Util.CustomIndoProgress(getActivity());
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(share_link);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;

    }

    /**
     * Turns on JavaScript and automatic image loading before the first loadUrl, so the first page
     * already uses them.
     */
    private void initialPageSetup() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    private void inItView(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.web_view);
        rv_parent_list = (RecyclerView) rootView.findViewById(R.id.rv_parent_list);
    }

    /**
     * The adapter receives parentList as read in onCreateView. setHasFixedSize tells the
     * RecyclerView that item changes do not change its own size.
     */
    private void initializeUI() {
        rv_parent_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_parent_list.setLayoutManager(manager);
        ParentDetailAdapter adapter = new ParentDetailAdapter(getActivity(), parentList);
        rv_parent_list.setAdapter(adapter);
    }

    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Always returns true, so the WebView never follows a link on its own. Other URLs are
         * loaded explicitly with loadUrl, and a null URL is dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null) {
                // Any URL containing the parent app package id leaves the WebView: the app opens
                // if installed, otherwise its store page, which this WebView loads when nothing
                // else can open it.
                if (url.contains("com.mivinex.parentapp")) {
                    boolean isInstalled = appInstalledOrNot("com.mivinex.parentapp");
                    if (isInstalled) {
                        Intent launchIntent = getActivity().getPackageManager()
                                .getLaunchIntentForPackage("com.mivinex.parentapp");
                        startActivity(launchIntent);
                    } else {
                        try {
                            // Tries an external view intent for the store page first. If no
                            // activity can handle it, the catch loads the same page inside the
                            // WebView.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivinex.parentapp"));
                            startActivity(browserIntent);
                        } catch (ActivityNotFoundException e) {
                            view.loadUrl("https://play.google.com/store/apps/details?id=com.mivinex.parentapp");
                        }
                    }
                } else {
                    view.loadUrl(url);
                }
            }
            return true;
        }

        /**
         * Hides the progress dialog once any page finishes loading, including pages opened later
         * from links.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Util.hideProgressDialog(dialog);
        }
    }

    /**
     * Takes a package name and reports it installed when getPackageInfo finds it. A
     * NameNotFoundException means it is absent and yields false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = requireActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}

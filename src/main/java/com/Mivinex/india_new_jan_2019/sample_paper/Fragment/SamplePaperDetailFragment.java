package com.Mivinex.india_new_jan_2019.sample_paper.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleSubjectData;

/**
 * One page of a sample paper: the paper itself (mode "Paper") or its answer key (any other mode),
 * shown from its address.
 */
public class SamplePaperDetailFragment extends Fragment {

    private static final String PAPER = "paper";
    private static final String MODE = "mode";

    public static SamplePaperDetailFragment newInstance(SampleSubjectData paper, String mode) {
        SamplePaperDetailFragment fragment = new SamplePaperDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(PAPER, paper);
        args.putString(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample_paper_detail, container, false);
        WebView webView = view.findViewById(R.id.sample_paper_detail_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        SampleSubjectData paper = requireArguments().getParcelable(PAPER);
        if (paper != null) {
            String url = "Paper".equalsIgnoreCase(requireArguments().getString(MODE)) ? paper.getPaper_path() : paper.getAnswer_key_path();
            if (url != null && !url.isEmpty())
                webView.loadUrl(url);
        }
        return view;
    }
}

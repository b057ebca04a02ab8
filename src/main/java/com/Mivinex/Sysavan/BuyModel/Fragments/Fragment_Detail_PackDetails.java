package com.Mivinex.Sysavan.BuyModel.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

/** The package details page: the package's description (HTML) from the arguments. */
public class Fragment_Detail_PackDetails extends Fragment {

    /** The argument that holds the page's HTML. */
    protected String detailsKey() {
        return "description";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_html_details, container, false);
        String html = getArguments() != null ? getArguments().getString(detailsKey()) : null;
        ((TextView) view.findViewById(R.id.txtPackageDetails)).setText(html == null ? "" : Html.fromHtml(html));
        return view;
    }
}

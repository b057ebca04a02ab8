/*
 * Inflates the frag_school_info layout and returns it; it binds no views, data or listeners, so
 * any behaviour comes from its host.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

public class SchoolInfoFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frag_school_info, container, false);
    return view;
  }
}

package com.com.em.api.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

/**
 * Shows one saved annotation image (argument "path", a file path) over the list it was opened
 * from; a tap on it goes back to the list.
 */
public class ViewImage extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_image_fragment, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.imgViewImage);
		String path = getArguments() != null ? getArguments().getString("path") : null;
		if (path != null) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getParentFragmentManager().popBackStack();
			}
		});
		return view;
	}
}

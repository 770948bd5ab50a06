/*
 * Builds one page showing a level's picture: onCreate reads the LevelTO from the fragment
 * arguments under Constants.KEY_LEVEL, and onCreateView returns a bare ImageView whose drawable is
 * found by the name in that level's img.
 */
package com.elmetia.guide.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elmetia.guide.Constants;
import com.elmetia.guide.to.LevelTO;

/**
 * Shows one level's picture
 * 
 */
public class LevelFragment extends Fragment {
	private LevelTO levelTO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must be set before the fragment is created, since getArguments() returns null
		// otherwise and this line throws.
		levelTO = (LevelTO) getArguments().getSerializable(Constants.KEY_LEVEL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A name with no matching drawable makes getIdentifier return 0.
		ImageView image = new ImageView(getActivity());
		// The picture is looked up by its drawable name, level.img.
		image.setImageResource(getResources().getIdentifier(levelTO.img,
				"drawable", getActivity().getPackageName()));
		return image;
	}
}

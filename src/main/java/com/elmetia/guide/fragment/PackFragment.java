/*
 * Shows one pack's levels as a grid of numbered buttons, five per row, and opens LevelActivity for
 * the clicked level. onCreate reads the PackTO, onCreateView adds one inflated packs_line row per
 * block of five levels, and initButton fills that row's buttons.
 */
package com.elmetia.guide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elmetia.guide.Constants;
import com.elmetia.guide.R;
import com.elmetia.guide.activity.LevelActivity;
import com.elmetia.guide.to.LevelTO;
import com.elmetia.guide.to.PackTO;

/**
 * 显示pack关卡
 * 
 */
public class PackFragment extends Fragment implements Constants {
	private PackTO packTO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Needs an arguments Bundle holding a PackTO under KEY_PACK before the fragment is
		// created; without one, this line throws.
		packTO = (PackTO) getArguments().getSerializable(KEY_PACK);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = new LinearLayout(getActivity());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		int size = packTO.levels.size();
		for (int i = 0; i < size; i++) {
			// A row starts at each multiple of five, so 12 levels give rows at i = 0, 5 and 10.
			if (i == 0 || i % 5 == 0) {
				LinearLayout linearLayout = (LinearLayout) inflater.inflate(
						R.layout.packs_line, null);
				initButton(linearLayout, i);
				layout.addView(linearLayout);
			}
		}

		return layout;
	}

	private void initButton(LinearLayout linearLayout, int pos) {
		int size = packTO.levels.size();
		for (int i = pos; i < pos + 5; i++) {
			Button btn = null;
			// Maps the level index to one of the row's five buttons; for example, index 7 gives
			// slot 2 and uses btn_pack_3.
			int slot = i % 5;
			switch (slot) {
			case 0:
				btn = (Button) linearLayout.findViewById(R.id.btn_pack_1);
				break;
			case 1:
				btn = (Button) linearLayout.findViewById(R.id.btn_pack_2);
				break;
			case 2:
				btn = (Button) linearLayout.findViewById(R.id.btn_pack_3);
				break;
			case 3:
				btn = (Button) linearLayout.findViewById(R.id.btn_pack_4);
				break;
			case 4:
				btn = (Button) linearLayout.findViewById(R.id.btn_pack_5);
				break;
			}
			// The colour name comes from BG_COLOR_PACK at the pack id, so the id must be a valid
			// index into that array.
			btn.setBackgroundColor(getResources().getColor(
					getResources().getIdentifier(
							BG_COLOR_PACK[packTO.id], "color",
							getActivity().getPackageName())));
			btn.setText(String.valueOf(i + 1));
			// Slots past the last level are made invisible but still take up space, so the last
			// row keeps its spacing; with 12 levels, buttons 13 to 15 are hidden.
			if (i < size) {
				final LevelTO level = packTO.levels.get(i);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), LevelActivity.class);
						intent.putExtra(KEY_PACK, packTO);
						intent.putExtra(KEY_LEVEL, level);
						startActivity(intent);
					}
				});
			} else {
				btn.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

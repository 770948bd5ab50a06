/*
 * Supplies one fragment per level to a ViewPager, each built by class name with its LevelTO passed
 * in the arguments under KEY_LEVEL. getLevel lets the hosting activity map a selected page back to
 * its level, and getCount bounds the activity's paging buttons.
 */
package com.elmetia.guide.data;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmetia.guide.Constants;
import com.elmetia.guide.to.LevelTO;

import java.util.List;

public class LevelPagerAdapter extends FragmentStatePagerAdapter implements Constants {

    private List<LevelTO> levels;
    private Context context;

    public LevelPagerAdapter(FragmentManager fm, List<LevelTO> levels, Context context) {
        super(fm);
        this.levels = levels;
        this.context = context;
    }

    public LevelTO getLevel(int pos) {
        return levels.get(pos);
    }

    @Override
    public Fragment getItem(int pos) {
        LevelTO level = levels.get(pos);
        Bundle args = new Bundle();
        args.putSerializable(KEY_LEVEL, level);
        // FragmentStatePagerAdapter calls this on demand and may drop off-screen fragments, so
        // everything a page needs travels in args.
        return Fragment.instantiate(context, "com.elmetia.guide.fragment.LevelFragment", args);
    }

    @Override
    public int getCount() {
        return levels.size();
    }
}

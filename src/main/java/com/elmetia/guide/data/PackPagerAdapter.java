/*
 * Supplies one fragment per pack to a ViewPager, each built by class name with its PackTO passed
 * in the arguments under KEY_PACK. getPack lets the hosting activity map a selected page back to
 * its pack, and getCount gives the total shown in its counter.
 */
package com.elmetia.guide.data;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elmetia.guide.Constants;
import com.elmetia.guide.to.PackTO;

import java.util.List;

public class PackPagerAdapter extends FragmentStatePagerAdapter implements Constants {

    private List<PackTO> packs;
    private Context context;

    public PackPagerAdapter(FragmentManager fm, List<PackTO> packs, Context context) {
        super(fm);
        this.packs = packs;
        this.context = context;
    }

    public PackTO getPack(int pos) {
        return packs.get(pos);
    }

    @Override
    public Fragment getItem(int pos) {
        PackTO packTO = packs.get(pos);
        Bundle args = new Bundle();
        args.putSerializable(KEY_PACK, packTO);
        // Fragments are created on demand and may be dropped when off screen, so the pack travels
        // in args rather than in fields.
        return Fragment.instantiate(context, "com.elmetia.guide.fragment.PackFragment", args);
    }

    @Override
    public int getCount() {
        return packs.size();
    }
}

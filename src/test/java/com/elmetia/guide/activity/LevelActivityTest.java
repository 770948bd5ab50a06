/*
 * Opens LevelActivity on the third level of the first pack and checks the title and the picture
 * shown. It then checks both again after one click on the next button, and checks that back
 * finishes the activity.
 */
package com.elmetia.guide.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.guide.FlowApp;
import com.elmetia.guide.R;
import com.elmetia.guide.to.PackTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void showsTheLevelPictureAndMovesToTheNextLevel() {
        PackTO pack = FlowApp.get().getPacks().get(0);
        // Index 2 is the third level, hence "Level 3" in the title.
        Intent intent = new Intent().putExtra("pack", pack).putExtra("level", pack.levels.get(2));
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
        TextView title = (TextView) activity.findViewById(R.id.tv_main_title);
        assertEquals("{ 5 x 5 }  Level 3", title.getText().toString());
        assertEquals(R.drawable.pack_5_level_3, picture(activity));

        // On this screen the next-level button also has the id btn_next_pack, and one click moves
        // from level 3 to level 4.
        activity.findViewById(R.id.btn_next_pack).performClick();
        assertEquals("{ 5 x 5 }  Level 4", title.getText().toString());
        assertEquals(R.drawable.pack_5_level_4, picture(activity));

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private int picture(LevelActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // For the current position, instantiateItem returns the page fragment already made by the
        // adapter, so its view is the one shown, and the picture is that view's first child.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        ImageView image = (ImageView) ((ViewGroup) page.getView()).getChildAt(0);
        // Robolectric records the resource id a drawable was loaded from, which lets it be
        // compared with the R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}

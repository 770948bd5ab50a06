/*
 * Shows the levels of one pack as swipeable pages, starting at the level passed in. onCreate reads
 * the pack and level from the launching intent, builds a LevelPagerAdapter over the pack's level
 * list, wires the buttons and sets the title. The page change listener then keeps the level field
 * and the title in step with the visible page. Umeng analytics sessions follow the activity's
 * pause and resume.
 */
package com.elmetia.guide.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elmetia.guide.Constants;
import com.elmetia.guide.R;
import com.elmetia.guide.data.LevelPagerAdapter;
import com.elmetia.guide.to.LevelTO;
import com.elmetia.guide.to.PackTO;
import com.elmetia.guide.util.AdsUtil;
import com.umeng.analytics.MobclickAgent;

public class LevelActivity extends FragmentActivity implements Constants {

    private TextView tvMain;
    private Button btnBack;
    private Button btnPrePack;
    private Button btnNextPack;
    private ViewPager viewPager;

    private LevelPagerAdapter adapter;
    private PackTO pack;
    private LevelTO level;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.level);

        tvMain = (TextView) findViewById(R.id.tv_main_title);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnPrePack = (Button) findViewById(R.id.btn_pre_pack);
        btnNextPack = (Button) findViewById(R.id.btn_next_pack);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Both extras must be present, because setPagerAdapter and setTitle dereference pack and
        // level without null checks.
        pack = (PackTO) getIntent().getSerializableExtra(KEY_PACK);
        level = (LevelTO) getIntent().getSerializableExtra(KEY_LEVEL);
        // Runs before initButton, whose next-page handler reads adapter, which is first assigned
        // here.
        setPagerAdapter();
        initButton();

        setTitle();
		AdsUtil.loadAdMob(this);
    }

    private void setTitle() {
        // For pack.id 5 and level.id 3 this shows "{ 5 x 5 }  Level 3", with the pack id on both
        // sides.
        tvMain.setText("{ " + pack.id + " x " + pack.id + " }  Level " + level.id);
    }

    private void initButton() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnPrePack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // On the first page (position 0) the click does nothing.
                if (pos > 0) {
                    viewPager.setCurrentItem(pos - 1);
                }
            }
        });
        btnNextPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // Stops at the last page: with 30 levels, position 29 is not below 29, so there is
                // no move.
                if (pos < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(pos + 1);
                }
            }
        });
    }

    private void setPagerAdapter() {
        adapter = new LevelPagerAdapter(getSupportFragmentManager(), pack.levels, this);
        viewPager.setAdapter(adapter);
        // Level ids are used as 1-based positions, so level 3 opens page 2. Level 1 needs no move
        // because the pager starts at page 0. The jump happens before the listener is attached, so
        // the title comes from setTitle in onCreate.
        if (level.id > 1) {
            viewPager.setCurrentItem(level.id - 1);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Replaces the level from the intent so the title follows the shown page.
                level = adapter.getLevel(pos);
                setTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
}

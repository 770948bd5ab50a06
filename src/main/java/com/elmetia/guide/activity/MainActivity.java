/*
 * Home screen that pages through the pack list from FlowApp. It shows the current pack's id in the
 * title and its position as "n / total". onCreate installs a process-wide crash handler, builds
 * the pager and buttons, then starts ads and cross-promotion. Leaving takes two back presses
 * within five seconds. The options menu toggles a stored push flag through a confirmation dialog
 * and redraws the menu item to match.
 */
package com.elmetia.guide.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetia.guide.FlowApp;
import com.elmetia.guide.R;
import com.elmetia.guide.data.PackPagerAdapter;
import com.elmetia.guide.to.PackTO;
import com.elmetia.guide.util.AdsUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import net.crossmarketing.CrossMarketing;

public class MainActivity extends FragmentActivity {

    private TextView tvMain;
    private TextView tvPack;
    private Button btnPrePack;
    private Button btnNextPack;
    private ViewPager viewPager;

    private PackPagerAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // auto catch exceptions
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Log.e("", "", ex);
                MobclickAgent.reportError(MainActivity.this.getApplicationContext(),
                        Log.getStackTraceString(ex));
                System.exit(0);
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        tvMain = (TextView) findViewById(R.id.tv_main_title);
        tvPack = (TextView) findViewById(R.id.tv_pack);
        btnPrePack = (Button) findViewById(R.id.btn_pre_pack);
        btnNextPack = (Button) findViewById(R.id.btn_next_pack);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Must run before initButton, whose next-page handler reads adapter.
        setPagerAdapter();
        initButton();

        AdsUtil.loadAirPush(this);
		AdsUtil.loadAdMob(this);
		CrossMarketing.loadRecommend(this, 500);
    }

    private void setMainTitle(PackTO pack) {
        // Pack id 5 shows as "{ 5 x 5 }".
        tvMain.setText("{ " + pack.id + " x " + pack.id + " }");
    }

    private void initButton() {
        btnPrePack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // On the first page the click does nothing.
                if (pos > 0) {
                    viewPager.setCurrentItem(pos - 1);
                }
            }
        });
        btnNextPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // Moves forward only while a later pack exists.
                if (pos < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(pos + 1);
                }
            }
        });
    }

    private void setPagerAdapter() {
        adapter = new PackPagerAdapter(getSupportFragmentManager(), FlowApp.get().getPacks(), this);
        viewPager.setAdapter(adapter);
        // The starting title and counter are set by hand because onPageSelected does not fire for
        // the initial page. get(0) throws if the pack list is empty.
        setMainTitle(FlowApp.get().getPacks().get(0));
        tvPack.setText("1 / " + adapter.getCount());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                PackTO pack = adapter.getPack(pos);
                setMainTitle(pack);
                // The counter is 1-based, so position 2 of 10 packs reads "3 / 10".
                tvPack.setText((pos + 1) + " / " + adapter.getCount());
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

	/**
	 * Counts back presses in the current five-second window. It is reset either by finish or by
	 * the timer.
	 */
	private int backClickCount = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second press inside the window closes the activity.
			if (backClickCount == 1) {
				finish();
				backClickCount = 0;
			} else {
				Toast.makeText(MainActivity.this, R.string.back_confirm, Toast.LENGTH_SHORT).show();
				backClickCount++;
				// Each first press starts a fresh Timer whose single task runs on the timer's own
				// thread after 5000 ms. The task clears the count and stops its timer, so a later
				// press starts over with the toast.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						backClickCount = 0;
						timer.cancel();
					}
				}, 5000);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
	MenuItem menuPush;
	public static final int MENU_ABOUT_US = Menu.FIRST;
	public static final int MENU_CONTROL_PUSH = Menu.FIRST + 1;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The push toggle starts with the enabled label and icon, and is switched below if the
		// stored flag is off.
		menu.add(0, MENU_CONTROL_PUSH, 0, R.string.str_menu_push_enabled).setIcon(R.drawable.menu_push_enabled);
		menuPush = menu.findItem(MENU_CONTROL_PUSH);
		SharedPreferences sp = getSharedPreferences("push", MODE_PRIVATE);
		// The flag lives in the "push" preferences file under "isPushEnable" and reads as true
		// when never written.
		boolean isPushEnabled = sp.getBoolean("isPushEnable", true);
		if (!isPushEnabled) {
			menuPush.setTitle(R.string.str_menu_push_disabled).setIcon(R.drawable.menu_push_disabled);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		final SharedPreferences sp = getSharedPreferences("push", MODE_PRIVATE);
		// The title and message given here are replaced in both branches below.
		AlertDialog.Builder builder = getDialog(getString(R.string.str_alert_disable_title),
				getString(R.string.str_alert_disable_mes));
		switch (item.getItemId()) {
		case MENU_CONTROL_PUSH:

			boolean isPushEnabled = sp.getBoolean("isPushEnable", true);
			// Confirm stores the opposite of the current flag, updates menuPush to match and calls
			// AdsUtil.loadAirPush again, while Cancel only dismisses. menuPush must already be set
			// by onCreateOptionsMenu.
			if (isPushEnabled) {
				builder.setTitle(R.string.str_alert_disable_title);
				builder.setMessage(R.string.str_alert_disable_mes);
				builder.setPositiveButton(R.string.str_btn_confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
								DialogInterface dialogInterface, int i) {
								// commit writes synchronously, so the new value is stored before
								// the menu and loadAirPush calls that follow.
								sp.edit().putBoolean("isPushEnable", false).commit();
								menuPush.setTitle(R.string.str_menu_push_disabled)
										.setIcon(R.drawable.menu_push_disabled);
								AdsUtil.loadAirPush(MainActivity.this);
							}
						}).setNegativeButton(R.string.str_btn_cancel, null);
			} else {
				builder.setTitle(R.string.str_alert_enable_title);
				builder.setMessage(R.string.str_alert_enable_mes);
				builder.setPositiveButton(R.string.str_btn_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
								DialogInterface dialogInterface, int i) {
								sp.edit().putBoolean("isPushEnable", true).commit();
								menuPush.setTitle(R.string.str_menu_push_enabled)
										.setIcon(R.drawable.menu_push_enabled);
								AdsUtil.loadAirPush(MainActivity.this);
							}
						}).setNegativeButton(R.string.str_btn_cancel, null);
			}
			builder.show();

			break;
		}
		// Reached for every item, including the push toggle after its dialog is shown.
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Returns an unshown builder with only a title and message, so callers add buttons and call
	 * show themselves.
	 */
	protected AlertDialog.Builder getDialog(String title, String mes) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(title)
				.setMessage(mes);
		return alert;
	}
}

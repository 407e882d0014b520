/*
 * Main screen: three fragments in a ViewPager with a flip transform and a fixed-duration scroller,
 * plus press-back-twice-to-exit. onCreate builds the pager, puts FixedDurationScroller in place by
 * reflection, then posts a delayed message so MainHandler selects the middle page after one
 * second. The back logic shares static volatile flags with ExitTimerTask, which clears them on the
 * Timer thread; a second press within two seconds sends the app-exit action as a local broadcast,
 * the action ExitBroadcastReceiver answers with finish().
 */
package com.renrerix.dafan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import com.renrerix.dafan.R;
import com.renrerix.dafan.adapter.MainPagerAdapter;
import com.renrerix.dafan.fragment.CompanyInfoFragment;
import com.renrerix.dafan.fragment.HomeFragment;
import com.renrerix.dafan.fragment.OfflineShopFragment;
import com.renrerix.dafan.util.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * Package-private because MainHandler reads it to change the page.
     */
    ViewPager mViewPager; // 页面

    private MainPagerAdapter mMainPagerAdapter; // 数据适配器
    private ArrayList<Fragment> mFragments; // fragment

    private FixedDurationScroller mScroller; // 设置Scroller的默认滚动时间

    private Field mField; // pager field

    /**
     * Created during activity construction, so it binds to the main thread's Looper and its
     * messages run on the UI thread.
     */
    private Handler handler = new MainHandler(this);

    @Override
    protected void initView() {
        setTitleBarHeading(R.string.title_activity_map);
        removeTitleBar();

    }

    /**
     * Static so ExitTimerTask can clear them; they outlive this instance, which is why onDestroy
     * resets them.
     */
    static volatile Boolean isExit = false;
    static volatile Boolean hasTask = false;
    Timer tExit = new Timer();
    TimerTask task = new ExitTimerTask(this);

    @Override
    public void onBackPressed() {
        // First press arms the exit and shows the hint; a second press while isExit is still true
        // sends the exit broadcast.
        if (!isExit) {
            isExit = true;
            ToastUtil.showToast(this, "再按一次退出程序");
            if (!hasTask) {
                // After 2000 ms the task clears isExit, so the second press must come within two
                // seconds. A TimerTask runs only once, so each arming schedules a new one.
                hasTask = true;
                tExit.schedule(task = new ExitTimerTask(this), 2000);
            }
        } else {
            isExit = false;
            // 发送广播
            Intent intent = new Intent("com.renrerix.dafan.exit_app");
            // LocalBroadcastManager delivers only to receivers registered with it in this process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mFragments = new ArrayList<Fragment>();

        HomeFragment homeFragment = HomeFragment.newInstance();
        CompanyInfoFragment companyInfoFragment = CompanyInfoFragment
                .newInstance();
        OfflineShopFragment offlineShopFragment = OfflineShopFragment
                .newInstance();
        // Insertion order sets the page indexes: company info 0, home 1, offline shop 2;
        // MainHandler's setCurrentItem(1) relies on home being index 1.
        mFragments.add(companyInfoFragment);
        mFragments.add(homeFragment);
        mFragments.add(offlineShopFragment);
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                mFragments);

        // With three pages and a limit of 2, every page stays alive once it has been created.
        mViewPager.setOffscreenPageLimit(2); // 设置预加载限度为2
        // true draws pages in reverse order while the transformer runs.
        mViewPager.setPageTransformer(true, new FlipPagerTransformer(this));

        mViewPager.setAdapter(mMainPagerAdapter); // 设置适配器

        mScroller = new FixedDurationScroller(this, mViewPager.getContext(),
                new AccelerateInterpolator());
        try {
            // ViewPager offers no setter for its Scroller, so its private mScroller field is
            // replaced by reflection; if this throws, the default scroller stays and only a stack
            // trace is printed.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mField.set(mViewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置默认显示
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        // cancel() ends the Timer thread and drops any pending ExitTimerTask, so the flags are
        // reset here since that task will not run.
        tExit.cancel();
        isExit = false;
        hasTask = false;
        super.onDestroy();
    }

}

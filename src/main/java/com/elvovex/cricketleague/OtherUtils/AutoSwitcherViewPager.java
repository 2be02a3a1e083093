/*
 * ViewPager that turns to the next page every five seconds, wrapping from last to first, and holds
 * off while a touch is in progress.
 */
package com.elvovex.cricketleague.OtherUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AutoSwitcherViewPager
        extends ViewPager {

    /**
     * Advances one page (with 4 pages, item 3 goes to 0), then re-posts itself so the cycle
     * repeats until removeCallbacks stops it.
     */
    private final Runnable mSwitcher = new Runnable() {
        public void run() {
            if (getAdapter() != null) {
                int currentItem = getCurrentItem();
                currentItem = currentItem == getAdapter().getCount() - 1 ? 0 : currentItem + 1;
                setCurrentItem(currentItem, true);
            }
            postDelayed(mSwitcher, 5000L);
        }
    };

    public AutoSwitcherViewPager(Context context) {
        this(context, null);
    }

    public AutoSwitcherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postDelayed(mSwitcher, 5000L);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        // Lift or cancel restarts the five-second wait; any other action removes the pending
        // advance.
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                postDelayed(mSwitcher, 5000L);

                break;
            default:

                removeCallbacks(mSwitcher);
        }

        return super.onTouchEvent(ev);
    }
}

/*
 * Passes a click on to doClick only when more than 600 ms of uptime have passed since the previous
 * click. Each click, even a dropped one, updates mLastClickTime, so taps every 500 ms keep being
 * dropped.
 */
package pe.gardano.pseudocode.presentation.custom.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    public abstract void doClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        doClick(v);
    }

}

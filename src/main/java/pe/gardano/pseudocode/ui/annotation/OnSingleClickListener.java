/*
 * Drops any click that arrives within 600 ms of the previous click on the same listener instance
 * and passes the rest to onSingleClick. Every click, dropped or not, restarts the timer.
 */
package pe.gardano.pseudocode.ui.annotation;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        // Threshold of 600ms
        if (elapsedTime > 600) {
            onSingleClick(v);
        }
    }
}

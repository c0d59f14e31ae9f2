/*
 * Extends the base screen with a smart banner ad. After the base onCreate binds views, a new
 * AdView is sized to full width, given the subclass's unit id, loaded and added to the bound
 * container. Pause, resume and destroy are passed on to the ad along with the activity lifecycle.
 */
package pe.gardano.pseudocode.presentation.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.util.Helper;

public abstract class BaseAdsActivity extends BaseActivity {


    AdView mAdView;

    @BindView(R.id.ads_container)
    RelativeLayout adsContainer;

    protected abstract String getAdUnitId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first so that adsContainer is bound before the ad view is added to it.
        super.onCreate(savedInstanceState);
        mAdView = new AdView(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mAdView.setLayoutParams(adParams);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getAdUnitId());
        AdRequest adRequest = Helper.getAdRequest();
        mAdView.loadAd(adRequest);
        adsContainer.addView(mAdView);
    }

    @Override
    public void onDestroy() {
        // The ad is released before the base teardown clears subscriptions.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Mirrors onPause in reverse: the activity resumes first, then the ad.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }
}

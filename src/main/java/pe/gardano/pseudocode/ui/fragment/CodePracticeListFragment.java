package pe.gardano.pseudocode.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.adapter.CodePracticeViewAdapter;
import pe.gardano.pseudocode.model.CodePractice;
import pe.gardano.pseudocode.ui.annotation.OnSingleClickListener;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;
import pe.gardano.pseudocode.util.DialogHelper;

/**
 * Shows the practice list with a native ad at every 15th position. Clicking a practice asks for
 * confirmation before its commented text is shown.
 */
public class CodePracticeListFragment extends ParentFragment implements CodePracticeViewAdapter.CodePracticeItemListener {

    RecyclerView rvPracticeList;
    ImageView ivBack;

    String confirmText;
    String title;
    String messageFormat;

    // The unit id of the native ads, read from the string resources
    String adUnitId;

    /**
     * Mixes CodePractice items and NativeExpressAdView items. After loading, indexes 0, 15, 30 and
     * so on are ads. The step 15 is used by the insertion loop, the sizing loop, loadAd and the
     * adapter, and must stay the same in all four.
     */
    List<Object> practiceItems = new ArrayList<>();
    MainActivityPresenter mainPresenter;

    /**
     * Loads the ad at the given index. Once it has loaded or failed to load,
     * the ad 15 positions further in the items list is loaded.
     *
     * @param index Index of the ad to load
     */
    private void loadAd(final int index) {
        // An index past the end ends the chain. Ads therefore load one at a time, each starting
        // only after the previous one has finished.
        if (index < practiceItems.size()) {
            Object item = practiceItems.get(index);
            if (!(item instanceof NativeExpressAdView)) {
                throw new ClassCastException("Expected item at index " + index + " to be a Native Express ad.");
            }

            final NativeExpressAdView adView = (NativeExpressAdView) item;

            // Set a listener that, when the ad has loaded or failed to load,
            // will load the next ad in the items list.
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    // The previous Native Express ad loaded successfully, call this method again to
                    // load the next ad in the items list.
                    loadAd(index + 15);
                }

                @Override
                public final void onAdFailedToLoad(int errorCode) {
                    // The previous Native Express ad failed to load. Call this method again to load
                    // the next ad in the items list.
                    Log.e("MainActivity", "The previous Native Express ad failed to load. Attempting to"
                            + " load the next Native Express ad in the items list." + " : "+ errorCode);
                    loadAd(index+15);
                }
            });

            // Load the Native Express ad.
            adView.loadAd(new AdRequest.Builder()
                    .addTestDevice("F887BBA9DC9978F57B011DC34A34082E")
                    .addTestDevice("2DE6D472ED94F58F972590692B45F123")
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        }
    }

    /**
     * mainPresenter is set only here, and both onCreateView and onItemClick use it.
     */
    public static CodePracticeListFragment newInstance(MainActivityPresenter presenter) {
        CodePracticeListFragment fragment = new CodePracticeListFragment();
        fragment.mainPresenter = presenter;
        return fragment;
    }

    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public final void onSingleClick(View v) {
            activity.onBackPressed();
        }
    };

    @Override
    public void onItemClick(final CodePractice practice) {
        // The message is messageFormat filled with the practice index. The second listener is
        // empty, so that button only closes the dialog.
        DialogHelper.showConfirmDialog(activity, String.format(messageFormat,practice.getIndex()), title, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mainPresenter.showFileContent(practice.getCommentedText());
                    }
                }, confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );
    }

    /**
     * Its first call when the fragment is starting.
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the fragment UI
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_code_practice_list, container, false);
        ButterKnife.bind(this, view);
        rvPracticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPracticeList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvPracticeList.setLayoutManager(layoutManager);

        mainPresenter.onBackPressed();

        CodePractice.getPracticeList(activity, new CodePractice.CodeLoadPracticeListener() {
            @Override
            public void onPracticeListLoaded(List<Object> list) {
                mainPresenter.clearEditor();
                // The loaded list itself is kept and the ads are inserted into it. The adapter
                // below is given this same list.
                practiceItems = list;

                /*
                  Loop through the items array and place a new Native Express ad in every 15th position
                  in the items List.
                 */

                for (int i = 0; i <= practiceItems.size(); i += 15) {
                    final NativeExpressAdView ad = new NativeExpressAdView(activity);
                    practiceItems.add(i, ad);
                }

                /*
                 * The ads are sized from the width of the card in the layout, so their size,
                 * unit id and loading are set up in a runnable posted to the RecyclerView,
                 * which runs once the view has been laid out.
                 */
                rvPracticeList.post(new Runnable() {
                    @Override
                    public void run() {
                        final float  scale = activity.getResources().getDisplayMetrics().density;

                        // This uses the same stepping as the insertion loop, so every index
                        // visited holds an ad and the cast holds.
                        for (int i = 0; i <= practiceItems.size(); i += 15) {
                            final NativeExpressAdView ad = (NativeExpressAdView) practiceItems.get(i);
                            final CardView cardView = (CardView) view.findViewById(R.id.cvPracticeItem);
                            // This is the width of the first card in the list layout, in pixels,
                            // without its side padding.
                            final int adWidth = cardView.getWidth() - cardView.getPaddingLeft() - cardView.getPaddingRight();
                            // AdSize takes dp. For example, 1000 px at density 2.625 gives 380 dp
                            // (truncated), and the height is 150 dp.
                            AdSize adSize = new AdSize((int) (adWidth / scale), 150);
                            ad.setAdSize(adSize);
                            ad.setAdUnitId(adUnitId);
                        }

                        // Load the first ad
                        loadAd(0);
                    }
                });

                // The 15 passed here must match the ad positions inserted above.
                CodePracticeViewAdapter adapter = new CodePracticeViewAdapter(activity, practiceItems, 15,CodePracticeListFragment.this);
                rvPracticeList.setAdapter(adapter);

            }

            @Override
            public void onPracticeLoadError() {
                mainPresenter.clearEditor();
                DialogHelper.showMessage(activity,"Error, report this to the admin of the app");
            }
        });

        ivBack.setOnClickListener(backClickListener);
        return view;
    }

}

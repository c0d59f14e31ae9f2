/*
 * Shows a ranking list fetched from the REST service for the language description stored in the
 * cached configuration. When the fragment is created it builds the view model and adapter. On init
 * it wires the RecyclerView and swipe-to-refresh, then loads once. Each load runs the request on
 * the io scheduler, switches to the main thread, unwraps the response's data list and hands it to
 * the adapter; errors go to a CustomErrorService. The subscription is collected in the inherited
 * mDisposable.
 */
package pe.gardano.pseudocode.presentation.features.ranking;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.response.RankingItemResponse;
import pe.gardano.pseudocode.model.response.RankingResponse;
import pe.gardano.pseudocode.model.response.User;
import pe.gardano.pseudocode.presentation.base.BaseFragment;

public class RankingFragment extends BaseFragment implements RankingListAdapter.RecyclerViewListener {

    @BindView(R.id.rvRanking) RecyclerView rvRankingView;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;

    RankingViewModel rankingViewModel;
    RankingListAdapter adapter;
    RankingActivityListener mListener;

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RankingActivityListener; any other context fails at attach with
        // a RuntimeException naming that context.
        if (context instanceof RankingActivityListener){
            mListener = (RankingActivityListener) context;
        } else{
            throw new RuntimeException(context.toString() + " must implement RankingActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment leaves its activity.
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
        // The view model wraps the REST service obtained for the host activity. The adapter
        // reports row selections back to this fragment.
        rankingViewModel = new RankingViewModel(RestServiceImpl.getInstance(getActivity()));
        adapter = new RankingListAdapter(this);
    }

    @Override
    protected void onFragmentInit() {

        // The " TOP 20" suffix is fixed text; how many rows appear depends only on what the
        // service returns.
        setTitle(getString(R.string.ranking_title) + " TOP 20");
        rvRankingView.setAdapter(adapter);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(rvRankingView.getContext(),
                DividerItemDecoration.VERTICAL);
        rvRankingView.addItemDecoration(mDividerItemDecoration);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and loadRanking shows the fragment's own
                // progress indicator instead.
                swipeRefreshLayout.setRefreshing(false);
                loadRanking();
            }
        });
        loadRanking();
    }

    private void loadRanking() {
        showProgressIndicator();
        // subscribeOn puts the network call on the io scheduler. observeOn moves the map and the
        // subscriber to the main thread, where the adapter update must happen.
        mDisposable.add(rankingViewModel.actionGetRanking(CacheManager.getConfiguration().getLanguageDescription())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<RankingResponse, List<RankingItemResponse>>() {
                    @Override
                    public List<RankingItemResponse> apply(@NonNull RankingResponse rankingResponse) {
                        // Only the response's data list reaches the subscriber.
                        return rankingResponse.getData();
                    }
                })
                .subscribe(new Consumer<List<RankingItemResponse>>() {
                               @Override
                               public void accept(@NonNull List<RankingItemResponse> rankingItemResponses) {
                                   // On success the indicator is hidden and the adapter's whole
                                   // list is replaced. Failures go to the CustomErrorService built
                                   // for the host activity.
                                   hideProgressIndicator();
                                   adapter.setRanking(rankingItemResponses);
                               }
                           }, new CustomErrorService(getActivity()))
        );
    }

    @Override
    public void onItemSelected(User user) {

    }
}

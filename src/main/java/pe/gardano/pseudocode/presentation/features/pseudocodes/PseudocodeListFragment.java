/*
 * Shows a paged list of pseudocodes that the user can scroll, swipe-refresh and filter. Each load
 * goes through loadPseudocodes, which sets the page on PseudocodeListViewModel, fetches from the
 * REST service on the io scheduler and handles the response on the main thread. Page 0 replaces
 * the adapter contents and resets the endless-scroll listener; higher pages append. Navigation to
 * details and to the filter screen, and the refresh acknowledgement, go through the host
 * activity's PseudocodeListActivityListener.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.CodeFilter;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.model.response.PseudocodeListResponse;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.custom.listener.EndlessRecyclerViewScrollListener;
import pe.gardano.pseudocode.util.Helper;

public class PseudocodeListFragment extends BaseFragment implements PseudocodeListAdapter.RecyclerViewListener {

    public static PseudocodeListFragment newInstance() {
        return new PseudocodeListFragment();
    }

    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    PseudocodeListActivityListener mListener;
    @BindView(R.id.rvPseudocodes)
    RecyclerView rvPseudocodes;
    PseudocodeListAdapter adapter;
    PseudocodeListViewModel pseudocodeListViewModel;
    @BindView(R.id.empty_view)
    TextView emptyTextView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pseudocode_list;
    }

    /**
     * The host must implement PseudocodeListActivityListener, otherwise attaching fails with a
     * RuntimeException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PseudocodeListActivityListener) {
            mListener = (PseudocodeListActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PseudocodeListActivityListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu so that only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.pseudocode_list, menu);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Adapter and view model are created here and reused by onFragmentInit, so their state
     * outlives a rebuilt view.
     */
    @Override
    protected void onFragmentCreated() {
        setHasOptionsMenu(true);
        adapter = new PseudocodeListAdapter(this);
        pseudocodeListViewModel = new PseudocodeListViewModel(RestServiceImpl.getInstance(getActivity()));
    }

    @Override
    protected void onFragmentInit() {
        setTitle(getString(R.string.pseudocodes_title));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvPseudocodes.setLayoutManager(layoutManager);
        rvPseudocodes.setAdapter(adapter);

        // A pull hides the swipe spinner right away and reloads page 0; progress is then shown by
        // showProgressIndicator instead.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(false);
                        loadPseudocodes(0);
                    }
                });

        // The page number passed to onLoadMore comes straight from the scroll listener and is
        // passed on unchanged as the request page.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Helper.log("PAGE: " + page);
                loadPseudocodes(page);
            }
        };
        // Adds the scroll listener to RecyclerView
        rvPseudocodes.addOnScrollListener(scrollListener);

        // The initial load runs only when the adapter is empty, so an init that reuses a filled
        // adapter does not fetch again.
        if(adapter.getItemCount() == 0) {
            loadPseudocodes(0);
        }

    }

    @Override
    public void onItemSelected(Pseudocode pseudocode) {
        mListener.goToPseudocodeDetails(pseudocode);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_filter:
                mListener.goToFilter();
                return true;
        }
        // Unhandled items return false so other handlers can process them.
        return false;
    }

    /**
     * Loads one page with the current CodeFilter; page is set on the view model first because
     * actionGetPseudocodes reads it from there.
     */
    private void loadPseudocodes(final int page){

        showProgressIndicator();
        pseudocodeListViewModel.setCurrentPage(page);

        // The subscription is added to mDisposable; errors go to CustomErrorService instead of the
        // success consumer.
        mDisposable.add(
                pseudocodeListViewModel.actionGetPseudocodes(CodeFilter.getCurrentFilter())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<PseudocodeListResponse>() {
                                    @Override
                                    public void accept(@NonNull PseudocodeListResponse pseudocodeListResponse) {
                                        hideProgressIndicator();

                                        // Page 0 (or a negative page) replaces the list and resets
                                        // the scroll listener's state; any later page is appended.
                                        // For example, a swipe refresh after loading pages 0 to 2
                                        // leaves only the new page 0 items.
                                        if(page <= 0){
                                            scrollListener.resetState();
                                            adapter.update(pseudocodeListResponse.getData());
                                        } else{
                                            adapter.add(pseudocodeListResponse.getData());
                                        }

                                        // The empty view appears for null data, or for an empty
                                        // first page. An empty later page, for example page 3,
                                        // keeps the already loaded items visible.
                                        if(pseudocodeListResponse.getData() == null
                                                || (pseudocodeListResponse.getData().size() == 0 && page <= 0)){
                                            emptyTextView.setVisibility(View.VISIBLE);
                                            rvPseudocodes.setVisibility(View.GONE);
                                        } else {
                                            emptyTextView.setVisibility(View.GONE);
                                            rvPseudocodes.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }, new CustomErrorService(getActivity())
                        )
        );
    }

    /**
     * Reloads from page 0 and then tells the host activity that a refresh is no longer pending.
     */
    public void refreshList() {
        loadPseudocodes(0);
        mListener.refreshRequired(false);
    }
}

/*
 * Shows one pseudocode's details and the actions a user can take on it. The fragment takes the
 * Pseudocode from its arguments and stores it in a view model backed by the REST service. It then
 * shows the description and a two-tab pager (editor and output), and fetches the full details from
 * the server. Those details replace the view model's copy and are passed to the host activity
 * through PseudocodeListActivityListener. Edit and run buttons plus the options menu (delete,
 * like/unlike, report) call the view model; each network Single runs on the io scheduler, is
 * observed on the main thread and is added to mDisposable.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.CustomErrorService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.model.response.PseudocodeDetailsResponse;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.presentation.features.main.MainViewPagerChangeListener;
import pe.gardano.pseudocode.util.AnalyticsManager;
import pe.gardano.pseudocode.util.DialogHelper;

public class PseudocodeDetailsContainerFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the Pseudocode and onFragmentCreated reads it
     * back.
     */
    public static final String PARAM_PSEUDOCODE = "param_pseudocode";

    /**
     * Holds the pseudocode currently shown: first the argument copy, then the server copy once
     * details load. The menu, run and vote logic all read from it.
     */
    PseudocodeDetailsContainerViewModel viewModel;
    /**
     * Host callbacks, assigned in onAttach and set to null in onDetach, so they are only usable
     * while the fragment is attached.
     */
    PseudocodeListActivityListener mListener;

    @BindView(R.id.description) TextView descriptionTextView;
    @BindView(R.id.sliding_tabs) TabLayout tabLayout;
    @BindView(R.id.container) ViewPager mViewPager;
    @BindString(R.string.pseudocodes_text_edit) String stringConfirmationEdit;
    @BindString(R.string.pseudocodes_text_like) String stringLike;
    @BindString(R.string.pseudocodes_text_confirmation_report) String stringConfirmationReport;
    @BindString(R.string.pseudocodes_text_unlike) String stringUnlike;
    @BindString(R.string.pseudocodes_text_confirmation_delete) String stringConfirmationDelete;
    @BindString(R.string.main_section_output_title) String sectionOutputTitle;
    @BindString(R.string.main_section_editor_title) String sectionEditorTitle;

    private PseudocodeSectionsPagerAdapter sectionsPagerAdapter;

    /**
     * Pseudocode is stored as a Serializable, so the model must stay serializable for this factory
     * to work.
     */
    public static PseudocodeDetailsContainerFragment newInstance(Pseudocode pseudocode) {
        PseudocodeDetailsContainerFragment fragment = new PseudocodeDetailsContainerFragment();
        final Bundle args = new Bundle();
        args.putSerializable(PARAM_PSEUDOCODE, pseudocode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pseudocode_details_container;
    }

    @Override
    protected void onFragmentCreated() {
        setHasOptionsMenu(true);
        // The view model is created here and given the argument pseudocode. onFragmentInit
        // dereferences getPseudocode() straight away, so that pseudocode must already be set when
        // it runs.
        viewModel = new PseudocodeDetailsContainerViewModel(RestServiceImpl.getInstance(getActivity()));
        viewModel.setPseudocode((Pseudocode) getArguments().getSerializable(PseudocodeDetailsContainerFragment.PARAM_PSEUDOCODE));
    }

    @Override
    protected void onFragmentInit() {
        // The title is the resource text with the id appended; for example, id 42 gives the title
        // text followed by "42".
        setTitle(getString(R.string.pseudocodes_details_title) + viewModel.getPseudocode().getId());

        descriptionTextView.setText(viewModel.getPseudocode().getDescription());

        // Create the adapter that will return a fragment for each of the two
        // sections (editor and output).
        sectionsPagerAdapter = new PseudocodeSectionsPagerAdapter(getChildFragmentManager(),
                sectionEditorTitle, sectionOutputTitle);

        // Set up the ViewPager with the sections adapter.
        mViewPager.setAdapter(sectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(new MainViewPagerChangeListener(getActivity(), null, sectionsPagerAdapter));
        // The tabs take their labels from the adapter's page titles, so the editor and output
        // titles passed above become the tab texts.
        tabLayout.setupWithViewPager(mViewPager);

        showProgressIndicator();

        // Loads full details. On success the server copy replaces the argument copy, the host is
        // told, the menu is rebuilt so delete visibility and the vote title reflect the fresh
        // data, and the code tab reloads. A failed response or a request error shows a dialog
        // whose button calls goBack, leaving the screen without loaded details.
        mDisposable.add(viewModel.actionGetPseudocodeDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PseudocodeDetailsResponse>() {
                    @Override
                    public void accept(@NonNull PseudocodeDetailsResponse response) {
                        hideProgressIndicator();
                        if (response.isSuccess()) {
                            viewModel.setPseudocode(response.getData());
                            mListener.onPseudocodeLoaded(response.getData());
                            // Forces onCreateOptionsMenu to run again against the newly loaded
                            // pseudocode.
                            ActivityCompat.invalidateOptionsMenu(getActivity());
                            refreshChilds();
                        } else {
                            DialogHelper.showAlertDialogWithAction(getActivity(), response.getMessage(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mListener.goBack();
                                }
                            });
                        }
                    }
                }, new CustomErrorService(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.goBack();
                    }
                })));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other context fails immediately with
        // a RuntimeException.
        if (context instanceof PseudocodeListActivityListener) {
            mListener = (PseudocodeListActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement PseudocodeListActivityListener");
        }
    }

    @OnClick(R.id.edit)
    public void onClickEdit() {
        // Asks for confirmation first. On OK it opens the editor with the pseudocode the host
        // received in onPseudocodeLoaded, not the view model's copy; Cancel only dismisses.
        DialogHelper.showAlertDialogWithAction(getActivity(),
                stringConfirmationEdit, stringOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.logEvent("PSEUDO_EDIT");
                        mListener.goToEditPseudocode(mListener.getPseudocodeLoaded());
                    }
                }, stringCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.run)
    public void onClickRun() {
        AnalyticsManager.logEvent("PSEUDO_RUN");
        // Page 1 is the output tab, because the adapter was given the editor title first and the
        // output title second.
        mViewPager.setCurrentItem(1, true);
        // The output fragment processes the text of the pseudocode currently in the view model,
        // which is the argument copy until the details request succeeds.
        sectionsPagerAdapter.getPseudocodeOutputFragment().actionProcessCode(viewModel.getPseudocode().getPseudocode());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing before inflating keeps items from being duplicated when invalidateOptionsMenu
        // rebuilds the menu after loading or voting.
        menu.clear();
        inflater.inflate(R.menu.pseudocode_details, menu);
        MenuItem itemDelete = menu.findItem(R.id.action_delete);
        MenuItem itemVote = menu.findItem(R.id.action_vote);

        // Delete stays visible only when the cached user owns the pseudocode.
        if (!viewModel.getPseudocode().isFromThisUser(CacheManager.getUser())) {
            itemDelete.setVisible(false);
        }
        // The vote item's title reflects the current state: "unlike" text when already liked,
        // "like" text otherwise.
        if (viewModel.getPseudocode().isWasLiked()) {
            itemVote.setTitle(stringUnlike);
        } else {
            itemVote.setTitle(stringLike);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled item ids and false for anything else, so other
        // handlers may still consume it.
        int id = item.getItemId();
        if (id == R.id.action_delete) {
            optionDeleteCode();
            AnalyticsManager.logEvent("PSEUDO_VOTE");
            return true;
        } else if (id == R.id.action_vote) {
            optionVote();
            return true;
        } else if (id == R.id.action_report) {
            optionReportCode();
            return true;
        }
        return false;
    }

    private void optionDeleteCode() {
        // Confirm-then-act flow. On OK it shows progress and calls the delete endpoint. On success
        // a message dialog appears, and its button marks the list as needing a refresh and
        // navigates back. A failed response shows the server message, and request errors go to
        // CustomErrorService.
        DialogHelper.showAlertDialogWithAction(getActivity(),
                stringConfirmationDelete, stringOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.logEvent("PSEUDO_DELETE");
                        showProgressIndicator();
                        mDisposable.add(viewModel.actionDeleteCode()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(@NonNull BaseResponse response) {
                                        hideProgressIndicator();
                                        if (response.isSuccess()) {
                                            DialogHelper.showAlertDialogWithAction(getActivity(), getString(R.string.pseudocodes_delete_message_success), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mListener.refreshRequired(true);
                                                    mListener.goBack();
                                                }
                                            });
                                        } else {
                                            DialogHelper.showAlertDialog(getActivity(), response.getMessage());
                                        }
                                    }
                                }, new CustomErrorService(getActivity())));

                    }
                }, stringCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void optionReportCode() {
        // Same confirm-then-act flow as delete, but against the report endpoint. Success also
        // marks the list for refresh and navigates back, since the screen is closed after
        // reporting.
        DialogHelper.showAlertDialogWithAction(getActivity(),
                stringConfirmationReport, stringOK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.logEvent("PSEUDO_REPORT");
                        showProgressIndicator();
                        mDisposable.add(viewModel.actionReportCode()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseResponse>() {
                                    @Override
                                    public void accept(@NonNull BaseResponse response) {
                                        hideProgressIndicator();
                                        if (response.isSuccess()) {
                                            DialogHelper.showAlertDialogWithAction(getActivity(), getString(R.string.pseudocodes_report_message_success), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mListener.refreshRequired(true);
                                                    mListener.goBack();
                                                }
                                            });
                                        } else {
                                            DialogHelper.showAlertDialog(getActivity(), response.getMessage());
                                        }
                                    }
                                }, new CustomErrorService(getActivity())));

                    }
                }, stringCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void optionVote() {
        // Voting requires a cached logged-in user; without one, only the "need login" message is
        // shown.
        LoginResponse user = CacheManager.getUser();
        if (user != null) {
            AnalyticsManager.logEvent("PSEUDO_VOTE");
            // Owners cannot like their own pseudocode, so no request is sent in that case.
            if (viewModel.getPseudocode().isFromThisUser(user)) {
                DialogHelper.showAlertDialog(getActivity(), getString(R.string.pseudocodes_vote_cant_autolike));
            } else {
                showProgressIndicator();
                // actionVote chooses like or unlike from the current wasLiked flag before the
                // request is made.
                mDisposable.add(viewModel.actionVote()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResponse>() {
                            @Override
                            public void accept(@NonNull BaseResponse response) {
                                hideProgressIndicator();
                                if (response.isSuccess()) {
                                    // After success the local flag is flipped instead of
                                    // refetching; for example, wasLiked false becomes true, and
                                    // the rebuilt menu then shows the unlike title. The list is
                                    // flagged for refresh so its counts update.
                                    viewModel.getPseudocode().setWasLiked(!viewModel.getPseudocode().isWasLiked());
                                    mListener.refreshRequired(true);
                                    ActivityCompat.invalidateOptionsMenu(getActivity());
                                } else {
                                    DialogHelper.showAlertDialog(getActivity(), response.getMessage());
                                }
                            }
                        }, new CustomErrorService(getActivity())));
            }
        } else {
            DialogHelper.showAlertDialog(getActivity(), getString(R.string.pseudocodes_vote_need_login));
        }
    }

    /**
     * Tells the editor tab's fragment to reload its code; it is called after the server details
     * replace the argument pseudocode.
     */
    public void refreshChilds() {
        sectionsPagerAdapter.getPseudocodeCodeFragment().refreshCode();
    }
}

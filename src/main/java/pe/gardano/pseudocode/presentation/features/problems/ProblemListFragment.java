/*
 * Lists the practice problems and lets the user load one as sample code. On init it sets the
 * title, prepares the RecyclerView, and shows a progress indicator while the view model reads the
 * problems off the main thread. The result arrives on the main thread and becomes a
 * ProblemListAdapter with this fragment as its listener. Tapping a row asks for confirmation, and
 * choosing yes passes the problem's commented text to the host through
 * ProblemListActivityListener. The host activity must implement that interface.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.model.CodePractice;
import pe.gardano.pseudocode.presentation.base.BaseFragment;
import pe.gardano.pseudocode.util.DialogHelper;

public class ProblemListFragment extends BaseFragment implements ProblemListAdapter.RecyclerViewListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is only available while the fragment is
     * attached.
     */
    ProblemListActivityListener mListener;
    /**
     * loadData uses this, so it has to be created before onFragmentInit runs.
     */
    ProblemListViewModel viewModel;

    @BindView(R.id.rvPracticeList)
    RecyclerView rvPracticeList;

    @BindString(R.string.main_practice_message_confirmation)
    String messageAskPractice;
    @BindString(R.string.main_message_no)
    String messageNo;
    @BindString(R.string.main_message_yes)
    String messageYes;

    public static ProblemListFragment newInstance() {
        return new ProblemListFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_problem_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive the loaded sample, rather than later
        // when a row is tapped.
        if (context instanceof ProblemListActivityListener) {
            mListener = (ProblemListActivityListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ProblemListActivityListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void onFragmentCreated() {
        viewModel = new ProblemListViewModel();
    }

    @Override
    protected void onFragmentInit() {
        setTitle(getString(R.string.main_practice_title));
        rvPracticeList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPracticeList.setHasFixedSize(true);
        // This second manager replaces the one set just above, so the list is laid out by this
        // one, built from the activity.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rvPracticeList.setLayoutManager(lm);

        loadData(getView());
    }

    private void loadData(final View view) {
        // Shown before subscribing; the success path and the error path each hide it again.
        mListener.showProgressIndicator();
        // The file is read on the io scheduler, and results are delivered on the main thread,
        // where the adapter and views must be touched.
        mDisposable.add(viewModel.actionGetProblems(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CodePractice>>() {
                    @Override
                    public void accept(@NonNull List<CodePractice> codePractices) {
                        mListener.hideProgressIndicator();
                        // Each load wraps the returned list in a new adapter; an empty list just
                        // shows no rows.
                        ProblemListAdapter practiceAdapter = new ProblemListAdapter(getActivity(), codePractices, ProblemListFragment.this);
                        rvPracticeList.setAdapter(practiceAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        mListener.hideProgressIndicator();
                        // On error the user sees a fixed message, and the stack trace is printed
                        // for debugging.
                        DialogHelper.showAlertDialog(getActivity(), "Error, report this to the admin of the app");
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void onItemSelected(final CodePractice codePractice) {
        // The dialog question is the confirmation string with this problem's index filled in; only
        // the yes button acts.
        DialogHelper.showAlertDialogWithAction(getActivity(), String.format(messageAskPractice, codePractice.getIndex()),
                messageYes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The commented text, not the description, becomes the sample, and the
                        // host activity then returns it and closes.
                        mListener.onLoadSample(codePractice.getCommentedText());
                    }
                },
                messageNo,
                new DialogInterface.OnClickListener() {
                    // The no button has an empty handler, so the dialog simply closes and the list
                    // stays as it is.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
    }

}

/*
 * Base for fragments: onCreate calls onFragmentCreated, onCreateView inflates the subclass layout,
 * and onViewCreated binds views before onFragmentInit, so bound fields exist only from
 * onFragmentInit on. Progress, title and back calls go to the host activity, which must implement
 * BaseActivityListener. The link is set on attach and cleared on detach.
 */
package pe.gardano.pseudocode.presentation.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import pe.gardano.pseudocode.R;

public abstract class BaseFragment extends Fragment implements BaseActivityListener {

    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    @BindString(R.string.default_text_cancel)
    protected String stringCancel;

    @BindString(R.string.default_text_ok)
    protected String stringOK;

    /**
     * The last title set, kept so that refreshTitle can push it to the host again.
     */
    protected String title;

    private Unbinder unbinder;

    protected abstract int getFragmentLayout();

    @Override
    public void goBack() {
        fragmentListener.goBack();
    }

    @Override
    public void hideProgressIndicator() {
        fragmentListener.hideProgressIndicator();
    }

    BaseActivityListener fragmentListener;

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException if the host does not implement the listener.
        fragmentListener = (BaseActivityListener) activity;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentListener = (BaseActivityListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreated();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings end with the view; subscriptions are also cleared here rather than in
        // onDestroy, so none outlive the view.
        unbinder.unbind();
        mDisposable.clear();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    protected abstract void onFragmentCreated();

    protected abstract void onFragmentInit();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        onFragmentInit();
    }

    public void refreshTitle() {
        setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        // Must be called while attached, because fragmentListener is null otherwise; the host is
        // updated first, then the title is remembered.
        this.fragmentListener.setTitle(title);
        this.title = title;
    }

    @Override
    public void showProgressIndicator() {
        this.fragmentListener.showProgressIndicator();
    }
}

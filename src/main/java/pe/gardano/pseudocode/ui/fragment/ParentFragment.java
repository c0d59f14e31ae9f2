/*
 * Base fragment that captures the hosting MainActivity and that activity's presenter when
 * attached, so subclasses can use activity and presenter from onCreate onward. It also releases
 * ButterKnife view bindings when destroyed.
 */
package pe.gardano.pseudocode.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import pe.gardano.pseudocode.MainActivity;
import pe.gardano.pseudocode.ui.presenter.MainActivityPresenter;

public class ParentFragment extends Fragment {

    public MainActivity activity;
    public MainActivityPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload assigns the fields only below API level M. The Context overload below
        // assigns them whenever the context is an Activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = (MainActivity) activity;
            this.presenter = this.activity.presenter;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast requires the host to be a MainActivity; any other activity host throws
            // ClassCastException.
            this.activity = (MainActivity) context;
            this.presenter = this.activity.presenter;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Nulls the bound view fields before the fragment is destroyed, so it stops holding
        // references to its views.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

}

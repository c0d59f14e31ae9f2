/*
 * Base for screens: onCreate inflates the subclass layout, binds the optional toolbar and progress
 * container, and then calls onActivityCreated, so bound views are ready there. It also implements
 * the listener that fragments call for navigation, titles and the progress overlay.
 */
package pe.gardano.pseudocode.presentation.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import pe.gardano.pseudocode.R;

public abstract class BaseActivity extends AppCompatActivity implements BaseActivityListener {

    /**
     * Subclasses add their subscriptions here so that onDestroy can dispose of them all at once.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Nullable
    @BindView(R.id.progressBarContainer)
    View progressBarContainer;

    public abstract int getActivityLayout();

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void hideProgressIndicator() {
        progressBarContainer.setVisibility(View.GONE);
    }

    public abstract void onActivityCreated();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the toolbar and progress container lookups
        // would find nothing.
        setContentView(getActivityLayout());
        ButterKnife.bind(this);
        onActivityCreated();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }


    /**
     * Makes the toolbar the action bar with an up arrow whose click acts like the back button; it
     * requires a toolbar in the layout, because getSupportActionBar is dereferenced.
     */
    protected void setNavigationToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                    }
                });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    @Override
    public void setTitle(String string) {
        getSupportActionBar().setTitle(string);
    }

    @Override
    public void showProgressIndicator() {
        progressBarContainer.setVisibility(View.VISIBLE);

    }


}

/*
 * Wires the btWelcomeDone button to WelcomeActivity.onClickDone through a debouncing listener, and
 * keeps the view so unbind can remove that listener again. Unbind then drops the references and
 * hands over to the parent binding.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    private View btWelcomeDone;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup: if btWelcomeDone is absent from source, the failure message names
        // onClickDone.
        view = Utils.findRequiredView(source, R.id.btWelcomeDone, "method 'onClickDone'");
        btWelcomeDone = view;
        // The debouncing listener ignores rapid repeat taps, so one double tap does not run
        // onClickDone twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener releases the anonymous class, which holds the target captured in
        // the constructor.
        btWelcomeDone.setOnClickListener(null);
        btWelcomeDone = null;

        super.unbind();
    }
}

/*
 * Connects the three clickable views of AboutActivity to its handler methods and later removes
 * those links. The two-argument constructor finds each view by id in source and fails if one is
 * absent. It keeps each view in a field and sets a click listener that forwards to the matching
 * method on target. The one-argument constructor uses the activity's decor view as source. unbind
 * drops target, clears each listener and view field, and then lets the superclass release its own
 * bindings.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutActivity target;

    private View view2131558555;

    private View view2131558557;

    private View view2131558558;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The decor view is the window's root, so all three ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The message names the handler method so a missing view reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.youtubeImage, "method 'onClickYoutube'");
        view2131558555 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap reaches
        // onClickYoutube once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickYoutube(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.welcomeImage, "method 'onClickImage'");
        view2131558557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btWelcomeDone, "method 'onClickDone'");
        view2131558558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are nulled, so the views no longer hold a
        // reference back to the activity.
        view2131558555.setOnClickListener(null);
        view2131558555 = null;
        view2131558557.setOnClickListener(null);
        view2131558557 = null;
        view2131558558.setOnClickListener(null);
        view2131558558 = null;

        super.unbind();
    }
}

/*
 * Binds two views of a YoutubeActivity, btWelcomeDone and welcomeImage, to the same onClickDone
 * handler, each through its own debouncing listener. Both views are kept in fields so that unbind
 * can detach their listeners. The target is checked and cleared first, so a second unbind throws.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class YoutubeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YoutubeActivity target;

    private View btWelcomeDone;
    private View welcomeImage;

    @UiThread
    public YoutubeActivity_ViewBinding(YoutubeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YoutubeActivity_ViewBinding(final YoutubeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The local view variable is reused for both lookups, and each view is saved to its own
        // field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.btWelcomeDone, "method 'onClickDone'");
        btWelcomeDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone(p0);
            }
        });
        // Tapping the image therefore acts exactly like tapping the button.
        view = Utils.findRequiredView(source, R.id.welcomeImage, "method 'onClickDone'");
        welcomeImage = view;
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

        // Each anonymous listener captures the target activity, so both listeners are removed
        // before the view references are dropped.
        btWelcomeDone.setOnClickListener(null);
        btWelcomeDone = null;
        welcomeImage.setOnClickListener(null);
        welcomeImage = null;

        super.unbind();
    }
}

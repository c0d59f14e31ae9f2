/*
 * Binds CodeOutputFragment to its layout: the output text view and the banner ad view are looked
 * up as required views of a given class, and four strings are copied from resources. unbind nulls
 * the two view fields and then lets the base binding clear its part; a second call throws.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ColorTextView;

public class CodeOutputFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CodeOutputFragment target;

    @UiThread
    public CodeOutputFragment_ViewBinding(CodeOutputFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view found is not of the given
        // class.
        target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", ColorTextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings are not nulled in unbind, so fields such as hintOutput stay usable after the
        // views are released.
        target.hintOutput = res.getString(R.string.main_section_output_textview);
        target.messageCancel = res.getString(R.string.main_message_cancel);
        target.messageAccept = res.getString(R.string.main_message_accept);
        target.messageWaitKey = res.getString(R.string.main_dialog_input_wait_key);
    }

    @Override
    public void unbind() {
        CodeOutputFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, tvOutput is null, which the interpreter callbacks check for before touching
        // the output.
        target.tvOutput = null;
        target.mAdView = null;

        super.unbind();
    }
}

/*
 * Connects a PseudocodeDetailsOutputFragment to its layout: the constructor finds tvOutput in the
 * source view, failing if it is missing or of another type, and loads the four message strings
 * from resources. unbind clears only tvOutput and leaves the strings in place; a second unbind
 * throws IllegalStateException.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;
import pe.gardano.pseudocode.presentation.custom.codeEditor.ColorTextView;

public class PseudocodeDetailsOutputFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PseudocodeDetailsOutputFragment target;

  @UiThread
  public PseudocodeDetailsOutputFragment_ViewBinding(PseudocodeDetailsOutputFragment target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.tvOutput = Utils.findRequiredViewAsType(source, R.id.tvOutput, "field 'tvOutput'", ColorTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once here, so they follow the configuration current at binding time.
    target.messageCancel = res.getString(R.string.main_message_cancel);
    target.messageAccept = res.getString(R.string.main_message_accept);
    target.hintOutput = res.getString(R.string.main_section_output_textview);
    target.messageWaitKey = res.getString(R.string.main_dialog_input_wait_key);
  }

  @Override
  public void unbind() {
    PseudocodeDetailsOutputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutput = null;

    // The base bindings are released after this class's own field.
    super.unbind();
  }
}

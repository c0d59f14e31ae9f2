/*
 * Connects a SettingsFragment to its inflated view. The constructor finds the switch and two
 * labels by id, stores them in the fragment's fields, attaches a checked-change listener that
 * forwards to onShortcutsChange, and fills the string fields from resources. unbind reverses this
 * once, clearing the fields and the listener so the fragment no longer holds the views.
 */
package pe.gardano.pseudocode.presentation.features.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SettingsFragment target;
    /**
     * Keeps the switch so unbind can detach its listener after the fragment's own field has been
     * cleared.
     */
    private View view2131558642;

    @UiThread
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        super(target, source.getContext());

        this.target = target;

        View view;
        // Throws, with a message naming the field and method, if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.swShortcuts, "field 'swShortcuts' and method 'onShortcutsChange'");
        target.swShortcuts = Utils.castView(view, R.id.swShortcuts, "field 'swShortcuts'", Switch.class);
        view2131558642 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onShortcutsChange(isChecked);
            }
        });
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
        target.tvEditorSize = Utils.findRequiredViewAsType(source, R.id.tvEditorSize, "field 'tvEditorSize'", TextView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.textCancel = res.getString(R.string.main_message_cancel);
        target.textSize1 = res.getString(R.string.main_settings_size_1);
        target.languagePortuguese = res.getString(R.string.main_settings_language_portuguese);
        target.textSize3 = res.getString(R.string.main_settings_size_3);
        target.textSize2 = res.getString(R.string.main_settings_size_2);
        target.languageEnglish = res.getString(R.string.main_settings_language_english);
        target.languageSpanish = res.getString(R.string.main_settings_language_spanish);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // target also marks the bound state, so a second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swShortcuts = null;
        target.tvLanguage = null;
        target.tvEditorSize = null;

        ((CompoundButton) view2131558642).setOnCheckedChangeListener(null);
        view2131558642 = null;

        super.unbind();
    }
}

/*
 * Connects MainActivity's annotated fields to its layout: views are looked up by id and cast when
 * the binding is created, and the strings are read from resources once, at the same time. unbind
 * clears only the view fields, leaving the strings in place, and may run only once.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.presentation.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here with a message
    // naming the field, not later as a null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.rlLoading = Utils.findRequiredView(source, R.id.progressBarContainer, "field 'rlLoading'");
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringAdsInterstitialCompiler = res.getString(R.string.ads_interstitial_unit_compiler);
    target.messageNeedUpdate = res.getString(R.string.main_checkupdate_needupdate);
    target.messageUpdatedOk = res.getString(R.string.main_checkupdate_ok);
    target.sectionEditorTitle = res.getString(R.string.main_section_editor_title);
    target.messageYes = res.getString(R.string.main_message_yes);
    target.messageNo = res.getString(R.string.main_message_no);
    target.sectionOutputTitle = res.getString(R.string.main_section_output_title);
    target.messageAskExit = res.getString(R.string.main_message_ask_exit);
    target.messageShare = res.getString(R.string.main_share_message);
  }

  /**
   * A second call throws, because target is set to null on the first; the parent's bindings are
   * released after this class's own.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
    target.rlLoading = null;
    target.drawer = null;
    target.tvFileName = null;
    target.navigationView = null;

    super.unbind();
  }
}

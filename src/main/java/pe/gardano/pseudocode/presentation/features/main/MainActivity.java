/*
 * Hosts the two-page editor/output pager, the navigation drawer and the interstitial ad, and
 * routes every screen launch and result back into the code editor. Setup happens in
 * onActivityCreated, which builds a MainViewModel and a MainSectionsPagerAdapter and wires tabs,
 * drawer, header and ad. Fragments reach the activity through MainActivityListener, while results
 * from the sample, problem, settings and pseudocode lists come back through onActivityResult. The
 * pseudocode held in mainViewModel is shared state: onActivityResult, goToUpdate and
 * clearPseudocode all read or change it. The update check runs on an IO thread and reports back on
 * the main thread.
 */
package pe.gardano.pseudocode.presentation.features.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.response.LoginResponse;
import pe.gardano.pseudocode.model.response.Pseudocode;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.presentation.custom.listener.OnSingleClickListener;
import pe.gardano.pseudocode.presentation.features.login.LoginActivity;
import pe.gardano.pseudocode.presentation.features.problems.ProblemListActivity;
import pe.gardano.pseudocode.presentation.features.profile.ProfileActivity;
import pe.gardano.pseudocode.presentation.features.pseudocodes.PseudocodeListActivity;
import pe.gardano.pseudocode.presentation.features.ranking.RankingActivity;
import pe.gardano.pseudocode.presentation.features.samples.SampleListActivity;
import pe.gardano.pseudocode.presentation.features.settings.SettingsActivity;
import pe.gardano.pseudocode.presentation.features.tutorials.TutorialsActivity;
import pe.gardano.pseudocode.presentation.features.upload.UploadCodeActivity;
import pe.gardano.pseudocode.util.AnalyticsManager;
import pe.gardano.pseudocode.util.DialogHelper;
import pe.gardano.pseudocode.util.Helper;

public class MainActivity
    extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainActivityListener {

  @BindView(R.id.container) ViewPager mViewPager;
  @BindView(R.id.sliding_tabs) TabLayout tabLayout;
  @BindView(R.id.progressBarContainer) View rlLoading;
  @BindView(R.id.drawer_layout) DrawerLayout drawer;
  @BindView(R.id.tvFileName) TextView tvFileName;
  @BindView(R.id.nav_view) NavigationView navigationView;

  /**
   * Used as the ad unit id of the interstitial in onActivityCreated; the other bound strings feed
   * dialogs, tab titles and the share text.
   */
  @BindString(R.string.ads_interstitial_unit_compiler) String stringAdsInterstitialCompiler;
  @BindString(R.string.main_checkupdate_needupdate) String messageNeedUpdate;
  @BindString(R.string.main_checkupdate_ok) String messageUpdatedOk;
  @BindString(R.string.main_section_editor_title) String sectionEditorTitle;
  @BindString(R.string.main_message_yes) String messageYes;
  @BindString(R.string.main_message_no) String messageNo;
  @BindString(R.string.main_section_output_title) String sectionOutputTitle;
  @BindString(R.string.main_message_ask_exit) String messageAskExit;
  @BindString(R.string.main_share_message) String messageShare;

  private MainSectionsPagerAdapter mMainSectionsPagerAdapter;
  /**
   * Created and loaded once in onActivityCreated, reloaded after every close, and handed to
   * fragments through getInterstitialAd.
   */
  private InterstitialAd mInterstitialAd;

  /**
   * Holds the pseudocode opened from the pseudocode list when it belongs to the cached user;
   * goToUpdate passes it on and clearPseudocode resets it to null.
   */
  MainViewModel mainViewModel;

  /**
   * Attached to the version label in the drawer header; the drawer is closed first so the progress
   * indicator and update dialog are not hidden behind it.
   */
  private OnSingleClickListener onClickVersionApp = new OnSingleClickListener() {
    @Override public void doClick(View view) {
      MainActivity.this.drawer.closeDrawer(GravityCompat.START);
      AnalyticsManager.logEvent("NAV_UPDATE");
      actionUpdate();
    }
  };

  /**
   * Only attached to the header when a user is cached, so guests get no profile click.
   */
  private OnSingleClickListener onClickProfile = new OnSingleClickListener() {
    @Override public void doClick(View view) {
      ProfileActivity.startActivity(MainActivity.this);
    }
  };

  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, MainActivity.class);
    activity.startActivity(intent);
  }

  /**
   * The adapter must be set on the ViewPager before tabLayout.setupWithViewPager, because the tabs
   * take their titles from the adapter's getPageTitle.
   */
  @Override public void onActivityCreated() {

    mainViewModel = new MainViewModel();

    setNavigationToolbar();

    mMainSectionsPagerAdapter =
        new MainSectionsPagerAdapter(getSupportFragmentManager(), sectionEditorTitle, sectionOutputTitle);

    mViewPager.setAdapter(mMainSectionsPagerAdapter);
    mViewPager.addOnPageChangeListener(
        new MainViewPagerChangeListener(this, this, mMainSectionsPagerAdapter));

    // The welcome screen opens on top and the rest of the setup still runs, so the main screen is
    // ready when the user comes back.
    if (CacheManager.isFirstTime()) {
      WelcomeActivity.startActivity(this);
    }

    tabLayout.setupWithViewPager(mViewPager);

    // Opening the drawer hides the soft keyboard so it does not cover the menu.
    ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close) {
          @Override public void onDrawerClosed(View view) {
            super.onDrawerClosed(view);
          }

          @Override public void onDrawerOpened(View drawerView) {
            Helper.hideKeyboard(MainActivity.this);
            super.onDrawerOpened(drawerView);
          }
        };
    drawer.addDrawerListener(toggle);

    // Aligns the toolbar's drawer indicator with the drawer's current open or closed state.
    toggle.syncState();

    navigationView.setNavigationItemSelectedListener(this);

    View headerView = navigationView.getHeaderView(0);
    TextView tvVersionApp = (TextView) headerView.findViewById(R.id.tvVersionApp);
    updateVersionTextView(tvVersionApp);

    LoginResponse loginResponse = CacheManager.getUser();
    // A cached user shows the exit item and hides login; with no user the reverse holds, so
    // exactly one of the two is visible.
    boolean isUserSaved = loginResponse != null;

    Menu menu = navigationView.getMenu();
    menu.findItem(R.id.nav_exit).setVisible(isUserSaved);
    menu.findItem(R.id.nav_login).setVisible(!isUserSaved);

    TextView tvUserName = (TextView) headerView.findViewById(R.id.userName);
    if (isUserSaved) {
      tvUserName.setVisibility(View.VISIBLE);
      tvUserName.setText(loginResponse.getUser().getUsername());
      headerView.findViewById(R.id.header).setOnClickListener(onClickProfile);
      headerView.findViewById(R.id.header_image).setOnClickListener(onClickProfile);
    }

    // Clears any loading overlay left visible by the layout before the user can interact.
    hideProgressIndicator();

    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId(stringAdsInterstitialCompiler);
    // After each close a new ad is requested so the next show has one ready; a failed load is only
    // logged and not retried.
    mInterstitialAd.setAdListener(new AdListener() {
      @Override public void onAdClosed() {
        mInterstitialAd.loadAd(Helper.getAdRequest());
      }

      @Override public void onAdFailedToLoad(int errorCode) {
        Helper.log("failed to load interstitial");
      }
    });
    mInterstitialAd.loadAd(Helper.getAdRequest());
  }

  /**
   * Underlines the version text to mark it as clickable; a click starts the store version check.
   */
  private void updateVersionTextView(TextView textView) {
    textView.setText(Helper.getVersionApp());
    textView.setOnClickListener(onClickVersionApp);
    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  /**
   * onBackPressed reads this overlay to decide whether code is running and should be stopped
   * instead of leaving.
   */
  public boolean isLoadingVisible() {
    return rlLoading.getVisibility() == View.VISIBLE;
  }

  @Override public int getActivityLayout() {
    return R.layout.activity_main;
  }

  /**
   * Dispatches by request code. The sample and problem lists return code text, the pseudocode list
   * returns a Pseudocode object, and settings always refreshes the editor preferences, whatever
   * the result code.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case SampleListActivity.REQUEST_CODE_SAMPLE:
        if (resultCode == RESULT_OK) {
          String codeLoaded = data.getStringExtra(SampleListActivity.SAMPLE_CODE);
          onLoadExample(codeLoaded);
        }
        break;
      case ProblemListActivity.REQUEST_CODE_PROBLEM:
        if (resultCode == RESULT_OK) {
          String practiceCode = data.getStringExtra(ProblemListActivity.SAMPLE_CODE);
          onLoadExample(practiceCode);
        }
        break;
      case SettingsActivity.REQUEST_CODE_SETTINGS:
        CodeEditorFragment codeEditorFragment = mMainSectionsPagerAdapter.getCodeEditorFragment();
        if (codeEditorFragment != null) {
          codeEditorFragment.refreshPreferences();
        }
        break;
      case PseudocodeListActivity.REQUEST_CODE_PSEUDOCODE:
        if (resultCode == RESULT_OK) {
          Pseudocode pc = (Pseudocode) data.getSerializableExtra(PseudocodeListActivity.PSEUDOCODE_CODE);
          onLoadExample(pc.getPseudocode());
          // The code is always loaded, but the object is kept in the view model only for the
          // owner, which is what later enables goToUpdate with it.
          if (pc.isFromThisUser(CacheManager.getUser())) {
            mainViewModel.setPseudocode(pc);
          }
        }
        break;
    }
  }

  /**
   * Back first closes an open drawer, then stops running code while the loading overlay shows, and
   * only otherwise asks whether to leave; Yes finishes the activity.
   */
  @Override public void onBackPressed() {
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else if (isLoadingVisible() && mMainSectionsPagerAdapter.getCodeOutputFragment() != null) {
      mMainSectionsPagerAdapter.getCodeOutputFragment().stopCode();
    } else {
      DialogHelper.showAlertDialogWithAction(this, messageAskExit, messageYes,
          new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              finish();
            }
          }, messageNo, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          });
    }
  }

  /**
   * Tab is passed to the editor and consumed so it does not move focus; with no editor fragment
   * yet it falls through to default handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_TAB) {
      CodeEditorFragment codeEditorFragment = mMainSectionsPagerAdapter.getCodeEditorFragment();
      if (codeEditorFragment != null) {
        codeEditorFragment.myOnKeyDown();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Refreshes the editor menu, logs the event, switches to page 0 and loads the text; if the
   * editor fragment does not exist yet only the event is logged and the code is dropped.
   */
  public void onLoadExample(String example) {
    CodeEditorFragment codeEditorFragment = mMainSectionsPagerAdapter.getCodeEditorFragment();
    if (codeEditorFragment != null) {
      codeEditorFragment.refreshMenuOptions();
    }
    AnalyticsManager.logEvent("SAMPLES_LOAD");
    if (codeEditorFragment != null) {
      mViewPager.setCurrentItem(0, true);
      codeEditorFragment.onLoadCodeExample(example);
    }
  }

  /**
   * Each item logs its own analytics event and then runs its action; privacy logs none. The drawer
   * is closed for every item, and returning true marks the item as handled.
   */
  @Override public boolean onNavigationItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.nav_help) {
      AnalyticsManager.logEvent("NAV_HELP");
      actionHelp();
    } else if (id == R.id.nav_login) {
      AnalyticsManager.logEvent("NAV_LOGIN");
      actionLogin();
    } else if (id == R.id.nav_samples) {
      AnalyticsManager.logEvent("NAV_SAMPLES");
      actionSamples();
    } else if (id == R.id.nav_share) {
      AnalyticsManager.logEvent("NAV_SHARE");
      actionShare();
    } else if (id == R.id.nav_contact) {
      AnalyticsManager.logEvent("NAV_CONTACT");
      actionContactMe();
    } else if (id == R.id.nav_exit) {
      AnalyticsManager.logEvent("NAV_EXIT");
      actionExit();
    } else if (id == R.id.nav_settings) {
      AnalyticsManager.logEvent("NAV_SETTINGS");
      actionSettings();
    } else if (id == R.id.nav_practice) {
      AnalyticsManager.logEvent("NAV_PRACTICE");
      actionPractice();
    } else if (id == R.id.nav_pseudocodes) {
      AnalyticsManager.logEvent("NAV_PSEUDOCODES");
      actionPseudocodes();
    } else if (id == R.id.nav_ranking) {
      AnalyticsManager.logEvent("NAV_RANKING");
      actionRanking();
    } else if (id == R.id.nav_privacy) {
      PrivacyActivity.startActivity(this);
    }


    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Intentionally does not call super, so no instance state is saved
  }

  /**
   * Stores false through CacheManager.saveSkip, then opens login and finishes this activity, so
   * Back from login does not return here.
   */
  private void actionLogin() {
    CacheManager.saveSkip(false);
    LoginActivity.startActivity(this);
    finish();
  }

  private void actionSettings() {
    SettingsActivity.startActivity(this);
  }

  private void actionHelp() {
    TutorialsActivity.startActivity(this);
  }

  private void actionSamples() {
    SampleListActivity.startActivity(this);
  }

  private void actionRanking() {
    RankingActivity.startActivity(this);
  }

  private void actionPractice() {
    ProblemListActivity.startActivity(this);
  }

  private void actionPseudocodes() {
    PseudocodeListActivity.startActivity(this);
  }

  private void actionContactMe() {
    AboutActivity.startActivity(this);
  }

  /**
   * The shared text is messageShare, a space, and the store link built from the package name, sent
   * as plain text through a chooser; any exception shows a fallback snack message on the pager
   * instead.
   */
  private void actionShare() {
    try {
      String appName = "Pseudocode App";
      String playStoreUrl = "https://play.google.com/store/apps/details?id=";
      String fullPlayStoreUrl = playStoreUrl + Helper.getPackageName();
      String fullMessage = messageShare + " " + fullPlayStoreUrl;
      Intent i = new Intent(android.content.Intent.ACTION_SEND);
      i.setType("text/plain");
      i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Estoy usando " + appName);
      i.putExtra(android.content.Intent.EXTRA_TEXT, fullMessage);
      startActivity(Intent.createChooser(i, "Share via"));
    } catch (Exception e) {
      Helper.showSnackMessageLong("Send me an email to: support@app.example", mViewPager);
      e.printStackTrace();
    }
  }

  /**
   * The cached user is removed before going to login, so the next start of this screen treats the
   * person as a guest.
   */
  private void actionExit() {
    CacheManager.removeUser();
    actionLogin();
  }

  /**
   * The progress indicator stays until either consumer runs. A non-empty version offers the store
   * page. "" shows the up-to-date message. An error only hides the progress
   * indicator.
   */
  private void actionUpdate() {
    showProgressIndicator();

    // The check does network work, so it subscribes on the IO scheduler and observes on the main
    // thread where the dialogs are shown; the subscription is kept in mDisposable.
    mDisposable.add(mainViewModel.actionVerifyLastVersion()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
          @Override public void accept(@NonNull String version) {
            hideProgressIndicator();
            if (version != null && version.length() > 0) {
              // The online version is placed into messageNeedUpdate with String.format, so the
              // resource must hold a matching placeholder; Yes opens the store page and any
              // failure to start it is only printed.
              final String message = String.format(messageNeedUpdate, version);
              DialogHelper.showAlertDialogWithAction(MainActivity.this, message, messageYes,
                  new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                      try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id="
                                + Helper.getPackageName())));
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    }
                  }, messageNo, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                    }
                  });
            } else {
              DialogHelper.showAlertDialog(MainActivity.this, messageUpdatedOk);
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) {
            hideProgressIndicator();
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Called by fragments to show or hide the toolbar.
   */
  @Override public void actionDisplayToolbar(boolean show) {
    toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void actionLoadFileName(String fileName) {
    tvFileName.setText(fileName);
  }

  /**
   * Opens upload with the stored pseudocode and the current editor text, treating it as an edit of
   * an existing entry; goToUploadCode below sends only the text.
   */
  @Override public void goToUpdate(String currentCode) {
    UploadCodeActivity.startActivity(this, mainViewModel.getPseudocode(), currentCode);
  }

  @Override public void goToUploadCode(String currentCode) {
    UploadCodeActivity.startActivity(this, currentCode);
  }

  /**
   * Returns null while the adapter or the editor fragment does not exist yet, so callers must
   * handle null.
   */
  @Override public String getCurrentCode() {
    if (mMainSectionsPagerAdapter != null) {
      CodeEditorFragment codeEditorFragment = mMainSectionsPagerAdapter.getCodeEditorFragment();
      if (codeEditorFragment != null) {
        return codeEditorFragment.getCurrentCodeEditor();
      }
    }
    return null;
  }

  @Override public Pseudocode getCurrentPseudocode() {
    return mainViewModel != null ? mainViewModel.getPseudocode() : null;
  }

  /**
   * Moves to page 1 first so the output is visible while the output fragment runs the code.
   */
  @Override public void actionProcessCode(String code) {
    mViewPager.setCurrentItem(1, true);
    mMainSectionsPagerAdapter.getCodeOutputFragment().actionProcessCode(code);
  }

  @Override public void clearPseudocode() {
    mainViewModel.setPseudocode(null);
  }

  /**
   * Only ACTION_VIEW intents are handled: their data URI, as a string, goes to the editor; any
   * exception, such as one from missing data, is printed and the intent is ignored.
   */
  @Override protected void onNewIntent(Intent intent) {
    Helper.log("ON NEW INTENT");
    super.onNewIntent(intent);
    if (intent != null) {
      try {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
          Uri data = intent.getData();
          CodeEditorFragment codeEditorFragment =
              mMainSectionsPagerAdapter.getCodeEditorFragment();
          if (codeEditorFragment != null) {
            codeEditorFragment.onLoadFromExternal(data.toString());
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public InterstitialAd getInterstitialAd() {
    return mInterstitialAd;
  }

  @Override public void goToLogin() {
    actionLogin();
  }

  /**
   * On each start RateThisApp records the launch and may show its rating dialog; the three answers
   * are logged as analytics events, and any exception from the library is only printed.
   */
  @Override protected void onStart() {
    super.onStart();
    try {
      RateThisApp.onStart(this);
      RateThisApp.showRateDialogIfNeeded(this);
      RateThisApp.setCallback(new RateThisApp.Callback() {
        @Override public void onYesClicked() {
          AnalyticsManager.logEvent("RATE_YES");
        }

        @Override public void onNoClicked() {
          AnalyticsManager.logEvent("RATE_NO");
        }

        @Override public void onCancelClicked() {
          AnalyticsManager.logEvent("RATE_CANCEL");
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}

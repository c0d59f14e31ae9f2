/*
 * Filter screen, opened for a result, for choosing a level, an "only mine" flag and a description
 * text. onActivityCreated fills the widgets from CodeFilter.getCurrentFilter(), the same source
 * the list fragment reads on each load. OK writes the widget values back into that filter and
 * returns RESULT_OK. Close finishes without setting a result.
 */
package pe.gardano.pseudocode.presentation.features.pseudocodes.filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeFilter;
import pe.gardano.pseudocode.presentation.base.BaseActivity;
import pe.gardano.pseudocode.util.Constants;

public class FilterActivity extends BaseActivity {


    /**
     * Launched with REQUEST_CODE_FILTER so the caller can recognise the result in
     * onActivityResult.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FilterActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_FILTER);

        activity.overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @BindView(R.id.spinner_levels)
    Spinner spinnerLevels;
    @BindView(R.id.only_mine)
    CheckBox onlyMineCheck;
    @BindView(R.id.description)
    EditText descriptionEditText;

    /**
     * Spinner choices; their order fixes the positions found by getPosition in onActivityCreated.
     */
    CharSequence[] levelArray = new CharSequence[]{Constants.FILTER_ALL, Constants.LEVEL_BASIC,
            Constants.LEVEL_INTERMEDIATE, Constants.LEVEL_ADVANCED};

    public static final int REQUEST_CODE_FILTER = 333;


    /**
     * Applies the same transition animation on exit as on launch.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_growing_in, R.anim.anim_growing_out);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_filter;
    }

    @Override
    public void onActivityCreated() {
        // Full width with the height wrapping the content, so the window sizes to the form.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ArrayAdapter<CharSequence> spinnerArrayAdapter = new ArrayAdapter<CharSequence>(this, R.layout.item_filter_spinner, levelArray);
        spinnerLevels.setAdapter(spinnerArrayAdapter);

        CodeFilter codeFilter = CodeFilter.getCurrentFilter();
        // Preselects the spinner entry whose text equals the stored level.
        if(codeFilter.getLevel() != null){
            int spinnerPosition = spinnerArrayAdapter.getPosition(codeFilter.getLevel());
            spinnerLevels.setSelection(spinnerPosition);
        }

        onlyMineCheck.setChecked(codeFilter.isMine());
        descriptionEditText.setText(codeFilter.getDescription());

        // The checkbox is shown only when a user is cached. When hidden, it keeps the state loaded
        // from the filter, so OK writes that value back unchanged.
        if(CacheManager.getUser() != null){
            onlyMineCheck.setVisibility(View.VISIBLE);
        } else{
            onlyMineCheck.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.button_close)
    public void onClickClose(View v){
        // No result is set before finishing, so the caller receives RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.button_ok)
    public void onClickOK(View v){

        CodeFilter codeFilter = CodeFilter.getCurrentFilter();
        // Concatenating "" turns the selected CharSequence into a String. Choosing the "all" entry
        // stores FILTER_ALL, which the list view model sends as a null level.
        codeFilter.setLevel(spinnerLevels.getSelectedItem() + "");
        codeFilter.setMine(onlyMineCheck.isChecked());
        codeFilter.setDescription(descriptionEditText.getText().toString());

        setResult(RESULT_OK);
        finish();
    }

}

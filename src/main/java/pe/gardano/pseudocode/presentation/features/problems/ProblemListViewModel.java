/*
 * Loads the practice problem list from a JSON asset chosen by the configured language, wrapped in
 * a Single so the caller chooses the threads. Nothing is read until the Single is subscribed, and
 * each subscription reads and parses the file again.
 */
package pe.gardano.pseudocode.presentation.features.problems;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodePractice;
import pe.gardano.pseudocode.model.CodePreference;
import pe.gardano.pseudocode.presentation.base.BaseViewModel;

public class ProblemListViewModel implements BaseViewModel {

    public Single<List<CodePractice>> actionGetProblems(final Context context) {
        // fromCallable defers the work until subscription, and every subscribe runs the call
        // again.
        return Single.fromCallable(new Callable<List<CodePractice>>() {
            @Override
            public List<CodePractice> call() throws Exception {
                List<CodePractice> codePractices = new ArrayList<>();

                // English is the default; any language value other than Spanish or Portuguese
                // keeps it.
                String fileNameToUse = "practice_english";
                // This is read outside the try block, so a failure here reaches the subscriber's
                // error handler instead of being caught below.
                CodePreference codePreference = CacheManager.getConfiguration();
                if (codePreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_SPANISH.getValue()) {
                    fileNameToUse = "practice_spanish";
                } else if(codePreference.getLanguageTypeSelected() == CodePreference.LanguageType.LANGUAGE_PORTUGUESE.getValue()) {
                    fileNameToUse = "practice_portuguese";
                }

                try {
                    StringBuilder buf = new StringBuilder();
                    // Assets are named after the language; for example, Portuguese opens
                    // "practice_portuguese.json".
                    InputStream json = context.getAssets().open(fileNameToUse + ".json");
                    BufferedReader in =
                            new BufferedReader(new InputStreamReader(json, "UTF-8"));
                    String str;
                    // readLine drops line breaks, so the lines are joined without them. JSON
                    // cannot hold raw line breaks inside strings, so parsing does not depend on
                    // them.
                    while ((str = in.readLine()) != null) {
                        buf.append(str);
                    }
                    in.close();

                    String jsonResponse = buf.toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List<CodePractice> element type
                    // that Gson needs, which List.class alone would lose.
                    Type listType = new TypeToken<List<CodePractice>>() {
                    }.getType();
                    codePractices =  gson.fromJson(jsonResponse, listType);

                } catch (Exception ex) {
                    // Any failure while opening, reading or parsing is only printed. The method
                    // then returns the empty list created at the start, so subscribers see no rows
                    // rather than an error.
                    ex.printStackTrace();
                }

                return codePractices;
            }
        });
    }
}

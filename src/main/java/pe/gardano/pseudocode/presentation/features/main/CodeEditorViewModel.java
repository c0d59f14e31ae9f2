/*
 * Sits between the editor screen and the file, cache and interpreter helpers. File loading and
 * saving pass straight through to FileHelper. actionSaveInputData turns pasted text into cached
 * input lines plus an input-check flag. Code validation goes to whichever interpreter the cached
 * configuration currently holds.
 */
package pe.gardano.pseudocode.presentation.features.main;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.LinkedList;

import pe.gardano.pseudocode.core.logic.InterpreterValidatorListener;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeFile;
import pe.gardano.pseudocode.util.FileHelper;

public class CodeEditorViewModel {

    public CodeEditorViewModel() {

    }

    public Single<CodeFile> actionLoadFile(String filename) {
        return FileHelper.loadFile(filename);
    }

    public Single<CodeFile> actionSaveFile(CodeFile file) {
        return FileHelper.saveFile(file);
    }

    /**
     * Nothing is written until the returned Completable is subscribed. The text is split on runs
     * of CR and LF, so "a\r\n\r\nb" becomes the lines "a" and "b" and blank lines are dropped. A
     * leading line break, however, still gives an empty first line: "\na" becomes "" and "a".
     */
    public Completable actionSaveInputData(final String data, final boolean inputRequired) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                if (data != null && data.length() > 0) {
                    final LinkedList<String> inputLines = new LinkedList<>();
                    String[] datalines = data.split("[\\r\\n]+");
                    for (String string : datalines) {
                        inputLines.add(string);
                    }
                    CacheManager.saveInputData(inputLines);
                } else {
                    // Null or empty text clears earlier input, so the next run does not see lines
                    // that belong to a previous run.
                    CacheManager.clearInputData();
                }
                // The flag is saved in both branches, even when no input lines are kept.
                CacheManager.setCheckInput(inputRequired);
            }
        });
    }

    public Single<CodeFile> actionSaveNewFile(String filename, String code) {
        return FileHelper.saveNewFile(filename, code);
    }

    public void actionValidateCode(String code, InterpreterValidatorListener listener) {
        // The outcome comes back through listener, not as a return value, and it depends on which
        // interpreter is configured at the time of the call.
        CacheManager.getConfiguration().getCurrentInterpreter().validateCode(code, listener);
    }

    public String actionValidateFileStorage(CodeFile codeFile) {
        // Returns whatever string FileHelper gives for the file's name and path.
        return FileHelper.validateFileStorage(codeFile.getFilename(), codeFile.getPath());
    }

}

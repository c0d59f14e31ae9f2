/*
 * Callback for file loading: receives the loaded CodeFile on success, or an error string on
 * failure.
 */
package pe.gardano.pseudocode.util;

import pe.gardano.pseudocode.model.CodeFile;

public interface FileManagerListener {
    void onFileLoaded(CodeFile codeFile);

    void onFileError(String json);
}

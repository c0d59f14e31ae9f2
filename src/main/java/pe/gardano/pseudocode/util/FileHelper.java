package pe.gardano.pseudocode.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import pe.gardano.pseudocode.PseudocodeApp;
import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.model.CodeFile;
import pe.gardano.pseudocode.util.external.androidfilechooser.ExternalStorageNotAvailableException;
import pe.gardano.pseudocode.util.external.androidfilechooser.FileChooserDialog;

/**
 * Static helpers for code files kept under the app's external files directory in FILE_PATH. The
 * methods that return Single do their file work only when subscribed.
 */
public class FileHelper {

    /**
     * These two are mutable statics, so changing either one moves where later saves, existence
     * checks and the chooser look.
     */
    public static String FILE_PATH = "pseudocodigo_files";
    public static String FILE_EXTENSION = ".psc";
    public static final int REQUEST_CODE_WRITE = 101;
    public static final int REQUEST_CODE_OPEN = 102;

    /**
     * Copies every byte of in into file in 1024-byte chunks and replaces any existing content.
     * Both streams are closed in every case, and a failed copy is thrown to the caller.
     */
    private static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        OutputStream out = null;

        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // read blocks until at least one byte arrives or returns -1 at end of stream, so the
            // loop stops only at end of stream.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                if (out != null) {
                    out.close();
                }

                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The cached code file is cleared only when the delete succeeds. A missing path returns false
     * and leaves the cache as it was.
     */
    public static boolean deleteFile(String path) {
        Helper.log("borrando archivo: " + path);
        File file = new File(path);
        boolean deleted = file.delete();
        if (deleted) {
            CacheManager.clearCodeFile();
        }
        return deleted;
    }

    public static String getFileExtension() {
        return FILE_EXTENSION;
    }

    /* Checks if external storage is available for read and write */
    private static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is mounted read-only */
    private static boolean isExternalStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is read until subscription. An IOException from opening or reading reaches the
     * subscriber as an error.
     */
    public static Single<CodeFile> loadFile(final String path) {
        return new SingleFromCallable<CodeFile>(new Callable<CodeFile>() {
            @Override
            public CodeFile call() throws IOException {
                Helper.log("Path: " + path);
                String myData;
                Uri uri = Uri.parse(path);
                File myExternalFile;
                if (uri.isRelative()) {
                    myExternalFile = new File(path);
                } else {
                    // Content URIs are copied to a temporary cache file before reading
                    myExternalFile = new File(PseudocodeApp.getAppContext().getCacheDir(), "tempFile.psc");
                    // Every URI is copied to the same cache file, so each load overwrites the last
                    // copy and the filename set below is always tempFile.psc.
                    InputStream inputStream = PseudocodeApp.getAppContext().getContentResolver().openInputStream(uri);
                    copyInputStreamToFile(inputStream, myExternalFile);
                }
                FileInputStream fis = new FileInputStream(myExternalFile);
                DataInputStream in = new DataInputStream(fis);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;
                myData = "";
                // readLine drops line terminators and each line gets "\n" appended. So "a\r\nb"
                // becomes "a\nb\n", and an empty file gives "".
                try {
                    while ((strLine = br.readLine()) != null) {
                        myData = myData + strLine + "\n";
                    }
                } finally {
                    in.close();
                }
                CodeFile codeFile = new CodeFile();
                codeFile.setCode(myData);
                codeFile.setFilename(myExternalFile.getName());
                // The path keeps the caller's original string, not the temporary copy.
                codeFile.setPath(path);
                CacheManager.saveLastFile(codeFile);
                return codeFile;
            }
        });
    }

    public static void openFileManager(Activity activity, FragmentManager fragmentManager,
                                       FileChooserDialog.ChooserListener listener) {
        FileChooserDialog.Builder builder = new FileChooserDialog.Builder(FileChooserDialog.ChooserType.FILE_CHOOSER, listener)
                .setTitle("Selecciona un archivo:")
                .setFileFormats(new String[]{".psc", ".alg", ".PSC", ".ALG"})
                .setInitialDirectory(activity.getExternalFilesDir(FILE_PATH))
                .setSelectDirectoryButtonTextSize(ParamHelper.TEXT_SIZE_3)
                .setFileIcon(R.drawable.ic_file)
                .setDirectoryIcon(R.drawable.ic_directory)
                .setPreviousDirectoryButtonIcon(R.drawable.ic_prev_dir);
        try {
            FileChooserDialog fileChooserDialog = builder.build();
            fileChooserDialog.show(fragmentManager, null);
        } catch (ExternalStorageNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * The target path is computed and set on codeFile now, before subscription, so the path
     * changes even if the write never runs. The write replaces any existing file and encodes with
     * the platform default charset.
     */
    public static Single<CodeFile> saveFile(final CodeFile codeFile) {
        Helper.log("actionSaveFile");
        String filename = codeFile.getFilename();
        final String fileData = codeFile.getCode();
        final File myExternalFile = new File(PseudocodeApp.getAppContext()
                .getExternalFilesDir(FILE_PATH), filename);
        codeFile.setPath(myExternalFile.getAbsolutePath());
        return new SingleFromCallable<CodeFile>(new Callable<CodeFile>() {
            @Override
            public CodeFile call() throws IOException {
                FileOutputStream fos = new FileOutputStream(myExternalFile);
                try {
                    fos.write(fileData.getBytes());
                } finally {
                    fos.close();
                }
                CacheManager.saveLastFile(codeFile);
                return codeFile;
            }
        });
    }

    /**
     * FILE_EXTENSION is appended, so "demo" is saved as demo.psc.
     */
    public static Single<CodeFile> saveNewFile(String filename, String code) {
        Helper.log("save new file");
        CodeFile codeFile = new CodeFile();
        codeFile.setFilename(filename + FILE_EXTENSION);
        codeFile.setCode(code);
        return saveFile(codeFile);
    }

    /**
     * Verifica si el archivo se puede guardar, verifica si ya existe el archivo
     * el porque de filename y overwrite, los dos son string:
     * filename: es el nombre del archivo
     * overwrite: permite que guard el archivo si es que existe
     *
     * @param filename the name of the file
     * @param overwrite the string to overwrite if exists
     * @return a string with error message, if the string is null then the execution was success
     */
    public static String validateFileStorage(String filename, String overwrite) {
        if (!FileHelper.isExternalStorageAvailable()) {
            return "External memory is unavailable";
        }
        /* Checks if external storage is mounted read-only */
        if (FileHelper.isExternalStorageReadOnly()) {
            return "Can not write to external memory";
        }
        File file = new File(PseudocodeApp.getAppContext().getExternalFilesDir(FILE_PATH), filename);
        // Only null blocks an existing file. Any non-null overwrite value, even "", lets the file
        // be replaced.
        if (overwrite == null) {
            if (file.exists()) {
                return "The file '" + filename + "' already exist";
            }
        }
        return null;
    }
}

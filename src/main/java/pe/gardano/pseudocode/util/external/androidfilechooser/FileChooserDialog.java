/*
 * Lets the user walk the device's directories and pick one file, then reports the file's absolute
 * path through ChooserListener and closes. Builder checks that storage is mounted and fills the
 * fields. onCreateView builds the list and shows the start directory. entries, hasPrevious and
 * directory are shared state: showDirectory rewrites them, and the adapter and the click handler
 * read them by position, so they must stay in step.
 */
package pe.gardano.pseudocode.util.external.androidfilechooser;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A dialog that browses the directories from an initial one and reports the file the user picks.
 * Only files whose names end with one of the formats are listed; the first entry goes up to the
 * previous directory. Its views are built in code.
 */
public class FileChooserDialog extends AppCompatDialogFragment {

    /**
     * Called once with the chosen file's absolute path, just before the dialog dismisses.
     */
    public interface ChooserListener {
        void onSelect(String path);
    }

    public enum ChooserType {
        FILE_CHOOSER
    }

    /**
     * Only a label; the entry behind it is the real parent File.
     */
    private static final String PREVIOUS_DIRECTORY = "..";

    private ChooserListener listener;
    private String title;
    private String[] fileFormats;
    private File directory;
    private int fileIcon;
    private int directoryIcon;
    private int previousDirectoryIcon;
    /**
     * It is final because the adapter holds this exact list and is only told of changes, so
     * showDirectory clears and refills it in place.
     */
    private final List<File> entries = new ArrayList<>();
    /**
     * True when entries[0] is the parent of the current directory rather than one of its children.
     */
    private boolean hasPrevious;
    private ArrayAdapter<File> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because getDialog may return null, in which case the title is not shown.
        if (getDialog() != null) {
            getDialog().setTitle(title);
        }
        // Converts 12dp to pixels for the display density; at density 2.0 this gives 24 px.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        // The resource id is 0 because getView builds its own rows, so ArrayAdapter never inflates
        // a layout.
        adapter = new ArrayAdapter<File>(getContext(), 0, entries) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycles a row when the list offers one, since every row is a plain TextView.
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                File file = entries.get(position);
                // Position 0 is the up entry only when a parent exists; without a parent, position
                // 0 is an ordinary child.
                boolean previous = hasPrevious && position == 0;
                row.setPadding(padding, padding, padding, padding);
                row.setCompoundDrawablePadding(padding);
                row.setCompoundDrawablesWithIntrinsicBounds(
                        previous ? previousDirectoryIcon : file.isDirectory() ? directoryIcon : fileIcon, 0, 0, 0);
                row.setText(previous ? PREVIOUS_DIRECTORY : file.getName());
                return row;
            }
        };
        ListView list = new ListView(getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The up entry is a directory, so tapping it takes the same path as tapping any
                // subdirectory.
                File file = entries.get(position);
                if (file.isDirectory()) {
                    showDirectory(file);
                } else {
                    // Any entry that is not a directory already passed hasFormat, so it is
                    // reported as the choice.
                    listener.onSelect(file.getAbsolutePath());
                    dismiss();
                }
            }
        });
        // Runs only after the adapter exists, because showDirectory notifies it.
        showDirectory(directory);
        return list;
    }

    /** Lists the previous directory, then the subdirectories, then the files of the formats. */
    private void showDirectory(File dir) {
        // Stored so that a later onCreateView reopens the directory shown last instead of the
        // initial one.
        directory = dir;
        entries.clear();
        // At the filesystem root getParentFile is null, so no up entry is added.
        hasPrevious = dir.getParentFile() != null;
        if (hasPrevious) {
            entries.add(dir.getParentFile());
        }
        // listFiles returns null when the path cannot be listed, which leaves only the up entry.
        File[] files = dir.listFiles();
        if (files != null) {
            // Directories come first, then files, and names in each group compare ignoring case,
            // so "b.txt" follows "A.txt".
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                // Every directory is listed, even one that holds no matching file.
                if (file.isDirectory() || hasFormat(file)) {
                    entries.add(file);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A case-sensitive suffix match on the name: with format ".txt", "a.txt" matches but "a.TXT"
     * does not. Null or empty formats accept every file.
     */
    private boolean hasFormat(File file) {
        if (fileFormats == null || fileFormats.length == 0) {
            return true;
        }
        for (String format : fileFormats) {
            if (file.getName().endsWith(format)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private final ChooserListener listener;
        private String title;
        private String[] fileFormats;
        private File initialDirectory;
        private int fileIcon;
        private int directoryIcon;
        private int previousDirectoryIcon;

        /** Only FILE_CHOOSER exists: the dialog picks files. */
        public Builder(ChooserType chooserType, ChooserListener listener) {
            // onItemClick calls the listener without a null check, so a listener must be given.
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFileFormats(String[] fileFormats) {
            this.fileFormats = fileFormats;
            return this;
        }

        public Builder setInitialDirectory(File initialDirectory) {
            this.initialDirectory = initialDirectory;
            return this;
        }

        /** A file chooser has no select-directory button, so the size goes unused. */
        public Builder setSelectDirectoryButtonTextSize(float textSize) {
            return this;
        }

        public Builder setFileIcon(int fileIcon) {
            this.fileIcon = fileIcon;
            return this;
        }

        public Builder setDirectoryIcon(int directoryIcon) {
            this.directoryIcon = directoryIcon;
            return this;
        }

        public Builder setPreviousDirectoryButtonIcon(int previousDirectoryIcon) {
            this.previousDirectoryIcon = previousDirectoryIcon;
            return this;
        }

        /** Fails when the external storage is not mounted; with no initial directory, starts at its root. */
        public FileChooserDialog build() throws ExternalStorageNotAvailableException {
            // Mounting is checked only here, at build time, and not again while the dialog is
            // open.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                throw new ExternalStorageNotAvailableException();
            }
            FileChooserDialog dialog = new FileChooserDialog();
            dialog.listener = listener;
            dialog.title = title;
            dialog.fileFormats = fileFormats;
            dialog.directory = initialDirectory != null ? initialDirectory : Environment.getExternalStorageDirectory();
            // Icons left unset stay 0, which setCompoundDrawablesWithIntrinsicBounds treats as no
            // icon.
            dialog.fileIcon = fileIcon;
            dialog.directoryIcon = directoryIcon;
            dialog.previousDirectoryIcon = previousDirectoryIcon;
            return dialog;
        }
    }
}

/*
 * Builds and shows AlertDialogs for the app: plain messages, confirm and cancel prompts, forms for
 * a file name, program input and a variable read, and two pick lists. Every builder here sets
 * setCancelable(false), so a dialog closes only through its buttons or list items. Every dialog is
 * built inside a try that prints and drops any exception. The methods return nothing, so listeners
 * reach the inflated forms only through the DialogInterface they receive.
 */
package pe.gardano.pseudocode.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedList;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.data.cache.CacheManager;

public class DialogHelper {

    /**
     * Message-only variant with no title.
     */
    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, null, message);
    }

    /**
     * A null title leaves the dialog untitled. The OK button only cancels the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        // Any exception from building or showing is printed, and the caller carries on as if the
        // dialog had appeared.
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setCancelable(false);
            if (title != null) {
                builder.setTitle(title);
            }

            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-button form labelled "OK". The nulls passed for the cancel pair mean no negative button
     * is added.
     */
    public static void showAlertDialogWithAction(Context context, String message,
                                                 DialogInterface.OnClickListener onConfirmListener) {
        showAlertDialogWithAction(context, message, "OK", onConfirmListener, null, null);
    }

    public static void showAlertDialogWithAction(Context context, String message,
                                                 String buttonText,
                                                 DialogInterface.OnClickListener onConfirmListener) {
        showAlertDialogWithAction(context, message, buttonText, onConfirmListener, null, null);
    }


    /**
     * The negative button is added only when both its text and its listener are non-null, so a
     * text with a null listener gives a one-button dialog.
     */
    public static void showAlertDialogWithAction(Context context, String message,
                                                 String buttonText,
                                                 DialogInterface.OnClickListener onConfirmListener,
                                                 String buttonTextCancel,
                                                 DialogInterface.OnClickListener onCancelListener) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setCancelable(false);

            // AlertDialog dismisses itself after the positive listener runs, so the listener need
            // not close it.
            builder.setPositiveButton(buttonText, onConfirmListener);

            if(buttonTextCancel != null && onCancelListener != null) {
                builder.setNegativeButton(buttonTextCancel, onCancelListener);
            }

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the dialog_filename layout with confirm and cancel buttons. The entered name has to be
     * read through the dialog inside the confirm listener.
     */
    public static void showFilenameDialogWithAction(Context context,
                                                    String buttonText,
                                                    DialogInterface.OnClickListener onConfirmListener,
                                                    String buttonTextCancel,
                                                    DialogInterface.OnClickListener onCancelListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_filename, null);
            builder.setView(view);
            builder.setCancelable(false);

            builder.setPositiveButton(buttonText, onConfirmListener);

            builder.setNegativeButton(buttonTextCancel, onCancelListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Form for program input, prefilled from the cached input lines and the cached checkbox state.
     */
    public static void showInputDialogWithAction(Context context,
                                                    String buttonText,
                                                    DialogInterface.OnClickListener onConfirmListener,
                                                    String buttonTextCancel,
                                                    DialogInterface.OnClickListener onCancelListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_input, null);
            // The cached lines may be null or empty; in that case the text field keeps its content
            // from the layout.
            final LinkedList<String> inputData = CacheManager.getInputData();
            boolean checkInput = CacheManager.getCheckInput();
            final View lyInputData = view.findViewById(R.id.lyInputData);
            CheckBox cbInput = (CheckBox) view.findViewById(R.id.cbInput);
            cbInput.setChecked(checkInput);
            // The visibility of the input block follows the checkbox through showViewVisible, once
            // when the dialog opens and again on every toggle. The checkbox state is not written
            // back to the cache here.
            showViewVisible(checkInput, lyInputData);

            cbInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showViewVisible(isChecked, lyInputData);
                }
            });

            // Each cached line is followed by a newline, so lines "3" and "5" become "3\n5\n". The
            // cursor is then placed after the last character.
            if(inputData != null && inputData.size() > 0) {
                EditText et = (EditText) view.findViewById(R.id.etInput);
                StringBuilder sb = new StringBuilder();
                for(String line : inputData) {
                    sb.append(line).append("\n");
                }
                et.setText(sb.toString());
                et.setSelection(et.length());
            }

            builder.setView(view);
            builder.setCancelable(false);

            builder.setPositiveButton(buttonText, onConfirmListener);

            builder.setNegativeButton(buttonTextCancel, onCancelListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pick list whose item taps go to onConfirmListener with the tapped index. The cancel button
     * only closes the dialog because its listener is null.
     */
    public static void showListSelectionDialog(Context context, CharSequence[] list,
                                               DialogInterface.OnClickListener onConfirmListener,
                                               String buttonTextCancel) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setItems(list, onConfirmListener);
            builder.setCancelable(false);

            builder.setNegativeButton(buttonTextCancel, null);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pick list in which each row is drawn at its own size. listSize needs at least as many
     * entries as list, because getView reads listSize[position].
     */
    public static void showListEditorSizeDialog(final Context context, final String[] list,
                                                  final int[] listSize,
                                               DialogInterface.OnClickListener onConfirmListener,
                                               String buttonTextCancel) {
        try {
            // Overriding getView lets each row set its own text size, which the stock ArrayAdapter
            // rows do not do.
            ArrayAdapter<String> adaptador = new ArrayAdapter<String>(context,R.layout.item_size_editor,list) {
                class ViewHolder {
                    TextView tvSize;
                }

                ViewHolder holder;

                public View getView(int position, View convertView, ViewGroup parent) {
                    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Sizes are applied in sp, so a value of 14 gives 14sp text that scales with
                    // the system font setting.
                    int size = listSize[position];
                    // A recycled row carries its holder in its tag, which skips the findViewById
                    // lookup.
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_size_editor, null);

                        holder = new ViewHolder();
                        holder.tvSize = (TextView) convertView.findViewById(R.id.tvSize);
                        convertView.setTag(holder);

                    } else {
                        // Get the ViewHolder back to get fast access to the TextView.
                        holder = (ViewHolder) convertView.getTag();
                    }

                    // Show each entry at its own text size.
                    holder.tvSize.setText(list[position]);
                    holder.tvSize.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);

                    return convertView;
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setAdapter(adaptador, onConfirmListener);
            builder.setCancelable(false);

            builder.setNegativeButton(buttonTextCancel, null);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prompt for a value of varName. The name is appended in single quotes on a new line below the
     * layout's own text, so x adds a line reading 'x'.
     */
    public static void showReadVariableDialogWithAction(Context context,
                                                 String buttonText,
                                                 DialogInterface.OnClickListener onConfirmListener,
                                                 String buttonTextCancel,
                                                 DialogInterface.OnClickListener onCancelListener,
                                                        String varName) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_read_variable, null);
            TextView tvMessage = (TextView) view.findViewById(R.id.textView);
            tvMessage.setText(tvMessage.getText() + "\n" + "\'" + varName + "\'");
            builder.setView(view);
            builder.setCancelable(false);

            builder.setPositiveButton(buttonText, onConfirmListener);
            builder.setNegativeButton(buttonTextCancel, onCancelListener);

            AlertDialog alert = builder.create();

            // Set after create and before show, so the window resizes for the soft keyboard
            // instead of being covered by it.
            alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Helper shared by the input dialog's setup and its checkbox listener. A checked box sets
     * lyInputData to GONE, which also frees its space, and an unchecked box makes it visible.
     */
    static void showViewVisible(boolean isChecked, View lyInputData) {
        if(isChecked) {
            lyInputData.setVisibility(View.GONE);
        } else {
            lyInputData.setVisibility(View.VISIBLE);
        }
    }
}

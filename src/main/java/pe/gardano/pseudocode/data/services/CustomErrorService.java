/*
 * Consumes RxJava errors and shows them in an alert dialog, which has an action when a click
 * listener was given. For Retrofit HTTP errors, a 403 whose reason phrase mentions "token
 * provided" gets a fixed login-expired text. Any other HTTP error uses the message field of its
 * JSON error body, read as BaseResponse. When that yields nothing, or the error is of another
 * kind, the throwable's own message is shown.
 */
package pe.gardano.pseudocode.data.services;

import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import pe.gardano.pseudocode.model.base.BaseResponse;
import pe.gardano.pseudocode.presentation.base.BaseActivityListener;
import pe.gardano.pseudocode.util.DialogHelper;

import retrofit2.HttpException;
import retrofit2.Response;

public class CustomErrorService implements Consumer<Throwable> {

    DialogInterface.OnClickListener onClickListener;
    Context context;
    BaseActivityListener baseActivityListener;

    public CustomErrorService(Context context) {
        init(context, null);
    }

    public CustomErrorService(Context context, DialogInterface.OnClickListener onClickListener) {
        init(context, onClickListener);
    }

    @Override
    public void accept(@NonNull Throwable throwable) {
        // Hides the progress indicator first, so it is not left showing behind the dialog.
        if (baseActivityListener != null) {
            baseActivityListener.hideProgressIndicator();
        }

        String errorMessage = null;

        if (throwable instanceof HttpException) {

            // Any failure while reading or parsing the body is printed and leaves errorMessage
            // null, so the fallback below applies.
            try {
                Gson gson = new Gson();
                HttpException httpException = (HttpException) throwable;
                Response<?> response = httpException.response();

                if (response.code() == 403 && response.message() != null
                        && response.message().contains("token provided")) {
                    errorMessage = "Login Expired, try to login again";
                } else {
                    BaseResponse baseErrorResponse = gson.fromJson(
                            response.errorBody().string(), BaseResponse.class);

                    errorMessage = baseErrorResponse.getMessage();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (errorMessage == null) {
            errorMessage = throwable.getMessage();
        }

        if (onClickListener != null) {
            DialogHelper.showAlertDialogWithAction(context, errorMessage, onClickListener);
        }
        else {
            DialogHelper.showAlertDialog(context, errorMessage);
        }
    }

    public void init(Context context, DialogInterface.OnClickListener onClickListener) {
        this.context = context;
        // Only a context that implements BaseActivityListener gets its progress indicator hidden
        // on error.
        if (context instanceof BaseActivityListener) {
            baseActivityListener = (BaseActivityListener) context;
        }
        this.onClickListener = onClickListener;
    }
}

package pe.gardano.pseudocode.presentation.features.pseudocodes;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.TestServer;
import pe.gardano.pseudocode.data.cache.CacheManager;
import pe.gardano.pseudocode.data.services.RestService;
import pe.gardano.pseudocode.data.services.RestServiceImpl;
import pe.gardano.pseudocode.model.request.LoginRequest;
import pe.gardano.pseudocode.model.request.SignUpRequest;
import pe.gardano.pseudocode.model.request.UploadCodeRequest;
import pe.gardano.pseudocode.model.response.LoginResponse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.gardano.pseudocode.Screens.*;

/** Steps the community tests share: a user logged in on the stand-in, the list and details screens. */
public final class Community {

    private Community() {
    }

    public static RestService rest() {
        TestServer.get();
        return RestServiceImpl.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Signs up and logs in a new user through the app's RestService, cached as LoginFragment does. */
    public static LoginResponse login(String prefix, String country) {
        CacheManager.removeUser();
        CacheManager.setFirstTimeUsed();
        String name = prefix + System.nanoTime();
        rest().signUp(new SignUpRequest(name, "F", "L", name + "@mail.example", "pw", country)).blockingGet();
        LoginRequest request = new LoginRequest("pw");
        request.setUsername(name);
        LoginResponse user = rest().authenticate(request).blockingGet();
        CacheManager.saveUser(user);
        return user;
    }

    /** Uploads as the cached user (setup, not the job under test). */
    public static void upload(String language, String level, String description, String code) {
        assertTrue(rest().uploadCode(new UploadCodeRequest(language, level, description, code)).blockingGet().isSuccess());
    }

    /** The list screen from the main screen's drawer, loaded. */
    public static PseudocodeListActivity list(Intent intent) {
        PseudocodeListActivity list = Robolectric.buildActivity(PseudocodeListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvPseudocodes);
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        return list;
    }

    /** Opens the details of the newest pseudocode, which must have this description, and waits for its load. */
    public static void openFirst(PseudocodeListActivity list, String description) {
        RecyclerView rows = list.findViewById(R.id.rvPseudocodes);
        waitFor(() -> rows.getChildCount() > 0 && description.equals(text(rows, 0, R.id.description)));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_container).performClick();
        waitFor(() -> list.getPseudocodeLoaded() != null && list.getPseudocodeLoaded().getPseudocode() != null);
    }

    public static String text(RecyclerView rows, int position, int id) {
        return ((android.widget.TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /** Waits for the latest dialog to show this message, then presses its positive button. */
    public static void confirm(String message) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}

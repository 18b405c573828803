/*
 * Drives BasePresenter.handleError through a small subclass, with an activity view and a fragment
 * view. Code 4012, even as the cause of another exception, hides loading, shows the message,
 * clears the token and finishes the screen. With 10019, an active view gets a confirmation dialog
 * and logs out only on confirm, while an inactive view shows the message and logs out at once.
 * Other RequestErrorExceptions only show their message. A SocketTimeoutException gives the
 * network-error toast, other throwables show the fallback text, and a null repository reduces 4012
 * to its message.
 */
package com.t3.lib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.base.app.BaseApp;
import com.t3.lib.common.impl.IBaseView;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.RequestErrorException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApp.class)
public class BasePresenterTest {

    /** A screen that is the presenter's view. */
    public static class ViewActivity extends BaseLibActivity implements IBaseView<Object> {
        /**
         * Messages shown through the view, in order.
         */
        final List<String> messages = new ArrayList<>();
        boolean loadingHidden;

        @Override
        public void setLoading(boolean loading) {
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public boolean isActive() {
            // Always active, so handleError treats the screen as open.
            return true;
        }

        @Override
        public void hideLoading() {
            loadingHidden = true;
        }
    }

    /** A page that is the presenter's view, closed before the answer came. */
    public static class ViewPage extends android.support.v4.app.Fragment implements IBaseView<Object> {
        final List<String> messages = new ArrayList<>();

        @Override
        public void showToast(int messageResId) {
        }

        @Override
        public void setLoading(boolean loading) {
        }

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public boolean isActive() {
            // Reports inactive; the page is never attached to an activity either.
            return false;
        }

        @Override
        public void hideLoading() {
        }
    }

    static class Presenter extends BasePresenter {
        /**
         * Exposes the protected handleError with the fixed fallback text "fallback".
         */
        void fail(Throwable e, IBaseView view, UserRepository repository) {
            handleError(e, "fallback", view, repository);
        }
    }

    private ViewActivity activity;
    private UserRepository repository;
    private final Presenter presenter = new Presenter();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ViewActivity.class).setup().get();
        repository = BaseApp.getBaseApp().getBaseAppComponent().getUserRepository();
        // A known token lets tests see whether logout cleared it to "".
        repository.saveToken("tok-1");
    }

    @Test
    public void expiredSessionShowsMessageLogsOutAndClosesTheScreen() {
        // The RequestErrorException is only the cause here, yet it is still handled as 4012.
        presenter.fail(new RuntimeException(new RequestErrorException(4012, "session expired")), activity, repository);

        assertTrue(activity.loadingHidden);
        assertEquals("session expired", activity.messages.get(0));
        assertEquals("", repository.getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frozenAccountAsksForConfirmationBeforeLoggingOut() {
        presenter.fail(new RequestErrorException(10019, "account frozen"), activity, repository);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("account frozen", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Until the driver confirms, the token is kept and the screen stays open.
        assertEquals("tok-1", repository.getToken());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", repository.getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherErrorsOnlyTellTheDriver() {
        presenter.fail(new RequestErrorException(500, "server busy"), activity, repository);
        presenter.fail(new SocketTimeoutException(), activity, repository);
        presenter.fail(new IllegalStateException(), activity, repository);
        // With a null repository, 4012 only shows its message.
        presenter.fail(new RequestErrorException(4012, "no repository"), activity, null);
        // Idles the main looper so anything posted there, such as the toast, has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[server busy, fallback, no repository]", activity.messages.toString());
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals("tok-1", repository.getToken());
        assertFalse(activity.isFinishing());
        // None of these errors opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void frozenAccountOnAClosedPageShowsTheMessageAndLogsOut() {
        ViewPage page = new ViewPage();
        presenter.fail(new RequestErrorException(10019, "account frozen"), page, repository);

        assertEquals("[account frozen]", page.messages.toString());
        assertEquals("", repository.getToken());
    }
}

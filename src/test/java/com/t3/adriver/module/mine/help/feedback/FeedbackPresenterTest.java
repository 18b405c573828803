/*
 * Drives FeedbackPresenter with a FeedBackFragment subclass that records tags, submission and
 * progress into screen.calls. The first test loads tags from the server, picks one, submits, and
 * reads back the parameters served at account/feedback/add. The second submits an empty entity and
 * waits for hideProgress, the only sign that the attempt ended, then checks that submission was
 * not reported.
 */
package com.t3.adriver.module.mine.help.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.FeedbackTagEntity;
import com.t3.stubserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback: the tags come from the server, then the driver's text goes back under one of them. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    private ScreenSupport screen;

    /** The feedback form as the presenter sees it. */
    public static class View extends FeedBackFragment {
        ScreenSupport screen;
        /**
         * Kept so the test can take a label from the loaded list.
         */
        List<FeedbackTagEntity> tags;

        @Override
        public void showFeedbackTags(List<FeedbackTagEntity> data) {
            tags = data;
            screen.calls.add("tags");
        }

        @Override
        public void onFeedbackSubmitted() {
            screen.calls.add("submitted");
        }

        @Override
        public void showProgress(boolean cancelable) {
        }

        @Override
        public void hideProgress() {
            screen.calls.add("progress hidden");
        }

        @Override
        public void finishRefresh() {
        }
    }

    @Before
    public void setUp() throws Exception {
        screen = new ScreenSupport();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    @Test
    public void sendsTheTextUnderAChosenTag() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;
        FeedbackPresenter presenter = new FeedbackPresenter(screen.pictures, screen.users, view);

        presenter.loadFeedbackTags();
        screen.awaitCall("tags");
        // The server is expected to offer five tags.
        assertEquals(5, view.tags.size());

        FeedbackSendEntity feedback = new FeedbackSendEntity();
        // Tag index 1 carries the label asserted below as the sent title.
        feedback.setTitle(view.tags.get(1).getTagLabel());
        feedback.setContent("计费不对");
        feedback.setContactPhone(ScreenSupport.MOBILE);
        presenter.submitFeedback(feedback);
        screen.awaitCall("submitted");
        // served gives the request recorded for that path, whose params carry the submitted
        // fields.
        ApiServer.Served sent = screen.served("account/feedback/add");
        assertEquals("计费问题", sent.params.get("title").getAsString());
        assertEquals("计费不对", sent.params.get("content").getAsString());
    }

    @Test
    public void anEmptyTextIsRefusedAndNotReportedAsSent() throws Exception {
        screen.logIn();
        View view = new View();
        view.screen = screen;
        FeedbackPresenter presenter = new FeedbackPresenter(screen.pictures, screen.users, view);

        presenter.submitFeedback(new FeedbackSendEntity());
        // The attempt counts as finished once the progress is hidden; only then does a missing
        // "submitted" mean anything.
        screen.awaitCall("progress hidden");
        assertTrue(screen.calls.toString(), !screen.calls.contains("submitted"));
    }
}

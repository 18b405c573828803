/*
 * Checks that a photo handed to PictureRepository reaches the local ApiServer byte for byte and
 * that the server's answer comes back through the callback. It also checks that an upload to an
 * unreachable server ends in onError before onComplete. Both upload methods are covered:
 * upLoadDriverImage, which takes an explicit token and URL, and upLoadPic.
 */
package com.t3.lib.flow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.network.NetCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Photos go through PictureRepository's multipart upload to the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadTest {

    private FlowSupport flow;

    @Before
    public void setUp() throws Exception {
        flow = new FlowSupport();
    }

    @After
    public void tearDown() throws Exception {
        flow.close();
    }

    @Test
    public void thePhotoBytesReachTheServerAndItsAnswerComesBack() throws Exception {
        flow.logIn(FlowSupport.MOBILE);
        File photo = File.createTempFile("leave", ".jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);

        // as AskForLeavePresenter sends a leave photo
        DriverInfoPicUploadEntity sent = flow.ok((NetCallback<DriverInfoPicUploadEntity> cb) -> flow.pictures.upLoadDriverImage(
                photo, flow.users.getToken(), AppConfig.HOST_IMAGE + "file/upload/public", "leave", cb));
        // The server answers with a download URL that ends in the file's uuid, and the assertions
        // below look the stored file up by that uuid.
        assertTrue(sent.faceUrl, sent.faceUrl.endsWith("file/download/" + sent.uuid));
        // The store keeps the uploaded part's bytes and its original file name.
        assertArrayEquals(bytes, flow.api.store.file(sent.uuid).bytes);
        assertEquals(photo.getName(), flow.api.store.file(sent.uuid).name);

        // as FeedbackPresenter sends a feedback photo
        FlowSupport.Result<com.t3.lib.data.entity.PuctureUploadEntity> feedback = new FlowSupport.Result<>();
        flow.pictures.upLoadPic(photo, "feedback", feedback);
        // Waits for data instead of done, and ok is not used here, so the response code is not
        // checked.
        FlowSupport.await(() -> feedback.data != null);
        // fileUrl is "file/download/" followed by the uuid, so removing that prefix leaves the
        // uuid.
        String uuid = feedback.data.fileUrl.substring("file/download/".length());
        assertArrayEquals(bytes, flow.api.store.file(uuid).bytes);
    }

    @Test
    public void aFeedbackPhotoThatCannotBeSentIsReportedAsFailed() throws Exception {
        File photo = File.createTempFile("feedback", ".jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        // The server is stopped before any request is made and no driver has logged in, so the
        // upload can only fail.
        flow.api.stop();

        // as FeedbackPresenter sends a feedback photo, with the server out of reach
        FlowSupport.Result<com.t3.lib.data.entity.PuctureUploadEntity> feedback = new FlowSupport.Result<>();
        flow.pictures.upLoadPic(photo, "feedback", feedback);
        FlowSupport.await(() -> feedback.done);
        // failed shows that onError ran before onComplete set done.
        assertTrue(feedback.failed);
    }
}

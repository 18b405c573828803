/*
 * Checks that the share presenter hands a link to another app by starting an ACTION_SEND intent
 * from the given activity. The test builds a real activity under Robolectric and shares an entity
 * holding a title, a line of text and an address. It then reads back the intent that the shadow
 * activity recorded.
 */
package com.t3.adriver.module.apply.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.t3.lib.data.entity.CommonShareEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing the recommendation link: WeChat gets the link's title and address. */
@RunWith(RobolectricTestRunner.class)
public class SharePresenterTest {

    @Test
    public void sendsTheLinkToWeChat() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonShareEntity link = new CommonShareEntity("推荐有奖", "邀请好友一起开车", "", "https://h5.local/recommend?id=7");

        new SharePresenter(new ShareActivity()).shareLinkToWeixin(host, link);

        // Robolectric records started intents instead of launching them, so the next one is the
        // share the presenter sent.
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("推荐有奖") && text.contains("https://h5.local/recommend?id=7"));
    }
}

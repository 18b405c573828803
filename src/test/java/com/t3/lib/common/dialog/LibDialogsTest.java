/*
 * Drives the library's dialogs inside a Robolectric activity and checks what each one shows and
 * which callbacks its buttons fire. The ExSweetAlertDialog, ConfirmDialog and TwoSelectorDialog
 * tests show the dialog directly and read its views by id. The MessageSendDialog and
 * CommonImageDialog tests build through a Builder, then idle the main looper so the fragment's
 * view exists before getView() is read. Clicks are recorded in the clicks list, which starts empty
 * for each test because JUnit makes a new instance per test.
 */
package com.t3.lib.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.t3.car.driver.base.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The lib's dialogs show their texts and hand their button clicks back. */
@RunWith(RobolectricTestRunner.class)
public class LibDialogsTest {

    /**
     * Created anew before each test and used as the dialogs' context, and as the host of the
     * fragment dialogs.
     */
    private FragmentActivity activity;
    /**
     * The tests append labels here in click order, so one assertion on the whole list checks both
     * which callbacks ran and in what order.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is resumed when a
        // dialog is shown on it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A wrong id fails the test with an exception rather than an assertion: findViewById gives
     * null, or the cast fails if the view is not a TextView.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void errorAlertShowsItsTextsAndHandsBothButtonsBack() {
        // Error type with both texts and both listeners: the confirm listener only records, while
        // the cancel listener records and dismisses.
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(activity, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setTitleText("权限申请失败")
                .setContentText("是否前往设置？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setConfirmClickListener(d -> clicks.add("confirm"))
                .setCancelClickListener(d -> {
                    clicks.add("cancel");
                    // This dismiss is what makes the last isShowing check false.
                    d.dismiss();
                });
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("权限申请失败", text(dialog, R.id.lib_sweet_title));
        assertEquals("是否前往设置？", text(dialog, R.id.lib_sweet_content));
        // The error type shows its icon; the normal type in the next test hides it.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lib_sweet_icon).getVisibility());

        dialog.findViewById(R.id.lib_sweet_confirm).performClick();
        // the listener decides: this one leaves the dialog open
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.lib_sweet_cancel).performClick();
        // Both listeners ran once each, confirm before cancel, matching the click order.
        assertEquals(List.of("confirm", "cancel"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void normalAlertWithoutListenersHidesCancelAndClosesOnConfirm() {
        // Only a title is set: no content, no cancel text and no listeners.
        ExSweetAlertDialog dialog = new ExSweetAlertDialog(activity, ExSweetAlertDialog.AlertDialogType.NORMAL_TYPE)
                .setTitleText("权限申请");
        dialog.show();

        // Icon, cancel button and content are GONE rather than INVISIBLE, so they take no space in
        // the layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.lib_sweet_icon).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lib_sweet_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lib_sweet_content).getVisibility());
        // With no confirm listener set, the confirm click closes the dialog by itself.
        dialog.findViewById(R.id.lib_sweet_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogCannotBeCancelledAndHandsItselfToTheListener() {
        // The content is passed as null, which leaves the content view gone, as the check below
        // shows.
        ConfirmDialog dialog = new ConfirmDialog(activity, "账号已冻结", null, "确定");
        List<ExSweetAlertDialog> handed = new ArrayList<>();
        // The listener collects whatever dialog it is handed, so the test can check that it is
        // this same instance.
        dialog.setConfirmClickListener(handed::add);
        dialog.show();

        assertEquals("账号已冻结", text(dialog, R.id.dialog_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
        // A back press does not close this dialog, as the isShowing check right after proves.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // One click hands the dialog over exactly once; whether the click also dismisses it is not
        // checked here.
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(1, handed.size());
        assertSame(dialog, handed.get(0));
    }

    @Test
    public void twoSelectorDialogHandsBackCancelAndConfirm() {
        // The arguments are title, content, cancel text and confirm text; the button-text checks
        // below bear out the last two.
        TwoSelectorDialog dialog = new TwoSelectorDialog(activity, "警示", "手机系统已ROOT", "退出", "继续");
        dialog.setCancelClickListener(d -> clicks.add("cancel"));
        dialog.setConfirmClickListener(d -> clicks.add("confirm"));
        dialog.show();

        assertEquals("退出", text(dialog, R.id.dialog_cancel_button));
        assertEquals("继续", text(dialog, R.id.dialog_confirm_button));
        // Cancel, then confirm; neither listener dismisses, and both clicks must be recorded in
        // that order.
        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(List.of("cancel", "confirm"), clicks);
    }

    @Test
    public void messageSendDialogPassesTheButtonTextAndCloses() {
        // setCancelable(false) is checked later through isCancelable(); show() on the Builder
        // returns the dialog fragment.
        MessageSendDialog dialog = new MessageSendDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("发现新版本 2.0")
                .setMessage("修复问题")
                .setLeftText("下次再说")
                .setLeftClickCallBack(text -> clicks.add("left:" + text))
                .setRightText("立即升级")
                .setRightClickCallBack(text -> clicks.add("right:" + text))
                .show();
        // show() leaves work queued on the main looper; idling it lets the fragment attach so its
        // view exists before getView().
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("发现新版本 2.0", ((TextView) view.findViewById(R.id.lib_msg_title)).getText().toString());
        assertFalse(dialog.isCancelable());
        // The right callback receives the right button's own text, which is recorded as "right:"
        // plus that text.
        view.findViewById(R.id.lib_msg_right).performClick();
        // The looper is idled again because the dismissal is queued as well; isAdded() is false
        // only after it has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("right:立即升级"), clicks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void singleButtonMessageDialogShowsOnlyTheRightButton() {
        // Both button texts are set, but single-button mode is on and no message is given.
        MessageSendDialog dialog = new MessageSendDialog.Builder(activity)
                .setTitle("请先下线再扫码")
                .setLeftText("取消")
                .setRightText("确定")
                .setSingleButton(true)
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        // Single-button mode hides the left button even though its text was set, and the unset
        // message view is gone too.
        assertEquals(View.GONE, view.findViewById(R.id.lib_msg_left).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.lib_msg_message).getVisibility());
        // No right callback is set, yet the click still removes the fragment.
        view.findViewById(R.id.lib_msg_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void imageDialogShowsEachButtonsTextAndHandsTheRightOneBack() {
        // The content image address is local; this test checks only texts and clicks, not the
        // image.
        CommonImageDialog dialog = new CommonImageDialog.Builder(activity)
                .setContentUrl("http://127.0.0.1:9/banner.png")
                .setTitle("春节营运通知")
                .setLeftBtnText("查看通知")
                .setRightBtnText("知道了")
                .setRightClickCallBack(text -> clicks.add("right:" + text))
                .build();
        // Idled so that the fragment returned by build() has its view before getView() is read.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getView();
        assertEquals("查看通知", ((TextView) view.findViewById(R.id.btn_cancel)).getText().toString());
        // The confirm id is the right button, so its callback gets the right text; the cancel id
        // carries the left text checked just above.
        view.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of("right:知道了"), clicks);
    }
}

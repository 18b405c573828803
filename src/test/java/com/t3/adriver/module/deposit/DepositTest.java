/*
 * Tests the deposit presenters against MockApi, where answers are set per path fragment and
 * request bodies are recorded. Each screen is a subclass whose view callbacks only append a tag to
 * api.calls. A test therefore sets an answer, calls the presenter and waits for the tag with
 * awaitCall. setUp installs the mock's application as the base app and stores a driver in the user
 * store; tearDown closes the mock. The last two tests need no answers: one covers the popup's
 * amount check and the other the decimal limit on the amount field.
 */
package com.t3.adriver.module.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.t3.adriver.module.MockApi;
import com.t3.adriver.module.RecordingList;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryActivity;
import com.t3.adriver.module.deposit.entry.DriverWaitEntryPresenter;
import com.t3.adriver.module.deposit.pay.PayDepositActivity;
import com.t3.adriver.module.deposit.pay.PayDepositPresenter;
import com.t3.adriver.module.deposit.payhistory.PayHistoryFragment;
import com.t3.adriver.module.deposit.payhistory.PayHistoryPresenter;
import com.t3.adriver.module.deposit.paywaypop.DepositPayWayPop;
import com.t3.adriver.module.ScreenSupport;
import com.t3.lib.data.agreement.AgreementRepository;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PaymentRecordEntity;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.EditTextUtil;
import com.t3.lib.utils.ToastUtil;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The deposit's payment history, the wait for entry and the amounts the pay-way popup takes. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    private MockApi api;

    /**
     * The list control is swapped for a RecordingList that writes into api.calls, so the list's
     * setData can be awaited like any view callback.
     */
    public static class History extends PayHistoryFragment {
        RecordingList list;

        @Override public BaseListControl getListControl() { return list; }
    }

    public static class WaitEntry extends DriverWaitEntryActivity {
        MockApi api;

        /**
         * These overrides touch no UI. Each one records which outcome the presenter chose.
         */
        @Override public void showWaiting() { api.calls.add("waiting"); }
        @Override public void showEntered() { api.calls.add("entered"); }
        @Override public void showError(String message) { api.calls.add("error"); }
    }

    public static class Pay extends PayDepositActivity {
        MockApi api;

        @Override public void onCanPay() { api.calls.add("canPay"); }
        @Override public void showCannotPay(String msg) { api.calls.add("cannotPay " + msg); }
    }

    @Before
    public void setUp() throws Exception {
        api = new MockApi();
        // Installed before the user store is filled, so code that reaches for the base app finds
        // the mock's application.
        MockApi.installBaseApp(api.app);
        DriverEntity driver = new DriverEntity();
        driver.userId = "user-1";
        driver.mobile = "13800005678";
        api.users.setDriverEntity(driver);
    }

    @After
    public void tearDown() throws Exception {
        api.close();
    }

    @Test
    public void thePaymentHistoryListsWhatWasPaid() throws Exception {
        // One record with amount 500.50. BigDecimal.equals also compares scale, so the value must
        // come back as 500.50 with two decimals; 500.5 would fail.
        api.answer("record", 200, "success", "{\"list\":[{\"paymentChannel\":\"微信\",\"amount\":500.50,\"paymentTime\":\"2026-12-01\"}]}");
        History page = new History();
        page.list = new RecordingList(api.calls);
        // Loads page 1 with a page size of 10. The request body must carry curPage 1.
        new PayHistoryPresenter(page, api.users, new PayDepositRepository(api.sp)).loadPage(1, 10, false);
        api.awaitCall("setData");
        assertEquals(new BigDecimal("500.50"), ((PaymentRecordEntity) page.list.data.get(0)).amount);
        assertTrue(api.body("record").contains("\"curPage\":1"));
    }

    @Test
    public void theDriverWaitsUntilTheEntryCheckSaysIn() throws Exception {
        WaitEntry screen = new WaitEntry();
        screen.api = api;
        // A status of false must lead to showWaiting. The second check, answered with true, must
        // lead to showEntered; each check uses a fresh presenter, so nothing carries over between
        // them.
        api.answer("canPay", 200, "success", "{\"status\":false}");
        new DriverWaitEntryPresenter(screen, api.users).checkEntry();
        api.awaitCall("waiting");
        api.answer("canPay", 200, "success", "{\"status\":true}");
        new DriverWaitEntryPresenter(screen, api.users).checkEntry();
        api.awaitCall("entered");
    }

    /** A failed can-pay check shows the server's own message, not a refusal of the driver. */
    @Test
    public void aFailedCanPayCheckShowsTheServersMessage() throws Exception {
        // Toasts need an initialised ToastUtil before ShadowToast can report their text.
        ToastUtil.init(api.app);
        Pay screen = new Pay();
        screen.api = api;
        // A 400 answer with a message and null data.
        api.answer("canPay", 400, "请求参数错误", "null");
        new PayDepositPresenter(screen, api.users, new PayDepositRepository(api.sp), new AgreementRepository(api.sp)).checkCanPay();
        // Waits for either outcome, a toast or any view call. The next assertion then requires
        // that no view callback ran, so the failure reached only the toast and not showCannotPay.
        ScreenSupport.await(() -> ShadowToast.getTextOfLatestToast() != null || !api.calls.isEmpty());
        assertEquals("[]", api.calls.toString());
        assertEquals("请求参数错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountMustBeAboveZeroAndWithinWhatIsOwed() {
        // checkAmount(amount, owed) returns null when the amount is valid and a message otherwise.
        // Both 100 and an amount equal to 300.00 pass, and an empty owed value sets no upper
        // limit. 300.01 exceeds the owed amount, 0 is not above zero, and empty input is rejected.
        assertNull(DepositPayWayPop.checkAmount("100", "300.00"));
        assertNull(DepositPayWayPop.checkAmount("300.00", "300.00"));
        assertNull(DepositPayWayPop.checkAmount("0.01", ""));
        assertEquals("金额不能超过300.00", DepositPayWayPop.checkAmount("300.01", "300.00"));
        assertEquals("金额须大于0", DepositPayWayPop.checkAmount("0", "300.00"));
        assertEquals("请输入金额", DepositPayWayPop.checkAmount("", "300.00"));
    }

    @Test
    public void aPastedAmountKeepsFiveDigitsThePointAndTwoDecimals() {
        // the amount field as PayDepositActivity's EditChangedListener restricts it
        EditText amount = new EditText(api.app);
        amount.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restricts the field on every change with 5 as the integer-digit limit. Setting
                // 123456.789 leaves 12345.78: five integer digits, the point and two decimals.
                EditTextUtil.restrictDecimalInput(amount, 5);
            }
            @Override public void afterTextChanged(Editable s) { }
        });
        amount.setText("123456.789");
        assertEquals("12345.78", amount.getText().toString());
    }
}

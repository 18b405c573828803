/*
 * Saves 13 address rows through LitePal, reads them back with getHistoryAddr(), and checks for the
 * 10 newest, newest first. The server is started only for the app context and LitePal setup it
 * installs.
 */
package com.t3.lib.data.user.local;

import static org.junit.Assert.assertEquals;

import com.t3.lib.data.LibServer;
import com.t3.lib.data.vo.AddressVO;
import com.t3.lib.utils.SP;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

/** The address history keeps the newest 10 rows and lists them newest first. */
@RunWith(RobolectricTestRunner.class)
public class AddressHistoryTest {

    private LibServer server;

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void historyIsTrimmedToTenNewestFirst() {
        // Rows a0 to a12 are saved in order, so a12 is the newest.
        for (int i = 0; i < 13; i++) {
            AddressVO address = new AddressVO();
            address.addressTitle = "a" + i;
            address.save();
        }

        List<AddressVO> history = new UserLocalSource(new SP(server.app)).getHistoryAddr();

        assertEquals(10, history.size());
        assertEquals("a12", history.get(0).addressTitle);
        assertEquals("a3", history.get(9).addressTitle);
        // The table holds 10 rows afterwards, so reading the history also deleted the older rows.
        assertEquals(10, DataSupport.findAll(AddressVO.class).size());
    }
}

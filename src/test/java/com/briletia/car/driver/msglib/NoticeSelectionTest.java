/*
 * Runs NotifyListFragment for real inside a Robolectric activity whose injector gives it a
 * NotifyListPresenter. The test then works through the fragment's own widgets: adapter item
 * clicks, manage mode, the delete view and select-all. The list endpoint answers three notices.
 * Each delete is checked by counting requests to the delete path and reading the ids joined into
 * its last body.
 */
package com.briletia.car.driver.msglib;

import static com.t3.lib.data.LibServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListFragment;
import com.briletia.car.driver.msglib.generalnotifylist.NotifyListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.LibServer;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.data.user.local.UserLocalSource;
import com.t3.lib.data.user.remote.UserRemoteSource;
import com.t3.lib.utils.SP;

import android.support.v7.widget.RecyclerView;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notices on screen: select rows, select all, delete the selection. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSelectionTest {
    private static final String LIST = "/api/driver/v1/message/getDriverNoticeListByType";
    private static final String DELETE = "/api/driver/v1/message/delUpdateDriverNotice";
    /**
     * users is static because Robolectric creates Host itself and cannot pass it a repository, so
     * setUp assigns it before the activity is built.
     */
    private static UserRepository users;
    private LibServer server;

    /** Hosts the fragment and injects its presenter, as the app's injector does. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // The injector casts every instance it gets to NotifyListFragment, which holds only
            // while that is the single fragment added to Host.
            return instance -> {
                NotifyListFragment fragment = (NotifyListFragment) instance;
                BaseMvpFragment_MembersInjector.injectPresenter(fragment, new NotifyListPresenter(fragment, users));
            };
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new LibServer().start();
        SP sp = new SP(server.app);
        users = new UserRepository(new UserLocalSource(sp), new UserRemoteSource(server.app), sp);
        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        users.setDriverEntity(driver);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void selectedNoticesAreDeletedTogether() throws Exception {
        server.answer(LIST, JSON.parseObject("{\"list\":[{\"uuid\":\"n-1\",\"noticeTitle\":\"a\"},{\"uuid\":\"n-2\",\"noticeTitle\":\"b\"},{\"uuid\":\"n-3\",\"noticeTitle\":\"c\"}],\"hasMore\":false}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The type given to newInstance comes back as notifyType in the list request, which the
        // assertion checks.
        NotifyListFragment fragment = NotifyListFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.id_recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 3);
        assertEquals(1, server.lastBody(LIST).getIntValue("notifyType"));

        // nothing selected: delete sends nothing
        fragment.onManageModeChanged(true);
        View delete = fragment.getView().findViewById(R.id.tx_delete);
        delete.performClick();
        assertEquals(0, server.count(DELETE));

        // tap the second row twice (off again), then the third
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
        assertFalse(((NotifyEntity) adapter.getItem(1)).isSelect);
        assertTrue(((NotifyEntity) adapter.getItem(2)).isSelect);
        delete.performClick();
        await(() -> server.count(DELETE) == 1);
        assertEquals("n-3", server.lastBody(DELETE).getString("ids"));

        // select all, then delete all three
        fragment.onManageModeChanged(true);
        fragment.getView().findViewById(R.id.img_select_all).performClick();
        delete.performClick();
        await(() -> server.count(DELETE) == 2);
        assertEquals("n-1,n-2,n-3", server.lastBody(DELETE).getString("ids"));
    }
}

/*
 * Tests how the order list page renders a row and handles a tap. The first test builds
 * OrderListFragment without hosting it: it sets a presenter that records requestOrderDetail, calls
 * initAdapter, takes the adapter by reflection and lays out a RecyclerView by hand. The second
 * test hosts the fragment in Host, whose injector supplies a presenter that answers every load
 * with Host.order, then switches to the real-time tab and reads the row's time text. Rows are
 * checked through the text helper, which also requires each view to be visible.
 */
package com.briletia.car.driver.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briletia.car.driver.orderlib.R;
import com.t3.base.mvp.BaseMvpFragment_MembersInjector;
import com.t3.lib.data.entity.OrderListEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order list shows a row for an order, and a tap on the row asks for the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListRowTest {

    /** Hosts the list page with a presenter that answers every load with the one order. */
    public static class Host extends FragmentActivity implements HasAndroidInjector {
        /**
         * Static because Robolectric creates Host; the test assigns it before buildActivity.
         */
        static OrderListEntity order;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> BaseMvpFragment_MembersInjector.injectPresenter((OrderListFragment) instance,
                    new OrderListPresenter((OrderListFragment) instance, null, null) {
                        @Override public void refreshCount() { }

                        @Override public void loadOrderList(int pageIndex, int pageSize, String month) {
                            // The single order is copied into an ArrayList because List.of returns
                            // an immutable list.
                            getView().onGetListSuccess(pageIndex, pageSize, new ArrayList<>(List.of(order)), true, false, "");
                        }
                    });
        }
    }

    @Test
    public void anOrderShowsItsRowAndATapAsksForItsDetail() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> asked = new ArrayList<>();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setPresenter(new OrderListPresenter(fragment, null, null) {
            @Override
            public void requestOrderDetail(String orderCode) {
                asked.add(orderCode);
            }
        });
        fragment.initAdapter();
        // The adapter is read by reflection from the field named "adapter", after initAdapter has
        // created it.
        Field adapterField = OrderListFragment.class.getDeclaredField("adapter");
        adapterField.setAccessible(true);
        OrderListAdapter adapter = (OrderListAdapter) adapterField.get(fragment);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        OrderListEntity order = new OrderListEntity();
        order.setUuid("order-1");
        order.setStatus(4);
        order.setOriginAddress("新街口");
        order.setDestAddress("南京南站");
        order.setTotalFare("36.5");
        order.setOnePriceFlag(false);
        order.setCreateTime(System.currentTimeMillis());
        adapter.setNewData(new ArrayList<>(List.of(order)));
        // Measuring and laying out at 320 by 470 by hand makes the RecyclerView create its child
        // rows without a frame pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);

        View row = list.getChildAt(0);
        // The row must be shorter than the list, not stretched to fill it.
        assertTrue(row.getHeight() < 470);
        // For status 4 the title is the order_no_evaluation_title string; the addresses and fare
        // show as they were set.
        assertEquals(activity.getString(R.string.order_no_evaluation_title), text(row, R.id.tv_title));
        assertEquals("新街口", text(row, R.id.tv_start));
        assertEquals("南京南站", text(row, R.id.tv_end));
        assertEquals("36.5", text(row, R.id.tv_price));
        row.performClick();
        assertEquals(List.of("order-1"), asked);
    }

    @Test
    public void theRealTimeTabDatesARowByItsCreationTime() throws Exception {
        Host.order = new OrderListEntity();
        Host.order.setStatus(6);
        Host.order.setCreateTime(System.currentTimeMillis());
        // Departure is set 86400000 ms (24 hours) after creation, so a row that reads "today" must
        // be dated by creation time.
        Host.order.setDeparTime(System.currentTimeMillis() + 86400000L);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        OrderListFragment page = OrderListFragment.newInstance(OrderListFragment.TYPE_RESERVATION);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // The page starts on the reservation tab; clicking tv_real_form switches to the real-time
        // tab and loads Host.order again through the overridden presenter.
        page.getView().findViewById(R.id.tv_real_form).performClick();
        RecyclerView list = page.getView().findViewById(R.id.id_recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        assertTrue(text(list.getChildAt(0), R.id.tv_time).startsWith("今天"));
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }
}

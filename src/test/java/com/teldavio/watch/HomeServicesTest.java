package com.teldavio.watch;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.teldavio.watch.adapter.TzListAdapter;
import com.teldavio.watch.ui.TongZActivity;
import com.teldavio.watch.ui.WebActivity;
import com.teldavio.watch.ui.login.RegistActivity;
import com.teldavio.watch.views.CommomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.AppServer;

import static com.teldavio.watch.TestSupport.field;
import static com.teldavio.watch.HistoryTest.open;
import static com.teldavio.watch.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void noticesPageRefreshAndOpenAsHtml() throws Exception {
        TongZActivity t = open(home(), R.id.re_tz, TongZActivity.class);
        RecyclerView rv = t.findViewById(R.id.rv);
        TzListAdapter a = (TzListAdapter) rv.getAdapter();
        idleUntil(() -> a.getData().size() == 10);
        // a page that fails to load is asked for again by a tap on the failed row
        AppServer.setDown(true);
        scrollTo(rv, a.getItemCount() - 1);
        idleUntil(() -> a.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        AppServer.setDown(false);
        rv.findViewHolderForAdapterPosition(a.getItemCount() - 1).itemView.performClick();
        idleUntil(() -> a.getData().size() == 20);
        scrollTo(rv, a.getItemCount() - 1);
        idleUntil(() -> a.getData().size() == 23);
        assertEquals(LoadMoreStatus.End, a.getLoadMoreModule().getLoadMoreStatus());
        // Pull to refresh: Robolectric draws no frames, so the spinner's animation never ends to call the
        // screen's listener; the test calls it as the spinner would. A failed refresh stops the spinner.
        SwipeRefreshLayout swipe = t.findViewById(R.id.swipe_refresh);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener");
        AppServer.setDown(true);
        swipe.setRefreshing(true);
        pull.onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        AppServer.setDown(false);
        pull.onRefresh();
        idleUntil(() -> a.getData().size() == 10);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebActivity w = HistoryTest.follow(t, WebActivity.class);
        WebView web = w.findViewById(R.id.web_webactivity);
        assertEquals(a.getData().get(1).getContent(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        // the page's images are shown once it has loaded (Robolectric loads nothing: the test tells the client)
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertFalse(web.getSettings().getBlockNetworkImage());
    }

    private static void scrollTo(RecyclerView rv, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void registLinksOpenTheWebPage() throws Exception {
        RegistActivity r = Robolectric.buildActivity(RegistActivity.class).setup().get();
        for (int link : new int[]{R.id.tv_yinsi, R.id.tv_fuwuxieyi}) {
            WebActivity w = open(r, link, WebActivity.class);
            assertEquals("http://policy.app.example/private.html",
                    shadowOf((WebView) w.findViewById(R.id.web_webactivity)).getLastLoadedUrl());
            w.findViewById(R.id.iv_back).performClick();
            assertTrue(w.isFinishing());
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        // the installed 1.0.0 itself, and 0.10.1, older though its digits joined make 0101 > 100
        for (String older : new String[]{null, "0.10.1"}) {
            AppServer.setVersion(older);
            ShadowLog.clear();
            home();
            idleUntil(() -> !ShadowLog.getLogsForTag("jsonObject").isEmpty()); // the version reply was handled
            assertNull(ShadowDialog.getLatestDialog());
        }
        AppServer.setVersion("1.0.1");
        home();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        assertTrue(HistoryTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复已知问题,提升稳定性"));
    }

    @Test
    public void weatherForTheLocatedCity() throws Exception {
        MainActivity m = home();
        // Robolectric counts the manifest's permissions as held, so the app asked nothing at start: answer its request.
        String[] asked = (String[]) field(m, "authComArr2");
        shadowOf(m.getApplication()).grantPermissions(asked);
        m.onRequestPermissionsResult(1, asked, new int[asked.length]);
        assertNotNull(field(m, "locationClient"));
        // AMap's own servers cannot be reached here: the location is handed to the app's listener as AMap would.
        AMapLocationListener l = (AMapLocationListener) field(m, "locationListener");
        TextView city = m.findViewById(R.id.tv_city);
        l.onLocationChanged(location("杭州市"));
        idleUntil(() -> city.getText().toString().equals("杭州·阴"));
        l.onLocationChanged(location("北京")); // no 市: nothing is asked
        l.onLocationChanged(location("拉萨市")); // a city the weather service lacks: its error reply changes nothing
        idleUntil(() -> ShadowLog.getLogsForTag("RegisterBase").stream().anyMatch(e -> e.msg.contains("207301")));
        ShadowLooper.idleMainLooper();
        assertEquals("杭州·阴", city.getText().toString());
    }

    private static AMapLocation location(String city) {
        AMapLocation l = new AMapLocation("");
        l.setCity(city);
        l.setErrorCode(0);
        return l;
    }
}

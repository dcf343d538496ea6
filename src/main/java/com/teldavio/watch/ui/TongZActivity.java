/*
 * Lists notices from the server in a paged list with pull-to-refresh and load-more. Both gestures
 * only adjust the shared page counter and call getNodify, which fetches that page and either
 * replaces the list (page 1) or appends to it. The load-more footer's state is set from each
 * response's size, and a tap opens the item's content in WebActivity.
 */
package com.teldavio.watch.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.teldavio.watch.R;
import com.teldavio.watch.adapter.TzListAdapter;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.TzBean;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.views.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;

import rx.Observer;

public class TongZActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    private TzListAdapter tzListAdapter;
    /**
     * One-based page number sent with each request; refresh resets it, loadMore raises it and a
     * failed later page lowers it again.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        getToolbarTitle().setText("消息公告");
        tzListAdapter = new TzListAdapter(new ArrayList<>());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(tzListAdapter);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.appThemeColor));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        tzListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        tzListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page that does not fill the screen does not start loading more by itself.
        tzListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        tzListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView("下拉加载更多"));

        tzListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TzBean.DataBeanX.DataBean dataBean = tzListAdapter.getData().get(position);
                // The item's content goes in as "url" with type 1, which makes WebActivity render
                // it as HTML text instead of loading it as an address.
                startActivity(new Intent(TongZActivity.this,WebActivity.class).putExtra("url",dataBean.getContent()).putExtra("type",1));
            }
        });

        getNodify();
    }

    /**
     * Load-more is switched off while page 1 is fetched so a scroll cannot request page 2 in
     * between.
     */
    private void refresh(){
        page = 1;
        tzListAdapter.getLoadMoreModule().setEnableLoadMore(false);
        getNodify();
    }

    /**
     * Load-more is switched back on here, since refresh may have turned it off.
     */
    private void loadMore(){
        page++;
        tzListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        getNodify();
    }

    private void getNodify(){
        // The page number travels as a string; for example, page 3 is sent as "3".
        NetWorks.GetNodify(page+"", new Observer<TzBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The spinner stops, and a failed later page is asked for again on the next try.
                swipeRefresh.setRefreshing(false);
                // For example, if page 3 fails, page goes back to 2, so the next load-more asks
                // for 3 again; a failed page 1 keeps the current list.
                if (page > 1) {
                    page--;
                    tzListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onNext(TzBean tzBean) {
                // Only code 1 counts as success; a response with any other code changes neither
                // the list nor the spinner.
                if(tzBean.getCode() == 1){
                    swipeRefresh.setRefreshing(false);
                    if (page == 1) {
                        // Page 1 replaces the whole list, and an empty or null result leaves it
                        // empty.
                        tzListAdapter.getData().clear();

                        if(tzBean.getData().getData() != null && tzBean.getData().getData().size()>0){
                            tzListAdapter.setNewData(tzBean.getData().getData());
                        }else{
                            tzListAdapter.setNewData(new ArrayList<>());
                        }
                    } else if (tzBean.getData().getData() != null) {
                        tzListAdapter.addData(tzBean.getData().getData());
                    }

                    // A page of fewer than 10 items is taken as the last: 7 items marks the end,
                    // 10 items keeps load-more open.
                    if (tzBean.getData().getData() == null || tzBean.getData().getData().size() < 10) {
                        tzListAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        tzListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tz;
    }

    @Override
    protected void updateViews() {
    }
}

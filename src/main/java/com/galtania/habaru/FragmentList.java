/*
 * Shows a paged list of news items, each kept as raw JSON text, for a source URL that arrives in
 * the "send_source" broadcast. receiveSource and pull-to-refresh both reset the list with clearAll
 * and then load page 1 through getDATA, and the scroll listener calls getDATA for each further
 * page. Tapping a type "2" item opens its URL outside the app, while any other item is broadcast
 * as "send_news" for FragmentRead and switches the tab. news_loading, news_page, gotNews and
 * endlessScrollListener are shared state that clearAll resets together.
 */
package com.galtania.habaru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtania.habaru.api.Crawler;
import com.galtania.habaru.api.EndlessRecyclerOnScrollListener;
import com.galtania.habaru.api.RecyclerItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentList extends Fragment {

    private RecyclerView recyclerView;
    LinearLayoutManager llm;
    private adapter_news adapterNews;
    /**
     * Raw JSON text of each item in display order; getDATA appends to it and the click handler
     * reads it by adapter position.
     */
    private ArrayList<String> newsList = new ArrayList<>();
    /**
     * Prefix of the request URL, with the page number appended as text; while it is empty getDATA
     * does nothing.
     */
    private String
            news_url = "";
    /**
     * Set once the first non-type-"2" item of the current list has been broadcast, so later pages
     * don't send another; clearAll resets it.
     */
    Boolean gotNews = false;
    EndlessRecyclerOnScrollListener endlessScrollListener;
    BroadcastReceiver br;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Allows only one page request at a time. It is cleared by the result callback of the current
     * list and by clearAll.
     */
    private Boolean news_loading = false;
    /**
     * Next page to request; it starts at 1, advances only after a 200 reply parses fully, and
     * clearAll sets it back to 1.
     */
    private int  news_page = 1;

    /**
     * Pull-to-refresh discards the list and reloads page 1; the spinner is stopped in getDATA's
     * callback.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            clearAll();
            getDATA();
        }
    };

    public FragmentList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    /**
     * setup_page must run first because it finds recyclerView and creates llm, which
     * assignScroller hands to the scroll listener; the adapter is created before getDATA so the
     * callback has something to notify.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup_page();
        adapterNews = new adapter_news(getActivity(), newsList);
        recyclerView.setAdapter(adapterNews);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The row's JSON decides the action: type "2" opens news_url in a viewer when
                    // it is non-empty, and any other type goes to the reading fragment with a tab
                    // switch.
                    JSONObject temp = new JSONObject(newsList.get(position));
                    if(temp.getString("news_type").equals("2")) {
                        if(temp.getString("news_url").length() > 0) {
                            Intent s = new Intent(Intent.ACTION_VIEW, Uri.parse(temp.getString("news_url")));
                            startActivity(s);
                        }
                    } else {
                        sendNews(newsList.get(position), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        assignScroller();
        getDATA();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in setup_page.
        getActivity().unregisterReceiver(br);
        super.onDestroyView();
    }

    /**
     * Each call installs a fresh listener, and because getDATA's callback compares against this
     * instance, replacing it marks any pending reply as stale.
     */
    public void assignScroller() {
        try {
            endlessScrollListener = new EndlessRecyclerOnScrollListener(llm) {
                @Override
                public void onLoadMore(int current_page) {
                    getDATA();
                }
            };
            recyclerView.setOnScrollListener(endlessScrollListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only source_url is used; a parse failure or missing key leaves the current URL and list as
     * they were, because the exception comes before clearAll.
     */
    public void receiveSource(String source_data) {
        try {
            JSONObject temp = new JSONObject(source_data);
            news_url = temp.getString("source_url");
            clearAll();
            getDATA();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setup_page() {
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_news_list);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.primary, R.color.primary);

        recyclerView = getActivity().findViewById(R.id.rv_news_list);
        llm = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
        br = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                receiveSource(intent.getStringExtra("source_data"));
            }
        };
        // Not exported, so only broadcasts from this app reach it; sendNews and sendTab also
        // address their own package.
        ContextCompat.registerReceiver(getActivity(), br, new IntentFilter("send_source"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Clearing news_loading lets getDATA start a new request at once, even if one is still in
     * flight; that older reply is dropped by the scroller check.
     */
    public void clearAll() {
        news_loading = false;
        gotNews = false;
        try {
            if (adapterNews.getItemCount() > 0) {
                adapterNews.clearData();
                adapterNews.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        news_page = 1;
        assignScroller();
    }

    /**
     * Broadcasts the tab index to switch to; returns silently when the fragment has no context.
     */
    private void sendTab(int tab) {
        try {
            if (getContext() == null) return;
            Intent intent = new Intent("send_tab");
            intent.setPackage(getContext().getPackageName());
            intent.putExtra("current_tab", tab);
            getContext().sendBroadcast(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The "source_data" extra is the key FragmentRead reads; switch_page also moves to tab 1.
     */
    private void sendNews(String news_data, boolean switch_page) {
        try {
            if (getContext() == null) return;
            Intent intent = new Intent("send_news");
            intent.setPackage(getContext().getPackageName());
            intent.putExtra("source_data", news_data);
            getContext().sendBroadcast(intent);
            if(switch_page)
            sendTab(1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skips when no URL is set or a request is pending. Example: news_url "U" with news_page 3
     * requests "U3", and a 200 reply holding a JSON array appends each item, then news_page
     * becomes 4.
     */
    public void getDATA() {

        if (!news_url.equals("")) {
            if (!news_loading) {
                news_loading = true;
                // Captured so the callback can tell whether clearAll ran after this request.
                final EndlessRecyclerOnScrollListener scroller = endlessScrollListener;
                Crawler.getData(news_url+news_page, new Crawler.ApiRequestCallBack() {
                    @Override
                    public void result(int code, String msg, String result) {
                        // clearAll assigns a new scroller, so a reply to a request made before it
                        // belongs to the old list and is dropped.
                        if (scroller != endlessScrollListener) return;
                        // A non-200 reply leaves news_page unchanged, so the next call asks for
                        // the same page; news_loading and the spinner are still cleared below.
                        if (code == 200) {
                            try {
                                JSONArray temp_data = new JSONArray(result);
                                int total_data = temp_data.length();
                                for (int i = 0; i < total_data; i++) {
                                    JSONObject temp = temp_data.getJSONObject(i);
                                    newsList.add(temp.toString());
                                    adapterNews.notifyDataSetChanged();
                                    // Auto-sends the first readable item so the reading page has
                                    // content without a tap.
                                    if (!gotNews) {
                                        try {
                                            if (!temp.getString("news_type").equals("2")) {
                                                gotNews = true;
                                                sendNews(temp.toString(), false);
                                            }
                                        } catch (Exception ignored) { }
                                    }
                                }
                                // Reached only if the whole array parsed; a failure partway keeps
                                // the items already added but requests the same page again next
                                // time.
                                news_page++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        news_loading = false;
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

}

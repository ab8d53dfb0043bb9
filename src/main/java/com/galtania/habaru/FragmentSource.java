/*
 * Fetches a JSON array of news sources from a fixed URL through Crawler and keeps each element's
 * JSON text in sourceList, shown in a three-column grid with swipe-to-refresh. Tapping a source
 * sends its JSON in an app-internal "send_source" broadcast, then a "send_tab" broadcast for page
 * 2, which MainActivity turns into a page switch. The first source received is sent automatically,
 * once per fragment instance. A refresh clears the grid and fetches again, and a counter makes
 * replies from an earlier fetch drop out.
 */
package com.galtania.habaru;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtania.habaru.api.Crawler;
import com.galtania.habaru.api.RecyclerItemClickListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentSource extends Fragment {
    private RecyclerView recyclerView;
    private ArrayList<String> sourceList = new ArrayList<>();
    private adapter_source adapterSource;

    GridLayoutManager llm;
    SwipeRefreshLayout swipeRefreshLayout;

    public String source_url = "https://beta.source-api.example/beta/api/source?version=android_1";
    /**
     * Set on the first parsed source and never reset, so a refresh does not send a source on its
     * own again.
     */
    Boolean gotSource = false;
    /** Counts the clears, so that a reply to a fetch made before the last one is dropped. */
    private int clears = 0;

    public FragmentSource() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_source, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before the adapter is set, because recyclerView is only assigned inside
        // setup_page.
        setup_page();
        adapterSource = new adapter_source(getActivity(), sourceList);
        recyclerView.setAdapter(adapterSource);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                try {
                    // The position indexes sourceList directly. A tap that lands while the list is
                    // being cleared or refilled can throw, and that is swallowed silently.
                    sendSource(sourceList.get(position));
                } catch (Exception e) {

                }
            }
        }));

        getDATA();
    }

    private void sendSource(String source_data) {
        try {
            String context_package = requireContext().getPackageName();
            // setPackage limits delivery to receivers inside this app.
            Intent sendSource = new Intent("send_source");
            sendSource.setPackage(context_package);
            sendSource.putExtra("source_data", source_data);
            requireContext().sendBroadcast(sendSource);
            // Index 2 is the LIST page in MainActivity's pager order, so choosing a source moves
            // the user there.
            sendTab(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendTab(int tab) {
        try {
            String context_package = requireContext().getPackageName();
            Intent sendTab = new Intent("send_tab");
            sendTab.setPackage(context_package);
            sendTab.putExtra("current_tab", tab);
            requireContext().sendBroadcast(sendTab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SETUP FRAGMENT PAGE
    public void setup_page(){
        swipeRefreshLayout = getActivity().findViewById(R.id.swipe_news_source);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary, R.color.primary, R.color.primary);
        recyclerView = getActivity().findViewById(R.id.rv_news_source);
        // Three columns. setHasFixedSize only tells the RecyclerView that item changes do not
        // change its own size.
        llm = new GridLayoutManager(getActivity(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // clearAll runs first, so the counter is already raised when the new fetch captures it.
        public void onRefresh() { clearAll();  getDATA(); }
    };

    public void clearAll(){
        // Raising the counter invalidates any fetch still in flight.
        clears++;
        adapterSource.clearData();
        adapterSource.notifyDataSetChanged();
    }

    public void getDATA(){
        // Captured per call. For example, a fetch starts with clears = 0, then the user refreshes,
        // making clears = 1, and a new fetch captures 1. The old reply sees 0 != 1 and returns
        // without adding items or touching the spinner.
        final int clear = clears;
        Crawler.getData(source_url, new Crawler.ApiRequestCallBack() {
            @Override
            public void result(int code, String message, String body) {
                if (clear != clears) return;
                // For any other code nothing is parsed, and only the spinner is stopped.
                if (code == 200) {//Success
                    try {
                        // The body must be a JSON array of objects. If parsing fails partway, the
                        // items already added stay in the list.
                        JSONArray sources_array = new JSONArray(body);
                        int source_count = sources_array.length();

                        for (int i = 0; i < source_count; i++) {
                            JSONObject SourceObject = sources_array.getJSONObject(i);
                            sourceList.add(SourceObject.toString());
                            // Notifies once per item, so the grid grows as the loop runs.
                            adapterSource.notifyDataSetChanged();
                            if (!gotSource){
                                gotSource = true;
                                sendSource(SourceObject.toString());
                            }
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every kept result, success or not, so the spinner never stays on.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}

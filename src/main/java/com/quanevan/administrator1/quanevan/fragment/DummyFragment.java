/*
 * Shows one category's posts in a RecyclerView inside a pull-to-refresh layout and pages through
 * them. onCreateView binds the views, installs a scroll listener and calls initData1, which resets
 * the counters, bumps pageGeneration and attaches a new adapter when class_posts answers;
 * pull-to-refresh calls initData1 again. Scrolling near the end calls loadMore, which appends the
 * next page to the list inside newsShowList and notifies tNewsListAdapter2, dropping any page
 * whose request began before the latest first-page load. latitude and longitude are static, so
 * setLatAndLong affects the adapters of every tab built afterwards.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TNewsListAdapter;
import com.quanevan.administrator1.quanevan.bean.NewsShowListBean;
import com.quanevan.administrator1.quanevan.bean.NewsShowListTwoBean;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One list page for a single category tab. The first page comes from class_posts for
 * the tab's category name, and later pages are fetched after the id of the last item held. Four
 * running counters go back to the server with every request.
 */
public class DummyFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{


    private Context mContext = null;
    private static final String TAG ="DummyFragment";
    private SimpleAdapter adater = null;
    private List<Map<String,Object>>totalList = new ArrayList<>();
    @Bind(R.id.rv_news)
    RecyclerView rvNews;
    private int tabIndex = 0;
    /**
     * Shared by every instance; null until setLatAndLong runs, and handed to each adapter as it is
     * built.
     */
    private static Double latitude;
    private static Double longitude;
   private TNewsListAdapter tNewsListAdapter;
    private TNewsListAdapter tNewsListAdapter2;
    @Bind(R.id.bga_home2)
    BGARefreshLayout bgaHome2;
//    这是栏目的分类内容
    private String[] stringsType = Contants.newsCategories;
    /**
     * bean holds the get_posts_showlist answer from initData; newsShowList holds the current
     * category list, and loadMore both reads its last id and appends into it.
     */
    private NewsShowListBean bean;
    private NewsShowListBean newsShowList;
    private String className;
    private List<NewsShowListBean.AbInfoBean> urls=null;//轮播图
    /**
     * Keeps the scroll listener from starting a second loadMore while one is in flight. It is
     * cleared on a network error, after a page has been appended and by a new first page; after
     * "no more data" it stays set until the next refresh.
     */
    private boolean isFetching=false;
    /**
     * Goes up by one on each initData1 call; loadMore compares its captured copy against it to
     * drop late pages.
     */
    private int pageGeneration;//首页请求次数
    /**
     * These four totals are reset to 0 by initData1, recounted from every page received and sent
     * back as request parameters.
     */
    private int topNewsNum;//首页头条个数
    private int adNum;//首页推广个数
    private int count_promOne;//写在广告推广的数量
    private int count_promTwo;//走马灯推广数量





    /**
     * The tab index and the tab's category name travel in the arguments bundle so they survive
     * fragment recreation. The name is what the page loads.
     */
    public static DummyFragment newInstance(int tabIndex, String className){
        DummyFragment dummyFragment = new DummyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex",tabIndex);
        bundle.putString("className",className);
        dummyFragment.setArguments(bundle);
        return dummyFragment;
    }
    /**
     * Call before tabs load; each adapter receives whatever values are set when its page answer
     * arrives.
     */
    public static void setLatAndLong(Double lat, Double lon){
        latitude=lat;
        longitude=lon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is kept for the no-more-data toast in loadMore.
        mContext = getContext();
        // Arguments exist only when the fragment was made through newInstance; without them
        // getArguments returns null and these calls throw.
        tabIndex = getArguments().getInt("tabIndex");
        className = getArguments().getString("className");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_news_type,container,false);
        // Binding must come before initView and initData1, which both use rvNews and bgaHome2.
        ButterKnife.bind(this,v);
          initView();
        initData1(tabIndex);
        return v;
    }

    private void initView() {
        // The delegate routes a pull to onBGARefreshLayoutBeginRefreshing and load-more requests
        // to onBGARefreshLayoutBeginLoadingMore.
        bgaHome2.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(getContext(),bgaHome2);
        final LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(manager);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向下滚动到距离末尾第7项时加载更多
                if(manager.findLastVisibleItemPosition() >=(manager.getItemCount() - 7) && dy > 0 ){
                    if (isFetching) return;
                    loadMore();
                }
            }
        });
    }

    /**
     * Fetches get_posts_showlist with no parameters and builds an adapter passing 0 where
     * initData1 passes 1, under the "推荐" label; only a status of 1 changes the list or ends
     * refreshing, and a JSONException is only printed.
     */
    private void initData() {
        new HttpUtils("http://api.example/index.php/home/news/get_posts_showlist") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status==1){
                        bean = new Gson().fromJson(response, NewsShowListBean.class);
                        urls=bean.getAb_info().get(0);
                        int length=0;
                        // length is the size of the first ranking's special_news list, or 0 when
                        // there is no ranking.
                        if (bean.getNews_ranking()!=null){
                            List<NewsShowListBean.NewsRankingBean.SpecialNewsBean> special_news = bean.getNews_ranking().get(0).getSpecial_news();
                            length=special_news.size();
                        }
                        tNewsListAdapter = new TNewsListAdapter(getContext(),getActivity(),bean,0, Myapplication.status,"推荐",latitude,longitude,length);
                        if (tNewsListAdapter==null||rvNews==null){
                            initData();
                            return;
                        }
                        rvNews.setAdapter(tNewsListAdapter);
                        bgaHome2.endRefreshing();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.clicent();

    }

    private void initData1(final int postion) {
        // A new first page clears isFetching and bumps pageGeneration, so any loadMore still in
        // flight is ignored when it returns.
        isFetching=false;
        pageGeneration++;
        // Zeroed before the parameters below are built, so the first-page request always sends 0
        // for all four counters.
        topNewsNum=0;//首页头条个数
        adNum=0;//首页推广个数
        count_promOne=0;//写在广告推广的数量
        count_promTwo=0;//走马灯推广数量
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/news/class_posts") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    newsShowList = new Gson().fromJson(response, NewsShowListBean.class);
                    int length=0;
                    // Both a null and an empty ranking list leave length at 0.
                    if (newsShowList.getNews_ranking()!=null&&newsShowList.getNews_ranking().size()>0){
                        List<NewsShowListBean.NewsRankingBean.SpecialNewsBean> special_news = newsShowList.getNews_ranking().get(0).getSpecial_news();
                        length=special_news.size();
                    }
                    tNewsListAdapter2 = new TNewsListAdapter(getContext(),getActivity(),newsShowList,1, Myapplication.status,className,latitude,longitude,length);
                    urls=newsShowList.getAb_info().get(0);

                    // onDestroyView nulls the bound views, so an answer arriving after the view is
                    // gone stops here, after newsShowList and the adapter have already been
                    // replaced.
                    if (rvNews==null) return;
                    // Counts over this page: any class_name containing "头条" adds to topNewsNum;
                    // "ad", "推广1" and "推广2" add one when count_again is "no" and otherwise reset
                    // their counter to 0. Example: ad items with count_again no, no, yes, no give
                    // adNum 1, 2, 0, then 1.
                    for (int i = 0; i < newsShowList.getMsg().get(0).size(); i++) {
                        if (newsShowList.getMsg().get(0).get(i).getClass_name()==null) continue;
                        if (newsShowList.getMsg().get(0).get(i).getClass_name().contains("头条")){
                            topNewsNum=topNewsNum+1;
                        }else if (newsShowList.getMsg().get(0).get(i).getClass_name().equals("ad")){
                            if ("no".equals(newsShowList.getMsg().get(0).get(i).getCount_again())){
                                adNum=adNum+1;
                            }else {
                                adNum=0;
                            }

                        }else if (newsShowList.getMsg().get(0).get(i).getClass_name().equals("推广1")){
                            if ("no".equals(newsShowList.getMsg().get(0).get(i).getCount_again())){
                                count_promOne=count_promOne+1;
                            }else {
                                count_promOne=0;
                            }

                        }else if (newsShowList.getMsg().get(0).get(i).getClass_name().equals("推广2")){
                            if ("no".equals(newsShowList.getMsg().get(0).get(i).getCount_again())){
                                count_promTwo=count_promTwo+1;
                            }else {
                                count_promTwo=0;
                            }

                        }

                    }
                    rvNews.setAdapter(tNewsListAdapter2);
                    bgaHome2.endRefreshing();
                } catch (Exception e) {
                    // Any exception in parsing, in the get(0) lookups or in counting lands here
                    // and is only printed, leaving the old adapter and the refresh indicator as
                    // they were.
                    e.printStackTrace();
                }
            }
        };
        // lastid is sent as -1 here, where loadMore sends the id of the last item held.
        httpUtils.addParam("class_name",className)
                .addParams("lastid","-1")
                .addParams("topNewsNum",String.valueOf(topNewsNum))
                .addParams("adNum",String.valueOf(adNum))
                .addParams("promOne",String.valueOf(count_promOne))
                .addParams("promTwo",String.valueOf(count_promTwo));
        httpUtils.clicent();
    }

    private void loadMore() {
        // Nothing to page after when no list is held yet or it is empty; isFetching stays false in
        // that case.
        if (newsShowList == null||newsShowList.getMsg().get(0).size()==0) return;
        isFetching=true;
        // Captures the generation this request belongs to; a refresh that starts before the answer
        // arrives increments pageGeneration, so the check in onResponse drops the page.
        final int generation=pageGeneration;
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/news/class_posts") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), R.string.inter_error, Toast.LENGTH_SHORT).show();
                // Errors clear isFetching whatever the generation, so the next qualifying scroll
                // can retry.
                isFetching=false;
                if (bgaHome2!=null) bgaHome2.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                if (generation!=pageGeneration) return;
                NewsShowListTwoBean newsShowListBean2 = new Gson().fromJson(response, NewsShowListTwoBean.class);
                // A null answer or an empty msg list is treated as the end of the category.
                if (newsShowListBean2!=null&&newsShowListBean2.getMsg().size()!=0&&!newsShowListBean2.getMsg().equals("")){
                    // Appends into the same list that newsShowList holds and tNewsListAdapter2 was
                    // given, so the next lastid comes from this page's final item.
                    newsShowList.getMsg().get(0).addAll(newsShowListBean2.getMsg().get(0));
                }else {
                    Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Same counting as initData1, except that "头条" must match exactly; items with a
                // null class_name are skipped in both. Counting continues from the current values, so the
                // totals span every page loaded so far.
                for (int i = 0; i < newsShowListBean2.getMsg().get(0).size(); i++) {
                    if (newsShowListBean2.getMsg().get(0).get(i).getClass_name()!=null){
                        if (newsShowListBean2.getMsg().get(0).get(i).getClass_name().equals("头条")){
                            topNewsNum=topNewsNum+1;
                        }else if (newsShowListBean2.getMsg().get(0).get(i).getClass_name().equals("ad")){
                            if ("no".equals(newsShowListBean2.getMsg().get(0).get(i).getCount_again())){
                                adNum=adNum+1;
                            }else {
                                adNum=0;
                            }

                        }else if (newsShowListBean2.getMsg().get(0).get(i).getClass_name().equals("推广1")){
                            if ("no".equals(newsShowListBean2.getMsg().get(0).get(i).getCount_again())){
                                count_promOne=count_promOne+1;
                            }else {
                                count_promOne=0;
                            }

                        }else if (newsShowListBean2.getMsg().get(0).get(i).getClass_name().equals("推广2")){
                            if ("no".equals(newsShowListBean2.getMsg().get(0).get(i).getCount_again())){
                                count_promTwo=count_promTwo+1;
                            }else {
                                count_promTwo=0;
                            }

                        }
                    }



                }
                // No new adapter is built; the existing one is notified so it redraws with the
                // appended items.
                tNewsListAdapter2.notifyDataSetChanged();
                isFetching=false;
                if (bgaHome2!=null) bgaHome2.endLoadingMore();
            }
        };
        // The same category as the first page. lastid is the id of the final item
        // held, so the server continues after it.
        httpUtils.addParam("class_name",className)
                .addParams("lastid",newsShowList.getMsg().get(0).get(newsShowList.getMsg().get(0).size()-1).getId())
                .addParams("topNewsNum",String.valueOf(topNewsNum))
                .addParams("adNum",String.valueOf(adNum))
                .addParams("promOne",String.valueOf(count_promOne))
                .addParams("promTwo",String.valueOf(count_promTwo));
        httpUtils.clicent();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rvNews and bgaHome2, which the network callbacks check before touching
        // the views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull starts a fresh first page for the same category, discarding paged results and
        // resetting the counters.
        initData1(tabIndex);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the layout's own load-more; further pages come only from the
        // scroll listener set in initView.
        return false;
    }
}

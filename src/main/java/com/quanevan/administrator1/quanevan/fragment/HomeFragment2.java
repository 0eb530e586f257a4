/*
 * Hosts the news home screen: a top bar with search, recruit and report actions, an add-category
 * button, and a ViewPager of DummyFragment pages, one per category, linked to a TabLayout.
 * initView builds the pages from the signed-in user's category names when the login has a
 * non-empty bean list, and otherwise from Contants.newsCategories. Each tab selection ends the
 * timed Flurry "News_List" event and starts a new one tagged with the tab text. The login is
 * reread in onResume, and a result code of 100 from an opened screen rebuilds the pages by running
 * initView again.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.AddClass;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.NewsSwichActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseNewsActivity;
import com.quanevan.administrator1.quanevan.adapter.MyFragmentPagerAdapter;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment2 extends BaseFragment {
//    这个是点击了不同按钮，从而进入不同的新闻列表

    @Bind(R.id.add_class)
    ImageView addClass;
    private MyFragmentPagerAdapter adapter;
    private Context context;
    @Bind(R.id.tb_home)
    TopBar tbHome;
    @Bind(R.id.tab_home2)
    TabLayout tabHome2;
    @Bind(R.id.vp_home2)
    ViewPager vpHome2;
    /**
     * Read once when the fragment is built; onResume and a result of 100 read it again, and null
     * means no user is signed in.
     */
    private Login login = Myapplication.getLogin();
    private String[] stringsType = Contants.newsCategories;
    private List<Fragment> totalList = new ArrayList<>();
    private Map<String, String> articleParams = new HashMap<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        context = getContext();
        initView();
        return view;
    }

    private void initView() {
        tbHome.setTbLeftIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewsSwichActivity.class));

            }
        });
        addClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login only the sign-in prompt appears; the category editor opens for
                // signed-in users.
                if (login==null){
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                }else {
                    Intent intent=new Intent(getContext(), AddClass.class);
                    intent.putExtra("class",stringsType);
                    // The built-in category list goes to AddClass; onActivityResult rebuilds on
                    // result code 100 without checking this request code 10.
                    startActivityForResult(intent,10);
                }
            }
        });
        tbHome.setTbCenterTv("1688澳洲");
        tbHome.setTbRightIv(R.mipmap.bulb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),RecruitListActivity.class));
            }
        });
        tbHome.setTbRightTv("爆料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ReleaseNewsActivity.class));
            }
        });
        articleParams.put("News_Category","全澳");
        // Starts a timed News_List event for the default "全澳" category; each tab selection ends it
        // and starts a new one, and onDestroyView ends the last.
        FlurryAgent.logEvent("News_List", articleParams, true);
        // Null entries in the user's types are skipped; each page gets its category name.
        if (login != null && login.getBeen() != null && login.getBeen().size() != 0) {
            totalList.clear();
            // The loop index becomes tabIndex, so skipped nulls leave gaps: types [A, null, C]
            // give pages with tabIndex 0 and 2, while the adapter still receives the full
            // three-entry array as titles.
            for (int i = 0; i < login.getNewsType().length; i++) {
                if (login.getNewsType()[i] != null) {
                    DummyFragment dummyFragment = DummyFragment.newInstance(i, login.getNewsType()[i]);
                    totalList.add(dummyFragment);
                }
            }
            adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), totalList, login.getNewsType());
            vpHome2.setAdapter(adapter);
        } else {

            totalList.clear();
            // When there is no login or its bean list is empty, every built-in category gets a
            // page, with its array index as tabIndex.
            for (int i = 0; i < stringsType.length; i++) {
                DummyFragment dummyFragment = DummyFragment.newInstance(i, stringsType[i]);
                totalList.add(dummyFragment);
            }
            adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), totalList,stringsType);
            vpHome2.setAdapter(adapter);
        }
        // Tabs are created from the pager adapter, so their titles come from the array given to
        // it.
        tabHome2.setupWithViewPager(vpHome2);
        //增加每一个tab的打点统计时间
        tabHome2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FlurryAgent.endTimedEvent("News_List");
                articleParams.put("News_Category",String.valueOf(tab.getText()));
                FlurryAgent.logEvent("News_List", articleParams, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Page 0 is shown first whichever category list was used.
        tabHome2.getTabAt(0).select();
        vpHome2.setCurrentItem(0);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void initData(String json) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login made in LoginActivity so the add button sees it on return.
        login=Myapplication.getLogin();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Ends the timed event for whichever tab was last shown.
        FlurryAgent.endTimedEvent("News_List");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 100 rereads the login and reruns initView, which clears totalList and builds
        // new pages and a new adapter from the current category list.
        if (resultCode==100){
            login=Myapplication.getLogin();
            initView();
        }
    }
}

/*
 * Hosts two reply-list fragments in a pager, with a linked tab strip and a toolbar whose left icon
 * closes the screen. titleList and fragmentList are parallel lists: the entry at each index gives
 * that page's tab title and fragment. MyFragmentAdapter serves both by position, and initView
 * attaches it to the pager and links the tabs to it.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.fragment.NewsReplyFragment;
import com.quanevan.administrator1.quanevan.fragment.PostsReplyFragment;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.ArrayList;

/**
 * 我消息-》分为新闻回复和帖子回复
 */

public class MyInformation extends AppCompatActivity {
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("新闻回复");
            add("帖子回复");
        }
    };
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {
        {
            add(new NewsReplyFragment());
            add(new PostsReplyFragment());
        }
    };
    private MyFragmentAdapter adapter;
    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.tl_my_info)
    TabLayout tlMyInfo;
    @Bind(R.id.vp_my_info)
    ViewPager vpMyInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("我的信息");
        initView();
    }

    private void initView() {
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpMyInfo.setAdapter(adapter);
        // Passing true lets the tabs rebuild from getPageTitle whenever the adapter's data
        // changes.
        tlMyInfo.setupWithViewPager(vpMyInfo, true);
        // A limit of 2 keeps alive every page within two positions of the current one, so with two
        // tabs neither fragment is torn down when switching.
        vpMyInfo.setOffscreenPageLimit(2);
    }

    /**
     * The page count comes from fragmentList, so titleList needs at least as many entries or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titleList;
        private ArrayList<Fragment> fragmentList;

        public MyFragmentAdapter(FragmentManager fragmentManager, ArrayList<String> titleList, ArrayList<Fragment> fragmentList) {
            super(fragmentManager);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance each time; FragmentPagerAdapter calls this only
            // when it has no fragment for that position yet.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}

/*
 * Shows a list of topics with pull-to-refresh, paging and a search mode. Once the views are bound,
 * initView wires up the search box and the refresh layout, and initData loads the first page into
 * rlTopic. The parsed result is kept in the bean field, and load-more extends it by requesting the
 * items that come after the last stored item's session id. Focusing the search box swaps rlTopic
 * for rvSwich, where search results appear, and tapping tvSwich swaps the lists back and reloads.
 * Network callbacks check the bound views for null because onDestroyView unbinds them.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TopicFragmentAdapter;
import com.quanevan.administrator1.quanevan.bean.TopicFragmentBean;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.Call;

/**
 * 话题的Fragment
 */
public class TopicFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tb_topic)
    TopBar tbTopic;
    @Bind(R.id.rl_topic)
    RecyclerView rlTopic;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_swich)
    RecyclerView rvSwich;
    @Bind(R.id.tv_swich)
    TextView tvSwich;
    @Bind(R.id.ll_search_life)
    LinearLayout llSearchLife;
    @Bind(R.id.bga_topic)
    BGARefreshLayout bgaTopic;
    /**
     * The adapter most recently attached. The first-page load and each search set it, and addData
     * notifies it after appending.
     */
    private TopicFragmentAdapter adapter;
    /**
     * The last first-page result. It stays null until a first-page response arrives, and addData
     * reads its last item's id and appends later pages into it.
     */
    private TopicFragmentBean bean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this, inflate);
        initView();
        initData();
        return inflate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * 话题数据获取
     */
    private void initData() {
        final HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/plate/session_plate_showlist") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after onDestroyView has unbound the views and set
                // bgaTopic to null, and returning here avoids touching the released layout.
                if (bgaTopic == null) {
                    return;
                }
                bgaTopic.endRefreshing();
                Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (bgaTopic == null) {
                    return;
                }
                bgaTopic.endRefreshing();
                Gson gson = new Gson();
                // Assigning the field rather than a local replaces any earlier paged data, so a
                // refresh starts paging over from this page.
                bean = gson.fromJson(response, TopicFragmentBean.class);
                if (bean.getStatus() == 1) {
                    // A new adapter is built for each successful load rather than refilling the
                    // existing one.
                    adapter = new TopicFragmentAdapter(getActivity(), bean);
                    rlTopic.setAdapter(adapter);
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // The value "-1" is sent for the first page, while addData sends the last item's session
        // id in this same parameter.
        httpUtils.addParam("lastid", "-1");
        httpUtils.clicent();
    }

    private void initView() {
        tbTopic.setTbLeftIvV(true);
        tbTopic.setTbRightIvV(true);
        tbTopic.setTbCenterTv("话题");

        etSearch.setHint("搜索用户和文章");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setSingleLine(true);
        // The box starts out unfocusable so that search mode does not open by itself, and the
        // click listener below turns focus on.
        etSearch.setFocusable(false);
        etSearch.setFocusableInTouchMode(false);
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled here, so losing focus, for example through
                // clearFocus in onResume, leaves whichever list is showing in place.
                if (hasFocus) {
                    rlTopic.setVisibility(View.GONE);
                    rvSwich.setVisibility(View.VISIBLE);
                    tvSwich.setVisibility(View.VISIBLE);
                    // The listener is set again on every focus gain and replaces the previous one.
                    tvSwich.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Restores topic mode. It reloads the first page, empties the box and
                            // makes it unfocusable so the next tap enters search mode again, and
                            // hides the keyboard.
                            initData();
                            rvSwich.setVisibility(View.GONE);
                            rlTopic.setVisibility(View.VISIBLE);
                            etSearch.setText("");
                            etSearch.setFocusable(false);
                            etSearch.setFocusableInTouchMode(false);
                            tvSwich.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    });
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter after the search has started.
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlTopic.setLayoutManager(manager);
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSwich.setLayoutManager(manager1);

        // Routes pull-down and load-more gestures to the two delegate methods further down.
        bgaTopic.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaTopic);
    }

    private void search() {
        final String searchContent = etSearch.getText().toString().trim();
        // Input made only of spaces trims to an empty string and counts as empty, so no request is
        // sent.
        if (TextUtils.isEmpty(searchContent)) {
            Toast.makeText(getActivity(), "输入内容为空，请输入", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/plate/search_session_plate") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    if (rvSwich == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    // A local bean is used so search results never replace the field that addData
                    // extends when paging.
                    TopicFragmentBean bean = gson.fromJson(response, TopicFragmentBean.class);
                    if (bean.getStatus() == 1) {
                        adapter = new TopicFragmentAdapter(getActivity(), bean);
                        // Search results go only to rvSwich, while rlTopic keeps its adapter.
                        rvSwich.setAdapter(adapter);
                    } else {
                        Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                    }

                }
            };
            httpUtils.addParam("laitid", "-1")
                    .addParams("title", searchContent);
            httpUtils.clicent();
        }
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
    protected void initData(String response) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null, which is what the null checks in the callbacks
        // above guard against.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tbTopic.setBackground(255);
        // Takes focus off the search box whenever the fragment comes back to the foreground.
        etSearch.clearFocus();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reloads only the first page, which replaces any pages added by load-more.
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. That happens when no
        // first page has arrived yet, when the last first-page response had a status other than 1,
        // or when its first list is empty.
        if (bean == null || bean.getStatus() != 1 || bean.getMsg().get(0).isEmpty()) {
            return false;
        }
        // Returning true after starting addData keeps the load-more indicator showing until
        // addData's callbacks call endLoadingMore.
        addData();
        return true;
    }

    private void addData() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/plate/session_plate_showlist") {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (bgaTopic == null) {
                    return;
                }
                bgaTopic.endLoadingMore();
                Toast.makeText(getActivity(),R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (bgaTopic == null) {
                    return;
                }
                bgaTopic.endLoadingMore();
                Gson gson = new Gson();
                TopicFragmentBean bean = gson.fromJson(response, TopicFragmentBean.class);
                if (bean.getStatus() == 1) {
                    // The outer field is named explicitly because the local bean shadows it. The
                    // new page's first list is appended to the stored one, and the adapter is told
                    // to redraw.
                    TopicFragment.this.bean.getMsg().get(0).addAll(bean.getMsg().get(0));
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(),"获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // For example, if the stored first list holds 20 items, the session id of the item at
        // index 19 is sent, so the next page follows that item.
        httpUtils.addParam("lastid", bean.getMsg().get(0).get(bean.getMsg().get(0).size() - 1).getSess_id());
        httpUtils.clicent();
    }
}

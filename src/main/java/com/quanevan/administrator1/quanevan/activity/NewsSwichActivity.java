/*
 * Lets the user search news by title and shows the matches in a vertical list. onCreate binds the
 * views and sets the top bar's left icon to close the screen. initView then wires the search field
 * and the list's layout manager. Pressing Enter in the field calls search, which posts the trimmed
 * text with HttpUtils. Its callback parses the reply into a SearchNewsByTitleBean and, on success,
 * installs a new SearchNewsByTitleAdapter. The bean and adapter fields always hold the latest
 * successful or parsed reply, so each search replaces the previous results.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.SearchNewsByTitleAdapter;
import com.quanevan.administrator1.quanevan.bean.SearchNewsByTitleBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

public class NewsSwichActivity extends AppCompatActivity {

    @Bind(R.id.tb_search_news_by_title)
    TopBar tbSearchNewsByTitle;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_swich)
    TextView tvSwich;
    @Bind(R.id.ll_search_life)
    LinearLayout llSearchLife;
    @Bind(R.id.rv_swich)
    RecyclerView rvSwich;

    /**
     * Both fields are reassigned on every response: bean on every parse, and the adapter only when
     * status is 1.
     */
    private SearchNewsByTitleAdapter searchNewsByTitleAdapter;
    private SearchNewsByTitleBean bean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_serach_by_title);
        // This must follow setContentView, because binding looks the views up in the layout just
        // set. The fields used below are null until it runs.
        ButterKnife.bind(this);

        tbSearchNewsByTitle.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbSearchNewsByTitle.setTbCenterTv("");
        initView();
    }

    private void initView() {
        etSearch.setHint("请输入搜索内容");
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        etSearch.setSingleLine(true);
        // Gaining focus shows tvSwich and attaches a fresh click handler that hides the keyboard
        // and empties the field. Losing focus does nothing, so tvSwich stays visible once it has
        // been shown.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvSwich.setVisibility(View.VISIBLE);
                    tvSwich.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                            manager.hideSoftInputFromWindow(NewsSwichActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            etSearch.setText("");
                        }
                    });
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press of Enter starts a search. Other keys return false so the field still
                // handles them. The search branch also returns false, so the EditText gets that
                // key as well.
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                } else {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(NewsSwichActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    return false;
                }
            }
        });

        // The layout manager is set once here. search only swaps in new adapters and reuses it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSwich.setLayoutManager(linearLayoutManager);
    }

    private void search() {
        // Trimming makes whitespace-only input count as empty. For example, "   " becomes "" and
        // only shows the toast, with no request sent.
        String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "输入内容为空，请输入", Toast.LENGTH_SHORT).show();
        } else {
            // Both callbacks of this anonymous HttpUtils subclass run against the activity: errors
            // show a toast, and replies fill the list.
            HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/news/search_news") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(NewsSwichActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    bean = new Gson().fromJson(response, SearchNewsByTitleBean.class);
                    // Status 1 means success for this endpoint, unlike the status 200 that
                    // RecruitListActivity checks. Any other value leaves the old adapter on screen
                    // and only shows a toast.
                    if (bean.getStatus() == 1) {
                        // A new adapter is built from the whole reply each time, so results
                        // replace the previous ones instead of being appended.
                        searchNewsByTitleAdapter = new SearchNewsByTitleAdapter(NewsSwichActivity.this, bean);
                        rvSwich.setAdapter(searchNewsByTitleAdapter);
                    } else {
                        Toast.makeText(NewsSwichActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The request carries two parameters: "laitid" fixed at "-1", and "title" holding the
            // trimmed text.
            httpUtils.addParam("laitid", "-1").addParams("title", content);
            // clicent is called only after both parameters have been added.
            httpUtils.clicent();
        }
    }
}

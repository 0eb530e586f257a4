package com.quanevan.administrator1.quanevan.comm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * Base of the tab fragments. onCreateView returns the view inflated from getLayoutId(); the
 * subclass binds its fields to it. Once onCreateView has returned, initTitle() and initListener()
 * run, and when getUrl() is not null getParams() is posted there and the answer handed to
 * initData(String). A null URL sends nothing.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initListener();
        loadData();
    }

    private void loadData() {
        String url = getUrl();
        if (url == null) {
            return;
        }
        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                initData(response);
            }
        };
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpUtils.addParam(entry.getKey(), entry.getValue());
            }
        }
        httpUtils.clicent();
    }

    public abstract int getLayoutId();

    protected abstract void initTitle();

    protected abstract void initListener();

    protected abstract String getUrl();

    protected abstract Map<String, String> getParams();

    protected abstract void initData(String json);
}

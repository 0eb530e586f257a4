package com.quanevan.administrator1.quanevan.comm;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the tab host. onCreate sets the layout from getLayoutId(), binds the @Bind fields and
 * then runs initTitle(), initListener() and initData() in that order, so initData may rely on the
 * listeners being attached.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initTitle();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initTitle();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * The back key is routed here; the default leaves the screen as usual.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}

/*
 * Shows a fixed layout for post replies: onCreateView inflates fragment_posts_reply without
 * attaching it to the container and returns it, with no data loading or view binding.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevan.administrator1.quanevan.R;

/**
 * 帖子回复
 */

public class PostsReplyFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts_reply, container, false);
        return view;
    }
}

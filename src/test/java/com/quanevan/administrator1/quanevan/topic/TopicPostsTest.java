/*
 * Opens TopicDetailsActivity directly with a topic id and checks its paged list of posts, which
 * are published through the local server. The first page holds 10 posts and load-more fetches the
 * rest. A topic without posts must stay empty when more are asked for.
 */
package com.quanevan.administrator1.quanevan.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.PostDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.TopicDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** A topic shows its posts, loads more of them, and a post opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class TopicPostsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void postsLoadMoreAndOpenADetail() throws Exception {
        Login login = TestSupport.login("小明");
        // Ends up holding the post_id of the last post published, which the first row is expected
        // to open.
        String last = null;
        for (int i = 1; i <= 12; i++) {
            last = Topics.post(login, "1", "帖子" + i);
        }
        TopicDetailsActivity topic = open("1");
        RecyclerView posts = topic.findViewById(R.id.rv_topic_details);
        TestSupport.waitUntil(() -> count(posts) == 10);
        // Twelve posts give a first page of 10. The header title is checked only after another 500
        // ms of looper time.
        TestSupport.settle(500);
        assertEquals("悉尼哪家火锅最好吃？", ((TextView) topic.findViewById(R.id.tv_topic_details_title)).getText().toString());

        ((BGARefreshLayout) topic.findViewById(R.id.bga_topic_detalis)).beginLoadingMore();
        TestSupport.waitUntil(() -> count(posts) == 12);
        Topics.row(posts, 0).findViewById(R.id.ll_item_topic_fragment).performClick();
        Intent next = shadowOf(topic).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 opens the last published post, so posts are listed newest first.
        assertEquals(last, next.getStringExtra("id"));
    }

    @Test
    public void loadMoreOnATopicWithoutPostsAsksNothing() {
        TopicDetailsActivity topic = open("2");
        RecyclerView posts = topic.findViewById(R.id.rv_topic_details);
        // Waiting for 0 tells an empty loaded list apart from an unset adapter, because count
        // gives -1 until the adapter exists.
        TestSupport.waitUntil(() -> count(posts) == 0);
        ((BGARefreshLayout) topic.findViewById(R.id.bga_topic_detalis)).beginLoadingMore();
        TestSupport.settle(300);
        assertEquals(0, count(posts));
    }

    /** As the topic list's row opens it. */
    private static TopicDetailsActivity open(String sessId) {
        // The "id" extra carries the topic's sess_id, the same extra the topic list row passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailsActivity.class).putExtra("id", sessId);
        return Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}

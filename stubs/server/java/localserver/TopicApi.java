package localserver;

/** Routes for news comments, topics and posts (inventory/news-topics.md §2); the area's developer adds them here. */
final class TopicApi {
    private TopicApi() {
    }

    static void register(LocalServer s) {
    }
}

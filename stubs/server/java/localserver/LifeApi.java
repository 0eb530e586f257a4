package localserver;

/** Routes for jobs, market, business and services (inventory/life.md §2); the area's developer adds them here. */
final class LifeApi {
    private LifeApi() {
    }

    static void register(LocalServer s) {
    }
}

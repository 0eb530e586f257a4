package localserver;

/** Routes for discounts, coupons, activities and winners (inventory/discount.md §2); the area's developer adds them here. */
final class DiscountApi {
    private DiscountApi() {
    }

    static void register(LocalServer s) {
    }
}

package localserver;

/** Routes for cars, rentals and inspection bookings (inventory/car-lease.md §2); the area's developer adds them here. */
final class CarLeaseApi {
    private CarLeaseApi() {
    }

    static void register(LocalServer s) {
    }
}

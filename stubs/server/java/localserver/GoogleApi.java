/*
 * Answers the place-details, distance-matrix and current-weather routes from the "places" table
 * rather than from the live services.
 */
package localserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacements for Google Place Details and Distance Matrix and for the OpenWeatherMap current weather, computed
 * from the request and the data file's "places" table: {place_id, suburb, state, state_name, post_code, country,
 * country_code, lat, lng}. A place is found by its place_id, else by a suburb named in the text (the longest
 * match), else by a post code in the text.
 */
final class GoogleApi {
    private static final Pattern STREET = Pattern.compile("^\\s*(\\d+[A-Za-z]?)\\s+([^,]+)");

    private GoogleApi() {
    }

    static void register(LocalServer s) {
        s.route("/maps/api/place/details/json", GoogleApi::details);
        s.route("/maps/api/distancematrix/json", GoogleApi::distance);
        s.route("/data/2.5/weather", GoogleApi::weather);
    }

    static Map<String, Object> place(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        Map<String, Object> best = null;
        for (Map<String, Object> p : Store.table("places")) {
            String suburb = String.valueOf(p.get("suburb")).toLowerCase(Locale.ROOT);
            if (text.trim().equals(p.get("place_id"))) {
                return p;
            }
            if (t.contains(suburb) && (best == null || suburb.length() > String.valueOf(best.get("suburb")).length())) {
                best = p;
            }
        }
        if (best == null) {
            for (Map<String, Object> p : Store.table("places")) {
                if (t.matches(".*\\b" + p.get("post_code") + "\\b.*")) {
                    return p;
                }
            }
        }
        return best;
    }

    /**
     * placeid = a place id, or an address text (the Places stand-in hands on what was typed): the text is kept as
     * formatted_address, with street number and route read from its start; an unknown text lies at the first place.
     */
    private static Object details(Request r) {
        String id = r.get("placeid");
        if (id == null || id.trim().isEmpty() || Store.table("places").isEmpty()) {
            return Json.obj("status", "INVALID_REQUEST");
        }
        Map<String, Object> p = place(id);
        boolean typed = p == null || !id.trim().equals(p.get("place_id"));
        // An unknown place id or text falls back to the first place with status OK, where Google's
        // Place Details returns an error status.
        if (p == null) {
            p = Store.table("places").get(0);
        }
        List<Object> parts = new ArrayList<>();
        Matcher street = STREET.matcher(id);
        if (typed && street.find()) {
            parts.add(component(street.group(1), street.group(1), "street_number"));
            parts.add(component(street.group(2).trim(), street.group(2).trim(), "route"));
        }
        parts.add(component(p.get("suburb"), p.get("suburb"), "locality", "political"));
        parts.add(component(p.get("state_name"), p.get("state"), "administrative_area_level_1", "political"));
        parts.add(component(p.get("post_code"), p.get("post_code"), "postal_code"));
        parts.add(component(p.get("country"), p.get("country_code"), "country", "political"));
        String formatted = typed ? id.trim()
                : p.get("suburb") + " " + p.get("state") + " " + p.get("post_code") + ", " + p.get("country");
        return Json.obj("status", "OK", "result", Json.obj("place_id", p.get("place_id"),
                "name", typed ? formatted : p.get("suburb"), "formatted_address", formatted,
                "address_components", parts,
                "geometry", Json.obj("location", Json.obj("lat", p.get("lat"), "lng", p.get("lng")))));
    }

    private static Map<String, Object> component(Object longName, Object shortName, String... types) {
        return Json.obj("long_name", longName, "short_name", shortName, "types", List.of(types));
    }

    /** The straight-line (haversine) distance in metres between the first origin and the first destination. */
    private static Object distance(Request r) {
        // Only the first origin and the first destination are used, whereas Distance Matrix pairs
        // every origin with every destination.
        String from = r.get("origins", "").split("\\|")[0];
        String to = r.get("destinations", "").split("\\|")[0];
        Map<String, Object> a = place(from);
        Map<String, Object> b = place(to);
        Map<String, Object> element;
        if (a == null || b == null) {
            element = Json.obj("status", "NOT_FOUND");
        } else {
            // The distance is a straight line and the duration assumes 11 metres per second,
            // unlike Google's road distance and travel time.
            long metres = Math.round(metres(a, b));
            boolean imperial = "imperial".equals(r.get("units"));
            String text = imperial ? String.format(Locale.ROOT, "%.1f mi", metres / 1609.344)
                    : String.format(Locale.ROOT, "%.1f km", metres / 1000.0);
            long seconds = metres / 11;
            element = Json.obj("status", "OK", "distance", Json.obj("text", text, "value", metres),
                    "duration", Json.obj("text", (seconds / 60 + 1) + " mins", "value", seconds));
        }
        return Json.obj("status", "OK", "origin_addresses", List.of(from), "destination_addresses", List.of(to),
                "rows", List.of(Json.obj("elements", List.of(element))));
    }

    private static double metres(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians(num(a.get("lat")));
        double lat2 = Math.toRadians(num(b.get("lat")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(num(b.get("lng")) - num(a.get("lng")));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** OpenWeatherMap: a temperature (Kelvin) that falls 0.4 degrees per degree of latitude from 30 °C. */
    private static Object weather(Request r) {
        double lat = num(r.get("lat"));
        double lon = num(r.get("lon"));
        // The temperature comes from latitude alone and humidity is fixed at 60; any units
        // parameter is ignored, so temp is always Kelvin.
        double celsius = Math.round((30 - 0.4 * Math.abs(lat)) * 10) / 10.0;
        boolean clear = celsius >= 20;
        Map<String, Object> near = null;
        for (Map<String, Object> p : Store.table("places")) {
            if (near == null || Math.hypot(num(p.get("lat")) - lat, num(p.get("lng")) - lon)
                    < Math.hypot(num(near.get("lat")) - lat, num(near.get("lng")) - lon)) {
                near = p;
            }
        }
        return Json.obj("coord", Json.obj("lon", lon, "lat", lat),
                "weather", List.of(Json.obj("id", clear ? 800 : 801, "main", clear ? "Clear" : "Clouds",
                        "description", clear ? "clear sky" : "few clouds", "icon", clear ? "01d" : "02d")),
                "main", Json.obj("temp", Math.round((celsius + 273.15) * 100) / 100.0, "humidity", 60),
                "name", near == null ? "" : near.get("suburb"), "cod", 200);
    }

    private static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Maps only the parts of a Place Details reply that are read here: the formatted address, the
 * address parts and the coordinates. Gson skips any other keys in the reply.
 */
package com.quanevan.administrator1.quanevan.bean;

import java.util.List;

/**
 * Google Place Details answer: the place in result.
 */
public class GoogleSearchBean {

    /**
     * Null when the reply has no result key, so callers must check it before they read the address
     * or geometry.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String formatted_address;
        private List<AddressComponentsBean> address_components;
        private GeometryBean geometry;

        public String getFormatted_address() {
            return formatted_address;
        }

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        /**
         * types[0] tells the part (street_number, route, locality...).
         */
        public static class AddressComponentsBean {

            private String long_name;
            /**
             * The same part in short form, for example a state's abbreviation where long_name
             * holds its full name.
             */
            private String short_name;
            private List<String> types;

            public String getLong_name() {
                return long_name;
            }

            public String getShort_name() {
                return short_name;
            }

            public List<String> getTypes() {
                return types;
            }
        }

        public static class GeometryBean {

            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {

                /**
                 * Degrees as doubles. If geometry or location is absent, the getter chain returns
                 * null before these are reached; if location is present but a key is missing, that
                 * key reads 0.0.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}

// Stand-in for the AMap search SDK (com.amap.api.services): the search server is not rebuilt; answers come from the HTTP API set in ServiceSettings (a loopback stand-in), else they are empty.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}

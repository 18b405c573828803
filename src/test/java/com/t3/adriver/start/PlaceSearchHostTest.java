package com.t3.adriver.start;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Start-host tests whose jobs search places: the AMap search stand-in asks the API stand-in's place search, as in start runs. */
public abstract class PlaceSearchHostTest extends StartHostTest {

    protected PlaceSearchHostTest(String shots) {
        super(shots);
    }

    @BeforeClass
    public static void placeSearch() {
        System.setProperty("amap.services.url", api.url() + "/amap");
    }

    @AfterClass
    public static void noPlaceSearch() {
        System.clearProperty("amap.services.url");
    }
}

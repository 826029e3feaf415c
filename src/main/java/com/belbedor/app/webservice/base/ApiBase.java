package com.belbedor.app.webservice.base;

/**
 * Configuration cho API base URL
 * WordPress REST backend
 */
public class ApiBase {

    /**
     * Base URL cho production API; the system property belbedor.webservice.url points it elsewhere
     */
    public static final String WEBSERVICE_URL = System.getProperty("belbedor.webservice.url", "https://shop.example/wp-json/");

    /**
     * Token xác thực (hiện để trống)
     */
    public static final String WEBSERVICE_TOKEN = "";
}

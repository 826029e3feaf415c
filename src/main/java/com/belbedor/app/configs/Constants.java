/*
 * Fixed settings for the app: the SQLite file name and schema version that DatabaseHelper uses,
 * the web service base URL and token, and the regular and bold font file names.
 */
package com.belbedor.app.configs;

public class Constants
{
    public static final String DATABASE_NAME = "MAHAM.belbedor";
    /**
     * If this is raised, SQLiteOpenHelper runs DatabaseHelper.onUpgrade on existing databases,
     * whose steps cover versions up to 3.
     */
    public static final Integer DATABASE_VERSION = 3;

    public static final String WEBSERVICE_URL = "https://backend.example/api/";
    public static final String WEBSERVICE_TOKEN = "YOUR_WEBSERVICE_TOKEN";

    public static final String APPLICATION_FONT_NAME = "DanaFaNumRegular.ttf";
    public static final String APPLICATION_FONT_NAME_BOLD = "DanaFaNumBold.ttf";
}

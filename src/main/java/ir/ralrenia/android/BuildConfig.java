package ir.ralrenia.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final String APPLICATION_ID = "ir.ralrenia.android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "web";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.2 w beta";
    /**
     * ********** custom properties **********
     */
    public static final String API_KEY_METRICA = "00000000-0000-0000-0000-000000000000";
    public static final String API_BASE_URL = "https://api.service.example/api/v1/";

}

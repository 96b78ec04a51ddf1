package com.t20000.lvji;

/**
 * A failure the app reports to its user, such as a server reply that could not be parsed.
 */
public class AppException extends Exception {

    /**
     * Private: instances come only from the factory methods, such as json.
     */
    private AppException(Exception cause) {
        super(cause);
    }

    /** A reply that was not the JSON its bean expects. */
    public static AppException json(Exception e) {
        return new AppException(e);
    }
}

/*
 * Contract for fragments that decide whether the activity's Back press stops with them.
 */
package app.helper;

/**
 * A fragment that may consume the Back press of the activity it is shown in.
 */
public interface BackHandler {
    boolean onBackPressed();
}

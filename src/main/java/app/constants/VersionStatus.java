package app.constants;

/**
 * Possible outcomes of a version check; constants hold no extra data.
 */
public enum VersionStatus {
    OK,
    UPDATE_NEEDED,
    VERSION_NOT_FOUND,
    MAINTENANCE,
    ERROR
}

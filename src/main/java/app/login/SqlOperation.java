package app.login;

/**
 * Kinds of SQL statement; the constants hold no extra data.
 */
public enum SqlOperation {
    DELETE,
    INSERT,
    SELECT,
    UPDATE
}

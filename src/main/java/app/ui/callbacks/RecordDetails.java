package app.ui.callbacks;

/**
 * The add form's current values, kept up to date by AddNewFormCallback.
 */
public final class RecordDetails {
    public String name = "";
    public String url = "";
    public String username = "";
    public String password = "";
    public String comment = "";
}

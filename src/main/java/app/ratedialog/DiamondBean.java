package app.ratedialog;

/**
 * Content of a reward dialog that a web page asks the app to show (sent as JSON).
 */
public class DiamondBean {
    public String title;
    public String content;
}

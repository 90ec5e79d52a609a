package cn.solroto.api.model;

/**
 * One event for the tracking service: its type, the action and the name it concerns.
 */
public final class TrackEventParam {
    public final String type;
    public final String action;
    public final String name;

    public TrackEventParam(String type, String action, String name) {
        this.type = type;
        this.action = action;
        this.name = name;
    }

    /**
     * Shortcut for ad events: the type is always "ad", and the caller supplies action and name.
     */
    public static TrackEventParam ad(String action, String name) {
        return new TrackEventParam("ad", action, name);
    }
}

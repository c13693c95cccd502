package app.business.common.config.route;

/**
 * The predefined deep-link route types, each known by its path segment. The code names no type of its own (their
 * paths would be hidden strings), so there is none and every deep link goes through the configured routes.
 */
public enum RouteType {
    ;

    public String getPath() {
        return name().toLowerCase();
    }
}

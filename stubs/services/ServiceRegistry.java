package services;

import support.UriOpener;

/** Stand-in for the ads SDK's service registry. */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final UriOpener uriOpener = new UriOpener();
}

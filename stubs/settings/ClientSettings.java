// Stand-in for the OSS SDK's client configuration (renamed): holds no settings.
package settings;

public final class ClientSettings {
}

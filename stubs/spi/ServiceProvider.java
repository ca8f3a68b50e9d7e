// Stand-in for the service interface whose ServiceLoader lookup android.support.v4.media.b_2.f replaces:
// used only as a type.
package spi;

public interface ServiceProvider {
}

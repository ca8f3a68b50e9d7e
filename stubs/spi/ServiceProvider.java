// Stand-in for the service interface whose ServiceLoader lookup R8 rewrote in android.support.v4.media.b_2.f:
// used only as a type.
package spi;

public interface ServiceProvider {
}

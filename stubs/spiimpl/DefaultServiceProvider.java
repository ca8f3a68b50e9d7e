// Stand-in for the one implementation of spi.ServiceProvider that android.support.v4.media.b_2.f lists.
package spiimpl;

import spi.ServiceProvider;

public final class DefaultServiceProvider implements ServiceProvider {
}

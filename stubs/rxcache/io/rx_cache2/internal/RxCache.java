/*
 * Stand-in for RxCache (com.github.VictorAlbertos:RxCache, not served by any registry): only the builder that the
 * app's configuration receives, with the one option it sets (use expired data when the loader fails). The app
 * obtains no cache service, so no cache is ever built from it.
 */
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        /** useExpiredDataIfLoaderNotAvailable */
        public Builder a(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        public boolean usesExpiredData() {
            return useExpiredDataIfLoaderNotAvailable;
        }
    }
}

/*
 * Supplies the QrcodeView for the backlog scan graph by asking the BacklogScanModule for its view
 * and rejecting a null result.
 */
package velsalix.com.hrssipad.di.backlogscan.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.qrcode.contract.QrcodeView;

public final class BacklogScanRepositoryFactory implements Factory<QrcodeView> {
        private final BacklogScanModule backlogScanModule;

        public BacklogScanRepositoryFactory(BacklogScanModule backlogScanModule) {
            this.backlogScanModule = backlogScanModule;
        }

        public static BacklogScanRepositoryFactory create(BacklogScanModule backlogScanModule) {
            return new BacklogScanRepositoryFactory(backlogScanModule);
        }

        /**
         * Static, so code holding a module can call it without a factory. A null from getView
         * throws NullPointerException with the message below.
         */
        public static QrcodeView provideBacklogScanRepository(BacklogScanModule instance) {
            QrcodeView view = instance.getView();
            return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        }

        /**
         * Nothing is cached here; each call asks the module again.
         */
        @Override
        public QrcodeView get() {
            return provideBacklogScanRepository(backlogScanModule);
        }
    }

/*
 * Requests runtime permissions through RxPermissions and reports one outcome to callback b.
 * Permissions already granted are dropped first; if none remain, a() is called at once, otherwise
 * the rest are requested, their answers gathered into one list and sorted into refused and
 * never-ask groups. Stream errors go to the RxErrorHandler through ErrorHandleSubscriber.
 */
package com.jess.arms.util;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** Asks for the permissions not yet granted and tells the callback the outcome (PermissionUtil under its short name). */
public final class l {
    private l() {
    }

    /** The outcome of a request. */
    public interface b {
        /** All granted. */
        void a();

        /** Some refused. */
        void a(List<String> permissions);

        /** Some refused with "don't ask again". */
        void b(List<String> permissions);
    }

    public static void a(b callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        // Nothing left to ask for means every permission is granted, and no dialog is shown.
        if (needRequest.isEmpty()) {
            callback.a();
            return;
        }
        // buffer(size) waits for one answer per requested permission, so onNext runs once with all
        // of them: asking for two gives one list of two.
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        List<String> refused = new ArrayList<>();
                        List<String> neverAsk = new ArrayList<>();
                        for (Permission p : answers) {
                            // A refusal with rationale still allowed goes to refused; one without
                            // goes to neverAsk.
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? refused : neverAsk).add(p.name);
                            }
                        }
                        // Plain refusals win: one refused and one never-ask calls only a(refused),
                        // and the never-ask list is not reported.
                        if (!refused.isEmpty()) {
                            callback.a(refused);
                        } else if (!neverAsk.isEmpty()) {
                            callback.b(neverAsk);
                        } else {
                            // Every answer in the batch was a grant.
                            callback.a();
                        }
                    }
                });
    }
}

/*
 * Adapts a g2_2 to n4_2 in three ways. The four string getters post a task through service.b and
 * block on its o0_2 result. The five void methods post a task and return without waiting. b, n, d
 * and g call g2_2 directly and return its value.
 */
package app.session;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import r4.c1;
import r4.d1_2;
import r4.g2_2;
import r4.i1_2;
import r4.j1_2;
import r4.l1_2;
import r4.m1_2;
import r4.o0_2;
import r4.o1_2;
import r4.p1_2;
import r4.v1_2;

import v4.n4_2;

/**
 * Forwards each call to the wrapped g2_2; calls that return a string wait on an o0_2 result with a timeout.
 */
public final class SessionBridge implements n4_2 {
    public final g2_2 service;

    public SessionBridge(g2_2 service) {
        this.service = service;
    }

    @Override
    public final String j() {
        g2_2 service = this.service;
        o0_2 result = new o0_2();
        service.b(new o1_2(service, result));
        // q0 waits at most the given limit for the task to fill the result; what it returns when
        // the limit passes is up to o0_2.
        return result.q0(500L);
    }

    @Override
    public final String k() {
        g2_2 service = this.service;
        o0_2 result = new o0_2();
        service.b(new l1_2(service, result));
        return result.q0(500L);
    }

    @Override
    public final String e() {
        g2_2 service = this.service;
        o0_2 result = new o0_2();
        service.b(new m1_2(service, result));
        // e waits with a limit of 50, a tenth of the 500 used by the other three getters.
        return result.q0(50L);
    }

    @Override
    public final String f() {
        g2_2 service = this.service;
        o0_2 result = new o0_2();
        service.b(new p1_2(service, result));
        return result.q0(500L);
    }

    @Override
    public final long b() {
        return service.d();
    }

    @Override
    public final void a(String str) {
        g2_2 service = this.service;
        // The task carries the argument, and this call does not wait for it to run.
        service.b(new i1_2(service, str));
    }

    @Override
    public final void i0(String str) {
        g2_2 service = this.service;
        service.b(new j1_2(service, str));
    }

    @Override
    public final void h(Bundle bundle) {
        g2_2 service = this.service;
        service.b(new c1(service, bundle));
    }

    @Override
    public final void c(String str, String str2, Bundle bundle) {
        g2_2 service = this.service;
        service.b(new d1_2(service, str, str2, bundle));
    }

    @Override
    public final int n(String str) {
        // Runs on the calling thread, unlike the posted methods, and returns g2_2's value
        // unchanged.
        return service.c(str);
    }

    @Override
    public final List d(String str, String str2) {
        return service.f(str, str2);
    }

    @Override
    public final Map g(String str, String str2, boolean flag) {
        return service.g(str, str2, flag);
    }

    @Override
    public final void i(String str, String str2, Bundle bundle) {
        g2_2 service = this.service;
        service.b(new v1_2(service, str, str2, bundle));
    }
}

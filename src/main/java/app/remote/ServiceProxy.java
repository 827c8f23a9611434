/*
 * Adapts an o2_2 to the h7_2 interface by forwarding each call. Five calls (s, a, c, d, h) go
 * straight to methods of the service and return their results. The other eight each build an l4
 * task around the service and pass it to execute on service.d. The four void ones return without
 * waiting; the four String getters also pass a fresh v0_2 into the task and return what its o0
 * gives for 50 or 500. One service, fixed at construction, is shared by every call.
 */
package app.remote;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import l4.j1_2;
import l4.k1_2;
import l4.o2_2;
import l4.p1_2;
import l4.q1_2;
import l4.s1_2;
import l4.t1_2;
import l4.v0_2;
import l4.v1_2;
import l4.w1_2;

import p4.h7_2;

public final class ServiceProxy implements h7_2 {
    public final o2_2 service;

    public ServiceProxy(o2_2 service) {
        this.service = service;
    }

    @Override
    public final int s(String name) {
        // Direct call on the caller's thread; nothing is queued.
        return this.service.c(name);
    }

    @Override
    public final long a() {
        return this.service.d();
    }

    @Override
    public final List c(String origin, String name) {
        return this.service.g(origin, name);
    }

    @Override
    public final Map d(String origin, String name, boolean flag) {
        return this.service.h(origin, name, flag);
    }

    @Override
    public final String e() {
        o2_2 client = this.service;
        // Throws NullPointerException before any task is made if the proxy was built with a null
        // service.
        Objects.requireNonNull(client);
        // The same holder is given to the task and read by the o0 call below.
        v0_2 result = new v0_2();
        t1_2 task = new t1_2(client, result);
        client.d.execute(task);
        // This getter passes 50, where g, i and l pass 500.
        return result.o0(50L);
    }

    @Override
    public final String g() {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        v0_2 result = new v0_2();
        w1_2 task = new w1_2(client, result);
        client.d.execute(task);
        return result.o0(500L);
    }

    @Override
    public final void b(String origin, String name, Bundle bundle) {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        k1_2 task = new k1_2(client, origin, name, bundle);
        // Returns as soon as the task is handed to execute, without waiting for it to run.
        client.d.execute(task);
    }

    @Override
    public final void R(String name) {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        p1_2 task = new p1_2(client, name);
        client.d.execute(task);
    }

    @Override
    public final void F(String name) {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        q1_2 task = new q1_2(client, name);
        client.d.execute(task);
    }

    @Override
    public final void f(Bundle bundle) {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        j1_2 task = new j1_2(client, bundle);
        client.d.execute(task);
    }

    @Override
    public final void h(String origin, String name, Bundle bundle) {
        // Unlike b, which takes the same parameters, this calls the service directly instead of
        // queuing a task.
        this.service.i(origin, name, bundle);
    }

    @Override
    public final String i() {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        v0_2 result = new v0_2();
        v1_2 task = new v1_2(client, result);
        client.d.execute(task);
        return result.o0(500L);
    }

    @Override
    public final String l() {
        o2_2 client = this.service;
        Objects.requireNonNull(client);
        v0_2 result = new v0_2();
        s1_2 task = new s1_2(client, result);
        client.d.execute(task);
        return result.o0(500L);
    }
}

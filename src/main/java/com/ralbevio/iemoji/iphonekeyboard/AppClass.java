/*
 * Runs application start-up: it records the instance, starts analytics, takes the default
 * remote-config client, and then sets that client up in a fixed order. Fetch settings go through
 * the client's executor, and default values are read from an XML resource into a map and stored in
 * the client's defaults cache. A fetch followed by activation is then started, and its completion
 * goes to a main-thread callback together with the app's version name. A background task is
 * launched last, and the checked failures caught in each stage are logged without stopping the
 * later stages.
 */
package com.ralbevio.iemoji.iphonekeyboard;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfigCallback;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigRegistry;

import config.ConfigSnapshot;
import config.FetchPolicy;

import listeners.CompletionCallback;

import callables.ConfigCallable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import settings.SettingsBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.AppContainer;

import java.io.IOException;
import java.util.HashMap;

import tasks.TaskUtil;

import base.BaseApplication;

import taskimpl.CompletionEntry;
import taskimpl.MainExecutors;
import taskimpl.TaskImpl;

import support.ContainerBuilder;

import exec.DirectExecutor;

import async.BackgroundTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class AppClass extends BaseApplication {
    /**
     * Assigned at the start of onCreate, so it stays null until the application has been created.
     */
    public static AppClass instance;

    /**
     * Set from the package's version name in the fetch step; if the package lookup fails it is not
     * assigned here.
     */
    public static String appVersion;

    public RemoteConfigClient remoteConfig;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseAnalytics.getInstance(this);
        // Must be assigned before the settings, defaults and fetch steps below, which all read
        // this field or its local copy.
        this.remoteConfig = ((RemoteConfigRegistry) AppContainer.getInstance().get(RemoteConfigRegistry.class)).getDefault();
        int[] intervals = FetchPolicy.intervals;
        SettingsBuilder builder = new SettingsBuilder();
        // Fetch settings: a timeout of 60 seconds and a minimum fetch interval of 6 seconds.
        builder.fetchTimeoutSeconds = 60L;
        builder.minimumFetchIntervalSeconds = 6L;
        // Runs the settings callable through the client's executor rather than calling it
        // directly.
        TaskUtil.callAsync(new ConfigCallable(this.remoteConfig, 3, builder), this.remoteConfig.executor);
        RemoteConfigClient remoteConfig = this.remoteConfig;
        HashMap hashMap = new HashMap();
        XmlResourceParser xmlResourceParser = null;
        Context context = remoteConfig.context;
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults snapshot is still
            // stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Reads <entry><key/><value/></entry> pairs from the defaults XML.
                xmlResourceParser = resources.getXml(2132017413);
                String str = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 ends the document, 2 starts a tag, 3 ends
                // one and 4 is text. Example: <entry><key>a</key><value>b</value></entry> sets key
                // to a, then value to b, and the closing entry tag stores the pair (a, b) and
                // resets both.
                for (int eventType = xmlResourceParser.getEventType(); eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType == 2) {
                        str = xmlResourceParser.getName();
                    } else if (eventType == 3) {
                        if (xmlResourceParser.getName().equals("entry")) {
                            // An entry missing either part is skipped with a warning; a repeated
                            // key overwrites the earlier value in the map.
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag name means text after a closing tag is not taken as a
                        // key or value.
                        str = null;
                    } else if (eventType == 4 && str != null) {
                        // The hash comparison is a quick first test and equals confirms it, giving
                        // 0 for key, 1 for value and -1 for any other tag, which logs a warning.
                        int hashCode = str.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && str.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (str.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xmlResourceParser.getText();
                            }
                        } else {
                            key = xmlResourceParser.getText();
                        }
                    }
                }
            }
        }
        catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        finally {
            // Runs on success and on parse failure, so the parser is closed whenever getXml
            // returned one.
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }
        try {
            ContainerBuilder c = ConfigSnapshot.newBuilder();
            c.configValues = new JSONObject(hashMap);
            // The store's success callback runs directly on the thread that completes the store.
            remoteConfig.defaultsCache.store(c.build()).thenOnSuccess(DirectExecutor.INSTANCE, new RemoteConfigCallback(0));
        }
        catch (JSONException e2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
            TaskUtil.fromResult(null);
        }
        try {
            PackageManager manager = getPackageManager();
            String packageName = getPackageName();
            // The version name is kept in the static field and also passed to the completion
            // callback.
            String versionName = appVersion = manager.getPackageInfo(packageName, 0).versionName;
            // The activation continuation is chained after the fetch and runs on the client's
            // executor.
            TaskImpl task = this.remoteConfig.fetch().thenOnSuccess(this.remoteConfig.executor, new ActivateContinuation(this.remoteConfig));
            // Registers the completion callback on the main thread and runs it at once if the task is already done.
            task.listeners.add(new CompletionEntry(MainExecutors.main, new CompletionCallback(this, 1, versionName)));
            task.flushIfDone();
        }
        catch (PackageManager.NameNotFoundException e4) {
            // If the package cannot be found, no fetch is started and appVersion keeps its
            // previous value.
            e4.printStackTrace();
        }
        BackgroundTask asyncTask = new BackgroundTask();
        RemoteConfigCallback runnable = new RemoteConfigCallback(3);
        asyncTask.callback = runnable;
        // Started after all config steps have been set up, with no arguments.
        asyncTask.execute(new Void[0]);
    }
}

/*
 * JUnit rule that starts the local shop server before each test and points the app's API client at
 * it through a system property. It also collects RxJava errors that no subscriber handled into
 * crashes, so a test can assert on them. after stops the server, clears the property, lets late
 * answers land and resets the error handler. restart lets a test bring the server back after
 * stopping it, and settle and waitFor run the main looper until answers arrive.
 */
package com.galrovex.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrovex.shoppingguide.network.ApiClient;
import com.galrovex.shoppingguide.stub.ShopServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Starts the shop server replacement on a free loopback port and points the app at it.
 */
public class ShopServerRule extends ExternalResource {

    public ShopServer server;
    /** Errors no subscriber took (an answer that reached a destroyed view): on a phone each ends the app. */
    public final List<Throwable> crashes = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        // The handler goes in before the server starts, so errors from the very first answers are
        // already collected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        restart();
    }

    /** Lets answers still on their way land. */
    public static void settle() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the server (again, after a test stopped it) and points the app at it. */
    public void restart() throws IOException {
        server = ShopServer.start();
        System.setProperty(ApiClient.API_URL_PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(ApiClient.API_URL_PROPERTY);
        // Answers still on their way land now, not in the next test's setup (before its application exists).
        settle();
        RxJavaPlugins.setErrorHandler(null);
    }

    /** Runs the main looper until the condition holds (the server has answered), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass runs 20 ms of main-looper time and then checks the condition. It fails
            // once 10 s of real time have passed, and otherwise sleeps 20 ms so the network
            // threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Splash activity whose static fields hold a RecordsDbHelper and a list of pending items, shared
 * across the whole process.
 */
package com.garmerix.passwordstash;

import app.db.RecordsDbHelper;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import app.crypto.SplashBaseActivity;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends SplashBaseActivity {
    public static RecordsDbHelper database;
    public static ArrayList pendingItems = new ArrayList<>();
}

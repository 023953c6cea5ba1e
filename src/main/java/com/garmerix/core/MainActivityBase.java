package com.garmerix.core;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.navigation.NavController;

import app.ui.HostActivity;

/**
 * The main screen: a fragment container driven by the navigation graph, starting on its start
 * destination.
 */
public abstract class MainActivityBase extends HostActivity {
    /**
     * True hides the action bar, for a screen of its own that has none; false keeps it, with the
     * screen's title and menu.
     */
    public final boolean fullScreen;

    public MainActivityBase(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (fullScreen && getActionBar() != null) {
            getActionBar().hide();
        }
        navController = new NavController(this, (ViewGroup) findViewById(R.id.nav_host), R.xml.nav_graph);
        navController.start();
    }
}

/*
 * Hosts the app's main layout and applies the no-action-bar theme before the activity is created.
 */
package com.mirator.skychanger.ui

import hilt.activity.BaseInjectActivity
import android.os.Bundle
import com.mirator.skychanger.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseInjectActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the inflated views take this theme.
        setTheme(R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

}

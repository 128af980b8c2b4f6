/*
 * Screen that inflates act_hilt, makes the Titlebar back button finish the activity, and attaches
 * a click listener to btn1.
 */
package com.bravalor.lib_widget.hilt_test

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.bravalor.lib_widget.R
import com.bravalor.lib_widget.widget.toolbar.Titlebar

class HiltAct : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_hilt)
        initListeners()
    }

    /**
     * Must run after setContentView so that toolbar and btn1 exist in the inflated layout.
     */
    private fun initListeners(){
        findViewById<Titlebar>(R.id.toolbar).setOnToolbarListener(object :Titlebar.ToolbarListener{
            override fun onBackClick(view: View?) {finish()}
        })
        findViewById<Button>(R.id.btn1).setOnClickListener{
        }

    }
}
